/*
 * Checks that choosing a current city through the weather service starts WethRequestService, and
 * that running that request fetches the hourly forecast, broadcasts the result and caches it. The
 * local API server answers the hourly path, and a receiver registered for the update action
 * collects each broadcast into a list. MainThread helpers first clear services recorded as
 * started, then idle the main thread until a broadcast arrives. The answer and the receiver must
 * be in place before the service runs, because the broadcast can arrive while the test idles.
 */
package com.velviria.almanac.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.weather.WeatherDataManager;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import services.AppServices;

/** A city's weather update asked through the weather service: the hourly forecast is fetched and the answer broadcast under the request's action. */
@RunWith(RobolectricTestRunner.class)
public class WethRequestServiceTest {

    /**
     * JUnit applies this rule around each test method, and its answer calls register the body the
     * weather code gets for a path.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void theHourlyForecastIsFetchedAndTheUpdateBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The body holds a single hourly entry. The test checks only the city and the success flag
        // on the broadcast and that a cache entry exists, not the entry's own fields.
        server.answer("/app_component/weather/hourly", "{\"data\":[{\"hourly\":[{\"time\":\"2026-12-13T09:00:00+08:00\",\"text\":\"晴\",\"code\":\"0\",\"temperature\":\"9\"}]}]}");
        // Called before the request so that the final isCached check reflects this test's fetch
        // rather than earlier state.
        server.forgetWeather();
        // The receiver fills this list on the main thread, and the idle loop below polls it.
        List<Intent> answers = new ArrayList<>();
        // Registered as not exported, so only broadcasts from inside the app under this action
        // reach the list.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, new IntentFilter("oms.mmc.almanac.ACTION_WETH_UPDATE"), Context.RECEIVER_NOT_EXPORTED);
        // Drops services already recorded as started, so getNextStartedService below returns the
        // intent that setCurrentCity starts.
        MainThread.forgetStartedServices(app);
        CityInfo guangzhou = new CityInfo();
        guangzhou.city = "广州";
        guangzhou.cityId = "WS0E9D8WN298";

        AppServices.getInstance().getWeatherService().setCurrentCity(app, guangzhou);
        // setCurrentCity is expected to start the service rather than fetch inline, and the
        // started intent is read back from the shadow application.
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(WethRequestService.class.getName(), request.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the service is built from the
        // captured intent and driven through onCreate and onStartCommand with flags 0 and start id
        // 1.
        Robolectric.buildService(WethRequestService.class, request).create().startCommand(0, 1);

        // The fetch completes asynchronously, so idleUntil must report true once the receiver has
        // seen a broadcast, or the test fails here.
        assertTrue(MainThread.idleUntil(() -> !answers.isEmpty()));
        // ext_data_1 carries the city name the request was made for.
        assertEquals("广州", answers.get(0).getStringExtra("ext_data_1"));
        assertTrue("a fetched forecast is broadcast as a success", answers.get(0).getBooleanExtra("ext_tag", false));
        // weather_hourly is the cache key under which the fetched hourly data for 广州 must now be
        // found.
        assertTrue(WeatherDataManager.getInstance(app).isCached("广州", "weather_hourly"));
    }
}
