/*
 * Resolves the process's Application once, during class initialization, by reflectively calling
 * ActivityThread.currentActivityThread() and then getApplication() on the result, and serves that
 * cached instance statically.
 */
package app.appcontext;

import android.app.Application;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class AppGlobals {
    private static final Application application;
    static {
        // Any failure is rethrown as IllegalStateException, so class initialization fails. This
        // includes a NullPointerException when getActivityThread swallowed its error and returned
        // null.
        try {
            Object activityThread = getActivityThread();
            Method getApplicationMethod = activityThread.getClass().getMethod("getApplication");
            application = (Application) getApplicationMethod.invoke(activityThread);
        } catch (Throwable e) {
            throw new IllegalStateException("获取application失败", e);
        }
    }

    @NonNull
    public static Application getApplication() {
        return application;
    }

    private static Object getActivityThread() {
        Object currentActivityThread = null;
        try {
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread");
            method.setAccessible(true);
            currentActivityThread = method.invoke(null);
        } catch (Exception e) {
            //nothing to do
        }
        return currentActivityThread;
    }
}
