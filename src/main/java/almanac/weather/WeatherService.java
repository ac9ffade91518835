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
    void syncWeatherTime(Context context, long timeStamp);

    /**
     * 获取城市15天天气
     *
     * @param code 城市 code
     * @param city 城市名
     * @param callback 回调
     */
    void queryWeatherNow(String code, String city, WeatherCallback callback);

    /**
     * Takes the same keys as queryWeatherNow and answers with the current weather through
     * WeatherCallback2 instead.
     */
    void requestWeatherDetail(String code, String city, WeatherCallback2 callback);

    void requestAlarm(String city, String cacheKey, HourlyCallback alarmCallback);

    /**
     * Counterpart of pauseTask; the task is the Object that createWeatherTask returned.
     */
    void resumeTask(Object task);

    /**
     * 城市设置的 key
     */
    String getCityPrefKey();

    /**
     * 获取天气 Fragment
     *
     * @return Fragment
     */
    Fragment createMainFragment();

    void enableWeatherNotify(Context context, boolean enable);// 天气通知是否开启

    void setAutoLocate(Context context, boolean autoLocate);

    Class<?> getDetailActivityClass();

    /**
     * 开始定位
     */
    void loadWeatherData(Object task, Object handler, LocationListener listener);

    /**
     * 判断城市是否已收藏
     *
     * @param city 城市名
     */
    boolean checkCityExists(Context context, String city);

    /**
     * 根据通知图标 key 获取天气图标
     *
     * @param context 上下文
     * @param notiWthIconKey 图标 key
     * @return 图标资源
     */
    int getWeatherCode(Context context, String notiWthIconKey);

    /**
     * 查询城市天气预警
     */
    void requestWeatherOfCity(boolean searchAlarms, String city, WeatherCallback2 callback);

    /**
     * 检查天气通知状态
     */
    boolean isWeatherEnabled(Context context);

    /**
     * 获取城市天气预警列表
     */
    List<WeatherAlarm> getAlarms(String city);

    /**
     * 清除天气缓存
     */
    void resetWeather(Context context);

    /**
     * 返回最近一次定位的经纬度
     */
    double[] getCoordinates(Context context);

    /**
     * @return 选择城市 Activity 的 class
     */
    Class<? extends Activity> getCityChoiceActivity();

    /**
     * 获取实时天气
     *
     * @return WeatherNowData.Results
     */
    WeatherNowData.Results getCachedNow(String cityInfo);

    /**
     * 返回城市列表
     *
     * @return city list
     */
    List<CityInfo> getCityList(Context context);

    /**
     * 格式化温度
     *
     * @param source 温度
     */
    String formatWeather(String source);

    /**
     * 根据经度获取时区的小时偏移
     *
     * @param longitude 经度
     */
    int getWeatherIconRes(double longitude);

    /**
     * @return 天气服务的 class
     */
    Class<?> getUpdateServiceClass();

    /**
     * 更新城市天气
     *
     * @param context 上下文
     * @param cityInfo 城市
     */
    void startWeatherService(Context context, CityInfo cityInfo);

    /**
     * 获取天气更新频率
     *
     * @param context 上下文
     */
    int getNotifyId(Context context);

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

    void updateWidget(Context context);

    /**
     * 移除定位监听
     *
     * @param listener LocationListener
     */
    void removeLocationListener(LocationListener listener);

    /**
     * Saves the flag under the source key.
     */
    void saveCityWeather(Context context, String sourceKey, boolean saveWeatherData);

    /**
     * 时间字符串转毫秒
     */
    long getTimestamp(String time);

    /**
     * 请求定位更新
     */
    void requestLocationUpdate(Context context);

    long getLastUpdateTime(Context context, String city, String cacheKey);

    String getCityKey();

    String getDesktopPluginSource();

    void pauseTask(Object task);

    String getCalendarCardSource();


    String getDisasterSource();

    String getWeatherDesc(Context context);

    int getWeatherIcon(Context context, int heConNumber);

    String getNotificationSource();

    boolean isGpsEnabled(Context context);

    String getNowCacheKey();

    /**
     * Typed as Object; callers hand it back to loadWeatherData, pauseTask and resumeTask.
     */
    Object createWeatherTask(Context context);

    String getAlarmCacheKey();

}
