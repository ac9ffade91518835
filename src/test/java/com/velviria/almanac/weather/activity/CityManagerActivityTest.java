/*
 * Tests CityManagerActivity's grid, which holds the saved cities followed by an add cell, and how
 * the grid places weather answers that come back out of order. The LocalApiServer here runs on a
 * thread pool, so one request can be held on a latch while others are answered. city() builds
 * minimal CityInfo values and is also used by WeatherModuleTest.
 */
package com.velviria.almanac.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.weather.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

import weather.CityCacheManager;

/** 城市管理 shows the saved cities and an add cell; a city chosen there is added and the change handed back. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerActivityTest {

    /**
     * The executor is what lets the 上海 request wait on the latch while the 北京 request is answered.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer(Executors.newCachedThreadPool());

    /**
     * Only the name and id are set; every other CityInfo field keeps its default.
     */
    public static CityInfo city(String name, String id) {
        CityInfo city = new CityInfo();
        city.city = name;
        city.cityId = id;
        return city;
    }

    /**
     * Searches depth-first in child order and returns the first GridView found, or null when the
     * tree holds none.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheSavedCitiesAndAddsOneChosen() {
        Activity weather = Robolectric.setupActivity(Activity.class);
        CityCacheManager.saveCityList(weather, Arrays.asList(city("上海", "SH"), city("北京", "BJ")));
        weather.startActivityForResult(new Intent(weather, CityManagerActivity.class), 1);
        CityManagerActivity page = Robolectric.buildActivity(CityManagerActivity.class,
                shadowOf(weather).getNextStartedActivityForResult().intent).setup().get();

        GridView grid = grid(page.findViewById(android.R.id.content));
        // Two saved cities plus the add cell make a count of 3.
        assertEquals(3, grid.getAdapter().getCount());
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("北京", ((TextView) second.findViewById(R.id.alc_weather_location_text)).getText().toString());
        // the add cell draws its add mark and nothing of a city
        View add = grid.getAdapter().getView(2, null, grid);
        // The add cell is measured at an exact 360-pixel width with free height; its height must
        // equal the add mark's, so nothing of a city adds height beside the mark.
        add.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        View addMark = add.findViewById(R.id.alc_weather_add_layout);
        assertEquals(View.VISIBLE, addMark.getVisibility());
        assertTrue(addMark.getMeasuredHeight() > 0);
        assertEquals(addMark.getMeasuredHeight(), add.getMeasuredHeight());

        // Position 2 is the add cell, and clicking it must start CityChoiceActivity for a result.
        // The test then saves 广州 itself, as the choice screen would, and reports RESULT_OK.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        ShadowActivity.IntentForResult choice = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CityChoiceActivity.class.getName(), choice.intent.getComponent().getClassName());
        CityCacheManager.saveCity(page, city("广州", "GZ"));
        shadowOf(page).receiveResult(choice.intent, Activity.RESULT_OK, new Intent());
        // The grid reloads the saved list on the result: three cities plus the add cell make a
        // count of 4.
        assertEquals(4, grid.getAdapter().getCount());
        // The manager sets RESULT_OK on itself, so its own caller learns that the list changed.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private static String temperature(View row) {
        return ((TextView) row.findViewById(R.id.alc_weather_tem_text)).getText().toString();
    }

    @Test
    public void aWeatherAnswerThatCameAfterTheDefaultCityChangedGoesToItsOwnCity() throws Exception {
        CountDownLatch shanghaiHeld = new CountDownLatch(1);
        // The handler runs on a server thread. A query that names 上海 blocks for up to 10 seconds
        // on the latch and then answers a temperature of 9; any other query answers -2 at once.
        server.answer("/app_component/weather/now", request -> {
            boolean shanghai = request.getRequestURI().getQuery().contains("上海");
            try {
                if (shanghai) shanghaiHeld.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // InterruptedException is wrapped in IOException, the type that the handler may
                // throw.
                throw new IOException(e);
            }
            return "{\"data\":[{\"now\":{\"text\":\"晴\",\"code\":\"0\",\"temperature\":\"" + (shanghai ? "9" : "-2") + "\"}}]}";
        });
        LocalApiServer.forgetWeather();
        Activity weather = Robolectric.setupActivity(Activity.class);
        CityCacheManager.saveCityList(weather, Arrays.asList(city("上海", "SH"), city("北京", "BJ")));
        // Built without an intent, the page loads the list saved just before: 上海 at position 0 and
        // 北京 at position 1.
        CityManagerActivity page = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        GridView grid = grid(page.findViewById(android.R.id.content));

        // 北京's weather is in while 上海's is still on its way; 北京 is made the default
        View beijing = grid.getAdapter().getView(1, null, grid);
        // 北京's request is not held, so its -2 shows as -2°C while the 上海 request is still waiting.
        assertTrue(MainThread.idleUntil(() -> temperature(beijing).equals("-2°C")));
        // Making 北京 the default moves it to position 0 while 上海's answer has still not come back.
        beijing.findViewById(R.id.alc_weather_defualt_text).performClick();
        // Releasing the latch only now puts 上海's answer after the reorder, so it must land on 上海's
        // new row at position 1, not on position 0 where 上海 was when the request was sent.
        shanghaiHeld.countDown();
        // Waits for the calls posted from the late answer, so they have been applied before any
        // row is read.
        MainThread.awaitCalls();

        // Row views are taken fresh from the adapter so that they show its current data rather
        // than the state of earlier views.
        assertEquals("-2°C", temperature(grid.getAdapter().getView(0, null, grid)));
        assertEquals("9°C", temperature(grid.getAdapter().getView(1, null, grid)));
    }
}
