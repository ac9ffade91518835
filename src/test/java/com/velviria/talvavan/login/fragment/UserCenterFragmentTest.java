package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.base.activity.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import login.UserSession;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** 个人中心 of the login screens: signed out, its header leads to the login page. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @After
    public void signOut() {
        UserSession.getInstance().logout(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    private static FragmentDisplayActivity start(FragmentActivity from) {
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void signedOutTheHeaderOpensTheLogin() {
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentDisplayActivity.goDisplay(mine, UserCenterFragment.class, null);
        FragmentDisplayActivity center = start(mine);

        center.getMainFragment().requireView().findViewById(R.id.talvavan_user_center_login_layout).performClick();

        assertTrue(start(center).getMainFragment() instanceof LoginFragment);
    }
}
