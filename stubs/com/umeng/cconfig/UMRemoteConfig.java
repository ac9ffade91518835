// Stand-in for Umeng's UMRemoteConfig (online parameters): there is no Umeng server here, so no
// configuration is ever fetched and every value is absent (null).
package com.umeng.cconfig;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private UMRemoteConfig() {
    }

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
    }

    /**
     * The listener is dropped, while Umeng's keeps it for each fetch.
     */
    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
    }

    public String getConfigValue(String key) {
        return null;
    }
}
