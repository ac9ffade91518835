/*
 * On devices whose lowercase manufacturer name contains "xiaomi", returns the widget permission
 * status from WidgetPermissionStatus; on all other devices it returns 0.
 */
package app.util2;

import android.content.Context;
import android.os.Build;

public class ManufacturerUtil {

    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    public static int getManufacturerFlag(Context context) {
        String msg = "manufacturer = " + manufacturer + ", api level= " + Build.VERSION.SDK_INT;
        int closeFlag = 0;
        if (manufacturer.contains("xiaomi")) {
            closeFlag = WidgetPermissionStatus.getStatus(context);
        }
        return closeFlag;
    }
}
