/*
 * ContextHolder subclass offering empty attach, detach and refresh hooks for subclasses to
 * override.
 */
package app.rate;

import androidx.fragment.app.FragmentActivity;

import pay.core.ContextHolder;

public class FragmentHook extends ContextHolder {
    public void onAttach(FragmentActivity context) {
    }

    public void onDetach() {
    }

    public void onRefresh() {
    }
}
