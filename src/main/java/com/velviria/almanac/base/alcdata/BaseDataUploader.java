/*
 * Gathers app, locale, time zone, device and network details into an AlcBaseData and sends them as
 * an analytics request. uploadBaseData fills the object. When push info is enabled but the device
 * token is still empty, it schedules itself again on the main looper instead. postBaseData copies
 * the fields into a parameter map, logs the object and sends it. A reply with status 1 stores the
 * current version code in preferences.
 */
package com.velviria.almanac.base.alcdata;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.util.res.AlmanacPreferences;

import device.id.DeviceIdentity;
import app.tracking2.Logger;
import app.util2.NetworkTypeUtil;
import oms.mmc.util.AppInfoUtils;
import oms.mmc.util.StringUtils;
import app.sdk.UmengAnalytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDataUploader {

    /**
     * Appends the value, left-padded with zeros to the given width.
     */
    private static void appendPadded(StringBuilder builder, int width, int value) {
        // Pads only when the digits are shorter than width: width 2 with value 5 gives 05, while
        // 123 is appended unchanged.
        String str = Integer.toString(value);
        int i = 0;
        for (i = 0; i < width - str.length(); i++) {
            builder.append('0');
        }
        builder.append(str);
    }

    /**
     * Formats a GMT offset, such as "GMT+08:00".
     */
    private static String formatGmtOffset(int total) {
        // The raw offset is in milliseconds. For example, -12600000 gives -210 minutes, the sign
        // becomes '-', and the output is GMT-03:30 from 3 hours and 30 minutes.
        int minutes = total / 60000;
        char sign;
        if (minutes < 0) {
            minutes = -minutes;
            sign = '-';
        } else {
            sign = '+';
        }
        StringBuilder builder = new StringBuilder(9);
        builder.append("GMT");
        builder.append(sign);
        appendPadded(builder, 2, minutes / 60);
        builder.append(':');
        appendPadded(builder, 2, minutes % 60);
        return builder.toString();
    }

    public static void uploadBaseData(final Context appContext) {
        AlcBaseData data = new AlcBaseData();

        // The device token is collected only when push info is enabled; otherwise devicetoken
        // stays null and is sent that way.
        if (AlmanacPreferences.isNotifyPushInfoEnable(appContext)){
            data.devicetoken = ((AlmanacApplication) appContext.getApplicationContext()).getDeviceToken();
            if (TextUtils.isEmpty(data.devicetoken)){
                // Token not ready yet: retry later with a growing delay, at most three times
                if (retryCount < 3){
                    Handler handler = new Handler(appContext.getMainLooper());
                    // The delay grows with the count: 5000 ms for 0, 10000 for 1 and 15000 for 2.
                    // From 3 on nothing is posted, though the counter still grows and the call
                    // still returns.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry reruns the whole method, so the token is read again.
                            uploadBaseData(appContext.getApplicationContext());
                        }
                    },(retryCount + 1) * 5 * 1000);
                }
                retryCount++;
                return;
            }
        }

        data.pluginid = appContext.getPackageName();
        data.channel = UmengAnalytics.getUmengChannel(appContext);
        data.language = Locale.getDefault().getLanguage();
        data.area = Locale.getDefault().getCountry();
        data.version = AppInfoUtils.getVersionName(appContext);
        data.system = String.valueOf(Build.VERSION.SDK_INT);
        // getRawOffset leaves out daylight saving time, so the string shows the standard offset
        // only.
        data.timezone = formatGmtOffset(TimeZone.getDefault().getRawOffset());
        data.umid = UmengAnalytics.getUmengAppKey(appContext);
        data.udid = StringUtils.getUdid(appContext);
        data.deviceid = DeviceIdentity.getOrCreateId(appContext);
        data.module = Build.MODEL;
        data.netstatus = NetworkTypeUtil.getNetworkType(appContext);

        postBaseData(appContext, data);
    }

    /**
     * Static, so the count carries over from one call to the next, whatever context is passed.
     */
    private static int retryCount = 0;

    private static void postBaseData(final Context appContext, final AlcBaseData data) {
        Logger.log(data.toString());

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pluginid", data.pluginid);
        paramsMap.put("udid", data.udid);
        paramsMap.put("deviceid", data.deviceid);
        paramsMap.put("umid", data.umid);
        paramsMap.put("devicetoken", data.devicetoken);
        paramsMap.put("version", data.version);
        paramsMap.put("module", data.module);
        paramsMap.put("language", data.language);
        paramsMap.put("area", data.area);
        paramsMap.put("language", data.language);
        paramsMap.put("system", data.system);
        // Sent as the literal 2, matching the platform field of AlcBaseData.
        paramsMap.put("platform", 2);
        paramsMap.put("channel", data.channel);
        paramsMap.put("timezone", data.timezone);
        paramsMap.put("netstatus", data.netstatus);
        paramsMap.put("extra", data.extra);

        ApiClient.sendAnalytics(appContext, paramsMap, new BaseHttpCallback(appContext) {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null result or any status other than 1 leaves preferences untouched.
                    // optInt yields 0 when status is absent, and malformed JSON is only printed.
                    if (result != null) {
                        JSONObject json = new JSONObject(result);
                        int status = json.optInt("status");
                        if (status == 1) {
                            // Records the version code of the build whose upload succeeded.
                            AlmanacPreferences
                                .putIntPreference(appContext, "key_upload_alcdata_success",
                                    AppInfoUtils.getVersionCode(appContext));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
