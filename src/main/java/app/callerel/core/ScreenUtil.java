/*
 * Two screen helpers. One adds a fragment to a container and commits it. The other finds the
 * status bar height in pixels, trying three ways in turn until one gives a non-zero value.
 */
package app.callerel.core;

import android.app.Activity;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ScreenUtil {

    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
                                   int id) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(id, fragment);
        // commit() schedules the add instead of running it now, and it throws if called after the
        // activity has saved its state.
        fragmentTransaction.commit();
    }

    public static int getStatusBarHeight(Activity activity) {

        int statusBarHeight = 0;
        try {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // Once the window is laid out, the top of the visible frame equals the status bar
            // height; before that it reads 0.
            statusBarHeight = frame.top;
            if (statusBarHeight == 0) {
                // 第一次测量高度为 0 换一种方式,这样计算可能不对需要第二种情况判断
                try {
                    // Looks up the platform's internal status_bar_height dimen id by reflection;
                    // any failure is printed and leaves the height at 0.
                    Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                    Object localObject = localClass.newInstance();
                    int dimenId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).
                            toString());
                    statusBarHeight = activity.getResources().getDimensionPixelSize(dimenId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // For example, density 3.0 gives 25 × 3.0 = 75 px.
            if (statusBarHeight == 0) {
                // 仍为 0 时按 25dp 估算
                statusBarHeight = (int) (25 * activity.getResources()
                        .getDisplayMetrics().density);
            }
        } catch (Exception e) {
        }

        // Any exception in the steps above is swallowed, so whatever value was reached, possibly
        // 0, is returned.
        return statusBarHeight;
    }
}
