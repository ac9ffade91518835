/*
 * Static helpers that read process, screen and device facts from Android system services. The
 * process-name lookup scans the running processes and feeds isMainProcess. The status-bar and
 * navigation-bar heights are found by reflection and fall back to 0 when the lookup fails. The
 * screen size comes from the default display's width and height.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 用来获取系统属性的一些值
 */
public class SystemUtil {

    public static String getProcessName(Context context, int pid) {
        String processName = context.getPackageName();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
                .getRunningAppProcesses();
        // A null process list returns null. equalsIgnoreCase then gives false, so isMainProcess
        // reports that this is not the main process.
        if (null == l) {
            return null;
        }
        // The whole list is scanned. If no entry matches pid, the package name from the first line
        // is returned.
        for (ActivityManager.RunningAppProcessInfo raps2 : l) {
            if (pid == raps2.pid) {
                processName = raps2.processName;
            }
        }
        return processName;
    }
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // The framework's internal status_bar_height dimen id is read by reflection and
            // resolved to pixels. Any failure leaves the result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        int realHeight = 0;
        try {
            // The real metrics include the navigation bar, while getHeight excludes it, so the
            // difference is the bar height. For example, a real height of 2340 and a visible
            // height of 2210 gives 130. A reflection failure returns 0.
            Class<?> display1 = Class.forName("android.view.Display");
            Method mGetRealMetrics = display1.getMethod("getRealMetrics", DisplayMetrics.class);
            mGetRealMetrics.invoke(display, realDisplayMetrics);
            realHeight = realDisplayMetrics.heightPixels;
            realHeight -= windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realHeight;
    }

    public static int[] getScreenSize(Context context) {
        // Both values come from the default display's width and height getters, in pixels.
        int[] screen = new int[2]; // 返回数组情况说明 [宽（width）,高（height）]
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screen[0] = manager.getDefaultDisplay().getWidth();
        screen[1] = manager.getDefaultDisplay().getHeight();
        return screen;
    }

    public static boolean isMainProcess(final Context context) {
        // The current process's name is compared with the package name, ignoring case. Only the
        // default process, which is named after the package, gives true.
        return context.getApplicationContext().getPackageName().equalsIgnoreCase(getProcessName(context, Process.myPid()));
    }

    /**
     * The device's model name as its maker gives it.
     */
    public static String getModel(Context context) {
        return android.os.Build.MODEL;
    }

    public static void adjustView(Context context, View view){
    }

}
