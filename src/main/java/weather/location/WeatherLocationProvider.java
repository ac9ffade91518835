/*
 * Gets the device location from the location SDK and delivers it to listeners as an ILocation for
 * the weather module. The client is created and given the receiver once, and a request starts it
 * only when it is idle and no request is pending. On a result the receiver stops the client. It
 * then reports failure when the result has no city. Otherwise it fills in the location and looks
 * up the city by its coordinates through the weather data manager; that lookup decides what is
 * cached and reported. Cached JSON and the client's last fix give quicker results.
 */
package weather.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocationClient;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSearchCity;
import com.velviria.almanac.weather.lbs.bd.MmcBDLocation;

import java.util.List;

import org.json.JSONObject;

import app.location.CachedLocationClient;
import app.weather.WeatherDataManager;
import app.tracking2.Logger;
import net.sydalor.WeatherError;
import callback.CitySearchCallback;

public class WeatherLocationProvider extends CachedLocationClient {

    /**
     * Created in onConfigClient. requestLocationUpdate and getLastKnownLocation use it directly,
     * so onConfigClient must run first.
     */
    private LocationClient locationClient;
    private String coordType = "gcj02";
    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Battery_Saving;
    private int scanSpan = 1000;
    private boolean needAddress = true;
    private LocationReceiver locationReceiver = new LocationReceiver();
    /**
     * True from the start of a request until the receiver handles its result, so calls made in
     * between start nothing.
     */
    private boolean isRequesting = false;


    @Override
    public void onConfigClient(Context context) {
        // The privacy agreement flag is set before the client is built. If building fails, the
        // error is only printed and the client stays null.
        if (locationClient == null) {
            Logger.log("Weather.LBSbd location client initing...");
            try {
                LocationClient.setAgreePrivacy(true);
                locationClient = new LocationClient(getContext());
                locationClient.registerLocationListener(locationReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestLocationUpdate(Context context) {
        // Nothing starts while the client is running or a request is pending.
        if (!locationClient.isStarted() && !isRequesting) {
            isRequesting = true;
            LocationClientOption locationClientOption = new LocationClientOption();
            locationClientOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式
            locationClientOption.setIsNeedAddress(true);//返回的定位结果包含地址信息
            locationClientOption.setCoorType("bd09ll");//返回的定位结果是百度经纬度,默认值gcj02
            locationClientOption.setScanSpan(0);//设置发起定位请求的间隔，单位毫秒， 小于1000(1s)为只定位一次
            locationClientOption.setOpenGps(false);//设置是否使用gps,默认false
            locationClientOption.setLocationNotify(false);//设置是否当GPS有效时按照1S/1次频率输出GPS结果,默认false
            locationClientOption.setIgnoreKillProcess(false);//设置是否在server停止后，杀死进程,默认true
            locationClientOption.SetIgnoreCacheException(false);//设置是否手机收集crash信i息,默认false
            locationClientOption.setWifiCacheTimeOut(5 * 60 * 1000);//5分钟内的wifi缓存有效
            locationClientOption.setEnableSimulateGps(false);//设置是否使用模拟位置，如果true,将过滤模拟位置结果，false，则拿到模拟位置
            locationClientOption.setNeedNewVersionRgc(true);
            locationClient.setLocOption(locationClientOption);
            locationClient.start();
        }
    }

    @Override
    public ILocation getCachedLocation() {
        // Fields are read with opt getters, so a missing key gives an empty string or NaN instead
        // of an error. An empty cache or a null parse result returns null.
        String cachedJson = getCachedJson();
        if (!TextUtils.isEmpty(cachedJson)) {
            JSONObject jsonObject = parseJson(cachedJson);
            if (jsonObject != null) {
                String city_id = jsonObject.optString("city_id");
                double latitude = jsonObject.optDouble("latitude");
                double longitude = jsonObject.optDouble("longitude");
                String cnProvince = jsonObject.optString("province");
                String city = jsonObject.optString("city");
                String street = jsonObject.optString("street");
                String country_code = jsonObject.optString("country_code");
                return new MmcBDLocation(latitude, longitude, cnProvince, city, street, country_code, city_id);
            }
        }
        return null;
    }

    @Override
    public ILocation getLastKnownLocation(Context context) {
        // A null last fix is passed on as null.
        BDLocation lastKnownLocation = locationClient.getLastKnownLocation();
        return lastKnownLocation == null ? null : new MmcBDLocation(lastKnownLocation);
    }

    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            bdLocation.getLocTypeDescription();
            // The client is stopped on every result, so the isStarted check lets the next request
            // start it again.
            getLocationClient(WeatherLocationProvider.this).stop();
            // A result with no city name counts as a failure and is reported with a null location.
            if (TextUtils.isEmpty(bdLocation.getCity())) {
                notifyListeners(WeatherLocationProvider.this.getContext(), null, ILocationClient.RESULT.FAIL);
            } else {
                MmcBDLocation newLocation = new MmcBDLocation(bdLocation);
                new StringBuilder().append("Weather.LBS BDLocation=>>").append(bdLocation);
                new StringBuilder().append("Weather.LBS location=>>").append(newLocation);
                double lat = bdLocation.getLatitude();
                double lng = bdLocation.getLongitude();
                newLocation.setCityId(bdLocation.getCityCode());
                // The 市 suffix is removed from the city name, and the country code comes from the
                // current locale.
                newLocation.setCity(bdLocation.getCity().replace("市", ""));
                newLocation.setCode(getContext().getResources().getConfiguration().locale.getCountry());
                newLocation.setProvince(bdLocation.getProvince());
                // The lookup key is latitude and longitude joined by a colon, e.g. 39.9 and 116.4
                // give "39.9:116.4".
                String key = lat + ":" + lng;
                // The lookup is not forced, so a failed search still caches and reports this
                // location.
                lookupCityAsync(WeatherLocationProvider.this, false, key, newLocation);
            }
            // Cleared after either branch so the next request can start.
            setRequesting(WeatherLocationProvider.this, false);
            new StringBuilder().append("Weather.LBSlocation").append(bdLocation.getCity());
        }
    }


    /**
     * These static accessors let the inner receiver reach the client, the request flag and the
     * city lookup.
     */
    static LocationClient getLocationClient(WeatherLocationProvider weatherLocationProvider) {
        return weatherLocationProvider.locationClient;
    }

    static void setRequesting(WeatherLocationProvider weatherLocationProvider, boolean requesting) {
        weatherLocationProvider.isRequesting = requesting;
    }

    static void lookupCityAsync(WeatherLocationProvider weatherLocationProvider, boolean isForce, String key, MmcBDLocation mmcBDLocation) {
        weatherLocationProvider.lookupCity(isForce, key, mmcBDLocation);
    }

    private void lookupCity(final boolean isForce, String key, final MmcBDLocation bdLocation) {

        WeatherDataManager.getInstance(getContext().getApplicationContext())
                .searchCity(key, new CitySearchCallback() {
                    @Override
                    public void onSuccess(List<WeatherSearchCity> data) {
                        // Only the first match is used, and it replaces the city id and name. A
                        // null or empty list keeps the fix's values but still counts as success.
                        if (data != null && !data.isEmpty()) {
                            WeatherSearchCity cityModel = data.get(0);
                            bdLocation.setCityId(cityModel.id);
                            bdLocation.setCity(cityModel.name);
                            // The province is the second-to-last entry of the comma-separated
                            // path, used only when the path has at least three parts, e.g. "A,B,C"
                            // gives B.
                            String mp = cityModel.path;
                            String[] split = mp.split(",");
                            if (split.length >= 3) {
                                String p = split[split.length - 2];
                                // The four listed names get 市; any other name gets 省.
                                if (!("北京".equals(p) || "天津".equals(p) || "上海".equals(p) || "重庆".equals(p))) {
                                    p = p + "省";
                                } else {
                                    p = p + "市";
                                }
                                bdLocation.setProvince(p);
                            }
                        }
                        // The location is cached before listeners are notified.
                        cacheLocation(bdLocation);
                        notifyListeners(getContext(), (ILocation) bdLocation, ILocationClient.RESULT.SUCCESS);
                    }

                    @Override
                    public void onError(WeatherError error) {

                        // A forced lookup reports failure with no location. Otherwise the location
                        // from the fix is cached and passed on, though the result is still FAIL.
                        if (isForce) {
                            notifyListeners(getContext(), null, ILocationClient.RESULT.FAIL);
                        } else {
                            cacheLocation(bdLocation);
                            notifyListeners(getContext(), (ILocation) bdLocation, ILocationClient.RESULT.FAIL);
                        }
                    }
                });
    }
}
