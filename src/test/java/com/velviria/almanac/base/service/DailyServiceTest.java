/*
 * Before each test, one city is saved to the city cache, and the server's weather state and the
 * started-service queue are cleared. runDaily builds DailyService, calls onHandleIntent, then
 * waits for the notice to appear. The first test checks that the server's temperature reaches the
 * notice, and that the MonitorService started by the daily service holds that same notification in
 * the foreground. The second test checks that a 500 from the weather endpoint still leads to a
 * posted notice.
 */
package com.velviria.almanac.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velviria.almanac.base.R;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import weather.CityCacheManager;

/** The morning service (started by DailyReceiver) posts the day's notice with the first city's weather and keeps it up with MonitorService. */
@RunWith(RobolectricTestRunner.class)
public class DailyServiceTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void shanghai() throws Exception {
        CityInfo shanghai = new CityInfo();
        shanghai.city = "上海";
        shanghai.cityId = "WTW3SJ5ZBJUY";
        CityCacheManager.saveCityList(app, Collections.singletonList(shanghai));
        // Clears weather state left by an earlier test, so the answer set in each test is the one
        // used.
        server.forgetWeather();
        MainThread.forgetStartedServices(app);
    }

    private boolean runDaily() throws InterruptedException {
        Intent daily = new Intent(app, DailyService.class);
        Robolectric.buildService(DailyService.class, daily).create().get().onHandleIntent(daily);
        // The layout resource id is also the notification id. idleUntil returns false if the
        // notice never appears, and the caller's assertTrue then fails.
        return MainThread.idleUntil(() -> shadowOf(notifications).getNotification(R.layout.almanac_notify_layout) != null);
    }

    @Test
    public void theDailyNoticeShowsTheCitysWeatherAndIsHeldInTheForeground() throws Exception {
        server.answer("/app_component/weather/now", "{\"data\":[{\"now\":{\"text\":\"多云\",\"code\":\"4\",\"temperature\":\"23\"},\"last_update\":\"2026-12-13T08:00:00+08:00\"}]}");
        assertTrue(runDaily());

        Notification posted = shadowOf(notifications).getNotification(R.layout.almanac_notify_layout);
        TextView temperature = posted.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.alc_ntfy_daily_weth_temp);
        // startsWith, because a unit may follow the 23 that the server sent.
        assertTrue(temperature.getText().toString(), temperature.getText().toString().startsWith("23"));
        Intent monitor = MainThread.startedService(app, MonitorService.class);
        assertNotNull(monitor);
        MonitorService service = Robolectric.buildService(MonitorService.class, monitor).create().get();
        // The monitor is built from the exact intent DailyService started, and its foreground
        // notification must use the same id.
        assertEquals(R.layout.almanac_notify_layout, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void aFailedWeatherRequestStillPostsTheNotice() throws Exception {
        server.answer("/app_component/weather/now", 500, "");
        assertTrue(runDaily());
    }
}
