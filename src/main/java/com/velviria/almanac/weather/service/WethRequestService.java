/*
 * Starts and handles hourly-weather requests for one city, and reports each outcome as a
 * broadcast. The static start methods put the city name in "ext_data_1" and an optional Bundle in
 * "ext_data". The intent's action is reused as the action of the reply. handleRequest copies both
 * extras into a new intent with that action and asks WeatherDataManager for hourly data. It then
 * broadcasts the reply with "ext_tag" true on success, or false on error or an empty city. A
 * success also updates the weather widget and stores the request time.
 */
package com.velviria.almanac.weather.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velviria.almanac.base.service.ApiService;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;
import com.velviria.almanac.weather.util.WeatherUtils;

import app.weather.WeatherDataManager;
import app.navigation.UserSettingsHelper;
import app.weather2.WethUtils;

import services.AppServices;

import net.sydalor.WeatherError;
import callback.HourlyCallback;

import java.util.List;

public class WethRequestService extends ApiService {
    /**
     * Static bridges that let the anonymous callback in handleRequest reach the private broadcast
     * methods.
     */
    static void notifyBroadcastFailure(WethRequestService service, Intent intent) {
        service.broadcastFailure(intent);
    }

    static void notifyBroadcastSuccess(WethRequestService service, Intent intent, String cityCid) {
        service.broadcastSuccess(intent, cityCid);
    }

    public static void startUpdateByInfo(Context mContext, CityInfo cityInfo, Bundle b) {
        // A city that fails isValid is dropped silently: no intent is sent, so no reply broadcast
        // follows.
        if (cityInfo.isValid()) {
            startUpdateByCity(mContext, cityInfo.city, b);
        }
    }

    public static void startUpdateByCity(Context mContext, String city, Bundle bd) {
        // Fixed action for a plain update. Callers that need a different reply action call
        // startUpdateWithAction directly.
        startUpdateWithAction(mContext, city, bd, "oms.mmc.almanac.ACTION_WETH_UPDATE");
    }

    public static void startUpdateWithAction(Context mContext, String city, Bundle b, String action) {
        try {
            Intent intent = new Intent(mContext, WethRequestService.class);
            intent.setAction(action);
            // A null or empty Bundle is left out, so the handler reads a null "ext_data" and
            // copies null into the reply.
            if (b != null && !b.isEmpty()) {
                intent.putExtra("ext_data", b);
            }
            // The city is put even when it is null or empty; handleRequest then answers with a
            // failure broadcast.
            intent.putExtra("ext_data_1", city);
            mContext.startService(intent);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
    }

    public static void startUpdateDefault(Context mContext, CityInfo cityInfo) {
        startUpdateByInfo(mContext, cityInfo, null);
    }


    private void broadcastFailure(Intent intent) {
        // A null intent sends nothing.
        if (intent != null) {
            intent.putExtra("ext_tag", false);
            sendBroadcast(intent);
        }
    }

    /**
     * Records the success time before broadcasting. "ext_tag" is true only when cityCid is
     * non-empty, and the one caller passes the requested city, which is non-empty there.
     */
    private void broadcastSuccess(Intent intent, String cityCid) {
        // The widget update and the stored request time both happen before the broadcast goes out.
        AppServices.getInstance().getWidgetProvider().updateWeatherWidget(getBaseContext());
        WethUtils.saveLastRequestTime(getBaseContext(), System.currentTimeMillis());

        if (!TextUtils.isEmpty(cityCid)) {
            intent.putExtra("ext_tag", true);
        } else {
            intent.putExtra("ext_tag", false);
        }

        sendBroadcast(intent);
    }

    @Override
    protected void handleRequest(final int requestId, Intent intent) {
        final Context context = getBaseContext();
        String action = intent.getAction();
        // An intent without an action returns at once without a broadcast, because the reply
        // action would be unknown.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Parcelable data = intent.getParcelableExtra("ext_data");
        final Intent responseIntent = new Intent(action);
        // The caller's Bundle goes back unchanged in the reply, next to the city name.
        responseIntent.putExtra("ext_data", data);
        String city = intent.getStringExtra("ext_data_1");
        if (TextUtils.isEmpty(city)) {
            broadcastFailure(responseIntent);
            return;
        } else {
            responseIntent.putExtra("ext_data_1", city);
            WeatherDataManager.getInstance(getApplicationContext()).getWeatherHours(city, WeatherUtils.WeatherSourceKeys.sourceKey2, new HourlyCallback() {
                @Override
                public void onSuccess(List<WeatherHourly> list) {
                    // Push is enabled in user settings before the success broadcast. The hourly
                    // list itself is not passed on in the reply.
                    UserSettingsHelper.setPushEnabled(context, true);
                    notifyBroadcastSuccess(WethRequestService.this, responseIntent, responseIntent.getStringExtra("ext_data_1"));
                }

                @Override
                public void onError(WeatherError error) {
                    notifyBroadcastFailure(WethRequestService.this, responseIntent);
                }
            });
        }
    }
}
