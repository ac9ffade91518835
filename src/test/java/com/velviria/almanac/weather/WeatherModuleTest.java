package com.velviria.almanac.weather;

import app.util2.AppContextHolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.utils.Utils;
import com.velviria.almanac.weather.activity.CityChoiceActivity;
import com.velviria.almanac.weather.activity.CityManagerActivity;
import com.velviria.almanac.weather.activity.WeatherDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;

import app.router.WeatherRouter;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import weather.CityCacheManager;

/**
 * The weather module through its routes, with the weather API answered by a local server that
 * almanac.host points at.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherModuleTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();
    private volatile String lastQuery = "";

    @Before
    public void weatherApi() throws Exception {
        festival.FreshFestivals.forget();
        server.answer("/app_component/weather/location/search", ex -> {
            lastQuery = URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8");
            return "{\"data\":[{\"id\":\"WTW3SJ5ZBJUY\",\"name\":\"上海\",\"path\":\"上海,上海,中国\"}]}";
        });
        // the current weather is answered; the page's other requests find nothing
        server.answer("/app_component/weather/", 404, "");
        server.answer("/app_component/weather/now", "{\"data\":[{\"now\":{\"text\":\"多云\",\"code\":\"4\",\"temperature\":\"23\",\"wind_direction\":\"东\",\"wind_scale\":\"2\",\"humidity\":\"60\",\"feels_like\":\"24\"},\"last_update\":\"2026-12-13T08:00:00+08:00\"}]}");
    }

    @Test
    public void theWeatherPageOpensByItsRouteAndShowsTheSavedCitysWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CityInfo shanghai = new CityInfo();
        shanghai.city = "上海";
        shanghai.cityId = "WTW3SJ5ZBJUY";
        // the only city, saved where the page reads it: through the process's application (ApplicationHolder)
        CityCacheManager.saveCityList(AppContextHolder.getInstance().getContext(), java.util.Collections.singletonList(shanghai));
        server.forgetWeather();

        WeatherRouter.openDetail(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), opened.getComponent().getClassName());
        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, opened).setup().get();
        MainThread.idleUntil(() -> {
            TextView now = page.findViewById(R.id.alc_weather_tempText);
            return now != null && now.getText().length() > 0;
        });

        assertEquals("23°", ((TextView) page.findViewById(R.id.alc_weather_tempText)).getText().toString());
        assertEquals("上海", ((TextView) page.findViewById(R.id.alcWeatherCityNameTv)).getText().toString());
        // the page's content is what the pull-to-refresh layout holds; the rows of the wind speed and pressure the answer lacks are hidden
        assertTrue(ViewTexts.of(page.findViewById(R.id.alcWeatherPullRefresh)).contains("23°"));
        assertFalse(page.findViewById(R.id.alc_weather_detail_fengsu_tv).isShown());
        assertFalse(page.findViewById(R.id.alc_weather_detail_qiya_tv).isShown());
    }

    @Test
    public void aDefaultCityChangedInCityManagementShowsOnTheWeatherPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CityCacheManager.saveCityList(AppContextHolder.getInstance().getContext(), Collections.singletonList(city("上海", "WTW3SJ5ZBJUY")));
        server.forgetWeather();
        WeatherRouter.openDetail(app);
        WeatherDetailActivity page = Robolectric.buildActivity(WeatherDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(MainThread.idleUntil(() -> cityName(page).equals("上海")));

        page.findViewById(R.id.alcWeatherCityNameTv).performClick();
        ShadowActivity.IntentForResult manager = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CityManagerActivity.class.getName(), manager.intent.getComponent().getClassName());
        // 城市管理 made 北京 the default, saved the list and hands the change back
        CityCacheManager.saveCityList(AppContextHolder.getInstance().getContext(), Arrays.asList(city("北京", "WX4FBXXFKE4F"), city("上海", "WTW3SJ5ZBJUY")));
        shadowOf(page).receiveResult(manager.intent, Activity.RESULT_OK, new Intent());
        assertTrue(MainThread.idleUntil(() -> cityName(page).equals("北京")));
    }

    private static CityInfo city(String name, String id) {
        CityInfo city = new CityInfo();
        city.city = name;
        city.cityId = id;
        return city;
    }

    private static String cityName(Activity page) {
        TextView name = page.findViewById(R.id.alcWeatherCityNameTv);
        return name == null ? "" : name.getText().toString();
    }

    @Test
    public void aHotCityChosenIsLookedUpSavedAndHandedBack() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        WeatherRouter.openCityChoice(host);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CityChoiceActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(596, opened.requestCode);

        CityChoiceActivity choice = Robolectric.buildActivity(CityChoiceActivity.class, opened.intent).setup().get();
        GridView hots = choice.findViewById(R.id.alc_city_hot_grid);
        View shanghai = hots.getAdapter().getView(1, null, hots);
        hots.performItemClick(shanghai, 1, 1);
        MainThread.idleUntil(choice::isFinishing);

        assertTrue(lastQuery, lastQuery.contains("q=上海"));
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        CityInfo chosen = (CityInfo) shadowOf(choice).getResultIntent().getSerializableExtra(CityChoiceActivity.KEY_DATA);
        assertEquals("WTW3SJ5ZBJUY", chosen.cityId);
        // the screen saves through the process's application (ApplicationHolder), the first test's one
        Application app = Utils.getContext();
        boolean saved = false;
        for (CityInfo city : CityCacheManager.getCityList(app)) {
            saved |= "WTW3SJ5ZBJUY".equals(city.cityId);
        }
        assertTrue(saved);
    }
}
