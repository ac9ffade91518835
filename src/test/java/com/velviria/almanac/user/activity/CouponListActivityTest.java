/*
 * Routes Module.MyCoupons through ModuleRouter from a bare activity, once per sign-in state.
 * Signed out, the router must start something other than CouponListActivity, with extras that name
 * LoginFragment. Signed in, with a token and user info saved into UserSession and the coupons path
 * answered by LocalApiServer, it must start CouponListActivity, whose list shows the coupon's
 * name, amount and minimum spend. The session is shared between tests, so each test ends by
 * logging out.
 */
package com.velviria.almanac.user.activity;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.enum_.Module;
import com.velviria.almanac.user.R;
import com.velviria.talvavan.login.http.LoginHttpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push.ModuleRouter;
import login.UserSession;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** 优惠券, opened from the user menu's module: signed out it asks for the login; signed in it lists the user's coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    /**
     * A rule whose answer() calls set the body returned for a request path; the signed-in test
     * registers the coupons path on it.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @After
    public void signOut() {
        // UserSession.getInstance() returns one shared object, so without this the token saved by
        // the signed-in test would leave later tests signed in.
        UserSession.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signedOutTheLoginOpensInstead() {
        // A plain Activity is enough as the caller, because its shadow records whatever the router
        // starts.
        Activity menu = Robolectric.setupActivity(Activity.class);
        ModuleRouter.openByModule(menu, Module.MyCoupons);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertNotEquals(CouponListActivity.class.getName(), opened.getComponent().getClassName());
        // The extras are matched as text because only the fragment's name in them matters; the
        // assertion message prints the extras if the check fails.
        assertTrue(opened.getExtras().toString(), opened.getExtras().toString().contains("LoginFragment"));
    }

    @Test
    public void signedInTheCouponsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token and the user info are each passed both as raw JSON and in parsed form, which
        // are the two arguments that saveToken and saveUserInfo take.
        String tokenJson = LoginHttpUtils.parseTokenJson("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":7200}");
        UserSession.getInstance().saveToken(app, tokenJson, LoginHttpUtils.parseToken(tokenJson));
        String userJson = "{\"user_id\":\"u7\",\"nickname\":\"nick\"}";
        UserSession.getInstance().saveUserInfo(app, userJson, LoginHttpUtils.parseUserInfo(userJson));
        // One coupon with save 30, max_save 20 and scope.amount 100; the assertions below expect
        // the row to show max_save, not save, and to use the amount as the minimum spend.
        server.answer("/order_app/coupons", "[{\"id\":\"1\",\"code\":\"C1\",\"name\":\"新人券\",\"type\":\"save\",\"save\":30,\"max_save\":20,"
                + "\"expired_at\":\"2030-01-31 23:59:59\",\"scope\":{\"amount\":100},\"extend\":{\"type\":\"url\"}}]");

        Activity menu = Robolectric.setupActivity(Activity.class);
        ModuleRouter.openByModule(menu, Module.MyCoupons);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), opened.getComponent().getClassName());
        CouponListActivity page = Robolectric.buildActivity(CouponListActivity.class, opened).setup().get();

        RecyclerView coupons = list(page.getWindow().getDecorView());
        // The coupons arrive asynchronously from the server, so the main thread is idled until the
        // adapter holds exactly one item; the assertion fails if that never happens.
        assertTrue(MainThread.idleUntil(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1));
        // A measure spec of 0 is UNSPECIFIED with size 0; the layout at a fixed 1080 by 1920 then
        // makes the RecyclerView create its rows, so getChildAt(0) is the coupon's row.
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1080, 1920);
        View row = coupons.getChildAt(0);
        assertEquals("新人券", ((TextView) row.findViewById(R.id.text)).getText().toString());
        // The row shows 20 from max_save, not 30 from save, with the currency sign after the
        // number; the limit line wraps scope.amount, 100.
        assertEquals("20￥", ((TextView) row.findViewById(R.id.sale)).getText().toString());
        assertEquals("满 ￥100 可用", ((TextView) row.findViewById(R.id.limit)).getText().toString());
    }
}
