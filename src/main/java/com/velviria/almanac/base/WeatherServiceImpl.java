/*
 * Routed service registered under /base/service/name. attachContext starts LunarRemindService and
 * ignores any exception from that start. getToken returns a string resource. getDeviceId records a
 * startup event and builds a sign-in URL from the channel or device id, the app version and the
 * package name; the user token is added only for a logged-in user. init and setEnabled do nothing.
 */
package com.velviria.almanac.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.service.LunarRemindService;

import oms.mmc.util.StringUtils;
import oms.mmc.util.AppInfoUtils;

import app.urls.EventTracker2;

import app.user.route.UserServiceFacade;

import device.id.DeviceIdentity;

import app.service.AppService;

@Route(path = "/base/service/name")
public class WeatherServiceImpl implements AppService {
    @Override
    public void attachContext(Context context) {
        // 开启自定义的通知提醒服务
        try {
            Intent intent = new Intent(context, LunarRemindService.class);
            // startService can throw, for example when background service starts are refused, so
            // the catch keeps attachContext from failing.
            context.startService(intent);
        } catch (Exception e) {
            new StringBuilder().append("启动服务 LunarRemindService 失败").append(e.getMessage());
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public String getToken(Context context) {
        return context.getString(R.string.alc_home_qiandao);
    }

    @Override
    public void setEnabled(Context context, boolean enable) {

    }

    @Override
    public String getDeviceId(Context context) {
        EventTracker2.trackStartup(context);
        String deviceId = DeviceIdentity.getOrCreateId(context);

        // The dt value is the app channel on Android M and later and the device id on older
        // versions.
        String url = String.format("https://uc.credits.example/credits/duiba/signin?dt=%s&v=%s&id=%s"
                , Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        StringUtils.getAppChannel(context) : deviceId
                , AppInfoUtils.getVersionName(context)
                , context.getPackageName());
        if (UserServiceFacade.isLoggedIn(context)) {
            // Added only for logged-in users; otherwise the URL ends at the id parameter.
            url += "&token=" + UserServiceFacade.getUserToken();
        }
        return url;
    }
}
