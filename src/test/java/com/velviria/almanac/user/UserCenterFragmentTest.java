/*
 * Drives the home screen: setup runs it to resumed, and a click on the fourth tab must make the
 * fragment tagged KEY_MINE a visible UserCenterFragment. With nobody signed in, that page must
 * show the login prompt in place of a name and list the order entry first, and clicking that entry
 * must start OrderListActivity.
 */
package com.velviria.almanac.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.main.HomeActivity;
import com.velviria.almanac.user.activity.OrderListActivity;
import com.velviria.almanac.user.fragment.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** Tapping 我的 shows the user centre: signed out, its name offers the login, its menu opens the order list. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @Test
    public void tappingMineShowsTheUserCentre() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab4).performClick();
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_MINE);
        assertTrue(mine instanceof UserCenterFragment && mine.isVisible());
        // Runs the work posted to the main looper so the fragment's view has finished binding
        // before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        View page = mine.requireView();
        assertEquals(home.getString(R.string.user_login_register), ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        RecyclerView menus = page.findViewById(R.id.rvMenus);
        // A RecyclerView creates its rows only during layout, and nothing lays it out in this
        // test. It is measured at an exact 1080-pixel width with unbounded height, then laid out
        // to that size, so findViewByPosition(0) returns a row instead of null.
        menus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menus.layout(0, 0, 1080, menus.getMeasuredHeight());
        View order = menus.getLayoutManager().findViewByPosition(0);
        assertEquals(home.getString(R.string.user_menu_order), ((TextView) order.findViewById(R.id.tvMenu)).getText().toString());
        order.performClick();
        // A fragment's startActivity goes through its host activity, so the home activity's shadow
        // holds the started intent.
        assertEquals(OrderListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
