/*
 * Robolectric tests of the goods detail page's two dialogs and its home-delivery order form, with
 * a `LocalApiServer` rule answering the shop's requests. `openGoods` saves one goods, opens its
 * detail through the navigator and idles the looper, and both tests start from it. The dialog test
 * checks the guide's fixed page count and that closing the guide clears the first-install flag. It
 * also checks that the effect dialog has one page and one indicator per popup picture. The form
 * test stubs price and order replies, submits the form once incomplete and once complete, then
 * follows the returned URL into the web page.
 */
package com.velviria.callerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callerel.core.ActivityNavigator;
import app.callerel.core.AppPreferences;
import data.GoodsDatabase;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.web.WebIntentParams;

/** The goods page's 说明 and 功效 dialogs, and its 恭请到家 order form sent to the shop. */
@RunWith(RobolectricTestRunner.class)
public class CbgShengPinDialogsTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();
    /**
     * Null until the order endpoint is hit; volatile because the handler that sets it may run on a
     * thread other than the test's.
     */
    private volatile String sentOrder;

    private CbgShengPinActivity openGoods() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The shop id 9 is later expected as `shop_goods_id` in the order, and the two popup
        // pictures become the effect dialog's two pages.
        ShengPinBaseInfo goods = new Gson().fromJson("{\"goods_id\":1,\"goods_name\":\"貔貅\",\"goods_type\":\"cai\",\"goods_shop_id\":9,"
                + "\"goods_popup_pic\":[\"http://localhost/a.png\",\"http://localhost/b.png\"],"
                + "\"goods_pay_point\":[{\"expire_day\":30,\"pay_price\":\"68.00\"}]}", ShengPinBaseInfo.class);
        GoodsDatabase.getInstance(home).saveGoodsInfo(goods);
        ActivityNavigator.startProductDetail(home, goods);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        CbgShengPinActivity detail = Robolectric.buildActivity(CbgShengPinActivity.class, started).setup().get();
        // Lets work the page posted during creation finish before a test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void explainShowsTheGuideAndEffectShowsOnePagePerPicture() {
        CbgShengPinActivity detail = openGoods();

        detail.findViewById(R.id.cbg_top_right).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // The guide always has seven pages, whatever the goods holds.
        assertEquals(7, ((ViewPager) guide.findViewById(R.ViewIds.content)).getAdapter().getCount());
        guide.findViewById(R.ViewIds.close).performClick();
        assertFalse(guide.isShowing());
        // Closing the guide also clears the first-install preference, so the guide's close path
        // writes that flag.
        assertFalse(AppPreferences.isFirstInstall(detail));

        ((com.velviria.callerel.view.ShengPinLayout) findLayout(detail)).giftImage.performClick();
        Dialog effect = ShadowDialog.getLatestDialog();
        assertTrue(effect.isShowing());
        // Two popup picture URLs give two pages here and two indicator children below.
        assertEquals(2, ((ViewPager) effect.findViewById(R.ViewIds.content)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) effect.findViewById(R.ViewIds.daohang)).getChildCount());
    }

    @Test
    public void theHomeDeliveryFormWantsEveryFieldThenSendsTheOrderAndOpensItsPage() throws Exception {
        // The price 168 from this reply is what the form must show.
        server.answer("/treasure/shop/info", "{\"data\":{\"price\":168}}");
        // Captures the submitted form body, then returns the URL the order page is opened with.
        server.answer("/treasure/shop/order", ex -> {
            sentOrder = LocalApiServer.form(ex);
            return "{\"data\":{\"url\":\"http://localhost/order/77\"}}";
        });
        CbgShengPinActivity detail = openGoods();

        detail.findViewById(R.id.cbg_sp_operation_item_bottom_gongqindaojia).performClick();
        // Advances the main looper clock by 400 ms before the popup window is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        PopupWindow form = shadowOf(detail.getApplication()).getLatestPopupWindow();
        View content = form.getContentView();
        // Fails unless the price text becomes "168", meaning the shop-info reply has reached the
        // form.
        assertTrue(MainThread.idleUntil(() -> "168".equals(((TextView) content.findViewById(R.ViewIds.good_price_tv)).getText().toString())));
        assertEquals("貔貅", ((TextView) content.findViewById(R.ViewIds.goods_name_tv)).getText().toString());

        ((EditText) content.findViewById(R.ViewIds.user_name_tv)).setText("张三");
        content.findViewById(R.ViewIds.gongqingdaojia_order_commit_btn).performClick();
        // With only the name filled in, submitting shows the shiwu tip toast and sends nothing, as
        // the null body below proves.
        assertEquals(detail.getString(R.string.cbg_order_shiwu_tip), ShadowToast.getTextOfLatestToast());
        assertNull(sentOrder);

        ((EditText) content.findViewById(R.ViewIds.user_phone_tv)).setText("13800000000");
        ((EditText) content.findViewById(R.ViewIds.user_area_edt)).setText("广东广州");
        ((EditText) content.findViewById(R.ViewIds.user_adress_edt)).setText("天河路1号");
        // All four fields are now filled, so this submission goes through.
        content.findViewById(R.ViewIds.gongqingdaojia_order_commit_btn).performClick();

        // The form closing is the signal that the order reply was handled.
        assertTrue(MainThread.idleUntil(() -> !form.isShowing()));
        // Consignee, phone, shop goods id and address are checked in the form body; the typed area
        // is not checked.
        assertTrue(sentOrder, sentOrder.contains("consignee=张三") && sentOrder.contains("phone=13800000000")
                && sentOrder.contains("shop_goods_id=9") && sentOrder.contains("address=天河路1号"));
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), page.getComponent().getClassName());

        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The URL from the order reply arrives inside `WebIntentParams` under this extra key.
        WebIntentParams params = page.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("http://localhost/order/77", params.getUrl());
        // Some text anywhere in the browser's view tree must contain the goods' name.
        assertTrue(oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts.of(browser.getWindow().getDecorView()).contains("貔貅"));
    }

    private static View findLayout(CbgShengPinActivity detail) {
        return findOf(detail.getWindow().getDecorView(), com.velviria.callerel.view.ShengPinLayout.class);
    }

    /**
     * Depth-first and pre-order: returns the first view of the type, the root included, or null
     * when there is none.
     */
    private static View findOf(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findOf(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
