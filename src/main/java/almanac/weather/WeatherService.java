package almanac.weather;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import callback.LocationListener;
import callback.WeatherCallback;
import callback.WeatherCallback2;
import callback.HourlyCallback;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;

import java.util.List;

/**
 * ARouter provider for the weather module. Methods mix city names and city codes as keys, so check
 * each signature before passing one.
 */
public interface WeatherService extends IProvider {

    /**
     * 保存刷新时间
     */
    void saveRefreshTime(Context context, long updateTime);

    /**
     * 通过城市名获取天气
     *
     * @param cityName 城市名
     * @param cityUnionCode 联合城市 code
     * @param callback 回调
     */
    void fetchWeatherByCity(String cityName, String cityUnionCode, WeatherCallback callback);

    /**
     * Takes a city code where fetchWeatherByCity takes a union code, and answers through
     * WeatherCallback2 instead.
     */
    void requestWeatherData(String cityName, String cityCode, WeatherCallback2 callback);

    void queryCity(String cityName, String cityCode, HourlyCallback callback);

    /**
     * Counterpart of detachView; the host is typed Object, so any caller type compiles here.
     */
    void attachView(Object context);

    /**
     * 返回默认城市
     */
    String getDefaultCity();

    /**
     * 获取天气 Fragment
     *
     * @return Fragment
     */
    Fragment getWeatherFragment();

    void setNotifyEnabled(Context activity, boolean isNotify);// 天气通知是否开启

    void setEnabled(Context context, boolean enabled);

    Class<?> getWeatherDetailClass();

    /**
     * 开始定位
     */
    void requestLocation(Object helper, Object launcher, LocationListener listener);

    /**
     * 判断城市是否已收藏
     *
     * @param cityCode 城市 code
     */
    boolean isCityFavorite(Context context, String cityCode);

    /**
     * 获取城市排序
     *
     * @param context 上下文
     * @param cityName 城市名
     * @return 城市排序
     */
    int getCityOrder(Context context, String cityName);

    /**
     * 查询城市天气预警
     */
    void requestWeatherAlarm(boolean isForceRefresh, String cityCode, WeatherCallback2 callback);

    /**
     * 检查天气通知状态
     */
    boolean isWeatherPushEnabled(Context context);

    /**
     * 获取城市天气预警列表
     */
    List<WeatherAlarm> getWeatherAlarms(String cityCode);

    /**
     * 清除天气缓存
     */
    void clearWeatherCache(Context context);

    /**
     * 返回最近一次定位的经纬度
     */
    double[] getLastKnownLatLng(Context context);

    /**
     * @return 天气 Activity 的 class
     */
    Class<? extends Activity> getWeatherActivityClass();

    /**
     * 获取实时天气
     *
     * @return WeatherNowData.Results
     */
    WeatherNowData.Results getNowWeather(String adName);

    /**
     * 返回城市列表
     *
     * @return city list
     */
    List<CityInfo> getCityList(Context context);

    /**
     * 根据天气 code 获取图标名
     *
     * @param code 天气code
     */
    String getWeatherIconName(String code);

    /**
     * 根据温度获取温度等级
     *
     * @param tem 温度
     */
    int getTemperatureLevel(double tem);

    /**
     * @return 天气服务的 class
     */
    Class<?> getWeatherServiceClass();

    /**
     * 设置当前城市
     *
     * @param context 上下文
     * @param selectCity 选择 city
     */
    void setCurrentCity(Context context, CityInfo selectCity);

    /**
     * 获取用户城市数量
     *
     * @param context 上下文
     */
    int getCityCount(Context context);

    /**
     * Remove with removeLocationListener, passing the same listener instance.
     */
    void addLocationListener(LocationListener listener);

    /**
     * 返回缓存的定位信息
     */
    ILocation getCachedLocation();

    /**
     * Pairs with getCachedLocation, which returns the cached location itself.
     */
    boolean isCached();

    void startLocating(Context activity);

    /**
     * 移除定位监听
     *
     * @param listener LocationListener
     */
    void removeLocationListener(LocationListener listener);

    /**
     * The alarm switch is keyed by city name, whereas requestWeatherAlarm and getWeatherAlarms key
     * alarms by city code.
     */
    void setAlarmForCity(Context context, String cityName, boolean enabled);

    /**
     * 获取城市更新时间
     */
    long getCityUpdateTime(String cityName);

    /**
     * 请求定位更新
     */
    void requestLocationUpdate(Context activity);

    long getAlarmTimestamp(Context context, String cityName, String cacheCityKey);

    String getLocalCityCode();

    String getLocationCity();

    void detachView(Object context);

    String getUserCityName();


    String getAlarmCity();

    String getWeatherStatusText(Context context);

    int getWeatherBgRes(Context context, int widgetType);

    String getLastUpdateText();

    boolean isLocationGranted(Context context);

    String getRegionName();

    /**
     * Typed as Object, so callers cast the result to the widget data type they need.
     */
    Object getWeatherWidgetData(Context context);

    String getWeatherDescription();

}
