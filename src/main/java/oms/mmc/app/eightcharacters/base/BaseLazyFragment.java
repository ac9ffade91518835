/*
 * Inflates the subclass's layout without attaching it, hands the new view to initView, then
 * returns it to the fragment manager.
 */
package oms.mmc.app.eightcharacters.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A page whose view is inflated from getLayoutResource and set up by initView when it is created.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected abstract int getLayoutResource();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // getView() is still null during initView, so subclasses must work on the view passed in.
        initView(view);
        return view;
    }
}
