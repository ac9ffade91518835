/*
 * Sends HTTP GET requests for weather data and reports results through callbacks; nothing is
 * cached or kept between calls. An endpoint method takes a new map from buildCommonParams, adds
 * location and its own values, and passes a path and the map to requestWeather. requestWeather
 * prefixes baseUrl() and sends through OkGo. On success the caller sees only the body string; on
 * any failure it sees a WeatherError marked as a network error. getMoonFace alone builds its own
 * parameters and hands the response to a typed NetworkCallback.
 */
package weather;

import android.content.Context;

import com.google.gson.Gson;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.bean.MoonFaceBean;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.utils.Utils;
import com.velviria.almanac.weather.util.WeatherUtils;

import java.util.HashMap;
import java.util.Map;

import callback.NetworkCallback;
import callback.ResponseCallback;

import com.lzy.okgo.OkGo;

import net.alvatec.HttpResponse;
import net.sydalor.WeatherError;

import common.ApiConfig;

/**
 * Static helpers that send weather requests to the API host; each endpoint method starts from
 * buildCommonParams and adds its own query values before sending.
 */
public class WeatherApi {
    /**
     * Resolved once when the class loads, so a later change to the API host does not reach these
     * requests.
     */
    private static String baseUrl() {
        // Called for each request, so the host is read from ApiClient.getApiHost() every time and
        // a changed host reaches the next request.
        return ApiClient.Companion.toHttpsUrl(ApiClient.getApiHost());
    }

    public static void getWeatherAlarm(Context context, String location, final BaseHttpCallback callback) {
        // The string is built and then dropped, so nothing is logged and the call has no effect.
        new StringBuilder("getWeatherAlarm:").append(location);
        Map<String, String> buildCommonParams = buildCommonParams(context);
        // location goes in unchanged; a null value is put into the map as well, since HashMap
        // allows null.
        buildCommonParams.put("location", location);
        // The path is appended directly to the https host URL, so every path starts with a slash.
        requestWeather(context, "/app_component/weather/alarm", buildCommonParams, callback);
    }

    /**
     * Any failure reaches the caller as the same network error, so callers cannot tell one error
     * from another; on success they get only the raw body string.
     */
    public static void requestWeather(Context context, String url, Map<String, String> map, final BaseHttpCallback callback) {
        // Typed as String so the body arrives unparsed; parsing is left to the BaseHttpCallback.
        OkGo.<String>get(baseUrl() + url)
                .params(map, true)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> httpResponse) {
                        // Only getData() is passed on; status and headers stay here.
                        callback.onSuccess(httpResponse.getData());
                    }

                    @Override
                    public void onError(HttpResponse<String> httpResponse) {
                        // The superclass handler runs first, then the caller's callback.
                        super.onError(httpResponse);
                        // The response is not passed on; callbacks (Kotlin ones take no null) get a network error.
                        callback.onError(WeatherError.setNetworkError(new WeatherError()));
                    }
                });
    }

    /**
     * Returns a fresh mutable map on every call, which lets each endpoint add its own keys without
     * affecting other requests.
     */
    public static Map<String, String> buildCommonParams(Context context) {
        // HashMap keeps no fixed order, so the query parameters may be sent in any order.
        Map<String, String> hashMap = new HashMap<>();
        // The key value is the Gson JSON form of the config URL object, not the raw object.
        hashMap.put("key", new Gson().toJson(ApiConfig.getApiKey()));
        hashMap.put("language", WeatherUtils.getLanguageTag(context));
        // Temperatures are always requested in Celsius.
        hashMap.put("unit", "c");
        // The returned map carries key, language and unit "c"; every endpoint except getMoonFace
        // adds to it.
        return hashMap;
    }

    /**
     * start and days are sent as decimal strings; for example start 0 with days 7 sends "0" and
     * "7".
     */
    public static void getWeatherDaily(Context context, String location, int start, int days, final BaseHttpCallback callback) {
        new StringBuilder("getWeatherDaily:").append(location);
        Map<String, String> buildCommonParams = buildCommonParams(context);
        buildCommonParams.put("location", location);
        // Values are not range-checked; a days of 0 is sent as "0".
        buildCommonParams.put("start", String.valueOf(start));
        buildCommonParams.put("days", String.valueOf(days));
        requestWeather(context, "/app_component/weather/daily", buildCommonParams, callback);
    }

    /**
     * Same shape as getWeatherDaily, but the count goes under "hours" and the path is hourly.
     */
    public static void getWeatherHours(Context context, String location, int start, int hours, final BaseHttpCallback callback) {
        new StringBuilder("getWeatherHours:").append(location);
        Map<String, String> buildCommonParams = buildCommonParams(context);
        buildCommonParams.put("location", location);
        buildCommonParams.put("start", String.valueOf(start));
        buildCommonParams.put("hours", String.valueOf(hours));
        requestWeather(context, "/app_component/weather/hourly", buildCommonParams, callback);
    }

    /**
     * The now endpoint takes no start or count, only location.
     */
    public static void getWeatherNow(Context context, String location, final BaseHttpCallback callback) {
        new StringBuilder("getWeatherNow:").append(location);
        Map<String, String> buildCommonParams = buildCommonParams(context);
        buildCommonParams.put("location", location);
        requestWeather(context, "/app_component/weather/now", buildCommonParams, callback);
    }

    /**
     * scope is sent unchanged as the scope parameter.
     */
    public static void getAirNow(Context context, String location, String scope, final BaseHttpCallback callback) {
        // location and scope are put in as given; nothing here checks them for null.
        new StringBuilder("getAirNow:").append(location);
        Map<String, String> buildCommonParams = buildCommonParams(context);
        buildCommonParams.put("location", location);
        buildCommonParams.put("scope", scope);
        requestWeather(context, "/app_component/weather/air/now", buildCommonParams, callback);
    }

    /**
     * Like getWeatherNow, but on the suggestion path; only location is added.
     */
    public static void getLifeSuggestion(Context context, String location, final BaseHttpCallback callback) {
        new StringBuilder("getlifeSuggestion:").append(location);
        Map<String, String> buildCommonParams = buildCommonParams(context);
        buildCommonParams.put("location", location);
        requestWeather(context, "/app_component/weather/suggestion", buildCommonParams, callback);
    }

    /**
     * The search text goes in "q" rather than "location".
     */
    public static void getLocationSearch(Context context, String query, final BaseHttpCallback callback) {
        new StringBuilder("AlcWeatherApiManager-->getLocationSearch:").append(query);
        Map<String, String> buildCommonParams = buildCommonParams(context);
        buildCommonParams.put("q", query);
        requestWeather(context, "/app_component/weather/location/search", buildCommonParams, callback);
    }

    /**
     * Unlike the other endpoints this skips the common key and unit parameters, always sends start
     * 0, and takes its language from the application context.
     */
    public static void getMoonFace(String location, NetworkCallback<MoonFaceBean> callback) {
        // Bypasses requestWeather, so failures reach the NetworkCallback directly instead of
        // becoming a WeatherError, and the response is typed as MoonFaceBean instead of a raw
        // string.
        OkGo.<MoonFaceBean>get(baseUrl() + "/app_component/weather/geo/moon")
                .params("start", 0)
                .params("location", location)
                .params("language", WeatherUtils.getLanguageTag(Utils.getContext()))
                .execute(callback);
    }

    /**
     * Sends start and days the way getWeatherDaily does, but to the geo/sun path; start 1 with
     * days 3 sends "1" and "3".
     */
    public static void getSunriseAndSunset(Context context, String location, int start, int days, final BaseHttpCallback baseHttpCallback) {
        new StringBuilder("getSunriseAndSunset:").append(location);
        Map<String, String> buildCommonParams = buildCommonParams(context);
        buildCommonParams.put("location", location);
        buildCommonParams.put("start", String.valueOf(start));
        buildCommonParams.put("days", String.valueOf(days));
        requestWeather(context, "/app_component/weather/geo/sun", buildCommonParams, baseHttpCallback);
    }
}
