package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.base.activity.FragmentDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import login.UserSession;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** 登录/注册 opens the login page: its phone row shows the first country's code, the picture check stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void opensWithThePhoneRow() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserSession.getInstance().getLoginApi().openLogin(mine);
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getMainFragment() instanceof LoginFragment);
        View page = activity.getMainFragment().requireView();
        assertEquals(app.getResources().getStringArray(R.array.talvavan_login_country_show_array)[0],
                ((Button) page.findViewById(R.id.talvavan_login_phone_number_area_btn)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.talvavan_login_pic_layout).getVisibility());
    }
}
