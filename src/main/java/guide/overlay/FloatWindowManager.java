/*
 * Shows one floating FloatLayout above other windows, with the view, layout params, window manager
 * and attached flag held in static fields shared by show, hide, remove and reattach. show builds
 * and adds the view only while both the view and the params are still null, choosing a window type
 * from the Android version and overlay permission. hide and reattach then take the same view off
 * and put it back with the same params. remove reads the view before any check, so show must have
 * run first.
 */
package guide.overlay;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.velviria.almanac.main.view.FloatLayout;

public class FloatWindowManager {
    private static WindowManager windowManager;
    private static FloatLayout floatLayout;
    private static WindowManager.LayoutParams layoutParams;
    /**
     * Tracks whether this class last added or removed the view; hide clears it, reattach sets it,
     * remove leaves it unchanged.
     */
    private static boolean attached;

    public static void show(final Context context) {
        // floatLayout and layoutParams are never reset here, so the view is built only once per
        // process.
        if (floatLayout == null && layoutParams == null) {
            // 设置LayoutParams(全局变量）相关参数
            layoutParams = new WindowManager.LayoutParams();
            // The local and the static field hold the same cached service, which hide, remove and
            // reattach use later.
            WindowManager windowManager = getWindowManager(context); // 取得系统窗体
            floatLayout = new FloatLayout(context);

            // 根据系统版本与悬浮窗权限设置窗口类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                String packageName = context.getPackageName();
                if (context.getPackageManager().checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, packageName) == PackageManager.PERMISSION_GRANTED) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            }
            // 设置图片格式，效果为背景透明
            layoutParams.format = 1;
            /**
             * 不设置这个flag的话，默认 可以聚焦窗口也可以点击
             * 设置成这个属性的时候，不可聚焦，事件区域以外的
             * 事件让给后面的窗口处理，事件区域以内的窗口自己
             * 处理,而且还可以移出屏幕外
             */
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            // With START|TOP gravity this asks for the right edge, one third down: on a 1080x1920
            // screen, x 1080 and y 640.
            layoutParams.x = screenWidth;
            layoutParams.y = screenHeight / 3;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            floatLayout.setParams(layoutParams);

            windowManager.addView(floatLayout, layoutParams);
            attached = true;
        }
    }

    /**
     * 获取WindowManager
     */
    private static WindowManager getWindowManager(Context context) {
        // Cached on first use; the Context passed to later calls is then ignored.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public static void hide() {
        // removeViewImmediate throws for a view that is not in the window manager, so both checks
        // must pass first.
        if (attached && floatLayout.isAttachedToWindow()) {
            windowManager.removeViewImmediate(floatLayout);
        }
        // Cleared even when nothing was removed, so a later reattach adds the view again.
        attached = false;
    }

    public static void remove() {
        boolean viewAttachedToWindow = floatLayout.isAttachedToWindow();
        // Unlike hide, attached stays true here, so reattach will not add the view back after
        // remove.
        if (attached && viewAttachedToWindow) {
            if (windowManager != null) {
                windowManager.removeView(floatLayout);
            }
        }
    }

    public static void reattach() {
        // The view is added only after hide cleared the flag and while it is off screen; attached
        // becomes true either way.
        if (!attached && floatLayout != null && !floatLayout.isAttachedToWindow()) {
            windowManager.addView(floatLayout, layoutParams);
        }
        attached = true;
    }
}
