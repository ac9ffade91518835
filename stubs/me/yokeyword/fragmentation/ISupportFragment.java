// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentationx, not served): a fragment
// that the Support classes stack.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();
}
