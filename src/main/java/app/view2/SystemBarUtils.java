package app.view2;

import android.content.Context;

import app.display.DisplayHelper;

public class SystemBarUtils {
    /**
     * Forwards to DisplayHelper, which decides the value.
     */
    public static int getStatusBarHeight(Context context) {
        return DisplayHelper.getStatusBarHeight(context);
    }
}
