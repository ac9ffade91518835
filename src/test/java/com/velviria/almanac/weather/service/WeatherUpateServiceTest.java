/*
 * Checks how the weather notice gets filled. With local weather on, one saved city and no weather
 * kept, NotificationHelper.refreshAllNotifications must start WeatherUpateService with ext_data
 * weather_now. Running onHandleIntent must then fetch from LocalApiServer, redraw notification
 * 1031 with the temperature, and stop the service.
 */
package com.velviria.almanac.weather.service;

import static org.junit.Assert.assertEquals;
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
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notification.NotificationHelper;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import weather.CityCacheManager;

/** The weather notice with no weather kept asks WeatherUpateService for it; the service fetches it and redraws the notice. */
@RunWith(RobolectricTestRunner.class)
public class WeatherUpateServiceTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    private String shownTemperature(Application app) {
        // 1031 is the id the weather notice is read under; null means nothing has been posted
        // under it yet.
        Notification weather = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1031);
        if (weather == null) {
            return null;
        }
        // The RemoteViews are inflated into a throwaway FrameLayout so the text view can be read;
        // a hidden temperature field counts as nothing shown.
        TextView temperature = weather.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.alc_weth_notify_temp_tv);
        return temperature.getVisibility() == android.view.View.VISIBLE ? temperature.getText().toString() : null;
    }

    @Test
    public void theNoticeAsksForTheWeatherAndShowsItOnceFetched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The answer carries a temperature of 18, which the test then expects as the notice's
        // text.
        server.answer("/app_component/weather/now", "{\"data\":[{\"now\":{\"text\":\"晴\",\"code\":\"0\",\"temperature\":\"18\"},\"last_update\":\"2026-12-13T08:00:00+08:00\"}]}");
        AlmanacPreferences.setLocalWeth(app, true);
        CityInfo hangzhou = new CityInfo();
        hangzhou.city = "杭州";
        hangzhou.cityId = "WTMKQ069CCJ7";
        CityCacheManager.saveCityList(app, Collections.singletonList(hangzhou));
        // This runs after the city is saved and before the refresh, so no weather is kept and the
        // notice has to ask the service.
        server.forgetWeather();
        // Clears the recorded service starts, so startedService below finds the one that this
        // refresh makes.
        MainThread.forgetStartedServices(app);

        NotificationHelper.refreshAllNotifications(app);
        Intent update = MainThread.startedService(app, WeatherUpateService.class);
        assertEquals("weather_now", update.getStringExtra("ext_data"));
        // Building and creating the service does not deliver the intent, so onHandleIntent is
        // called directly with it.
        WeatherUpateService service = Robolectric.buildService(WeatherUpateService.class, update).create().get();
        service.onHandleIntent(update);

        // The notice is redrawn after the fetch completes, so the main thread is idled until the
        // notice reads 18.
        assertTrue(MainThread.idleUntil(() -> "18".equals(shownTemperature(app))));
        // The service must have stopped itself once the update was handled.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
