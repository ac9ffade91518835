/*
 * Chooses the first Ma Zu page from the launching intent. An EXTRA1 value of 1 opens the result
 * page directly. Any other value opens the entry page, including a missing extra, which defaults
 * to 0.
 */
package com.velviria.almanac.almanac.calravio.mazulingqian;

import android.os.Bundle;

import com.velviria.almanac.almanac.calravio.mazulingqian.fragment.EntryFragment;
import com.velviria.almanac.almanac.calravio.mazulingqian.fragment.ResultFragment;
import com.velviria.almanac.base.activity.FragmentDisplayActivity;

import oms.mmc.app.fragment.BaseFragment;

public class MainActivity extends FragmentDisplayActivity {
    @Override
    public BaseFragment getMainFragment() {
        int intExtra1 = getIntent().getIntExtra("EXTRA1", 0);
        if (intExtra1 == 1) {    //mz灵签结果介绍
            ResultFragment resultFragment = new ResultFragment();
            Bundle resultBundle = getIntent().getBundleExtra("display_fragment_data");
            // A missing display_fragment_data bundle leaves the result fragment with no arguments
            // set.
            if (resultBundle != null) {
                resultFragment.setArguments(resultBundle);
            }
            return resultFragment;
        } else {
            return new EntryFragment();
        }
    }
}
