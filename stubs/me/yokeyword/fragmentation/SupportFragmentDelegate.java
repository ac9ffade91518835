// Stand-in for Fragmentation's SupportFragmentDelegate (me.yokeyword:fragmentationx, not served);
// getExitAnimDuration is how long (ms) the fragment's exit animation takes. These fragments change
// without an animation, so it is 0.
package me.yokeyword.fragmentation;

public class SupportFragmentDelegate {
    public long getExitAnimDuration() {
        return 0;
    }
}
