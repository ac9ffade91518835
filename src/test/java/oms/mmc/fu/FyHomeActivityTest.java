/*
 * Drives the talisman screens of the fu module from start to finish in Robolectric. These are the
 * home list reached through VipHelper's module route, the detail FyDalroZaActivity, the pay screen
 * MMCPayActivity, the signing dialog and the held-talisman list MyDalroZaActivity. A
 * LocalPayServer rule answers network calls with canned bodies by path. Helpers open the home and
 * wait for its rows, open the first talisman's detail, and hold one unsigned talisman. Each test
 * then reads views, dialogs and started intents. Held orders and cached signature preferences are
 * wiped after every test because they outlive it.
 */
package oms.mmc.fu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import app.push.VipHelper;
import dade.fu.DalroZaOrders;
import dade.fu.FuIndexTable;
import kotlin.Unit;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalPayServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import oms.mmc.fu.huafuhuanyuan.HuaFuHuanYuanActivity;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.mylingfu.MyDalroZaActivity;
import oms.mmc.fu.order.OrderDao;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.PayIntentParams;

/**
 * The "dalroza" module route opens the talisman home on the asked category; a talisman's 请 opens its detail (with how many
 * requested it), the menu the user's talismans; 化符 on an unsigned one asks first, and 合家开运符's signing labels its family.
 */
@RunWith(RobolectricTestRunner.class)
public class FyHomeActivityTest {

    /**
     * Tests register the server's replies by path with answer, either as a fixed body or as a
     * function of the request.
     */
    @Rule
    public final LocalPayServer server = new LocalPayServer();

    @After
    public void dropHeldTalismans() throws ReflectiveOperationException {
        // the orders' database stays open across tests: the talismans a test holds leave with it
        OrderDao.getInstance(RuntimeEnvironment.getApplication()).getWritableDb().delete("orders", null, null);
        // and so do their signatures, kept in the first test's preferences
        Field labels = DalroZaOrders.class.getDeclaredField("labelPrefs");
        labels.setAccessible(true);
        // The static field is reset to null so it no longer holds the preferences object it was
        // first filled from.
        labels.set(null, null);
    }

    /** Opens the home by its module route and draws frames until the list's slide-in has brought the rows. */
    static FyHomeActivity openHome(String param) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The route's JSON param chooses the category; for example, {"data":2} gives category 2
        // and null gives the home's default. The trailing lambda returns Unit, as the Kotlin
        // callback type requires.
        VipHelper.INSTANCE.dispatchModule(app, "dalroza", param, false, () -> Unit.INSTANCE);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FyHomeActivity.class.getName(), started.getComponent().getClassName());
        FyHomeActivity home = Robolectric.buildActivity(FyHomeActivity.class, started).setup().get();
        ListView list = home.findViewById(R.id.fy_dadefuyun_listview);
        View decor = home.getWindow().getDecorView();
        // Frames are drawn to an offscreen 480 by 800 bitmap because the list's slide-in only
        // advances as the view tree is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // At most 200 rounds. Each round sleeps 20 ms of real time, for work off the main thread,
        // and moves the looper clock 100 ms, so the wait is bounded at 20 looper seconds and about
        // 4 real ones. It stops as soon as the adapter has a row; if none arrive, the home is
        // returned empty and the caller's assertions fail.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            decor.draw(canvas);
        }
        return home;
    }

    /**
     * Builds the row's view afresh through the adapter instead of reading the list's children, so
     * rows off screen can be read too.
     */
    private static String leftName(ListView list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.fy_dadefuyun_item_box_name_left)).getText().toString();
    }

    @Test
    public void routeShowsTheAskedCategorysTalismansInRowsOfThree() throws Exception {
        FyHomeActivity home = openHome("{\"data\":2}");
        ListView list = home.findViewById(R.id.fy_dadefuyun_listview);
        String[] names = home.getResources().getStringArray(R.array.fy_dalroza_names_2);
        // Three talismans per row, rounded up: for example, 7 names give (7 + 2) / 3 = 3 rows, the
        // last holding one. Row 1's left slot is the fourth talisman, index 3.
        assertEquals((names.length + 2) / 3, list.getAdapter().getCount());
        assertEquals(names[3], leftName(list, 1));

        // a talisman's 请 opens its detail screen on that talisman, asking for the request (flag 1)
        list.getChildAt(0).findViewById(R.id.fy_dadefuyun_item_qing_left_text).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(FyDalroZaActivity.class.getName(), detail.getComponent().getClassName());
        // ext_data carries the category, 2, and ext_data_1 the first talisman's position, 0. The
        // -1 default would show if the extra were missing.
        assertEquals(2, detail.getIntExtra("ext_data", 0));
        assertEquals(0, detail.getIntExtra("ext_data_1", -1));
        assertEquals(1, detail.getIntExtra("ext_flag", 0));
    }

    @Test
    public void aTalismansDetailShowsHowManyHaveRequestedIt() throws Exception {
        // the talisman server answers the count asked for
        server.answer("/", "{\"buy_num\":1234}");
        FyHomeActivity home = openHome("{\"data\":2}");
        ListView list = home.findViewById(R.id.fy_dadefuyun_listview);
        list.getChildAt(0).findViewById(R.id.fy_dadefuyun_item_box_left).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FyDalroZaActivity.class.getName(), started.getComponent().getClassName());

        FyDalroZaActivity detail = Robolectric.buildActivity(FyDalroZaActivity.class, started).setup().get();
        TextView count = detail.findViewById(R.id.fy_fu_qing_number);
        // The count comes back from the server call, so the test waits for the view to become
        // visible before reading it.
        assertTrue(MainThread.idleUntil(() -> count.getVisibility() == View.VISIBLE));
        // The expected text is built from the app's own format string filled with the served 1234,
        // so only the number and the format are pinned.
        assertEquals(detail.getString(R.string.fy_fu_buy_number, "1234"), count.getText().toString());
    }

    /** Opens the detail of the asked category's first talisman by its 请, as the user does. */
    private static ActivityController<FyDalroZaActivity> openFirstTalisman(String param) throws Exception {
        FyHomeActivity home = openHome(param);
        ListView list = home.findViewById(R.id.fy_dadefuyun_listview);
        list.getChildAt(0).findViewById(R.id.fy_dadefuyun_item_qing_left_text).performClick();
        // getNextStartedActivity also removes that intent, so the next one a test reads is started
        // by the detail itself.
        return Robolectric.buildActivity(FyDalroZaActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    @Test
    public void aTalismansQingOpensThePayScreenWithItsCodes() throws Exception {
        FyDalroZaActivity detail = openFirstTalisman("{\"data\":2}").get();
        // 请符: no talisman of it is held, so the status button asks for one
        View qing = detail.findViewById(R.id.fy_fu_operation_item_bottom_status_image);
        // The click is repeated inside the wait because the button may not respond until the
        // detail has loaded. The check only peeks, leaving the intent for assertPayScreen to take.
        assertTrue(MainThread.idleUntil(() -> {
            qing.performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        }));
        // Each pay type of the same talisman has its own service id and pay point, and maps back
        // to level 0, 1 and 2 in the order tested here.
        assertPayScreen(detail, "ddfy_0601011", "601011", 0);
        // 开光 and 加持 take the same way with their own codes (none can be held to ask for them on screen)
        detail.requestPay(PaymentParams.PayType.KAIGUANG);
        assertPayScreen(detail, "ddfy_0602011", "602011", 1);
        detail.requestPay(PaymentParams.PayType.JIACHI);
        assertPayScreen(detail, "ddfy_0603011", "603011", 2);
    }

    /** The pay screen shows the name and price the pay server's product lookup answers for the talisman's service id. */
    @Test
    public void theQingPayScreenShowsTheTalismansNameAndPrice() throws Exception {
        // The lookup's reply depends on the request. The form's content field is extracted with a
        // regex, base64-decoded, and searched for the quoted service id. Only the first talisman's
        // QING id gets status 1 and a product; any other gets a status 0 refusal.
        server.answer("/product/info", request -> {
            // (?s) lets .* cross line breaks, and the MIME decoder also accepts line-wrapped
            // base64. The group keeps everything after content= up to the next &.
            String content = LocalApiServer.form(request).replaceAll("(?s).*content=([^&]*).*", "$1");
            // The content value is itself a JSON string, hence the escaped quotes nested inside
            // the outer body.
            return new String(Base64.getMimeDecoder().decode(content), StandardCharsets.UTF_8).contains("\"ddfy_0601011\"")
                    ? "{\"status\":1,\"content\":\"{\\\"product_name\\\":\\\"请符随喜平安符\\\",\\\"product_content\\\":\\\"购买_随喜平安符_请符\\\",\\\"price_original\\\":\\\"19\\\"}\"}"
                    : "{\"status\":0,\"content\":\"没有这个商品\"}";
        });
        FyDalroZaActivity detail = openFirstTalisman("{\"data\":2}").get();
        detail.requestPay(PaymentParams.PayType.QING);
        MMCPayActivity pay = Robolectric.buildActivity(MMCPayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView name = pay.findViewById(R.id.com_velviria_pay_duct_name);
        // The pay screen fills in the name only after the lookup answers. The expected text is the
        // label prefix followed by the served product_name, and the price likewise follows its own
        // prefix.
        assertTrue(MainThread.idleUntil(() -> name.getText().toString().equals("商品名称请符随喜平安符")));
        assertEquals("商品金额19", ((TextView) pay.findViewById(R.id.com_velviria_pay_duct_money)).getText().toString());
    }

    /** The pay screen was started with the talisman's service id (mapped back to its category, row and level) and pay point. */
    private static void assertPayScreen(FyDalroZaActivity detail, String serviceId, String payPoint, int level) {
        // This takes the intent rather than peeking, so calling it again after another requestPay
        // checks the next intent.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(MMCPayActivity.class.getName(), pay.getComponent().getClassName());
        PayIntentParams params = pay.getParcelableExtra("com_velviria_pay_intent_params");
        assertEquals(serviceId, params.serverId);
        assertEquals(payPoint, params.productId);
        // findIndex maps the service id back to {category, row, level}; for example, the KAIGUANG
        // id must give {2, 0, 1}.
        assertArrayEquals(new int[]{2, 0, level}, FuIndexTable.findIndex(params.serverId));
    }

    @Test
    public void aFreeQingKeepsTheTalismanAmongMyTalismans() throws Exception {
        // the talisman server takes the signature; the reloads of the held talismans run as they are asked for
        server.answer("/", request -> LocalApiServer.form(request).contains("content=") ? "{\"code\":1}" : "");
        // Only a request whose form carries content= is the signature, and it gets code 1; any
        // other request gets an empty body. AsyncTasks then run on the calling thread, so the
        // reloads finish within each looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<FyDalroZaActivity> shown = openFirstTalisman("{\"data\":2}");
        FyDalroZaActivity detail = shown.get();
        // A free request leads to no pay screen, which the peek below confirms: no activity is
        // started.
        detail.requestFreePay(PaymentParams.PayType.QING);
        assertNull(shadowOf(detail).peekNextStartedActivity());

        // once the talisman is held, its signing asks for the owner's name, birth time, address and wish
        assertTrue(idleUntil(() -> FyDalroZaActivity.getQianmingDialog(detail) != null && FyDalroZaActivity.getQianmingDialog(detail).isShowing()));
        Dialog signing = FyDalroZaActivity.getQianmingDialog(detail);
        assertEquals("姓名：", ((TextView) signing.findViewById(R.id.fy_fu_qianming_label_name)).getText().toString());
        assertEquals("心愿：", ((TextView) signing.findViewById(R.id.fy_fu_qianming_label_wish)).getText().toString());
        ((EditText) signing.findViewById(R.id.fy_fu_qianming_edit_name)).setText("张三");
        ((EditText) signing.findViewById(R.id.fy_fu_qianming_edit_addr)).setText("北京");
        // The time field opens a picker dialog, and confirming the picker takes its current value
        // as the birth time.
        signing.findViewById(R.id.fy_fu_qianming_text_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fy_fu_dialog_picker_confirm).performClick();
        // Confirming the signing raises a further alert, which is accepted with its positive
        // button.
        signing.findViewById(R.id.oms_mmc_dialog_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait covers up to 20 looper seconds for the signing dialog to close after the alert
        // is accepted.
        assertTrue(idleUntil(() -> !signing.isShowing()));

        // the held talisman, among my talismans, names its owner
        MyDalroZaActivity mine = Robolectric.buildActivity(MyDalroZaActivity.class).setup().get();
        RecyclerView held = mine.findViewById(R.id.fyMyDalroZaRecyclerView);
        assertEquals(View.VISIBLE, held.getVisibility());
        // Exactly one talisman is held, which relies on the @After delete having removed the
        // orders of earlier tests.
        assertEquals(1, held.getAdapter().getItemCount());
        // Reads the first laid-out row, which the single item fills.
        assertEquals("符主：张三", ((TextView) held.getChildAt(0).findViewById(R.id.fy_my_dalroza_labelName)).getText().toString());
        // The detail is torn down so that its dialogs and callbacks end with this test.
        shown.pause().stop().destroy();
    }

    @Test
    public void theFamilyTalismansSigningLabelsItsFamilyNames() throws Exception {
        // 合家开运符, the fifth of the default tab's group, signs its family's names too
        FyHomeActivity home = openHome(null);
        ((ListView) home.findViewById(R.id.fy_dadefuyun_listview)).getChildAt(1).findViewById(R.id.fy_dadefuyun_item_qing_centre_text).performClick();
        // With three talismans per row, row 1 holds the fourth to sixth, so its centre 请 is the
        // fifth talisman of the group.
        ActivityController<FyDalroZaActivity> shown = Robolectric.buildActivity(FyDalroZaActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        FyDalroZaActivity detail = shown.get();
        detail.requestFreePay(PaymentParams.PayType.QING);
        assertTrue(idleUntil(() -> FyDalroZaActivity.getQianmingDialog(detail) != null && FyDalroZaActivity.getQianmingDialog(detail).isShowing()));
        View family = FyDalroZaActivity.getQianmingDialog(detail).findViewById(R.id.jiaren);
        // The family field has no label id of its own, so its label is read as the first child of
        // the field's parent.
        assertEquals("家人：", ((TextView) ((ViewGroup) family.getParent()).getChildAt(0)).getText().toString());
        shown.pause().stop().destroy();
    }

    /** The sign image of a talisman not held has nothing to sign: tapping it opens no signing. */
    @Test
    public void theSignImageOfATalismanNotHeldOpensNoSigning() throws Exception {
        FyDalroZaActivity detail = openFirstTalisman("{\"data\":2}").get();
        // The wait lasts until the talisman view accepts input, so a null dialog after the tap
        // means the tap was refused, not dropped while the detail was still loading.
        assertTrue(idleUntil(() -> FyDalroZaActivity.getDalroZaView(detail).isInteractionEnabled()));
        detail.findViewById(R.id.fy_fu_item_top_image).performClick();
        assertNull(FyDalroZaActivity.getQianmingDialog(detail));
    }

    /** Holds a talisman whose signing is put off, and confirms its 化符 among my talismans. */
    private static MyDalroZaActivity huaFuOnAnUnsignedTalisman() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<FyDalroZaActivity> shown = openFirstTalisman("{\"data\":2}");
        FyDalroZaActivity detail = shown.get();
        detail.requestFreePay(PaymentParams.PayType.QING);
        // the talisman is held; its signing is put off
        assertTrue(idleUntil(() -> FyDalroZaActivity.getQianmingDialog(detail) != null && FyDalroZaActivity.getQianmingDialog(detail).isShowing()));
        Dialog signing = FyDalroZaActivity.getQianmingDialog(detail);
        // Cancel raises an alert, and accepting it leaves the talisman held but unsigned.
        signing.findViewById(R.id.oms_mmc_dialog_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> !signing.isShowing()));
        // The detail is destroyed before the held list opens, as if the user had left it.
        shown.pause().stop().destroy();

        // Built with no intent, so the list can only show what the earlier steps made held.
        MyDalroZaActivity mine = Robolectric.buildActivity(MyDalroZaActivity.class).setup().get();
        ((RecyclerView) mine.findViewById(R.id.fyMyDalroZaRecyclerView)).getChildAt(0).findViewById(R.id.fy_my_dalroza_huafu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the verify dialog raised by confirming 化符 show before the caller looks for
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    @Test
    public void huaFuOnAnUnsignedTalismanOffersToCloseGoOnOrSign() throws Exception {
        // 化符 asks first: not signed yet; close, go on or sign now
        MyDalroZaActivity mine = huaFuOnAnUnsignedTalisman();
        // The latest dialog is the verify dialog that the helper's 化符 confirmation opened.
        Dialog verify = ShadowDialog.getLatestDialog();
        // ViewTexts.of lists texts in layout order, so this pins both the wording and the order:
        // the title first, then the three buttons.
        assertEquals(Arrays.asList("尚未签名", "关闭", "继续化符", "立即签名"), ViewTexts.of(verify.getWindow().getDecorView()));
        // Continue closes the dialog and starts HuaFuHuanYuanActivity from the held list.
        verify.findViewById(R.id.fy_huafu_verify_dialog_continue).performClick();
        assertFalse(verify.isShowing());
        assertEquals(HuaFuHuanYuanActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signing from my talismans with a wish but no name asks for the name and birth time; the wish keeps its own tip. */
    @Test
    public void signingFromMyTalismansWithNoNameAsksForNameAndBirth() throws Exception {
        huaFuOnAnUnsignedTalisman();
        // The write button of the verify dialog opens the signing dialog, which then becomes the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.fy_huafu_verify_dialog_write).performClick();
        Dialog signing = ShadowDialog.getLatestDialog();
        // Before any input, the wish tip already shows its own prompt.
        assertEquals("请填写心愿", ((TextView) signing.findViewById(R.id.fy_fu_qianming_wish_tip)).getText().toString());
        ((EditText) signing.findViewById(R.id.fy_fu_qianming_edit_name)).setText("");
        ((EditText) signing.findViewById(R.id.fy_fu_qianming_edit_wish)).setText("平安");
        // With the name blank and only the wish filled, confirm is refused with a toast.
        signing.findViewById(R.id.oms_mmc_dialog_confirm).performClick();
        assertEquals("请填写姓名和生辰", ShadowToast.getTextOfLatestToast());
    }

    /** Idles the main looper, its clock running on, until done holds (ten seconds at the most). */
    private static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each of up to 200 rounds sleeps 20 ms of real time and moves the looper clock 100 ms,
        // which is 20 looper seconds in all. done is checked once more at the end, so its final
        // value is what the caller asserts.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    /** Opened with category 0 (no category), the home keeps running and a tab picked then shows its talismans. */
    @Test
    public void aCategoryOfZeroLeavesTheTabsToPick() throws Exception {
        // The activity is built directly with ext_data 0 rather than through the route, so no
        // category is chosen for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FyHomeActivity.class).putExtra("ext_data", 0);
        FyHomeActivity home = Robolectric.buildActivity(FyHomeActivity.class, intent).setup().get();
        ListView list = home.findViewById(R.id.fy_dadefuyun_listview);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Fifty rounds of 100 ms, five looper seconds with frames drawn, run the home's start-up.
        // There is no early stop here because the list may stay empty until a tab is picked.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home.getWindow().getDecorView().draw(canvas);
        }
        ((ViewGroup) home.findViewById(R.id.fy_dadefuyun_top)).getChildAt(1).performClick();
        // Tab index 1, the second child of the tab row, is expected to show group 2, whose first
        // name must lead row 0. The wait stops once rows appear, within 50 rounds.
        for (int i = 0; i < 50 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertEquals(home.getResources().getStringArray(R.array.fy_dalroza_names_2)[0], leftName(list, 0));
    }

    @Test
    public void fifthTabShowsTheSeventhGroupAndMenuOpensMyTalismans() throws Exception {
        // no category given: the home's own default, the fifth tab, whose list is the seventh group
        FyHomeActivity home = openHome(null);
        ListView list = home.findViewById(R.id.fy_dadefuyun_listview);
        String[] names = home.getResources().getStringArray(R.array.fy_dalroza_names_7);
        assertEquals((names.length + 2) / 3, list.getAdapter().getCount());
        assertEquals(names[0], leftName(list, 0));
        // the fifth tab is labelled as the group it shows
        TextView tab = (TextView) ((ViewGroup) home.findViewById(R.id.fy_dadefuyun_top)).getChildAt(4);
        assertEquals("开运", tab.getText().toString());

        // The top menu image opens MyDalroZaActivity.
        home.findViewById(R.id.fy_top_menu_image).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MyDalroZaActivity.class.getName(), started.getComponent().getClassName());
        MyDalroZaActivity mine = Robolectric.buildActivity(MyDalroZaActivity.class, started).setup().get();
        // no talisman is held (nothing is paid): the empty state invites to request one
        View empty = mine.findViewById(R.id.fy_my_dalroza_non_qing);
        // The visibility checked is that of the empty text's parent, since the parent is what the
        // check expects to be shown or hidden.
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
        assertEquals(mine.getString(R.string.fy_my_dalroza_non_qing), ((TextView) empty).getText().toString());
    }
}
