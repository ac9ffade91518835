package com.velviria.almanac.widget.service;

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
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.bean.WidgetBean;
import com.velviria.almanac.dao.WidgetDatabase;
import com.velviria.almanac.widget.AlcWidgetHolder2x2;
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
public class HunagLi4x4WorkerTest {

    @After
    public void forgetWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** Places a holder set to the given card, as the widget list saves it, and sends the system's update. */
    private int place(Class<? extends AppWidgetProvider> holder, int layout, String type, int size) throws Exception {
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
        WidgetIdStore.saveWidgetGroupId(appWidgetId, WidgetDatabase.Companion.getInstance(app).save(bean));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, holder))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
        return appWidgetId;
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
}
