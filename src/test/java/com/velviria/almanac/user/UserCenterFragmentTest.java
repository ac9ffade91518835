/*
 * Robolectric tests of the user centre reached through HomeActivity's fourth tab. Both tests click
 * tvTab4 and look the fragment up by HomeActivity.KEY_MINE. The first reads the signed-out name
 * text, lays out the menu list so its first row has a view, and follows that row's click to the
 * activity it starts. The second has the LocalApiServer rule answer the ad request for page 192
 * with two blocks. It then waits for the status view to stop loading and counts the items in the
 * block list.
 */
package com.velviria.almanac.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.main.HomeActivity;
import com.velviria.almanac.user.activity.OrderListActivity;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.user.fragment.UserCenterFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** Tapping 我的 shows the user centre: signed out, its name offers the login, its menu opens the order list. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /**
     * A JUnit rule, so its server is set up around each test; answer() sets the reply for one
     * request path.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * Builds one ad block as JSON from the given flag and item array, with every other field
     * fixed; for example block("", "[]") is a block with an empty flag and no ads, on page 192
     * with layout_type 4.
     */
    private static String block(String flag, String items) {
        return "{\"id\":1,\"app_id\":1,\"version\":\"1\",\"page_id\":192,\"title\":\"块\",\"flag\":\"" + flag + "\",\"sort\":1,"
                + "\"width\":0,\"height\":0,\"padding\":0,\"border\":0,\"item_padding\":0,\"margin\":\"0,0,0,0,0,0,0\",\"layout_type\":4,"
                + "\"status\":1,\"version_tag\":\"\",\"extend\":\"{}\",\"show_title\":1,\"show_title_more_menu\":0,\"calravioList\":" + items + "}";
    }

    @Test
    public void tappingMineShowsTheUserCentre() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab4).performClick();
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_MINE);
        assertTrue(mine instanceof UserCenterFragment && mine.isVisible());
        // Idling the main looper lets work posted while the fragment was being shown run before
        // the page's views are read.
        shadowOf(Looper.getMainLooper()).idle();

        View page = mine.requireView();
        assertEquals(home.getString(R.string.user_login_register), ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        RecyclerView menus = page.findViewById(R.id.rvMenus);
        // RecyclerView creates row views only during layout, so the list is measured 1080 pixels
        // wide with an open height and laid out at that height before findViewByPosition(0) is
        // called.
        menus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menus.layout(0, 0, 1080, menus.getMeasuredHeight());
        View order = menus.getLayoutManager().findViewByPosition(0);
        assertEquals(home.getString(R.string.user_menu_order), ((TextView) order.findViewById(R.id.tvMenu)).getText().toString());
        order.performClick();
        // getNextStartedActivity returns the intent the click passed to startActivity, so the
        // assertion checks the target class without launching it.
        assertEquals(OrderListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** With no VIP banner set up, the server sends its block with no ads: the centre still shows its other blocks. */
    @Test
    public void anEmptyVipBannerBlockStillShowsThePage() throws Exception {
        // Two blocks, one flagged tab_mine_vip_banner with an empty ad list and one with an empty
        // flag and no ads; the list below must end up holding exactly one item.
        String page = "{\"data\":[" + block("tab_mine_vip_banner", "[]") + "," + block("", "[]") + "]}";
        // Only queries containing page_id=192 get the two blocks; every other ad request gets an
        // empty data array, so no other page's blocks reach the list.
        server.answer("/calravio-ad/ad", request -> request.getRequestURI().getQuery().contains("page_id=192") ? page : "{\"data\":[]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab4).performClick();
        View mine = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_MINE).requireView();

        MultipleStatusView status = mine.findViewById(R.id.statusView);
        ViewGroup column = (ViewGroup) status.getParent();
        // The block list is taken as the view right after the status view in their shared parent,
        // not looked up by id.
        RecyclerView blocks = (RecyclerView) column.getChildAt(column.indexOfChild(status) + 1);
        // idleUntil runs the main looper until the status view stops loading and returns whether
        // that happened, so the count is read only after the response was handled.
        assertTrue(MainThread.idleUntil(() -> !status.isLoading()));
        assertEquals(1, blocks.getAdapter().getItemCount());
    }
}
