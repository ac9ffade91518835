/*
 * Resolves the process's Application once, at class load, by reflectively calling the framework's
 * currentActivityThread and then that object's getApplication; getApplication hands out the stored
 * instance.
 */
package com.velviria.almanac.util;

import android.app.Application;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class ApplicationHolder {
    private static final Application application;

    static {
        try {
            Object activityThread = getActivityThread();
            Method method = activityThread.getClass().getMethod("getApplication");
            application = (Application) method.invoke(activityThread);
        } catch (Throwable throwable) {
            // Any failure aborts class initialization, including a null activity thread, which
            // fails on getClass and lands here, so callers get an initialization error instead of
            // a null Application.
            throw new IllegalStateException("获取application失败", throwable);
        }
    }

    @NonNull
    public static Application getApplication() {
        return application;
    }

    /**
     * Returns null instead of throwing when the lookup fails, leaving the static block to report
     * the problem.
     */
    private static Object getActivityThread() {
        Object activityThread = null;
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method activityThreadMethod = aClass.getMethod("currentActivityThread");
            activityThreadMethod.setAccessible(true);
            activityThread = activityThreadMethod.invoke(null);
        } catch (Exception ignored) {
        }
        return activityThread;
    }
}
