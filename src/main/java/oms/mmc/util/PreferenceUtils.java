/*
 * Sets up the remote config singleton and reads values from it. A non-null listener turns
 * auto-update off and receives fetch callbacks; a null listener turns auto-update on instead.
 */
package oms.mmc.util;

import android.content.Context;

import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

/**
 * 友盟工具
 */
public class PreferenceUtils {

    /**
     * 初始化友盟云配置
     *
     * @param context context
     * @param listener Listener
     */
    public static void initConfig(Context context, OnConfigStatusChangedListener listener) {
        //1.获取单例
        //2.设置是否开启auto_update
        //这里直接用builder生成的配置类作为参数
        //3.监听器不为空时关闭auto_update并设置监听器，否则开启auto_update
        UMRemoteConfig instance = UMRemoteConfig.getInstance();
        if (listener != null) {
            instance.setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(false).build());
            instance.setOnNewConfigfecthed(listener);
        } else {
            instance.setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(true).build());
        }
    }

    public static void initConfig(Context context) {
        initConfig(context, null);
    }

    /**
     * Returns whatever the remote config singleton holds for the key.
     */
    public static String getConfigValue2(Context context, String key) {
        return UMRemoteConfig.getInstance().getConfigValue(key);
    }
}
