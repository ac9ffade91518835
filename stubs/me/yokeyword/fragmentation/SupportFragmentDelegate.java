// Stand-in for Fragmentation's SupportFragmentDelegate (me.yokeyword:fragmentationx, not served);
// r is the name the code calls for how long (ms) the fragment's transition takes. These fragments
// change without an animation, so it is 0.
package me.yokeyword.fragmentation;

public class SupportFragmentDelegate {
    public long r() {
        return 0;
    }
}
