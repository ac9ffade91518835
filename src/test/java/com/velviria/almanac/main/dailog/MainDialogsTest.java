/*
 * Robolectric tests for dialogs on the main screens. The repeat-mode tests open
 * NotifySettingActivity, take the daily RemindFragment and its repeat dialog, and check what
 * FestivalListStore keeps for reminder 0. They also check the label that repeatMode shows. The
 * exit test presses back on HomeActivity. The sale test serves a modal from LocalApiServer, makes
 * AsyncTask run inline and searches the decor view for the sale view. startedActivity drains the
 * recorded activity starts, so each call sees only the starts made since the previous one.
 */
package com.velviria.almanac.main.dailog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.feature.vip.activity.VipIntroActivity;
import com.velviria.almanac.main.HomeActivity;
import com.velviria.almanac.main.R;
import com.velviria.almanac.settings.SettingActivity;
import com.velviria.almanac.main.fragment.RemindFragment;
import com.velviria.almanac.main.ui.NotifySettingActivity;
import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.MmkvStore;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import vip.VipManager;
import org.robolectric.shadows.ShadowToast;

/** Dialogs of the main screens: the daily reminder's repeat mode (every day, or chosen weekdays), home's exit dialog and the VIP sale the ad server serves on home. */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {

    /**
     * The store is a single shared instance, so anything a test writes lasts into the next test
     * unless restoreDefaults puts it back.
     */
    private static final FestivalListStore STORE = FestivalListStore.INSTANCE;

    @Rule
    public final LocalApiServer server = new LocalApiServer();
    /**
     * Set by openRepeatDialog so that tests can read the row's label after picking in the dialog.
     */
    private TextView repeatMode;

    @Before
    public void init() {
        // Runs before each test, ahead of any store read made by the test or by the screens it
        // builds.
        MmkvStore.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreDefaults() {
        // Restores mode 0 and all seven days for reminder 0, the state the first test expects at
        // its start (week row hidden).
        STORE.setRemindRepeat(0, 0);
        STORE.setWeekNotifyDays(0, Arrays.asList(0, 1, 2, 3, 4, 5, 6));
    }

    /** Opens the reminder settings and taps the daily reminder's repeat mode; the dialog it shows. */
    private Dialog openRepeatDialog() {
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the first RemindFragment that has a view; the daily == null guard stops later
        // matches from replacing it. If none matches, the next line throws.
        RemindFragment daily = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemindFragment && f.getView() != null && daily == null) daily = (RemindFragment) f;
        }
        repeatMode = daily.getView().findViewById(R.id.tvRepeatMode);
        repeatMode.performClick();
        // The dialog is a fragment in the daily fragment's child manager. Index 0 assumes it is
        // that manager's only child.
        RemindRepeatModeDialog dialog = (RemindRepeatModeDialog) daily.getChildFragmentManager().getFragments().get(0);
        // getDialog gives the Dialog that the fragment built, so its views can be looked up.
        return dialog.getDialog();
    }

    @Test
    public void choosingCustomShowsTheWeekAndTheDaysLeftAreSavedOnClose() {
        Dialog dialog = openRepeatDialog();
        ViewGroup week = dialog.findViewById(R.id.llWeek);
        // Hidden at first, because mode 0 (every time) was restored after the previous test.
        assertEquals(View.GONE, week.getVisibility());

        dialog.findViewById(R.id.llCustom).performClick();
        assertEquals("自定义", repeatMode.getText().toString());
        // The mode is written as soon as it is chosen, before the dialog is closed.
        assertEquals(1, STORE.getRemindRepeat(0));
        assertEquals(View.VISIBLE, week.getVisibility());
        // One child per weekday; child i stands for day value i in the saved list.
        assertEquals(7, week.getChildCount());

        // Clears day 0. The saved list below then keeps only 1 to 6, which shows that the days are
        // written on close.
        week.getChildAt(0).performClick();
        dialog.findViewById(R.id.ivClose).performClick();
        // Runs the dismissal and the save work it posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), STORE.getWeekNotifyDays(0));
    }

    @Test
    public void theLastChosenDayCannotBeCleared() {
        // Sets custom mode with day 3 alone, before the screen is opened, so the dialog loads this
        // state.
        STORE.setRemindRepeat(0, 1);
        STORE.setWeekNotifyDays(0, Collections.singletonList(3));
        Dialog dialog = openRepeatDialog();
        ViewGroup week = dialog.findViewById(R.id.llWeek);
        assertTrue(week.getChildAt(3).isSelected());

        week.getChildAt(3).performClick();
        // The tap on the only chosen day is refused: the day stays selected and a toast explains
        // why.
        assertTrue(week.getChildAt(3).isSelected());
        assertEquals("至少选择一天", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The single day survives the close.
        assertEquals(Collections.singletonList(3), STORE.getWeekNotifyDays(0));
    }

    /**
     * Each call consumes the recorded starts up to the one found, or all of them when none
     * matches.
     */
    private static boolean startedActivity(Class<?> screen) {
        android.content.Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return true;
        }
        return false;
    }

    @Test
    public void backOnHomeAsksBeforeLeavingAndOffersTheSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Back shows the exit dialog instead of finishing the activity.
        home.onBackPressed();
        // The most recent dialog shown in this test's application.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());

        exit.findViewById(R.id.HomeExitDialog_tvGoSetting).performClick();
        assertTrue(startedActivity(SettingActivity.class));
        exit.findViewById(R.id.HomeExitDialog_tvCancel).performClick();
        // Cancel dismisses only the dialog; the activity stays.
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    /**
     * Depth-first search of the view tree that returns the first VipSalePopDialog found, or null.
     * The sale is a view inside the window's hierarchy, not a Dialog window.
     */
    private static VipSalePopDialog vipSale(View view) {
        if (view instanceof VipSalePopDialog) return (VipSalePopDialog) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VipSalePopDialog found = vipSale(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheServedVipSaleWithItsProductsAndItsCloseButtonTakesItAway() throws Exception {
        // A served dialog laid out as "vip_products": its extend lists the products, each opening a module when tapped.
        JSONArray products = new JSONArray()
                .put(new JSONObject().put("id", 1).put("title", "月卡").put("click_type", "model").put("click_url", "{\"modulename\":\"vip\"}"))
                .put(new JSONObject().put("id", 2).put("title", "年卡").put("click_type", "model").put("click_url", "{\"modulename\":\"vip\"}"));
        // content names the layout to use, and extend carries the product array as a JSON string
        // rather than as a nested array.
        JSONObject served = new JSONObject().put("id", 7).put("title", "会员特惠").put("type", "0").put("img", "").put("close_type", 3)
                .put("show_close_button", 1).put("content_type", "model").put("content", "{\"customize_layout\":\"vip_products\"}")
                .put("extend", products.toString());
        // The modal list is wrapped under data.list with code 200.
        server.answer("/calravio-ad/modal", new JSONObject().put("code", 200).put("msg", "ok")
                .put("data", new JSONObject().put("click_intercept", 0).put("list", new JSONArray().put(served))).toString());
        // AsyncTask work then runs on the calling thread, so it finishes inside the call that
        // started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        View decor = home.getWindow().getDecorView();
        // Polls until the served sale has been added to the activity's view tree.
        assertTrue(MainThread.idleUntil(() -> vipSale(decor) != null));

        VipSalePopDialog sale = vipSale(decor);
        RecyclerView list = sale.findViewById(R.id.rvProducts);
        // One item per product in the served extend.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sale.findViewById(R.id.btnClose).getVisibility());

        // A product opens the VIP page; the tap alone makes nobody a member.
        list.measure(0, 0);
        // Laid out so that item views exist to be clicked.
        list.layout(0, 0, 1080, 1200);
        // Taps the second product.
        list.getChildAt(1).performClick();
        assertTrue(startedActivity(VipIntroActivity.class));
        assertFalse(VipManager.INSTANCE.isVip());
        sale.findViewById(R.id.btnClose).performClick();
        // Closing removes the sale view from the tree; the poll waits until it is gone.
        assertTrue(MainThread.idleUntil(() -> vipSale(decor) == null));
    }
}
