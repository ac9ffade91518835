/*
 * Gives eight-characters code the running Application from ApplicationHolder; getInstance,
 * getContext and getAppContext all return the same object.
 */
package oms.mmc.app.eightcharacters;

import android.app.Application;

import com.velviria.almanac.util.ApplicationHolder;

/**
 * 八字模块取用的 Application：即正在运行的应用。
 */
public final class BaseApplication {

    private BaseApplication() {
    }

    public static Application getInstance() {
        return ApplicationHolder.getApplication();
    }

    public static Application getContext() {
        return getInstance();
    }

    public static Application getAppContext() {
        return getInstance();
    }
}
