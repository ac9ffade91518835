package com.velviria.almanac.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.feature.vip.activity.VipIntroActivity;
import com.velviria.almanac.widget.AlcWidgetHolder2x2;
import com.velviria.almanac.widget.R;
import com.velviria.almanac.widget.fragment.WidgetCalendarFragment;

import app.util4.WidgetIdStore;
import oms.mmc.util.PendingIntentHelper;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ManifestProviders;
import standin.server.StandInServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** The widget settings screens: the card is styled, stored, and the desktop widget redrawn with it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigScreensTest {

    @Rule
    public final LocalApiServer api = new LocalApiServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void freshWorkAndDatabase() throws Exception {
        ManifestProviders.create(app);
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private String widgetText(int appWidgetId, int id) {
        return ((TextView) widgets.getViewFor(appWidgetId).findViewById(id)).getText().toString();
    }

    @Test
    public void theDesktopWoodenFishOpensItsSettingsWhichSaveNewTipsAndHandTheWidgetBack() throws Exception {
        int appWidgetId = widgets.createWidget(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2);
        WidgetBean bean = new WidgetBean();
        bean.setType("gj_dzmy_01");
        bean.setSize(1);
        bean.setConfig("{\"icon\":\"file:///no/such/fish.png\",\"tips\":\"功德+1\",\"textColor\":-16777216,\"bgColor\":-2}");
        WidgetIdStore.saveWidgetGroupId(appWidgetId, WidgetDatabase.Companion.getInstance(app).save(bean));
        // The system's update for the placed widget, delivered to its provider.
        new AlcWidgetHolder2x2().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
        assertTrue(MainThread.idleUntil(() -> widgets.getViewFor(appWidgetId).findViewById(R.id.tv_tips) != null
                && widgetText(appWidgetId, R.id.tv_tips).equals("功德+1")));

        // A tap on the tips opens the settings screen for this widget.
        widgets.getViewFor(appWidgetId).findViewById(R.id.tv_tips).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        WoodFishConfigActivity activity = Robolectric.buildActivity(WoodFishConfigActivity.class, started).setup().get();
        EditText tips = activity.findViewById(R.id.etTips);
        assertEquals("功德+1", tips.getText().toString());
        tips.setText(" 平安+1 ");
        activity.findViewById(R.id.btnSave).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(appWidgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(MainThread.idleUntil(() -> widgetText(appWidgetId, R.id.tv_tips).equals("平安+1")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachCalendarCardsSettingsScreenOpenedFromTheWidgetListSavesItsCard() {
        String[] signs = {"rl_mrrl_s", "rl_yl_l", "rl_jrhl", "nl_2x3", "ztl_zl_mv", "rl_hltq_m"};
        int[] sizes = {1, 4, 4, 3, 2, 2};
        for (int i = 0; i < signs.length; i++) {
            // As the calendar widget list opens the screen of a tapped card.
            Class<? extends Activity> screen = (Class<? extends Activity>) WidgetCalendarFragment.Companion.configActivity(signs[i]);
            Intent intent = new Intent(app, screen).putExtra("FROM", 0).putExtra("TYPE", signs[i]);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            activity.findViewById(R.id.btnSave).performClick();
            assertTrue(signs[i], activity.isFinishing());
            String sign = signs[i];
            assertTrue(sign, WidgetDatabase.Companion.getInstance(app).getWidgetsBySize(sizes[i]).stream().anyMatch(w -> sign.equals(w.getType())));
        }
    }

    @Test
    public void theHuangLi4x4SettingsScreenIsTitledWithItsWidget() {
        Intent intent = new Intent(app, HuangLi4x4ConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "rl_jrhl");
        Activity activity = Robolectric.buildActivity(HuangLi4x4ConfigActivity.class, intent).setup().get();
        assertEquals("黄历4x4", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void theMonthCardsPreviewNamesTheSolarTermsInTheirCells() {
        Intent intent = new Intent(app, Calendar4x4ConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "rl_yl_l");
        Activity activity = Robolectric.buildActivity(Calendar4x4ConfigActivity.class, intent).setup().get();
        List<String> labels = new ArrayList<>();
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 7; col++) {
                int id = app.getResources().getIdentifier("alc_grid_jieri_" + row + "_" + col, "id", app.getPackageName());
                labels.add(((TextView) activity.findViewById(id)).getText().toString());
            }
        }
        // the month's two solar terms, without their time
        List<String> terms = IntStream.range(0, 24).mapToObj(Lunar::getJieQiString).collect(Collectors.toList());
        assertTrue(labels.toString(), labels.stream().filter(terms::contains).count() >= 2);
    }

    private int items(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The wooden fish's settings take the stand-in server's rules: its skins (the default one picked, a VIP one marked
     * and refused without pay), its sounds and its colour rows; the saved card shows its preview. */
    @Test
    public void theWoodenFishOffersTheServersSkinsSoundsAndColoursAndRefusesAVipSkinWithoutPay() throws Exception {
        StandInServer standIn = StandInServer.start(0);
        System.setProperty("almanac.host", standIn.address());
        Intent intent = new Intent(app, WoodFishConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "gj_dzmy_01");
        WoodFishConfigActivity activity = Robolectric.buildActivity(WoodFishConfigActivity.class, intent).setup().get();
        LinearLayout skins = activity.findViewById(R.id.llStyle);
        assertTrue(MainThread.idleUntil(() -> skins.getChildCount() == 3 && items(activity, R.id.rvSound) == 2
                && items(activity, R.id.rvTextColor) == 4 && items(activity, R.id.rvBgColor) == 5));
        assertTrue(skins.getChildAt(1).isSelected());
        assertEquals(View.GONE, skins.getChildAt(1).findViewById(R.id.tvVip).getVisibility());
        assertEquals(View.VISIBLE, skins.getChildAt(2).findViewById(R.id.tvVip).getVisibility());
        assertEquals("会员", ((TextView) skins.getChildAt(2).findViewById(R.id.tvVip)).getText().toString());

        skins.getChildAt(2).performClick();
        assertEquals(VipIntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skins.getChildAt(0).isSelected());

        // the card saved to 我的小组件 shows the fish's preview
        activity.findViewById(R.id.btnSave).performClick();
        WidgetBean saved = WidgetDatabase.Companion.getInstance(app).getWidgetsBySize(1).get(0);
        assertTrue(PendingIntentHelper.iconToBitmap(saved.getIcon()).getHeight() > 1);
        standIn.stop();
    }

    /** The month and 宜忌 cards' settings show the colour rows of the stand-in server's rules. */
    @Test
    @SuppressWarnings("unchecked")
    public void theCalendarCardsSettingsShowTheServersColourRows() throws Exception {
        StandInServer standIn = StandInServer.start(0);
        System.setProperty("almanac.host", standIn.address());
        for (String sign : new String[]{"rl_yl_l", "rl_jryj"}) {
            Class<? extends Activity> screen = (Class<? extends Activity>) WidgetCalendarFragment.Companion.configActivity(sign);
            Activity activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("FROM", 0).putExtra("TYPE", sign)).setup().get();
            // each row: its picker cell and the colours
            assertTrue(sign, MainThread.idleUntil(() -> items(activity, R.id.rvTextColor) > 2 && items(activity, R.id.rvBgColor) > 2
                    && items(activity, R.id.rvTitleTextColor) > 2 && items(activity, R.id.rvTitleBgColor) > 2));
            // the cells stand side by side in their row
            RecyclerView colours = activity.findViewById(R.id.rvTextColor);
            colours.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            colours.layout(0, 0, 720, 200);
            assertTrue(sign, colours.getChildCount() > 2);
        }
        standIn.stop();
    }
}
