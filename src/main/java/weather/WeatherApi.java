package weather;

import android.content.Context;

import com.velviria.almanac.weather.util.WeatherUtils;
import com.velviria.base.http.HttpRequest;

import common.ApiConfig;
import net.jalvovia.DownloadManager;
import net.jalvovia.HttpListener;

/**
 * 天气服务的接口：每个请求带上城市、密钥、语言与摄氏单位，结果以 JSON 字符串交给回调
 */
public class WeatherApi {

    private static final String HOST = "https://weather.example/v3";

    private static void request(Context context, String path, String city, HttpListener<String> callback, Object... extra) {
        HttpRequest.Builder builder = new HttpRequest.Builder(HOST + path)
                .addParam("location", city)
                .addParam("key", ApiConfig.getApiKey())
                .addParam("language", WeatherUtils.getLanguageTag(context))
                .addParam("unit", "c");
        for (int i = 0; i + 1 < extra.length; i += 2) {
            builder.addParam((String) extra[i], extra[i + 1]);
        }
        DownloadManager.getInstance(context).executeString(builder.build(), callback, context);
    }

    public static void getWeatherNow(Context context, String city, HttpListener<String> callback) {
        request(context, "/weather/now.json", city, callback);
    }

    public static void getLifeSuggestion(Context context, String city, HttpListener<String> callback) {
        request(context, "/life/suggestion.json", city, callback);
    }

    public static void getAirNow(Context context, String city, String scope, HttpListener<String> callback) {
        request(context, "/air/now.json", city, callback, "scope", scope);
    }

    public static void getSunriseAndSunset(Context context, String city, int start, int days, HttpListener<String> callback) {
        request(context, "/geo/sun.json", city, callback, "start", start, "days", days);
    }

    public static void getWeatherAlarm(Context context, String city, HttpListener<String> callback) {
        request(context, "/weather/alarm.json", city, callback);
    }

    public static void getWeatherDaily(Context context, String city, int start, int days, HttpListener<String> callback) {
        request(context, "/weather/daily.json", city, callback, "start", start, "days", days);
    }

    public static void getWeatherHours(Context context, String city, int start, int hours, HttpListener<String> callback) {
        request(context, "/weather/hourly.json", city, callback, "start", start, "hours", hours);
    }

    public static void getLocationSearch(Context context, String query, HttpListener<String> callback) {
        request(context, "/location/search.json", query, callback);
    }
}
