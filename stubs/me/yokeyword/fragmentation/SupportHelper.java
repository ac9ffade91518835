// Stand-in for Fragmentation's SupportHelper (me.yokeyword:fragmentationx, not served):
// getBackStackTopFragment gives the top support fragment of a fragment manager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class SupportHelper {
    private SupportHelper() {
    }

    /** The last added fragment of the manager that is a support fragment, or null. */
    public static ISupportFragment getBackStackTopFragment(FragmentManager fragmentManager) {
        // Here any added support fragment counts, on the back stack or not; Fragmentation's walks
        // the back-stack entries and finds each fragment by the entry's name.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded()) return (ISupportFragment) fragment;
        }
        return null;
    }
}
