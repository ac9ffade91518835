package com.velviria.almanac.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.widget.AlcWidgetHolder2x2;
import com.velviria.almanac.widget.R;
import com.velviria.almanac.widget.fragment.WidgetCalendarFragment;

import app.util4.WidgetIdStore;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ManifestProviders;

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
}
