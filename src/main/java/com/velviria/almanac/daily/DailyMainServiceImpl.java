/*
 * Registered under an ARouter path, this service creates the daily main fragment on request and
 * tells that fragment to upload its like state when the host reports it hidden. Calls to init and
 * onFragmentShown have no effect on any state.
 */
package com.velviria.almanac.daily;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.fragment.FragmentVisibilityListener;

@Route(path = "/daily/service/main")
public class DailyMainServiceImpl implements FragmentVisibilityListener {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment createFragment(Object... objects) {
        // A new fragment instance is built on each call, and the varargs arguments are ignored.
        return HuangLDailyMainFragment.newInstance();
    }

    @Override
    public void onFragmentShown(Fragment fragment) {
        boolean shown = fragment instanceof HuangLDailyMainFragment;
    }

    @Override
    public void onFragmentHidden(Fragment fragment) {
        // The type check lets the host pass any fragment; only instances of the daily main
        // fragment get uploadLike, and all others are ignored.
        if (fragment instanceof HuangLDailyMainFragment) {
            ((HuangLDailyMainFragment) fragment).uploadLike();
        }
    }

}
