/*
 * Each method returns an empty string rather than null when an id cannot be had, so callers can
 * report it as is.
 */
package app.tracking2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The device's own ids as the tracker reports them.
 */
class DeviceUtil {

    /** The Android id of this device and user; "" when there is none. */
    static String getDeviceCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The IMEI, which only an app holding READ_PHONE_STATE may read; "" otherwise. */
    static String getDeviceKey(Context context) {
        // Checked first so the no-permission case returns early without touching the telephony
        // service.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei can still give null, e.g. on a device without telephony.
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
