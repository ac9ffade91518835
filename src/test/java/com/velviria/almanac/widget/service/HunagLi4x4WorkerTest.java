package com.velviria.almanac.widget.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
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

/** A placed 4x4 holder set to 今日黄历 is redrawn by its worker with today's almanac when the system updates it. */
@RunWith(RobolectricTestRunner.class)
public class HunagLi4x4WorkerTest {

    @After
    public void forgetWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void theUpdateBroadcastDrawsTodaysAlmanacIntoTheWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device androidx.startup's provider initialises WorkManager; Robolectric runs no providers.
        // A fresh one per test on an in-memory database, as androidx.work's test helper sets it up.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        // The database object outlives the test's application; each test opens its own.
        Field instance = WidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(AlcWidgetHolder4x4.class, R.layout.alc_wdt_holder_4x4);
        WidgetBean bean = new WidgetBean();
        bean.setType("rl_jrhl");
        bean.setSize(4);
        WidgetIdStore.saveWidgetGroupId(appWidgetId, WidgetDatabase.Companion.getInstance(app).save(bean));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, AlcWidgetHolder4x4.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));

        // The coroutine worker runs on its own dispatcher; the day's duty (十二神) is the last text it sets.
        TextView day = null;
        for (int i = 0; i < 100 && (day == null || day.length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgets.getViewFor(appWidgetId);
            day = view == null ? null : view.findViewById(R.id.tv_shier_shen);
            Thread.sleep(100);
        }
        assertNotNull("the widget was not redrawn", day);
        assertTrue(day.getText().toString().endsWith("日"));
        Lunar today = LunarCalendarUtils.solarToLunar(Calendar.getInstance());
        String lunar = ((TextView) widgets.getViewFor(appWidgetId).findViewById(R.id.alc_widget_calendar_lunar)).getText().toString();
        assertTrue(lunar, lunar.startsWith(Lunar.getLunarMonthString(today.getLunarMonth())));
        assertTrue(lunar, lunar.endsWith(Lunar.getLunarDayString(today.getLunarDay())));
    }
}
