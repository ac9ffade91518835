/*
 * Hosts the Huang Da Xian oracle flow by giving the shared fragment-display activity a new
 * EntryFragment as the first page it shows.
 */
package com.velviria.almanac.almanac.calravio.huangdaxianlingqian;

import com.velviria.almanac.almanac.calravio.huangdaxianlingqian.fragment.EntryFragment;
import com.velviria.almanac.base.activity.FragmentDisplayActivity;

import oms.mmc.app.fragment.BaseFragment;

/**
 * 黄大仙灵签主Activity
 */
public class MainActivity extends FragmentDisplayActivity {
    @Override
    public BaseFragment getMainFragment() {
        return new EntryFragment();
    }
}
