// Stand-in for Umeng's AnalyticsConfig: the app's channel is the one given to UMConfigure.init,
// else the UMENG_CHANNEL meta-data of the manifest.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

public class AnalyticsConfig {

    public static String getChannel(Context context) {
        if (UMConfigure.getChannel() != null) {
            return UMConfigure.getChannel();
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
