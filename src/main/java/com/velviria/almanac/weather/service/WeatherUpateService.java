/*
 * Refreshes one kind of current-weather data in the background for the first saved city, then
 * redraws the app's notifications. The kind comes from the intent's "ext_data" string extra and
 * must equal the weather_now or air_now cache key name; any other value, an empty value or a
 * missing value is ignored. Two static flags are shared by all instances and stop a second request
 * of the same kind while one is still outstanding. Each callback clears its flag on success, on a
 * result that did not reach the cache, and on error.
 */
package com.velviria.almanac.weather.service;

import weather.CityCacheManager;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAirNowData;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.weather.util.WeatherUtils;

import app.weather.WeatherDataManager;
import app.notification.NotificationHelper;

import java.util.List;

import oms.mmc.util.StringUtils;

import net.sydalor.WeatherError;
import callback.AirNowCallback;
import callback.WeatherCallback2;

public class WeatherUpateService extends IntentService {
    /**
     * Set true just before a weather_now fetch starts and cleared by that fetch's callback.
     * Because it is static, it outlives one intent, so a weather_now intent that arrives before
     * the callback matches no branch and does nothing.
     */
    private static boolean weatherNowUpdating = false;
    private static boolean airNowUpdating = false;

    public WeatherUpateService() {
        super(WeatherUpateService.class.getSimpleName());
    }

    /**
     * Package-private setters that let the anonymous callbacks below clear the flags once a fetch
     * has finished.
     */
    static void setWeatherNowUpdating(boolean b) {
        weatherNowUpdating = b;
    }

    static void setAirNowUpdating(boolean b) {
        airNowUpdating = b;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent and a missing extra both leave the type empty and end in an early return.
        String updateType = intent != null ? intent.getStringExtra("ext_data") : null;
        if (TextUtils.isEmpty(updateType)) {
            return;
        }
        // Nothing is fetched when no city is saved or no network is available, and only the first
        // entry in the cached list is refreshed.
        List<CityInfo> cachedList = CityCacheManager.getCityList(getBaseContext());
        if (cachedList.isEmpty() || !StringUtils.isNetworkAvailable(this)) {
            return;
        }
        final CityInfo city = cachedList.get(0);
        WeatherDataManager repository = WeatherDataManager.getInstance(getApplicationContext());
        // Compares the extra with the enum constant's name, such as "weather_now", and drops the
        // request if the previous fetch of that kind has not called back yet.
        if (WeatherUtils.CacheKey.weather_now.name().equals(updateType) && !weatherNowUpdating) {
            StringBuilder sb = new StringBuilder();
            sb.append("WeatherUpateService-->>onHandleIntent : update weahter ==>");
            sb.append(updateType);
            weatherNowUpdating = true;
            // The fetch is tagged with sourceKey2. The callback does not read the returned data;
            // it only asks the repository whether a weather_now entry for this city is now cached.
            repository.getWeatherNowData(city.city, WeatherUtils.WeatherSourceKeys.sourceKey2, new WeatherCallback2() {
                @Override
                public void onSuccess(WeatherNowData.Results weatherNow) {
                    // If the data was not written to the cache, this clears weatherNowUpdating
                    // and returns without refreshing the notifications.
                    if (!repository.isCached(city.city, WeatherUtils.CacheKey.weather_now.name())) {
                        setWeatherNowUpdating(false);
                        return;
                    }
                    // Notifications are redrawn only after a cached result. The flag is then
                    // cleared and the service asks to stop.
                    NotificationHelper.refreshAllNotifications(getBaseContext());
                    setWeatherNowUpdating(false);
                    WeatherUpateService.this.stopSelf();
                }

                @Override
                public void onError(WeatherError weatherError) {
                    setWeatherNowUpdating(false);
                    WeatherUpateService.this.stopSelf();
                }
            });
        } else if (WeatherUtils.CacheKey.air_now.name().equals(updateType) && !airNowUpdating) {
            // Here the flag is set before the text is built, unlike the weather_now branch. In
            // both branches it is true before the repository call runs.
            airNowUpdating = true;
            StringBuilder sb = new StringBuilder();
            sb.append("WeatherUpateService-->>onHandleIntent : update weahter ==>");
            sb.append(updateType);
            repository.getAirNowData(city.city, WeatherUtils.WeatherSourceKeys.sourceKey2, new AirNowCallback() {
                @Override
                public void onSuccess(WeatherAirNowData.Results result) {
                    // Same rule as for weather_now: an uncached result clears airNowUpdating
                    // and skips the notification refresh.
                    if (!repository.isCached(city.city, WeatherUtils.CacheKey.air_now.name())) {
                        setAirNowUpdating(false);
                        return;
                    }
                    NotificationHelper.refreshAllNotifications(getBaseContext());
                    setAirNowUpdating(false);
                    WeatherUpateService.this.stopSelf();
                }

                @Override
                public void onError(WeatherError weatherError) {
                    setAirNowUpdating(false);
                    WeatherUpateService.this.stopSelf();
                }
            });
        }
    }
}
