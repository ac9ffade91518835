package oms.mmc.fu.utils;

import androidx.core.content.ContextCompat;

import oms.mmc.fu.AppEnvironment;

/**
 * Reads resources of the running application for code that holds no context.
 */
public class AppVersionHelper {

    public static final AppVersionHelper instance = new AppVersionHelper();

    public int getColor(int colorResId) {
        return ContextCompat.getColor(AppEnvironment.getInstance().getApplication(), colorResId);
    }
}
