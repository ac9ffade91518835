/*
 * Routed as /user/act/main, this screen shows the user center by putting a new UserCenterFragment
 * into the home container right after super.onCreate.
 */
package com.velviria.almanac.user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseActivity;
import com.velviria.almanac.user.R;
import com.velviria.almanac.user.fragment.UserCenterFragment;

/**
 * 用户中心
 */
@Route(path = "/user/act/main")
public class UserCenterActivity extends AlcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserCenterFragment userCenterFragment = new UserCenterFragment();
        // This runs on every onCreate, so a recreated activity also swaps in a fresh fragment. The
        // commit goes through even if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.home, userCenterFragment).commitAllowingStateLoss();
    }
}
