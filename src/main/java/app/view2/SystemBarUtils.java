package app.view2;

import android.content.Context;

import display.DensityUtil;

public class SystemBarUtils {
    /**
     * Forwards to DensityUtil, which decides the value.
     */
    public static int getStatusBarHeight(Context context) {
        return DensityUtil.getStatusBarHeight(context);
    }
}
