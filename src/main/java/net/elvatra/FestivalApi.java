/*
 * Builds requests to a festival web service and hands them to the download manager, which parses
 * the JSON reply into a TopicModel for the callback and carries the tag along with the request.
 * Every request includes the device id, language and platform from commonParams.
 */
package net.elvatra;

import android.content.Context;

import com.velviria.almanac.almanac.calravio.topic.TopicModel;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.base.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import device.id.DeviceIdentity;
import oms.mmc.util.LogUtil;

import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;

import app.util4.AppConfig;

public class FestivalApi {
    /**
     * Resolved once when the class loads, so later changes to LogUtil.debug do not switch hosts.
     */
    public static final String baseUrl = resolveBaseUrl();

    public static String resolveBaseUrl() {
        if (LogUtil.debug) {
            return "http://sandbox.calendar-service.example/api/v3/festivals";
        } else {
            return com.velviria.almanac.base.api.ApiClient.toHttpsUrl("api.calendar-service.example") + "/v3/festivals";
        }
    }

    public static Map<String, Object> commonParams(Context context) {
        // A new map is built on each call, so callers can add their own keys, as requestMonth adds
        // date.
        Map<String, Object> params = new HashMap<>();
        String u_dt = DeviceIdentity.getOrCreateId(context);
        params.put("u_dt", u_dt);
        String lang = AppConfig.getLanguage(context);
        params.put("lang", lang);
        String platform = AppConfig.getPlatform(context);
        params.put("platform", platform);
        return params;
    }

    public static void requestMonth(Context context, String date, Object tag, HttpCallback<TopicModel> callback) {
        String url = FestivalApi.baseUrl + "/month.json";
        HttpRequest.Builder buildr = new HttpRequest.Builder(url).setMethod(0).setRetryPolicy(6000, 0, 1.0f);
        Map<String, Object> params = FestivalApi.commonParams(context);
        params.put("date", date);
        buildr.addParams(params);
        HttpRequest request = buildr.build();
        DownloadManager manager = DownloadManager.getInstance(context);
        manager.executeGson(GsonUtils.getGson(), TopicModel.class, request, callback, tag);
    }
}
