/*
 * Robolectric tests that drive the weather module through WeatherRouter and WeatherService, with
 * its API requests answered by the StandInApi rule. Each test saves a city list through
 * CityCacheManager and opens a page by its route. It then builds the started activity from the
 * intent Robolectric captured and polls with MainThread.idleUntil until the page shows what it
 * loaded. The tests cover the detail page's temperature and hidden rows, a default city changed in
 * city management, the colours of the location dialog's buttons, the location helper's weather
 * load, and choosing a hot city.
 */
package com.velviria.almanac.weather;

import app.util2.AppContextHolder;
import static com.velviria.almanac.weather.activity.CityManagerActivityTest.city;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.utils.Utils;
import com.velviria.almanac.weather.activity.CityChoiceActivity;
import com.velviria.almanac.weather.activity.CityManagerActivity;
import com.velviria.almanac.weather.activity.WeatherDetailActivity;
import com.velviria.almanac.weather.util.WeatherLocationHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.router.WeatherRouter;
import app.router.WeatherService;
import app.weather.WeatherDataManager;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import weather.CityCacheManager;

/**
 * The weather module through its routes, with the weather API answered by the stand-in server that almanac.host
 * points at.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherModuleTest {

    @Rule
    public final StandInApi server = new StandInApi();

    @Before
    public void fresh() throws Exception {
        festival.FreshFestivals.forget();
        LocalApiServer.forgetWeather();
    }

    @Test
    public void theWeatherPageOpensByItsRouteAndShowsTheSavedCitysWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the only city, saved where the page reads it: through the process's application (ApplicationHolder)
        CityCacheManager.saveCityList(AppContextHolder.getInstance().getContext(), Collections.singletonList(city("广州", "WS0E9D8WN298")));

        // openDetail only starts the activity; Robolectric records the intent instead of launching
        // it, so the test builds WeatherDetailActivity from that intent itself.
        WeatherRouter.openDetail(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), opened.getComponent().getClassName());
        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, opened).setup().get();

        // temperature() waits until the temperature text is non-empty, so this compares the first
        // value the page shows with the 20° of the served answer.
        assertEquals("20°", temperature(page));
        assertEquals("广州", ((TextView) page.findViewById(R.id.alcWeatherCityNameTv)).getText().toString());
        // the page's content is what the pull-to-refresh layout holds; the rows of the wind speed and pressure the answer lacks are hidden
        assertTrue(ViewTexts.of(page.findViewById(R.id.alcWeatherPullRefresh)).contains("20°"));
        assertFalse(page.findViewById(R.id.alc_weather_detail_fengsu_tv).isShown());
        assertFalse(page.findViewById(R.id.alc_weather_detail_qiya_tv).isShown());
    }

    @Test
    public void aDefaultCityChangedInCityManagementShowsOnTheWeatherPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CityCacheManager.saveCityList(AppContextHolder.getInstance().getContext(), Collections.singletonList(city("上海", "WTW3SJ5ZBJUY")));
        WeatherRouter.openDetail(app);
        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The wait for 上海 confirms the starting city, so the later 北京 can only come from the
        // result handed back.
        assertTrue(MainThread.idleUntil(() -> cityName(page).equals("上海")));

        page.findViewById(R.id.alcWeatherCityNameTv).performClick();
        // The page starts CityManagerActivity for a result; the captured IntentForResult gives the
        // intent to pass back with that result.
        ShadowActivity.IntentForResult manager = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CityManagerActivity.class.getName(), manager.intent.getComponent().getClassName());
        // 城市管理 made 北京 the default, saved the list and hands the change back
        CityCacheManager.saveCityList(AppContextHolder.getInstance().getContext(), Arrays.asList(city("北京", "WX4FBXXFKE4F"), city("上海", "WTW3SJ5ZBJUY")));
        // Delivering RESULT_OK through the shadow calls the page's onActivityResult; the page is
        // then expected to show 北京, the first city in the list just saved.
        shadowOf(page).receiveResult(manager.intent, Activity.RESULT_OK, new Intent());
        assertTrue(MainThread.idleUntil(() -> cityName(page).equals("北京")));
    }

    /** With no place known and location not allowed, the page asks for it; its 取消 and 确定 are drawn in colour on the white dialog. */
    @Test
    public void theLocationQuestionsButtonsAreNotWhite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CityCacheManager.saveCityList(AppContextHolder.getInstance().getContext(), Collections.singletonList(city("广州", "WS0E9D8WN298")));
        WeatherRouter.openDetail(app);
        Robolectric.buildActivity(WeatherDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        // getLatestDialog returns the most recent dialog Robolectric saw shown, here the one the
        // page raised during setup.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the message first proves the colours below are read from the location question
        // and not from another dialog.
        assertEquals(app.getString(R.string.alc_permissions_tips), ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        // getCurrentTextColor is the colour the button's text resolves to in its current state,
        // and each button's must differ from Color.WHITE.
        assertNotEquals(Color.WHITE, question.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        assertNotEquals(Color.WHITE, question.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
    }

    /** The location helper the weather main page takes from the module loads a city's current weather, with no header of its own to fill. */
    @Test
    public void theLocationHelperLoadsACitysCurrentWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity weather = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The cast relies on getWeatherData returning a WeatherLocationHelper for this activity;
        // the helper is bound before loading and unbound at the end.
        WeatherLocationHelper helper = (WeatherLocationHelper) WeatherService.getWeatherData(weather);
        WeatherService.bindObserver(helper);

        helper.loadCity(city("广州市", "WS0E9D8WN298"));

        // The helper is given 广州市 but the cache is read under 广州, so the test also expects the
        // weather to be stored under the name without 市.
        assertTrue(MainThread.idleUntil(() -> WeatherDataManager.getInstance(app).getCachedWeatherNow("广州") != null));
        WeatherService.unbindObserver(helper);
    }

    private static String cityName(Activity page) {
        TextView name = page.findViewById(R.id.alcWeatherCityNameTv);
        // Returns an empty string while the name view is absent, so the idleUntil predicates can
        // call equals before the page is built.
        return name == null ? "" : name.getText().toString();
    }

    @Test
    public void aHotCityChosenIsLookedUpAndSaved() throws Exception {
        // Starts from an empty saved list, so a city with the chosen id found afterwards can only
        // be the one the choice screen saved.
        CityCacheManager.saveCityList(Utils.getContext(), Collections.emptyList());
        Activity host = Robolectric.setupActivity(Activity.class);
        WeatherRouter.openCityChoice(host);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CityChoiceActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The city choice screen must be started with request code 596.
        assertEquals(596, opened.requestCode);

        CityChoiceActivity choice = Robolectric.buildActivity(CityChoiceActivity.class, opened.intent).setup().get();
        GridView hots = choice.findViewById(R.id.alc_city_hot_grid);
        // getView builds the grid item at position 2 without a layout pass, and performItemClick
        // hands it to the grid's item click listener with position 2 and id 2.
        View beijing = hots.getAdapter().getView(2, null, hots);
        hots.performItemClick(beijing, 2, 2);
        // idleUntil's return value is ignored here; the result code and data asserted below show
        // whether the choice went through.
        MainThread.idleUntil(choice::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        CityInfo chosen = (CityInfo) shadowOf(choice).getResultIntent().getSerializableExtra(CityChoiceActivity.KEY_DATA);
        assertEquals("WX4FBXXFKE4F", chosen.cityId);
        // the screen saves through the process's application (ApplicationHolder), the first test's one
        Application app = Utils.getContext();
        boolean saved = false;
        // Scans every saved city, and |= keeps saved true once any city matches.
        for (CityInfo city : CityCacheManager.getCityList(app)) {
            saved |= "WX4FBXXFKE4F".equals(city.cityId);
        }
        assertTrue(saved);
    }

    /** The current temperature, once the page has it. */
    private static String temperature(Activity page) throws InterruptedException {
        // The outcome of the wait is ignored; if the text never arrives, the value read below is
        // whatever the view holds and the equality check fails instead.
        MainThread.idleUntil(() -> {
            TextView now = page.findViewById(R.id.alc_weather_tempText);
            return now != null && now.getText().length() > 0;
        });
        return ((TextView) page.findViewById(R.id.alc_weather_tempText)).getText().toString();
    }
}
