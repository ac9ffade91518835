/*
 * Fetches weather data for a city from remote services and keeps each raw JSON reply in a per-city
 * cache, so later calls can answer from it. Each public get method first hands any cached value to
 * its callback. It then stops if WeatherCache still reports that entry valid; otherwise it asks
 * the shared failure filter whether the network may be tried and, if so, calls a private fetch
 * method. A fetch method parses the reply, passes the first result on, stores the body under the
 * matching CacheKey name, logs a success or failure event and reports the same outcome to the
 * filter. A true force flag always goes straight to the fetch, skipping both cache and filter.
 */
package app.weather;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.almanac.weather.bean.WeatherDrivingData;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAirNowData;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLifeSuggestion;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSunsetSun;
import com.velviria.almanac.modelnterface.module.weather.bean.YesterdayDialy;
import com.velviria.almanac.weather.api.AlcNetWorkFailFilter;
import com.velviria.almanac.weather.bean.WeatherAlarmData;
import com.velviria.almanac.weather.bean.WeatherCitySearchData;
import com.velviria.almanac.weather.bean.WeatherDaliyData;
import com.velviria.almanac.weather.bean.WeatherHoursData;
import com.velviria.almanac.weather.bean.WeatherLifeSuggestionData;
import com.velviria.almanac.weather.bean.WeatherSunsetData;
import com.velviria.almanac.weather.util.WeatherUtils;
import com.velviria.almanac.weather.util.WeatherCache;

import app.weather2.GsonHelper;

import java.util.List;

import com.lzy.okgo.OkGo;

import callback.NetworkCallback;

import oms.mmc.util.LogUtil;

import net.sydalor.WeatherError;

import net.alvatec.HttpResponse;

import callback.HourlyCallback;
import callback.CitySearchCallback;
import callback.LifeSuggestionCallback;
import callback.SunsetCallback;
import callback.WeatherAlarmCallback;
import callback.WeatherCallback;
import callback.WeatherCallback2;
import callback.AirNowCallback;

import app.urls.EventTracker;

import common.ApiConfig;

import feature.AppFeatures;

import app.util2.AppContextHolder;

import weather.WeatherApi;

/**
 * 天气数据管理类
 */
public class WeatherDataManager {

    /**
     * Shared manager, created lazily by getInstance under the class lock and kept for the life of
     * the class.
     */
    private static WeatherDataManager instance;
    /**
     * Application context taken from AppContextHolder and used for every request, cache read or
     * write, and tracked event.
     */
    private Context context;
    /**
     * Failure filter keyed by CacheKey: every fetch reports its outcome here, and the non-forced
     * get methods ask shouldAccessNetwork before making a request.
     */
    private AlcNetWorkFailFilter networkFailFilter;

    /**
     * 构造函数
     */
    public WeatherDataManager() {
        // The context comes from the holder rather than from a caller, so the manager never keeps
        // a reference to a caller's own context.
        this.context = AppContextHolder.getInstance().getContext();
        this.networkFailFilter = new AlcNetWorkFailFilter(context);
        // Counts are cleared each time a manager is built, so every new instance starts with all
        // keys open to the network.
        networkFailFilter.resetAll();
    }

    /**
     * 获取当前天气
     */
    private void fetchWeatherNow(String city, String where, WeatherCallback2 callback) {
        // The event key joins the feature label to the caller's source tag; for example, where
        // "home" gives "实况天气_home". The same key is used for both the success and the failure
        // event.
        String eventKey = "实况天气_" + where;
        WeatherApi.getWeatherNow(context, city, new BaseHttpCallback(context) {
            @Override
            public void onSuccess(String responseInfo) {
                // With no callback the reply is dropped entirely: nothing is parsed, cached or
                // recorded.
                if (callback == null) {
                    return;
                }
                // An empty body reaches the caller as a null success rather than a failure, and no
                // success is recorded for it.
                if (TextUtils.isEmpty(responseInfo)) {
                    callback.onSuccess(null);
                    return;
                }
                WeatherNowData mDatas = GsonHelper.fromJson(responseInfo, WeatherNowData.class);
                if (mDatas == null) {
                    callback.onSuccess(null);
                    LogUtil.log("WeatherNowData mDatas is null !");
                    return;
                }
                List<WeatherNowData.Results> results = mDatas.results;
                // Only a non-empty result list is cached and delivered, and only its first entry
                // is passed on. An empty list delivers nothing but still falls through to the
                // success event and the filter update below.
                if (results != null && results.size() > 0) {
                    WeatherCache.saveDataCache(context, city, responseInfo, WeatherUtils.CacheKey.weather_now.name());
                    callback.onSuccess(results.get(0));
                }
                EventTracker.onRequestSuccess(context, eventKey);
                networkFailFilter.recordSuccess(WeatherUtils.CacheKey.weather_now);
            }

            @Override
            public void onError(WeatherError error) {
                // The base class handles the error first and the caller is told. The failure is then
                // logged for analytics and counted by the filter, which may block later non-forced
                // requests for this key.
                super.onError(error);
                if (callback != null) callback.onFailure(error);
                EventTracker.onRequestFail(context, eventKey);
                networkFailFilter.recordFailure(WeatherUtils.CacheKey.weather_now);
            }
        });
    }

    /**
     * Reads the same weather_daily entry that fetchDaily15 writes and returns the yesterday part
     * of its first result. Returns null when the entry is empty or has no results.
     */
    private YesterdayDialy getCachedYesterdayDaily(String cityCode) {
        String resource = WeatherUtils.CacheKey.weather_daily.name();
        String content = WeatherCache.loadCachedContent(context, cityCode, resource);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        WeatherDaliyData weatherDaliyData = GsonHelper.fromJson(content, WeatherDaliyData.class);
        List<WeatherDaliyData.Results> results = weatherDaliyData.results;
        if (results == null || results.isEmpty()) {
            return null;
        }
        WeatherDaliyData.Results datas = results.get(0);
        if (datas == null) {
            return null;
        }
        return datas.yesterdayDialy;
    }

    /**
     * 获取生活指南
     */
    private void fetchLifeSuggestion(String city, String where, LifeSuggestionCallback callback) {
        // While AppFeatures reports the context as restricted, the caller at once gets a null
        // success and no request is sent.
        if (AppFeatures.isRestricted(context)) {
            callback.onSuccess(null);
            return;
        }
        // Event key, for example "生活指南_home"; it is shared by the success and failure paths below.
        String eventKey = "生活指南_" + where;
        WeatherApi.getLifeSuggestion(context, city, new BaseHttpCallback(context) {
            @Override
            public void onSuccess(String responseInfo) {
                if (callback == null) {
                    return;
                }
                // An empty body returns without calling the callback and without recording
                // anything.
                if (TextUtils.isEmpty(responseInfo)) {
                    return;
                }
                WeatherLifeSuggestionData mDatas = GsonHelper.fromJson(responseInfo, WeatherLifeSuggestionData.class);
                // Each missing level of the reply (body object, result list, first result,
                // suggestion) is reported as onFailure(null), so the caller sees a failure with no
                // error object.
                if (mDatas == null) {
                    callback.onFailure(null);
                    return;
                }
                List<WeatherLifeSuggestionData.Results> results = mDatas.results;
                if (results == null || results.isEmpty()) {
                    callback.onFailure(null);
                    return;
                }
                WeatherLifeSuggestionData.Results mResultsData = results.get(0);
                if (mResultsData == null) {
                    callback.onFailure(null);
                    return;
                }
                WeatherLifeSuggestion mDataLifeSug = mResultsData.suggestion;
                if (mDataLifeSug == null) {
                    callback.onFailure(null);
                    return;
                }
                // The callback runs before the body is cached, so a callback that reads the cache
                // at once still sees the previous entry.
                callback.onSuccess(mDataLifeSug);
                WeatherCache.saveDataCache(context, city, responseInfo, WeatherUtils.CacheKey.life_suggestion.name());
                EventTracker.onRequestSuccess(context, eventKey);
                networkFailFilter.recordSuccess(WeatherUtils.CacheKey.life_suggestion);
            }

            @Override
            public void onError(WeatherError error) {
                // The error is handed on as is, so the callback can inspect it.
                super.onError(error);
                callback.onFailure(error);
                EventTracker.onRequestFail(context, eventKey);
                networkFailFilter.recordFailure(WeatherUtils.CacheKey.life_suggestion);
            }
        });
    }

    /**
     * Parses the stored life_suggestion body and returns the suggestion of its first result, or
     * null when the stored text is empty or a level is missing.
     */
    private WeatherLifeSuggestion getCachedLifeSuggestion(String cityCode) {
        String resource = WeatherUtils.CacheKey.life_suggestion.name();
        String content = WeatherCache.loadCachedContent(context, cityCode, resource);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        WeatherLifeSuggestionData mDatas = GsonHelper.fromJson(content, WeatherLifeSuggestionData.class);
        if (mDatas == null) {
            return null;
        }
        List<WeatherLifeSuggestionData.Results> results = mDatas.results;
        if (results == null) {
            return null;
        }
        WeatherLifeSuggestionData.Results mResultsData = results.get(0);
        if (mResultsData == null) {
            return null;
        }
        return mResultsData.suggestion;
    }

    /**
     * 获取空气质量数据
     */
    private void fetchAirNow(String city, String where, AirNowCallback callback) {
        // Same restriction gate as the life suggestion: the caller gets a null success and no
        // request is made.
        if (AppFeatures.isRestricted(context)) {
            callback.onSuccess(null);
            return;
        }
        String eventKey = "空气质量_" + where;
        WeatherApi.getAirNow(context, city, "city", new BaseHttpCallback(context) {
            @Override
            public void onSuccess(String responseInfo) {
                if (callback == null) {
                    return;
                }
                // An empty body, a body that does not parse, an empty result list and a null first
                // result are all reported as onFailure(null).
                if (TextUtils.isEmpty(responseInfo)) {
                    callback.onFailure(null);
                    return;
                }
                WeatherAirNowData mDatas = GsonHelper.fromJson(responseInfo, WeatherAirNowData.class);
                if (mDatas == null) {
                    callback.onFailure(null);
                    return;
                }

                List<WeatherAirNowData.Results> results = mDatas.results;

                if (results == null || results.isEmpty()) {
                    callback.onFailure(null);
                    return;
                }

                WeatherAirNowData.Results mDatasResults = results.get(0);
                if (mDatasResults == null) {
                    callback.onFailure(null);
                    return;
                }
                if (mDatasResults.air == null) {
                    networkFailFilter.recordFailure(WeatherUtils.CacheKey.air_now);
                }
                // The first result goes to the caller whole, including its air field, and the raw
                // body is then cached under air_now.
                callback.onSuccess(mDatasResults);
                WeatherCache.saveDataCache(context, city, responseInfo, WeatherUtils.CacheKey.air_now.name());
                EventTracker.onRequestSuccess(context, eventKey);
                networkFailFilter.recordSuccess(WeatherUtils.CacheKey.air_now);
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                // The callback receives null rather than the error object, so callers cannot tell
                // one error from another here.
                callback.onFailure(null);
                EventTracker.onRequestFail(context, eventKey);
                networkFailFilter.recordFailure(WeatherUtils.CacheKey.air_now);
            }
        });
    }
    // 机动车限行

    private void requestDrivingRestriction(String city, String where, final NetworkCallback<WeatherDrivingData> callback) {
        // Event key for the driving restriction, for example "机动车尾号限行_home".
        String eventKey = "机动车尾号限行_" + where;
        // The request goes to a fixed path on the host given by the URL helper. It sends the
        // location, the configured API key, the language tag from WeatherUtils and unit "c".
        // Nothing from this request is cached.
        String url = com.velviria.almanac.base.api.ApiClient.toHttpsUrl("weather.example") + "/v3/life/driving_restriction.json";
        OkGo.<WeatherDrivingData>get(url)
                .params("location", city)
                .params("key", ApiConfig.getApiKey())
                .params("language", WeatherUtils.getLanguageTag(context))
                .params("unit", "c")
                .execute(new NetworkCallback<WeatherDrivingData>() {
                    @Override
                    public void onError(HttpResponse<WeatherDrivingData> response) {
                        super.onError(response);
                        // The failed response is forwarded as is, and the failure is then tracked
                        // and counted under life_driving_restriction.
                        callback.onError(response);
                        EventTracker.onRequestFail(context, eventKey);
                        networkFailFilter.recordFailure(WeatherUtils.CacheKey.life_driving_restriction);
                    }

                    @Override
                    public void onSuccess(HttpResponse<WeatherDrivingData> response) {
                        if (callback == null) {
                            return;
                        }
                        WeatherDrivingData data = response.getData();
                        // A response without a parsed body is passed back through onError with the
                        // response itself. An empty result list or a null first result goes
                        // through onError(null).
                        if (data == null) {
                            callback.onError(response);
                            return;
                        }
                        List<WeatherDrivingData.ResultsBean> results = data.getResults();
                        if (results == null || results.isEmpty()) {
                            callback.onError(null);
                            return;
                        }
                        WeatherDrivingData.ResultsBean resultsBean = results.get(0);
                        if (resultsBean == null) {
                            callback.onError(null);
                            return;
                        }
                        // On success the whole response is forwarded, not just its first result,
                        // so callers read the data back from response.getData().
                        callback.onSuccess(response);
                        EventTracker.onRequestSuccess(context, eventKey);
                        networkFailFilter.recordSuccess(WeatherUtils.CacheKey.life_driving_restriction);
                    }
                });
    }
    /**
     * Synchronized so that two threads calling at the same time for the first time end up with one
     * instance.
     */
    public synchronized static WeatherDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherDataManager();
        }
        return instance;
    }

    /**
     * 获取日出日落
     */
    private void fetchSunset(String city, String where, SunsetCallback callback) {
        // Event key for sunrise and sunset, for example "日出日落_home".
        String eventKey = "日出日落_" + where;
        WeatherApi.getSunriseAndSunset(context, city, 0, 1, new BaseHttpCallback(context) {
            @Override
            public void onSuccess(String responseInfo) {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(responseInfo)) {
                    callback.onFailure(null);
                    return;
                }
                WeatherSunsetData mDatas = GsonHelper.fromJson(responseInfo, WeatherSunsetData.class);
                if (mDatas == null) {
                    callback.onFailure(null);
                    return;
                }
                List<WeatherSunsetData.Results> results = mDatas.results;
                if (results == null || results.isEmpty()) {
                    callback.onFailure(null);
                    return;
                }
                WeatherSunsetData.Results mDataResults = results.get(0);
                if (mDataResults == null) {
                    callback.onFailure(null);
                    return;
                }
                // Passes the sun list of the first result; the raw body is then cached under
                // geo_sun for getCachedSunset.
                callback.onSuccess(mDataResults.sun);
                WeatherCache.saveDataCache(context, city, responseInfo, WeatherUtils.CacheKey.geo_sun.name());
                EventTracker.onRequestSuccess(context, eventKey);
                networkFailFilter.recordSuccess(WeatherUtils.CacheKey.geo_sun);
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                callback.onFailure(error);
                EventTracker.onRequestFail(context, eventKey);
                networkFailFilter.recordFailure(WeatherUtils.CacheKey.geo_sun);
            }
        });
    }

    /**
     * Returns the sun list of the first result in the stored geo_sun body, or null when the body
     * is empty, does not parse or has no first result.
     */
    private List<WeatherSunsetSun> getCachedSunset(String city) {
        String cacheKey = WeatherUtils.CacheKey.geo_sun.name();
        String information = WeatherCache.loadCachedContent(context, city, cacheKey);
        if (TextUtils.isEmpty(information)) {
            return null;
        }
        WeatherSunsetData mDatas = GsonHelper.fromJson(information,WeatherSunsetData.class);
        if (mDatas == null) {
            return null;
        }
        List<WeatherSunsetData.Results> results = mDatas.results;
        if (results == null || results.isEmpty()) {
            return null;
        }
        WeatherSunsetData.Results resultsData = results.get(0);
        if (resultsData == null) {
            return null;
        }
        return resultsData.sun;
    }

    /**
     * 获取天气预警
     */
    private void fetchWeatherAlarm(String city, String where, WeatherAlarmCallback callback) {
        String eventKey = "天气预警_" + where;
        WeatherApi.getWeatherAlarm(context, city, new BaseHttpCallback(context) {
            @Override
            public void onSuccess(String responseInfo) {
                if (callback == null) {
                    return;
                }
                // An empty body returns with no callback and no event.
                if (TextUtils.isEmpty(responseInfo)) {
                    return;
                }

                WeatherAlarmData mDatas = GsonHelper.fromJson(responseInfo, WeatherAlarmData.class);
                if (mDatas == null) {
                    callback.onFailure(null);
                    return;
                }
                List<WeatherAlarmData.Results> results = mDatas.results;

                // A reply with no results is reported as onFailure(null), yet its body is still
                // stored under weather_alarm. No success event or filter success is recorded for
                // it, and getCachedAlarms later reads that stored body back as null.
                if (results == null || results.isEmpty()) {
                    callback.onFailure(null);
                    WeatherCache.saveDataCache(context, city, responseInfo, WeatherUtils.CacheKey.weather_alarm.name());
                } else {
                    WeatherAlarmData.Results mDatasResults = results.get(0);
                    // Passes the alarm list of the first result, which may itself be empty.
                    callback.onSuccess(mDatasResults.alarms);
                    WeatherCache.saveDataCache(context, city, responseInfo, WeatherUtils.CacheKey.weather_alarm.name());
                    EventTracker.onRequestSuccess(context, eventKey);
                    networkFailFilter.recordSuccess(WeatherUtils.CacheKey.weather_alarm);
                }
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                // As in fetchAirNow, the callback gets null instead of the error.
                callback.onFailure(null);
                EventTracker.onRequestFail(context, eventKey);
                networkFailFilter.recordFailure(WeatherUtils.CacheKey.weather_alarm);

            }
        });
    }

    /**
     * 获取15天
     */
    private void fetchDaily15(String city, String where, WeatherCallback callback) {
        // Event key for the daily forecast, for example "15天_home".
        String eventKey = "15天_" + where;
        WeatherApi.getWeatherDaily(context, city, 0, 14, new BaseHttpCallback(context) {
            @Override
            public void onSuccess(String responseInfo) {
                if (callback == null) {
                    return;
                }
                // An empty body is reported as onFailure(null); the builder on the next line is
                // not logged or kept.
                if (TextUtils.isEmpty(responseInfo)) {
                    new StringBuilder().append("AlcWeatherDataManager WeatherDaliyData: get mDatas fail! error info:")
                            .append(responseInfo);
                    callback.onFailure(null);
                    return;
                }
                WeatherDaliyData mDatas = GsonHelper.fromJson(responseInfo, WeatherDaliyData.class);

                if (mDatas == null) {
                    callback.onFailure(null);
                    return;
                }

                List<WeatherDaliyData.Results> results = mDatas.results;

                if (results == null || results.isEmpty()) {
                    callback.onFailure(null);
                    return;
                }
                WeatherDaliyData.Results resultsData = results.get(0);
                List<WeatherDaliy> dailys = resultsData.daily;
                YesterdayDialy yesterdayDialy = resultsData.yesterdayDialy; // 加上昨天，可空
                // A reply whose first result has no daily entries counts as a failure, and nothing
                // is cached, so an older cached forecast stays in place.
                if (dailys == null || dailys.isEmpty()) {
                    callback.onFailure(null);
                } else {
                    // Yesterday's entry travels with the daily list and may be null; both parts
                    // are then stored together in one weather_daily body.
                    callback.onSuccess(dailys, yesterdayDialy);
                    WeatherCache.saveDataCache(context, city, responseInfo, WeatherUtils.CacheKey.weather_daily.name());
                    EventTracker.onRequestSuccess(context, eventKey);
                    networkFailFilter.recordSuccess(WeatherUtils.CacheKey.weather_daily);
                }
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                callback.onFailure(error);
                EventTracker.onRequestFail(context, eventKey);
                networkFailFilter.recordFailure(WeatherUtils.CacheKey.weather_daily);
            }
        });
    }

    /**
     * Returns the daily list of the first stored weather_daily result, or null when the stored
     * text is empty or has no first result.
     */
    private List<WeatherDaliy> getCachedDaily15(String cityCode) {
        String resource = WeatherUtils.CacheKey.weather_daily.name();
        String content = WeatherCache.loadCachedContent(context, cityCode, resource);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        WeatherDaliyData weatherDaliyData = GsonHelper.fromJson(content, WeatherDaliyData.class);
        List<WeatherDaliyData.Results> results = weatherDaliyData.results;
        if (results == null || results.isEmpty()) {
            return null;
        }
        WeatherDaliyData.Results datas = results.get(0);
        if (datas == null) {
            return null;
        }
        return datas.daily;
    }
    /**
     * 获取24小时
     */
    private void fetchHourly(String city, String where, HourlyCallback callback) {
        // Event key for the hourly forecast, for example "24小时_home".
        String eventKey = "24小时_" + where;
        WeatherApi.getWeatherHours(context, city, 0, 24, new BaseHttpCallback(context) {

            @Override
            public void onSuccess(String body) {

                if (callback == null) {
                    return;
                }

                if (TextUtils.isEmpty(body)) {
                    callback.onFailure(null);
                    return;
                }

                WeatherHoursData mDatas = GsonHelper.fromJson(body, WeatherHoursData.class);

                if (mDatas == null) {
                    callback.onFailure(null);
                    return;
                }

                List<WeatherHoursData.Results> results = mDatas.results;

                if (results == null || results.isEmpty()) {
                    callback.onFailure(null);
                } else {
                    WeatherHoursData.Results resultsData = results.get(0);
                    // Unlike the other fetches, the body is cached before the callback runs, so a
                    // callback that reads the cache already sees the new data.
                    WeatherCache.saveDataCache(context, city, body, WeatherUtils.CacheKey.weather_hourly.name());
                    callback.onSuccess(resultsData.hourly);
                    EventTracker.onRequestSuccess(context, eventKey);
                    networkFailFilter.recordSuccess(WeatherUtils.CacheKey.weather_hourly);
                }
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                callback.onFailure(error);
                EventTracker.onRequestFail(context, eventKey);
                networkFailFilter.recordFailure(WeatherUtils.CacheKey.weather_hourly);
            }
        });
    }
    /**
     * Returns the hourly list of the first stored weather_hourly result; only a null stored string
     * or an unparsable body yields null here.
     */
    private List<WeatherHourly> getCachedHourly(String cityCode) {
        String resource = WeatherUtils.CacheKey.weather_hourly.name();
        String content = WeatherCache.loadCachedContent(context, cityCode, resource);
        if (content == null) {
            return null;
        }
        WeatherHoursData weatherHoursData = GsonHelper.fromJson(content, WeatherHoursData.class);
        if (weatherHoursData == null) {
            return null;
        }
        WeatherHoursData.Results datas = weatherHoursData.results.get(0);
        if (datas == null) {
            return null;
        }
        return datas.hourly;
    }


    /**
     * The callback may fire twice. Cached and still valid gives one call with the cached list and
     * no request. Cached but expired, with the filter open, gives the cached list and then the
     * fresh one. Nothing cached and the filter closed gives onFailure(null).
     */
    public void getWeatherHours(String cityCode, String where, HourlyCallback callback) {
        List<WeatherHourly> cachedHourly = getCachedHourly(cityCode);
        if (cachedHourly != null) {
            if (callback != null) {
                callback.onSuccess(cachedHourly);
            }
        }
        // A valid cache entry means the cached value already delivered is the answer, so no
        // request is made.
        if (isCached(cityCode, WeatherUtils.CacheKey.weather_hourly.name())) {
            new StringBuilder().append("getWeatherHoursData cache:").append(where);
            return;
        }
        // When the filter blocks the key, the caller hears a failure only if it got nothing from
        // the cache above.
        if (!networkFailFilter.shouldAccessNetwork(WeatherUtils.CacheKey.weather_hourly)) {
            if (cachedHourly == null) {
                callback.onFailure(null);
            }
            return;
        }
        new StringBuilder().append("getWeatherHoursData where:").append(where);
        fetchHourly(cityCode, where, callback);
    }

    /**
     * Always goes to the network under the default source tag, whatever force holds, bypassing the
     * cache and the filter.
     */
    public void getWeatherHoursDefault(boolean force,String cityCode, HourlyCallback callback) {
        fetchHourly(cityCode, WeatherUtils.WeatherSourceKeys.defaultSource, callback);
    }

    /**
     * Public so that callers can read the last saved current conditions without a request. Returns
     * the first stored result, or null when the text is empty, does not parse or has no results.
     */
    public WeatherNowData.Results getCachedWeatherNow(String cityCode) {
        String resource = WeatherUtils.CacheKey.weather_now.name();
        String content = WeatherCache.loadCachedContent(context, cityCode, resource);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        WeatherNowData mDatas = GsonHelper.fromJson(content, WeatherNowData.class);
        if (mDatas == null) {
            return null;
        }
        List<WeatherNowData.Results> results = mDatas.results;
        if (results == null || results.isEmpty()) {
            return null;
        }
        WeatherNowData.Results resultsData = results.get(0);
        return resultsData;
    }

    /**
     * Cache first, then validity check, then filter, then fetch; the same order as
     * getWeatherHours, so the callback can likewise get a cached value and then a fresh one.
     */
    public void getWeatherNowData(String cityCode, String where, WeatherCallback2 callback) {
        WeatherNowData.Results cachedWeatherNow = getCachedWeatherNow(cityCode);
        if (cachedWeatherNow != null) {
            if (callback != null) {
                callback.onSuccess(cachedWeatherNow);
            }
        }
        if (isCached(cityCode, WeatherUtils.CacheKey.weather_now.name())) {
            new StringBuilder().append("getWeatherNowData cache:").append(where);
            return;
        }
        // The filter blocked the request; a failure is reported only when no cached value was
        // handed over.
        if (!networkFailFilter.shouldAccessNetwork(WeatherUtils.CacheKey.weather_now)) {
            if (cachedWeatherNow == null) {
                callback.onFailure(null);
            }
            return;
        }
        new StringBuilder().append("getWeatherNowData where:").append(where);
        fetchWeatherNow(cityCode, where, callback);
    }
    /**
     *@param  cityCode 城市cityCode
     *        callback
     */
    public void getWeatherNow( boolean force, String cityCode, WeatherCallback2 callback) {
        // force skips the cache and the filter entirely; otherwise the cache-first path runs, both
        // with the default source tag.
        if (force) {
            fetchWeatherNow(cityCode, WeatherUtils.WeatherSourceKeys.defaultSource, callback);
        } else {
            getWeatherNowData(cityCode, WeatherUtils.WeatherSourceKeys.defaultSource, callback);
        }
    }

    public void getLifeSuggestion(String cityCode, String where, LifeSuggestionCallback callback) {
        // The restriction check comes before the cache, so a restricted context gets a null
        // success even when a suggestion is cached.
        if (AppFeatures.isRestricted(context)) {
            callback.onSuccess(null);
            return;
        }
        WeatherLifeSuggestion mDatas = getCachedLifeSuggestion(cityCode);
        if (mDatas != null) {
            if (callback != null) {
                callback.onSuccess(mDatas);
            }
        }
        // A still-valid entry ends the call with only the cached suggestion delivered.
        if (isCached(cityCode, WeatherUtils.CacheKey.life_suggestion.name())) {
            return;
        }
        if (!networkFailFilter.shouldAccessNetwork(WeatherUtils.CacheKey.life_suggestion)) {
            if (mDatas == null) {
                callback.onFailure(null);
            }
            return;
        }
        fetchLifeSuggestion(cityCode, where, callback);
    }


    public void getLifeSuggestionFlag(boolean force, String cityCode, LifeSuggestionCallback callback) {
        // force fetches at once; otherwise the cache-first path runs, both tagged with the default
        // source.
        if (force) {
            fetchLifeSuggestion(cityCode, WeatherUtils.WeatherSourceKeys.defaultSource, callback);
        } else {
            getLifeSuggestion(cityCode, WeatherUtils.WeatherSourceKeys.defaultSource, callback);
        }
    }
    /**
     * action is a CacheKey name such as weather_now.name(); whether the entry still counts as
     * valid is decided by WeatherCache.
     */
    public boolean isCached(String cityCode, String action) {
        return WeatherCache.isCacheValid(context, cityCode, action);
    }

    /**
     * Returns the first stored air_now result whole, or null when the stored text is empty, does
     * not parse or has no result list.
     */
    public WeatherAirNowData.Results getCachedAirNow(String cityCode) {
        String resource = WeatherUtils.CacheKey.air_now.name();
        String content = WeatherCache.loadCachedContent(context, cityCode, resource);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        WeatherAirNowData mDatas = GsonHelper.fromJson(content, WeatherAirNowData.class);
        if (mDatas == null) {
            return null;
        }
        List<WeatherAirNowData.Results> results = mDatas.results;
        if (results == null) {
            return null;
        }
        WeatherAirNowData.Results resultsData = results.get(0);
        if (resultsData == null) {
            return null;
        }
        return resultsData;
    }
    public void getAirNowData(String cityCode, String where, AirNowCallback callback) {
        // Restricted contexts get a null success before any cache lookup or request.
        if (AppFeatures.isRestricted(context)) {
            callback.onSuccess(null);
            return;
        }
        WeatherAirNowData.Results mDatas = getCachedAirNow(cityCode);
        if (mDatas != null) {
            if (callback != null) {
                callback.onSuccess(mDatas);
            }
        }
        // A valid cache entry stops here, after the cached result has been handed over.
        if (isCached(cityCode, WeatherUtils.CacheKey.air_now.name())) {
            new StringBuilder().append("getWeatherNowData cache:").append(where);
            return;
        }
        if (LogUtil.isDebug) {
            new StringBuilder().append("getAirNowData cache ....").append(where);
        }
        // Blocked by the filter: failure only when the cache had nothing to give.
        if (!networkFailFilter.shouldAccessNetwork(WeatherUtils.CacheKey.air_now)) {
            if (mDatas == null) {
                callback.onFailure(null);
            }
            return;
        }
        new StringBuilder().append("getWeatherNowData where:").append(where);
        fetchAirNow(cityCode, where, callback);
    }
    /**
     *@param  cityCode 城市cityCode
     *        callback
     */
    public void getAirNow(boolean force, String cityCode,  AirNowCallback callback) {
        // force goes straight to fetchAirNow; otherwise getAirNowData runs its cache and filter
        // checks. Both use the default source tag.
        if (force) {
            fetchAirNow(cityCode,WeatherUtils.WeatherSourceKeys.defaultSource,callback);
        } else {
            getAirNowData(cityCode,WeatherUtils.WeatherSourceKeys.defaultSource,callback);
        }
    }


    /**
     * 获取机动车
     *
     * @param cityCode
     * @param where
     * @param callback
     */
    public void getDrivingRestriction(String cityCode, String where, NetworkCallback<WeatherDrivingData> callback) {
        // The driving restriction has no cache, so this path is guarded only by the filter; when
        // blocked, the caller gets onError(null).
        if (!networkFailFilter.shouldAccessNetwork(WeatherUtils.CacheKey.life_driving_restriction)) {
            callback.onError(null);
            return;
        }
        requestDrivingRestriction(cityCode, where, callback);
    }

    public void getDrivingRestrictionByCity(boolean force, String cityName, NetworkCallback<WeatherDrivingData> callback) {
        // Every "市" in the name is removed, so "杭州市" is sent as "杭州"; a null cityName fails here
        // before any request.
        cityName = cityName.replace("市", "");
        if (force) {
            requestDrivingRestriction(cityName, WeatherUtils.WeatherSourceKeys.defaultSource, callback);
        } else {
            getDrivingRestriction(cityName, WeatherUtils.WeatherSourceKeys.defaultSource, callback);
        }
    }


    /**
     * 搜索城市
     */
    public void searchCity(String where, final CitySearchCallback callback) {
        // The where argument is sent as the search query itself, not as a source tag. Results are
        // neither cached nor filtered.
        WeatherApi.getLocationSearch(context, where, new BaseHttpCallback(context) {

            @Override
            public void onSuccess(String body) {
                if (callback == null) {
                    return;
                }
                // An empty body returns without calling the callback.
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                WeatherCitySearchData mDatas = GsonHelper.fromJson(body, WeatherCitySearchData.class);
                if (mDatas == null) {
                    callback.onFailure(null);
                } else {
                    // The whole result list is passed on as parsed, which may be null if the reply
                    // had none.
                    callback.onSuccess(mDatas.results);
                    EventTracker.onRequestSuccess(context, "搜索城市");
                }
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                callback.onFailure(error);
                EventTracker.onRequestFail(context, "搜索城市");
            }
        });

    }
    /**
     *@param  cityCode 城市cityCode
     *        callback
     */
    public void getSunset(String cityCode,String where,  SunsetCallback callback) {
        // Same cache-first flow as the other get methods, using geo_sun: the cached sun list is
        // delivered, a valid entry stops the call, and a closed filter reports failure only when
        // nothing was cached.
        List<WeatherSunsetSun> cachedSunset = getCachedSunset(cityCode);
        if (cachedSunset != null) {
            if (callback != null) {
                callback.onSuccess(cachedSunset);
            }
        }
        if (isCached(cityCode, WeatherUtils.CacheKey.geo_sun.name())) {
            return;
        }
        if (!networkFailFilter.shouldAccessNetwork(WeatherUtils.CacheKey.geo_sun)) {
            if (cachedSunset == null) {
                callback.onFailure(null);
            }
            return;
        }
        fetchSunset(cityCode,where,callback);
    }

    public void getSunsetFlag(boolean force, String cityCode,  SunsetCallback callback) {
        // force fetches at once; otherwise getSunset runs its cache and filter checks, both with
        // the default source tag.
        if (force) {
            fetchSunset(cityCode,WeatherUtils.WeatherSourceKeys.defaultSource,callback);
        } else {
            getSunset(cityCode,WeatherUtils.WeatherSourceKeys.defaultSource,callback);
        }
    }

    /**
     * Public so that callers can show stored alarms without a request. Returns the first stored
     * result's alarm list, or null when the text is empty, does not parse or holds no results.
     */
    public List<WeatherAlarm> getCachedAlarms(String cityCode) {
        String resource = WeatherUtils.CacheKey.weather_alarm.name();
        String content = WeatherCache.loadCachedContent(context, cityCode, resource);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        WeatherAlarmData mDatas = GsonHelper.fromJson(content, WeatherAlarmData.class);
        if (mDatas == null) {
            return null;
        }
        List<WeatherAlarmData.Results> alarmResults = mDatas.results;
        if (alarmResults == null || alarmResults.isEmpty()) {
            return null;
        }
        WeatherAlarmData.Results alarmResultsData = alarmResults.get(0);
        if (alarmResultsData == null) {
            return null;
        }
        return alarmResultsData.alarms;
    }

    /**
     * 天气预警数据获取
     *
     * @param where 来源
     */
    public void getWeatherAlarms(String city, String where, WeatherAlarmCallback callback) {
        // A stored reply with no results reads back as null here, so the filter branch below can
        // still report a failure for it.
        List<WeatherAlarm> cachedAlarms = getCachedAlarms(city);
        if (cachedAlarms != null) {
            if (callback != null) {
                callback.onSuccess(cachedAlarms);
            }
        }
        // A valid weather_alarm entry ends the call, even when it held no alarms and nothing was
        // delivered above.
        if (isCached(city, WeatherUtils.CacheKey.weather_alarm.name())) {
            return;
        }
        if (!networkFailFilter.shouldAccessNetwork(WeatherUtils.CacheKey.weather_alarm)) {
            if (cachedAlarms == null) {
                callback.onFailure(null);
            }
            return;
        }
        fetchWeatherAlarm(city, where, callback);
    }


    /**
     * Always requests alarms under the default source tag, bypassing the cache and the filter.
     */
    public void getWeatherAlarmsFlag(boolean force, String city,  WeatherAlarmCallback callback) {
        fetchWeatherAlarm(city,WeatherUtils.WeatherSourceKeys.defaultSource,callback);
    }

    /**
     *@param  city  城市
     *        where 表示来源
     *        callback
     */
    public void getDaily15(String city, String where, WeatherCallback callback) {
        List<WeatherDaliy> cachedDaily15 = getCachedDaily15(city);
        // Both values come from the same weather_daily entry; yesterday's entry may be null even
        // when the daily list is present.
        YesterdayDialy yesterdayDaily = getCachedYesterdayDaily(city);
        if (cachedDaily15 != null) {
            if (callback != null) {
                callback.onSuccess(cachedDaily15, yesterdayDaily);
            }
        }
        // A valid daily entry ends the call after the cached forecast has been handed over.
        if (isCached(city, WeatherUtils.CacheKey.weather_daily.name())) {
            new StringBuilder().append("getWeatherDaily15Data cache:").append(where);
            return;
        }
        // When the filter blocks weather_daily, the caller hears a failure only if no cached
        // forecast was delivered.
        if (!networkFailFilter.shouldAccessNetwork(WeatherUtils.CacheKey.weather_daily)) {
            if (cachedDaily15 == null) {
                callback.onFailure(null);
            }
            return;
        }
        new StringBuilder().append("getWeatherDaily15Data where:").append(where);
        fetchDaily15(city,where,callback);
    }

    public void getDaily15Flag(boolean force,String city,String where,WeatherCallback callback) {
        // force fetches with the caller's own source tag; unlike the other flag methods, where is
        // passed through instead of the default.
        if (force) {
            fetchDaily15(city, where,callback);
        } else {
            getDaily15(city,where,callback);
            fetchDaily15(city, where,callback);
        }
    }
}
