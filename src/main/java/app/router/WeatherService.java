/*
 * Static facade over the weather service obtained from AppServices. Most methods first ask
 * RouteChecker whether the weather service route is registered; if it is not, they return a
 * neutral value (empty string, false, -1 or null depending on the method) or do nothing when void.
 * getFragment, getLatLng and getWeatherData skip that check and call the service directly. Every
 * call looks the service up again through AppServices.getInstance(), so no instance is held here.
 */
package app.router;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;

import services.AppServices;
import i3.RouteChecker;

import java.util.List;

import callback.HourlyCallback;
import callback.LocationListener;
import callback.WeatherCallback2;

/**
 * 天气服务
 */
public final class WeatherService {

    /**
     * Gate used by most methods below; the path must match the route under which the weather
     * service is registered, or every guarded call returns its neutral value.
     */
    private static boolean isServiceAvailable() {
        return RouteChecker.hasRoute("/weather/service/main");
    }

    /**
     * No availability check: the service is called even when the route is missing.
     */
    public static Fragment getFragment() {
        return AppServices.getInstance().getWeatherService().getWeatherFragment();
    }

    public static String getCityName() {
        // Returns an empty string, not null, when the service is unavailable.
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getLocalCityCode();
    }

    public static int getCityRank(Context context, String cityName) {
        // -1 signals unavailability, so callers should treat a negative value as no rank.
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getWeatherService().getCityOrder(context, cityName);
    }

    public static Class<?> getServiceClass() {
        // Returns null when unavailable, so callers need to null-check the class before using it.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getWeatherServiceClass();
    }

    public static void updateCity(Context context, String cityCode, boolean isFromGPSLocation) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().setAlarmForCity(context, cityCode, isFromGPSLocation);
    }

    public static boolean isDataReady(Context context) {
        // Unlike the other methods, any exception from the check or the service call is caught and
        // reported as false.
        try {
            if (!isServiceAvailable()) return false;
            return AppServices.getInstance().getWeatherService().isWeatherPushEnabled(context);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean hasCity(Context context, String cityName) {
        if (!isServiceAvailable()) return false;
        return AppServices.getInstance().getWeatherService().isCityFavorite(context, cityName);
    }

    public static boolean isLocationEnabled(Context context) {
        if (!isServiceAvailable()) return false;
        return AppServices.getInstance().getWeatherService().isLocationGranted(context);
    }

    public static void requestWeather(Object helper, Object launcher, LocationListener listener) {
        // helper and launcher are passed through untyped, so their expected types are decided by
        // the service implementation.
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().requestLocation(helper, launcher, listener);
    }

    public static boolean isCached() {
        if (!isServiceAvailable()) return false;
        return AppServices.getInstance().getWeatherService().isCached();
    }

    public static String getCurrentCity() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getDefaultCity();
    }

    public static void bindObserver(Object object) {
        // Pair with unbindObserver using the same object; both calls do nothing while the route is
        // missing.
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().attachView(object);
    }

    public static void unbindObserver(Object object) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().detachView(object);
    }

    public static void removeLocationListener(LocationListener listener) {
        // Counterpart of addLocationListener; pass the same listener instance that was added.
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().removeLocationListener(listener);
    }

    public static void saveCity(Context context, CityInfo city) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().setCurrentCity(context, city);
    }

    public static void requestLocation(Context context) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().requestLocationUpdate(context);
    }

    public static void requestCityInfo(String cityName,String cityCode,HourlyCallback callback) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().queryCity(cityName,cityCode, callback);
    }

    public static String getDefaultCity() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getLocationCity();
    }

    public static double[] getLatLng(Context context) {
        // No availability check: the service is called even when the route is missing.
        return AppServices.getInstance().getWeatherService().getLastKnownLatLng(context);
    }

    public static void setAutoLocation(Context context, boolean on) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().setEnabled(context, on);
    }

    public static void setWeatherPushEnabled(Context context, boolean isEnabled) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().setNotifyEnabled(context, isEnabled);
    }

    public static String getWeatherInfo() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getLastUpdateText();
    }

    public static List<CityInfo> getCityList(Context context) {
        // Returns null, not an empty list, when the service is unavailable.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getCityList(context);
    }

    public static void clearCache(Context context) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().clearWeatherCache(context);
    }

    public static String getCityKey(Context context) {
        // Returns null here rather than the empty string used by most other string getters.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getWeatherStatusText(context);
    }

    public static String getCityCode(String country) {
        // Also returns null rather than an empty string when unavailable.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getWeatherIconName(country);
    }

    public static void refreshWeather(Context context) {
        if (!isServiceAvailable()) return;
        // Locating is started before the city count is read, so any cache clear happens after
        // locating has begun.
        AppServices.getInstance().getWeatherService().startLocating(context);
        // -1 from the update state means the cache has to be cleared
        if (AppServices.getInstance().getWeatherService().getCityCount(context) == -1) {
            AppServices.getInstance().getWeatherService().clearWeatherCache(context);
        }
    }

    public static WeatherNowData.Results getWeatherResults(String country) {
        // Returns null when unavailable, so callers must null-check the results.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getNowWeather(country);
    }

    /**
     * The cityName argument is sent in the name position and the cityCode argument in the code
     * position.
     */
    public static void fetchWeather(String cityName, String cityCode, WeatherCallback2 callback) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().requestWeatherData(cityName, cityCode, callback);
    }

    public static Class<? extends Activity> getActivityClass() {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getWeatherActivityClass();
    }

    public static void fetchForecast(boolean is15days, String cityCode, WeatherCallback2 callback) {
        if (!isServiceAvailable()) return;
        // is15days and cityCode are forwarded in this order, together with the callback.
        AppServices.getInstance().getWeatherService().requestWeatherAlarm(is15days, cityCode, callback);
    }

    public static String getUnit() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getRegionName();
    }

    public static String getVersion() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getWeatherDescription();
    }

    public static List<WeatherAlarm> getAlarms(String country) {
        if (!isServiceAvailable()) return null;
        // Returns null, not an empty list, when the service is unavailable.
        return AppServices.getInstance().getWeatherService().getWeatherAlarms(country);
    }

    public static Object getWeatherData(Context context) {
        // No availability check, and the result comes back as a plain Object for the caller to
        // cast.
        return AppServices.getInstance().getWeatherService().getWeatherWidgetData(context);
    }

    public static void addLocationListener(LocationListener listener) {
        // Counterpart of removeLocationListener; nothing is registered while the route is missing.
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().addLocationListener(listener);
    }

    public static long getCityIdByName(String country) {
        // -1 is the unavailable result, the same as getCityIdByPair.
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getWeatherService().getCityUpdateTime(country);
    }

    public static long getCityIdByPair(Context context, String name, String cityCode) {
        // -1 is the unavailable result; name and cityCode are forwarded unchanged.
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getWeatherService().getAlarmTimestamp(context, name, cityCode);
    }

    public static ILocation getLocation() {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getCachedLocation();
    }

    public static void setUpdateInterval(Context context, long interval) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().saveRefreshTime(context, interval);
    }

    public static String getCityAlias() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getUserCityName();
    }

    public static String getTimeZone() {
        // Returns null, unlike getCityAlias and getUnit, which return an empty string when
        // unavailable.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getAlarmCity();
    }

    public static Class<?> getReceiverClass() {
        // Returns null when unavailable, so callers must null-check the class.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getWeatherDetailClass();
    }

    public static int getScoreLevel(double score) {
        // -1 when unavailable; otherwise the level the service computes for the given score.
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getWeatherService().getTemperatureLevel(score);
    }
}
