package oms.mmc.fu;

import android.app.Application;

import com.velviria.almanac.util.ApplicationHolder;

/**
 * The ling fu module's environment: the application it runs in and the module's config.
 */
public class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    /**
     * No caller sets a config, so this stays null.
     */
    private Object config;

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return ApplicationHolder.getApplication();
    }

    public Object getConfig() {
        return config;
    }
}
