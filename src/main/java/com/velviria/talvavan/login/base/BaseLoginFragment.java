/*
 * Wraps each login screen in a shared layout with a LoginTitleBar above it. Subclasses supply
 * their content from getFragmentView, and onCreateView puts it into the frame container. The title
 * bar field is set only after getFragmentView returns, so subclasses should reach it through
 * getLoginTitleBar afterwards, not while building their view.
 */
package com.velviria.talvavan.login.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velviria.talvavan.login.R;

import oms.mmc.app.fragment.BaseFragment;

public abstract class BaseLoginFragment extends BaseFragment {

    public LoginTitleBar mLoginTitleBar;

    public abstract View getFragmentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState);

    public LoginTitleBar getLoginTitleBar() {
        return mLoginTitleBar;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = getFragmentView(inflater, container, savedInstanceState);
        // The layout is inflated with no parent, so the root's layout params from XML are not
        // applied here.
        View v = inflater.inflate(R.layout.talvavan_login_base_frag, null);
        mLoginTitleBar = v.findViewById(R.id.talvavan_login_title);
        FrameLayout container_ = v.findViewById(R.id.talvavan_login_frag_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container_.addView(fragmentView, layoutParams);
        return v;
    }

    public void onRestart() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the whole activity, and the event is still passed on to the base class
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
