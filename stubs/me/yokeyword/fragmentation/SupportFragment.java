// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx, not served): a fragment
// that can replace itself, in its own container, by another support fragment.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {
    private final SupportFragmentDelegate delegate = new SupportFragmentDelegate();

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment to = (Fragment) toFragment;
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction()
                .replace(getId(), to, to.getClass().getName());
        if (addToBackStack) transaction.addToBackStack(to.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    /** Returns true when this fragment has handled the back key. */
    public boolean onBackPressedSupport() {
        return false;
    }
}
