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
     * Every wrapper checks that the weather route exists first, so the app still runs when the
     * weather module is absent and each call returns a fallback value.
     */
    private static boolean isServiceAvailable() {
        return RouteChecker.hasRoute("/weather/service/main");
    }

    /**
     * Unlike most wrappers, this does not check the route first, so it depends on the weather
     * module being present.
     */
    public static Fragment getFragment() {
        return AppServices.getInstance().getWeatherService().createMainFragment();
    }

    public static String getCityName() {
        // Returns an empty string, not null, when the module is absent.
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getCityKey();
    }

    public static int getCityRank(Context context, String cityName) {
        // -1 means the module is absent.
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getWeatherService().getWeatherCode(context, cityName);
    }

    public static Class<?> getServiceClass() {
        // Null when the module is absent; callers must check it.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getUpdateServiceClass();
    }

    public static void updateCity(Context context, String cityCode, boolean isFromGPSLocation) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().saveCityWeather(context, cityCode, isFromGPSLocation);
    }

    public static boolean isDataReady(Context context) {
        // Any exception from the service is swallowed and reported as not ready.
        try {
            if (!isServiceAvailable()) return false;
            return AppServices.getInstance().getWeatherService().isWeatherEnabled(context);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean hasCity(Context context, String cityName) {
        if (!isServiceAvailable()) return false;
        return AppServices.getInstance().getWeatherService().checkCityExists(context, cityName);
    }

    public static boolean isLocationEnabled(Context context) {
        if (!isServiceAvailable()) return false;
        return AppServices.getInstance().getWeatherService().isGpsEnabled(context);
    }

    /**
     * Does nothing when the module is absent, so the listener is never called back.
     */
    public static void requestWeather(Object target, Object obj, LocationListener listener) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().loadWeatherData(target, obj, listener);
    }

    public static boolean isCached2() {
        if (!isServiceAvailable()) return false;
        return AppServices.getInstance().getWeatherService().isCached();
    }

    public static String getCurrentCity() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getCityPrefKey();
    }

    public static void bindObserver(Object object) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().resumeTask(object);
    }

    public static void unbindObserver(Object object) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().pauseTask(object);
    }

    public static void removeLocationListener2(LocationListener listener) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().removeLocationListener(listener);
    }

    public static void saveCity(Context context, CityInfo city) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().startWeatherService(context, city);
    }

    public static void requestLocation(Context context) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().requestLocationUpdate(context);
    }

    /**
     * The callback is never invoked when the module is absent.
     */
    public static void requestCityInfo(String cityName,String cityCode,HourlyCallback callback) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().requestAlarm(cityName,cityCode, callback);
    }

    public static String getDefaultCity() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getDesktopPluginSource();
    }

    /**
     * Has no route check, so it depends on the weather module being present.
     */
    public static double[] getLatLng(Context context) {
        return AppServices.getInstance().getWeatherService().getCoordinates(context);
    }

    public static void setAutoLocation(Context context, boolean on) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().setAutoLocate(context, on);
    }

    public static void setWeatherPushEnabled(Context context, boolean isEnabled) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().enableWeatherNotify(context, isEnabled);
    }

    public static String getWeatherInfo() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getNotificationSource();
    }

    public static List<CityInfo> getCityList(Context context) {
        // Returns null rather than an empty list when the module is absent.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getCityList(context);
    }

    public static void clearCache(Context context) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().resetWeather(context);
    }

    public static String getCityKey(Context context) {
        // Null when the module is absent, unlike the string getters that return "".
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getWeatherDesc(context);
    }

    public static String getCityCode(String country) {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().formatWeather(country);
    }

    /**
     * The refresh runs before the update state is read, so the -1 check sees the state after this
     * refresh.
     */
    public static void refreshWeather(Context context) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().updateWidget(context);
        // -1 from the update state means the cache has to be cleared
        if (AppServices.getInstance().getWeatherService().getNotifyId(context) == -1) {
            AppServices.getInstance().getWeatherService().resetWeather(context);
        }
    }

    public static WeatherNowData.Results getWeatherResults(String country) {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getCachedNow(country);
    }

    /**
     * The cityName argument is sent in both the name and code positions; the cityCode argument is
     * not passed on.
     */
    public static void fetchWeather(String cityName, String cityCode, WeatherCallback2 callback) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().requestWeatherDetail(cityName, cityName, callback);
    }

    public static Class<? extends Activity> getActivityClass() {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getCityChoiceActivity();
    }

    public static void fetchForecast(boolean is15days, String cityCode, WeatherCallback2 callback) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().requestWeatherOfCity(is15days, cityCode, callback);
    }

    public static String getUnit() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getNowCacheKey();
    }

    public static String getVersion() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getAlarmCacheKey();
    }

    public static List<WeatherAlarm> getAlarms(String country) {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getAlarms(country);
    }

    /**
     * Has no route check, so it depends on the weather module being present.
     */
    public static Object getWeatherData(Context context) {
        return AppServices.getInstance().getWeatherService().createWeatherTask(context);
    }

    public static void addLocationListener2(LocationListener listener) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().addLocationListener(listener);
    }

    public static long getCityIdByName(String country) {
        // -1 marks an absent module; callers must not treat it as a real id.
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getWeatherService().getTimestamp(country);
    }

    public static long getCityIdByPair(Context context, String name, String cityCode) {
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getWeatherService().getLastUpdateTime(context, name, cityCode);
    }

    public static ILocation getLocation() {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getCachedLocation();
    }

    public static void setUpdateInterval(Context context, long interval) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getWeatherService().syncWeatherTime(context, interval);
    }

    public static String getCityAlias() {
        if (!isServiceAvailable()) return "";
        return AppServices.getInstance().getWeatherService().getCalendarCardSource();
    }

    public static String getTimeZone() {
        // Null when the module is absent.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getDisasterSource();
    }

    public static Class<?> getReceiverClass() {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getWeatherService().getDetailActivityClass();
    }

    public static int getScoreLevel(double score) {
        // -1 means the module is absent.
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getWeatherService().getWeatherIconRes(score);
    }
}
