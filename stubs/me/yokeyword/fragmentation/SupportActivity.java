// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentationx, not served): an activity
// that loads a root support fragment into a container and knows its top support fragment.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {
    public ISupportFragment getTopFragment() {
        return SupportHelper.getBackStackTopFragment(getSupportFragmentManager());
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        Fragment to = (Fragment) toFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, to, to.getClass().getName());
        if (allowAnimation) transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (addToBackStack) transaction.addToBackStack(to.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** The top support fragment handles back first; otherwise the activity goes back. */
    public void onBackPressedSupport() {
        ISupportFragment top = getTopFragment();
        if (top instanceof SupportFragment && ((SupportFragment) top).onBackPressedSupport()) {
            return;
        }
        super.onBackPressed();
    }
}
