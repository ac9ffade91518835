/*
 * Process-wide settings instance holding an app id, plus a check based on locale and app id.
 */
package app.payment;

import java.util.Locale;

public class Settings {

    static Settings instance;
    private String appId;

    public static Settings getInstance() {
        synchronized (Settings.class) {
            if (instance == null)
                throw new NullPointerException("please init Settings in Application first");
            return instance;
        }
    }

    public String getAppId() {
        return appId;
    }

    /**
     * 海外版
     */
    public boolean isOverseas() {
        // True for any default-locale country other than CN, including an empty country, or for
        // that one app id.
        return !Locale.getDefault().getCountry().equalsIgnoreCase("CN") || "lingjimiaosuan_gm".equals(getAppId());
    }

}
