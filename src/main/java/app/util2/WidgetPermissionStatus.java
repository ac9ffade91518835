/*
 * Asks the app-op service, through a reflected checkOpNoThrow call, whether this app's own uid and
 * package hold the op in OP_BACKGROUND_START_ACTIVITY, and folds the answer into 0 or 1.
 */
package app.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * Xiaomi's "show on lock screen / start in background" permission that pinned widgets need:
 * 0 when it is granted, 1 when it is not.
 */
public class WidgetPermissionStatus {

    /** MIUI's app-op for starting activities from the background. */
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    public static int getStatus(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = method.invoke(ops, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), context.getPackageName());
            // The reflected result is a boxed Integer, so only MODE_ALLOWED gives 0; any other
            // mode gives 1.
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode) ? 0 : 1;
        } catch (Exception e) {
            // Any failure, such as a missing method or a null service, also gives 0, the same as
            // granted.
            return 0;
        }
    }
}
