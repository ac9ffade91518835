/*
 * Lets the weather module serve the WeatherService interface as a routed service that mostly
 * forwards calls to helpers. WethUtils and WeatherCache hold stored settings and flags.
 * LocationManager2 and LocationHelper handle location, and WeatherDataManager handles live and
 * cached weather data. Several getters return fixed enum names or key strings from WeatherUtils,
 * and others hand out this module's activity, service and fragment classes. Methods without a
 * Context parameter use the appContext stored by init, so init must run before them. The
 * location-task methods pass an Object that getWeatherWidgetData creates and that is acted on only
 * when it is a WeatherLocationHelper.
 */
package com.velviria.almanac.weather;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.location.LocationManager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.system.MultiplePermissionsLauncher;
import com.velviria.almanac.weather.activity.CityChoiceActivity;
import com.velviria.almanac.weather.activity.WeatherDetailActivity;
import com.velviria.almanac.weather.fragment.WeatherMainFragment;
import com.velviria.almanac.weather.service.WeatherUpateService;
import com.velviria.almanac.weather.service.WethRequestService;
import com.velviria.almanac.weather.util.WeatherCache;
import com.velviria.almanac.weather.util.WeatherLocationHelper;
import com.velviria.almanac.weather.util.WeatherUtils;

import app.weather.WeatherDataManager;

import app.location.LocationHelper;

import app.weather2.WethUtils;

import weather.CityCacheManager;

import java.util.List;

import almanac.weather.WeatherService;

import callback.HourlyCallback;
import callback.LocationListener;
import callback.WeatherCallback;
import callback.WeatherCallback2;

/**
 * The ARouter Route path lets callers get this implementation by its string path, without
 * referencing the class at compile time.
 */
@Route(path = "/weather/service/main")
public class WeatherServiceImpl implements WeatherService {
    /**
     * Captured by init and null until then; every method with no Context parameter passes this to
     * a singleton getInstance call.
     */
    private Context appContext;

    @Override
    public void init(Context context) {
        this.appContext = context;
    }


    @Override
    public boolean isWeatherPushEnabled(Context context) {
        // The result comes straight from WethUtils.isNotiUpdateExpired; nothing is computed here.
        return WethUtils.isNotiUpdateExpired(context);
    }


    @Override
    public int getCityCount(Context context) {
        // Returns the update frequency stored by WethUtils.
        return WethUtils.getUpdateFrequency(context);
    }

    @Override
    public String getLocationCity() {
        // Returns name() of a WeatherUtils.WeatherSource constant, so the value is a fixed
        // identifier string with no lookup; getUserCityName, getAlarmCity and getLastUpdateText
        // follow the same pattern with other constants.
        return WeatherUtils.WeatherSource.桌面插件天气.name();
    }

    @Override
    public String getUserCityName() {
        return WeatherUtils.WeatherSource.万年历卡片.name();

    }

    @Override
    public String getAlarmCity() {
        return WeatherUtils.WeatherSource.灾难天气通知.name();
    }


    @Override
    public boolean isCached() {
        return LocationManager2.getInstance(appContext).isCached();
    }


    @Override
    public String getDefaultCity() {
        // Returns a fixed source key constant; getLocalCityCode does the same with another key.
        return WeatherUtils.WeatherSourceKeys.sourceKey2;
    }

    @Override
    public void setAlarmForCity(Context context, String sourceKey, boolean saveWeatherData) {
        // Stores a per-key flag that isCityFavorite later reads back through
        // WeatherCache.getAlarmFlag.
        WeatherCache.saveAlarmFlag(context, sourceKey, saveWeatherData);
    }

    @Override
    public String getLastUpdateText() {
        return WeatherUtils.WeatherSource.通知栏天气.name();
    }


    @Override
    public void startLocating(Context context) {
        WethUtils.resetUpdateSchedule(context);
    }


    @Override
    public String getRegionName() {
        // Returns the name of a fixed WeatherUtils.CacheKey constant; getWeatherDescription does
        // the same for the alarm key.
        return WeatherUtils.CacheKey.weather_now.name();
    }


    @Override
    public String getWeatherDescription() {
        return WeatherUtils.CacheKey.weather_alarm.name();
    }


    @Override
    public String getLocalCityCode() {
        return WeatherUtils.WeatherSourceKeys.sourceKey5;
    }

    @Override
    public void fetchWeatherByCity(String code, String city, WeatherCallback callback) {
        // Asks WeatherDataManager for the getDaily15 data of this code and city; results arrive
        // only through the callback.
        WeatherDataManager.getInstance(appContext).getDaily15(code, city, callback);
    }

    @Override
    public void addLocationListener(LocationListener locationListener) {
        LocationManager2.getInstance(appContext).addLocationListener(locationListener);
    }


    @Override
    public void requestLocationUpdate(Context context) {
        // Unlike most methods here, this passes the caller's context to getInstance instead of
        // appContext, so it does not depend on init having run.
        LocationManager2.getInstance(context).requestLocationUpdate(context);
    }


    @Override
    public void setNotifyEnabled(Context context, boolean enable) {
        WethUtils.saveUpdateStatus(context, enable);
    }


    @Override
    public List<WeatherAlarm> getWeatherAlarms(String city) {
        return WeatherDataManager.getInstance(appContext).getCachedAlarms(city);
    }


    @Override
    public boolean isLocationGranted(Context context) {
        return LocationHelper.isLocationCached(context);
    }


    @Override
    public void removeLocationListener(LocationListener listener) {
        // The singleton is checked for null first, so removal is skipped when getInstance yields
        // nothing.
        if (LocationManager2.getInstance(appContext) != null) {
            LocationManager2.getInstance(appContext).removeLocationListener(listener);
        }
    }


    @Override
    public void setCurrentCity(Context context, CityInfo cityInfo) {
        // Hands the CityInfo to WethRequestService to start a default-city update; nothing is
        // stored here.
        WethRequestService.startUpdateDefault(context, cityInfo);
    }

    @Override
    public long getAlarmTimestamp(Context context, String city, String cacheKey) {
        return WeatherCache.getCacheTime(context, city, cacheKey);
    }

    @Override
    public Class<?> getWeatherDetailClass() {
        return WeatherDetailActivity.class;
    }

    @Override
    public String getWeatherStatusText(Context context) {
        return WethUtils.getLastDetail(context);
    }

    @Override
    public void requestWeatherAlarm(boolean searchAlarms, String city, WeatherCallback2 callback) {
        // The boolean passes straight through to getWeatherNow, which decides what it controls.
        WeatherDataManager.getInstance(appContext).getWeatherNow(searchAlarms, city, callback);
    }

    @Override
    public void setEnabled(Context context, boolean autoLocate) {
        WethUtils.saveWidgetStatus(context, autoLocate);
    }

    @Override
    public int getWeatherBgRes(Context context, int heConNumber) {
        // A result of 0 means WethUtils found no resource for this code.
        int k = WethUtils.getWeatherIconRes(context, heConNumber);
        // Example: a code with no mapping gives 0 and the method returns R.mipmap.wel_code_99,
        // while any non-zero id is returned unchanged.
        return k == 0 ? R.mipmap.wel_code_99 : k;
    }

    @Override
    public String getWeatherIconName(String source) {
        return WethUtils.formatTemperature(source);
    }

    @Override
    public void saveRefreshTime(Context context, long timeStamp) {
        // the passed value is not used; the current time in seconds is stored
        WethUtils.saveNotiUpdateTime(context, System.currentTimeMillis() / 1000L);
    }

    @Override
    public int getTemperatureLevel(double longitude) {
        // Returns the hour offset that LocationHelper derives from the longitude.
        return LocationHelper.longitudeToHourOffset(longitude);
    }

    @Override
    public Object getWeatherWidgetData(Context context) {
        // Each call creates a new WeatherLocationHelper and returns it as a plain Object, which
        // callers pass back to attachView, detachView and requestLocation.
        return new WeatherLocationHelper(context);
    }

    @Override
    public void detachView(Object task) {
        // Any other object type is silently ignored, here and in attachView and requestLocation.
        if (task instanceof WeatherLocationHelper) {
            ((WeatherLocationHelper) task).stopListening();
        }
    }


    @Override
    public ILocation getCachedLocation() {
        return LocationManager2.getInstance(appContext).getCachedLocation();
    }

    @Override
    public void requestLocation(Object task, Object handler, LocationListener listener) {
        // handler must be a MultiplePermissionsLauncher, because any other non-null type throws
        // ClassCastException at this cast.
        if (task instanceof WeatherLocationHelper) {
            ((WeatherLocationHelper) task).requestLocation((MultiplePermissionsLauncher) handler, listener);
        }
    }

    @Override
    public void queryCity(String city, String cacheKey, HourlyCallback alarmCallback) {
        // Hourly data for the city and cache key is delivered only through the callback.
        WeatherDataManager.getInstance(appContext).getWeatherHours(city, cacheKey, alarmCallback);
    }

    @Override
    public void requestWeatherData(String code, String city, WeatherCallback2 callback) {
        WeatherDataManager.getInstance(appContext).getWeatherNowData(code, city, callback);
    }

    @Override
    public void attachView(Object task) {
        if (task instanceof WeatherLocationHelper) {
            ((WeatherLocationHelper) task).startListening();
        }
    }

    @Override
    public long getCityUpdateTime(String time) {
        // WeatherUtils parses the time text into epoch milliseconds.
        return WeatherUtils.parseDateTimeToMillis(time);
    }

    @Override
    public Class<?> getWeatherServiceClass() {
        return WeatherUpateService.class;
    }

    @Override
    public boolean isCityFavorite(Context context, String city) {
        return WeatherCache.getAlarmFlag(context, city);
    }

    @Override
    public List<CityInfo> getCityList(Context context) {
        return CityCacheManager.getCityList(context);
    }

    @Override
    public void clearWeatherCache(Context context){
        // Runs WethUtils.migrateLastDetail with the given context.
        WethUtils.migrateLastDetail(context);
    }

    @Override
    public int getCityOrder(Context context,String notiWthIconKey){
        // Resolves a string icon key to a resource id through WethUtils.
        return WethUtils.getWeatherIconResFromString(context,notiWthIconKey);
    }

    @Override
    public WeatherNowData.Results getNowWeather(String cityInfo) {
        return WeatherDataManager.getInstance(appContext).getCachedWeatherNow(cityInfo);
    }

    @Override
    public Fragment getWeatherFragment(){
        // A new WeatherMainFragment is created on every call; none is kept.
        return new WeatherMainFragment();
    }

    @Override
    public Class<? extends Activity> getWeatherActivityClass(){
        return CityChoiceActivity.class;
        }

    @Override
    public double[] getLastKnownLatLng(Context context){
        // Returns the last location coordinates that LocationHelper supplies in radians.
        return LocationHelper.getRadianCoordinates(context);
    }


    }
