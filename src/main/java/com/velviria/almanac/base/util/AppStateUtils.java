/*
 * Decides whether a notification should be held back by asking, in order, whether a home-screen
 * app is on top, whether the keyguard is locked, and whether this app's own package belongs to a
 * foreground process. Launcher detection first resolves every home-category activity's package,
 * then runs one of three probes: the top running task, the parsed process list (chosen when the
 * device model contains "Nexus"), or the application's activity count. No state is kept between
 * calls; each check queries system services afresh and writes its findings to the
 * "DesktopNotifyLog" tag.
 */
package com.velviria.almanac.base.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.base.util.processutil.models.AndroidAppProcess;

import app.tracking2.Logger;
import app.process.scan.ProcessLister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppStateUtils {

    /**
     * These values only need to be distinct, because runBackgroundCheck switches on them; any
     * other value falls to its default branch and yields false.
     */
    private static final int BKGMETHOD_GETRUNNING_TASK = 0;    //判断桌面是否获得了顶层焦点
    private static final int BKGMETHOD_GETLINUXPROCESS = 5;    //通过LINUX进程解析判断桌面程序是否在前台
    private static final int BKGMETHOD_GETAPPLICATION_VALUE = 2;    //通过应用记录的数目判断

    /**
     * Returns true at the first condition that holds, so later, costlier checks are skipped. It
     * returns false only when no launcher is on top, the screen is unlocked and this package is
     * not in a foreground process.
     */
    public static boolean shouldSuppressNotification(Context context) {
        if (isLauncherActive(context)) {
            return true;
        } else if (isKeyguardLocked(context)) {
            return true;
        } else {
            // Despite the variable name, this holds isPackageInBackground's result, which is false
            // exactly when this package is listed in a foreground process, so the branch
            // suppresses in that case.
            boolean isForeGround = isPackageInBackground(context);
            if (!isForeGround) {
                return true;
            }
        }

        return false;
    }

    /***
     * 判断该应用程序是否不在前台（true表示不在前台）
     */
    private static boolean isPackageInBackground(Context context) {
        // Starts true and flips to false only when this package turns up in some foreground
        // process; with no foreground match the method reports true.
        boolean isForeGround = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // One process can host several packages, so every entry of pkgList is compared,
                // not just the process name.
                for (String activeProcess : appProcess.pkgList) {
                    Logger.log("DesktopNotifyLog", "使用别的方法获取得到的进程名字，" + activeProcess);
                    if (activeProcess.equals(context.getPackageName()))
                        isForeGround = false;
                }
            }
        }
        return isForeGround;
    }

    /***
     * 获取当前屏幕是否锁住
     */
    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    /***
     * 获取当前手机是否为桌面在前台
     */
    public static boolean isLauncherActive(Context context) {
        List<String> runningPackageName = getLauncherPackageNames(context);
        //Nexus机型使用LINUX进程解析判断，否则默认为0
        int runmethodflag = BKGMETHOD_GETRUNNING_TASK;
        if (Build.MODEL.contains("Nexus")) {
            runmethodflag = BKGMETHOD_GETLINUXPROCESS;
        }
        // The list becomes the varargs array; if no home app resolves, the array is empty and the
        // task and process probes both return false.
        return runBackgroundCheck(context, runmethodflag, runningPackageName.toArray(new String[runningPackageName.size()]));
    }

    /***
     * 获取桌面应用程序的包名
     */
    public static List<String> getLauncherPackageNames(Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> lstRunning = new ArrayList<>();

        // ACTION_MAIN with CATEGORY_HOME matches every installed launcher, not only the default
        // one, so a device with two home apps yields two names and either one on top counts.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resldeInfo = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo p : resldeInfo) {
            lstRunning.add(p.activityInfo.packageName);
            System.out.println(p.activityInfo.packageName);
        }
        Logger.log("DesktopNotifyLog", "桌面应用名称，" + lstRunning.toString());
        return (lstRunning);
    }

    /**
     * 根据检测方式判断传入的桌面包名是否在前台
     */
    public static boolean runBackgroundCheck(Context context,
                                             int bkgmethod,
                                             String... packagenames) {
        boolean flag = false;
        // Only the task and process probes use packagenames; the activity-count probe ignores them
        // entirely.
        switch (bkgmethod) {
            case BKGMETHOD_GETRUNNING_TASK:
                Logger.log("DesktopNotifyLog", "BKGMETHOD_GETRUNNING_TASK=0,packageNames" + Arrays.toString(packagenames));
                //通过顶层任务的包名判断
                flag = isTopActivityPackage(context, packagenames);
                break;
            case BKGMETHOD_GETAPPLICATION_VALUE:
                Logger.log("DesktopNotifyLog", "BKGMETHOD_GETAPPLICATION_VALUE=2,packageNames" + Arrays.toString(packagenames));
                //通过应用记录的数目判断
                flag = hasApplicationCount((AlmanacApplication) context.getApplicationContext());
                break;
            case BKGMETHOD_GETLINUXPROCESS:
                //获取linux进程的解析方式
                Logger.log("DesktopNotifyLog", "BKGMETHOD_GETLINUXPROCESS=5,packageNames" + Arrays.toString(packagenames));
                flag = isProcessRunningForPackages(context, packagenames);
                break;
            default:
                break;
        }
        return flag;
    }

    /***
     * 判断传入的包名中是否有处于前台的进程
     */
    public static boolean isProcessRunningForPackages(Context context, String... packageNames) {
        List<AndroidAppProcess> processes = ProcessLister.listAppProcesses(context);
        for (AndroidAppProcess process : processes) {
            Logger.log("DesktopNotifyLog", "getLinuxCoreInfo方法的包名 =" + process.getPackageName() + "==" + process.foreground);
            // Each process is compared against every name, so the cost is processes times names.
            for (String packageName : packageNames) {
                // A process counts only when its name matches and its foreground flag is set. The loop
                // returns at the first such process.
                if (process.getPackageName().equals(packageName) && process.foreground) {
                    return true;
                }
            }
        }
        return false;
    }


    /***
     * 判断顶层界面包名是否为传入的包名之一
     */
    public static boolean isTopActivityPackage(Context context, String... packageNames) {
        boolean isCanNotify = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // The list of up to 100 tasks serves only as an emptiness test: an empty list returns
        // false before the get(0) call below could fail.
        if (am.getRunningTasks(100).size() <= 0) {
            return isCanNotify;
        }
        // The first in the list of RunningTasks is always the foreground task.
        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
        ComponentName topActivity = runningTaskInfo.topActivity;

        Logger.log("DesktopNotifyLog", "getRunningTask方法包名 =" + topActivity.getPackageName());

        Logger.log("DesktopNotifyLog", "getRunningTask传入参数" + Arrays.toString(packageNames));
        for (String packageName : packageNames) {
            // Null or empty names are skipped rather than compared, so an empty entry never
            // matches.
            if (TextUtils.isEmpty(packageName))
                continue;
            String topPackageName = topActivity.getPackageName();
            if (packageName.equals(topPackageName)) {
                isCanNotify = true;
                break;
            }
        }
        return isCanNotify;
    }

    /***
     * 获取应用程序的包数是否大于0
     */
    public static boolean hasApplicationCount(AlmanacApplication application) {
        Logger.log("DesktopNotifyLog", "getApplicationValue方法包数目 =" + application.getActivityCount());
        // A count of zero or below gives false; any positive count gives true.
        if (application.getActivityCount() > 0)
            return true;
        return false;
    }
}
