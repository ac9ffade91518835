package com.velviria.almanac.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.bean.CalendarConfig;
import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.almanac.widget.AlcWidgetHolder2x2;
import com.velviria.almanac.widget.AlcWidgetHolder2x3;
import com.velviria.almanac.widget.AlcWidgetHolder4x2;
import com.velviria.almanac.widget.AlcWidgetHolder4x3;
import com.velviria.almanac.widget.AlcWidgetHolder4x4;
import com.velviria.almanac.widget.R;

import app.util4.WidgetIdStore;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A placed holder widget is redrawn by the worker of the card it is set to when the system updates it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetWorkersTest {

    @After
    public void forgetWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final Calendar today = Calendar.getInstance();
    private final String calendarStyle = GsonUtils.toJson(new CalendarConfig());

    /** Places a holder set to the given card, as the widget list saves it, and sends the system's update. */
    private int place(Class<? extends AppWidgetProvider> holder, int layout, String type, int size) throws Exception {
        return place(holder, layout, type, size, null);
    }

    /** The same, with the card's settings as its config screen saves them (JSON). */
    private int place(Class<? extends AppWidgetProvider> holder, int layout, String type, int size, String style) throws Exception {
        // On a device androidx.startup's provider initialises WorkManager; Robolectric runs no providers.
        // A fresh one per test on an in-memory database, as androidx.work's test helper sets it up.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        // The database object outlives the test's application; each test opens its own.
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        int appWidgetId = widgets.createWidget(holder, layout);
        WidgetBean bean = new WidgetBean();
        bean.setType(type);
        bean.setSize(size);
        bean.setConfig(style);
        WidgetIdStore.saveWidgetGroupId(appWidgetId, WidgetDatabase.Companion.getInstance(app).save(bean));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, holder))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
        return appWidgetId;
    }

    private String text(int appWidgetId, int id) {
        return ((TextView) widgets.getViewFor(appWidgetId).findViewById(id)).getText().toString();
    }

    private String yearMonth() {
        return today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月";
    }

    /** The text that the coroutine worker (on its own dispatcher) sets last, once it is there. */
    private TextView drawn(int appWidgetId, int id) throws InterruptedException {
        TextView text = null;
        for (int i = 0; i < 100 && (text == null || text.length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgets.getViewFor(appWidgetId);
            text = view == null ? null : view.findViewById(id);
            Thread.sleep(100);
        }
        assertNotNull("the widget was not redrawn", text);
        return text;
    }

    @Test
    public void theUpdateBroadcastDrawsTodaysAlmanacIntoTheWidget() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4, "rl_jrhl", 4);

        // the day's duty (十二神) is the last text the worker sets
        TextView day = drawn(appWidgetId, R.id.tv_shier_shen);
        assertTrue(day.getText().toString().endsWith("日"));
        Lunar today = LunarCalendarUtils.solarToLunar(Calendar.getInstance());
        String lunar = ((TextView) widgets.getViewFor(appWidgetId).findViewById(R.id.alc_widget_calendar_lunar)).getText().toString();
        assertTrue(lunar, lunar.startsWith(Lunar.getLunarMonthString(today.getLunarMonth())));
        assertTrue(lunar, lunar.endsWith(Lunar.getLunarDayString(today.getLunarDay())));
    }

    @Test
    public void aSmallHolderSetToTodaysYiJiShowsTheDay() throws Exception {
        int appWidgetId = place(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2, "rl_jryj", 2);

        assertTrue(drawn(appWidgetId, R.id.alc_widget_ji_text).length() > 0);
        Calendar today = Calendar.getInstance();
        String date = ((TextView) widgets.getViewFor(appWidgetId).findViewById(R.id.alc_widget_date)).getText().toString();
        assertTrue(date, date.equals(today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "月"));
    }

    @Test
    public void aSmallHolderSetToTheDayCalendarShowsTheDate() throws Exception {
        int appWidgetId = place(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2, "rl_mrrl_s", 2, calendarStyle);

        Lunar lunar = LunarCalendarUtils.solarToLunar(today);
        String lunarText = drawn(appWidgetId, R.id.alc_wdt_lunar_text).getText().toString();
        assertTrue(lunarText, lunarText.startsWith(Lunar.getLunarMonthString(lunar.getLunarMonth())) && lunarText.endsWith(Lunar.getLunarDayString(lunar.getLunarDay())));
        assertEquals(yearMonth(), text(appWidgetId, R.id.alc_wdt_date_text));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(appWidgetId, R.id.alc_wdt_day_text));
    }

    @Test
    public void aTallHolderSetToTheLunarCardShowsTheDayAndItsYiJi() throws Exception {
        int appWidgetId = place(AlcWidgetHolder2x3.class, R.layout.alc_wdt_holder_2x3, "nl_2x3", 3, calendarStyle);

        assertTrue(drawn(appWidgetId, R.id.alc_wdt_ji_content_text).length() > 0);
        assertEquals(yearMonth(), text(appWidgetId, R.id.alc_wdt_date_text));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(appWidgetId, R.id.alc_wdt_day_text));
        assertTrue(text(appWidgetId, R.id.alc_wdt_yi_content_text).length() > 0);
    }

    @Test
    public void aWideHolderSetToTheWeekShowsThisWeeksDays() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x2.class, R.layout.alc_wdt_holder_4x2, "ztl_zl_mv", 2, calendarStyle);

        drawn(appWidgetId, R.id.alc_widget_calendar_lunar);
        assertEquals(yearMonth(), text(appWidgetId, R.id.alc_widget_calendar_date));
        StringBuilder row = new StringBuilder(" ");
        for (int day = 1; day <= 7; day++) {
            row.append(text(appWidgetId, app.getResources().getIdentifier("alc_grid_date_1_" + day, "id", app.getPackageName()))).append(' ');
        }
        assertTrue(row.toString(), row.toString().contains(" " + today.get(Calendar.DAY_OF_MONTH) + " "));
    }

    @Test
    public void aWideHolderSetToTheWeatherCardShowsTheDateAndYiJi() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x2.class, R.layout.alc_wdt_holder_4x2, "rl_hltq_m", 2, calendarStyle);

        assertTrue(drawn(appWidgetId, R.id.alc_widget_weth_yi_text).length() > 0);
        assertEquals(yearMonth(), text(appWidgetId, R.id.alc_widget_weth_date_text));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(appWidgetId, R.id.alc_widget_weth_date_day));
    }

    @Test
    public void aLargeHolderSetToTheLunarCardShowsTheDaysGods() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x3.class, R.layout.alc_wdt_holder_4x3, "nl_4x3", 4, calendarStyle);

        assertTrue(drawn(appWidgetId, R.id.alc_normal_huangli_jishen_sheng_tv).length() > 0);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(appWidgetId, R.id.alc_wdt_day_text));
        assertTrue(text(appWidgetId, R.id.alc_normal_huangli_jishen_xi_tv).length() > 0);
    }

    @Test
    public void aLargeHolderSetToTheMonthShowsTodayInItsGrid() throws Exception {
        int appWidgetId = place(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4, "rl_yl_l", 4, calendarStyle);

        assertTrue(drawn(appWidgetId, R.id.alc_widget_calendar_date).getText().toString().startsWith(yearMonth() + today.get(Calendar.DAY_OF_MONTH)));
        int todaysCells = 0;
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 7; col++) {
                int id = app.getResources().getIdentifier("alc_grid_date_" + row + "_" + col, "id", app.getPackageName());
                todaysCells += text(appWidgetId, id).equals(String.valueOf(today.get(Calendar.DAY_OF_MONTH))) ? 1 : 0;
            }
        }
        assertTrue("today's day number is in the grid", todaysCells >= 1);
    }

    @Test
    public void aLargeHolderSetToAClockDrawsTheClockFace() throws Exception {
        String face = "android.resource://" + app.getPackageName() + "/drawable/alc_shape_day";
        int appWidgetId = place(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4, "clock_shichen", 4, "{\"url\":\"" + face + "\"}");

        ImageView clock = null;
        for (int i = 0; i < 100 && (clock == null || clock.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgets.getViewFor(appWidgetId);
            clock = view == null ? null : view.findViewById(R.id.ivImage);
            Thread.sleep(100);
        }
        assertNotNull("the clock face was not drawn", clock == null ? null : clock.getDrawable());
    }

    @Test
    public void theWoodenFishCountsATap() throws Exception {
        int appWidgetId = place(AlcWidgetHolder2x2.class, R.layout.alc_wdt_holder_2x2, "gj_dzmy", 2,
                "{\"icon\":\"file:///no/such/fish.png\",\"tips\":\"功德+1\",\"textColor\":-16777216,\"bgColor\":-2}");
        assertEquals("0次", drawn(appWidgetId, R.id.tv_count).getText().toString());

        // a tap on the fish sends the holder the click broadcast; the count is redrawn once the icon is tried
        widgets.getViewFor(appWidgetId).findViewById(R.id.iv_icon).performClick();
        for (int i = 0; i < 100 && !text(appWidgetId, R.id.tv_count).equals("1次"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("1次", text(appWidgetId, R.id.tv_count));
    }
}
