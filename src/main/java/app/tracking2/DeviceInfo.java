/*
 * Collects device, app and network attributes as strings for event tracking. Most lookups read the
 * context held by AppContextHolder, so init (or getMarketChannel, which also sets it) has to run
 * before them; with no context held they fail inside their try blocks or throw. Device id, device
 * key and MAC address are stored in the ChannelInfo singleton once looked up, and later calls read
 * them from there. Several lookups catch exceptions and return an empty string instead of
 * throwing.
 */
package app.tracking2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oms.mmc.util.BrowserUtil;
import device.id.DeviceIdentity;
import app.util2.SystemUtil;

import app.tracking.EventTracker;
import app.util2.AppContextHolder;
import channel.ChannelInfo;

public class DeviceInfo {

    /**
     * Keeps the application context that the other lookups read.
     */
    public static void init(Context context) {
        AppContextHolder.getInstance().setContext(context);
    }

    /**
     * The SHA-1 of the app's signing certificate in upper-case hex; "" when the package manager gives none.
     */
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            StringBuilder hex = new StringBuilder();
            // Only the first signer's certificate is hashed; the 20-byte digest becomes 40 hex
            // characters, each byte padded to two digits, e.g. 0x0A gives "0A".
            for (byte b : MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray())) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean hasPermission(Context context, String permissionName) {
        return context.getPackageManager().checkPermission(permissionName, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the id cached in ChannelInfo, otherwise obtains one from DeviceIdentity and caches
     * it so later calls skip that step; any exception yields "".
     */
    public static String getDeviceId() {
        Context context = AppContextHolder.getInstance().getContext();
        String deviceId = "";

        try {
            deviceId = ChannelInfo.getInstance().getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceIdentity.getOrCreateId(context);
                ChannelInfo.getInstance().setDeviceId(deviceId);
            }
        } catch (Exception e) {
            deviceId = "";
        }
        return deviceId;
    }

    public static String getChannel() {
        Context context = AppContextHolder.getInstance().getContext();
        // Tries metadata keys in a fixed order, moving on while the value is null or empty, and
        // last asks ChannelInfo; the result is never null, and is "" when every source is empty.
        String channel = BrowserUtil.getMetaData(context, "BIGDATA_CHANNEL");
        if (channel == null || channel.isEmpty()) {
            channel = BrowserUtil.getMetaData(context, "UMENG_CHANNEL");
        }
        if (channel == null || channel.isEmpty()) {
            channel = BrowserUtil.getMetaDataAlt(context, "UMENG_CHANNEL");
        }
        if (TextUtils.isEmpty(channel)) {
            channel = BrowserUtil.getMetaData(context, "LINGJI_CHANNEL");
        }
        if (channel == null || channel.isEmpty()) {
            channel = BrowserUtil.getMetaDataAlt(context, "APP_CHANNEL");
        }

        if (channel == null || channel.isEmpty()) {
            channel = ChannelInfo.getInstance().getChannel();
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "";
        }
        return channel;
    }

    /** The app's version name, read with the given context. */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The Android release the device runs. */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The store channel the app was published on. */
    public static String getMarketChannel(Context context) {
        // Replaces the shared context for every later lookup in this class, not just for this
        // call.
        AppContextHolder.getInstance().setContext(context);
        return getChannel();
    }

    /**
     * Same as the overload taking a context, but uses the held one; if none is held the resulting
     * exception is caught and "" returned.
     */
    public static String getAppVersion() {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceCode() {
        Context context = AppContextHolder.getInstance().getContext();
        return DeviceUtil.getDeviceCode(context);
    }

    /**
     * IMEI码
     */
    public static String getDeviceKey() {
        // When the tracker has IMEI collection turned off this returns "" without touching the
        // cache.
        if (EventTracker.getInstance().isImeiDisabled()) {
            return "";
        }

        String deviceKey = "";
        Context context = AppContextHolder.getInstance().getContext();
        deviceKey = ChannelInfo.getInstance().getDeviceKey();
        if (TextUtils.isEmpty(deviceKey)) {
            // Only a non-empty key is cached, so an empty result leads to a fresh lookup on the
            // next call.
            deviceKey = DeviceUtil.getDeviceKey(context);
            if (!TextUtils.isEmpty(deviceKey)) {
                ChannelInfo.getInstance().setDeviceKey(deviceKey);
            } else {
                deviceKey = "";
            }
        }
        return deviceKey;
    }

    public static String getMacAddress() {
        String macAddress = "";
        Context context = AppContextHolder.getInstance().getContext();
        macAddress = ChannelInfo.getInstance().getMacAddress();
        if (TextUtils.isEmpty(macAddress)) {
            // Below API 23 the address comes from WifiManager; from 23 on it is read from the
            // wlan0 network interface instead. Whatever comes back, even empty or null, is stored
            // in ChannelInfo.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                macAddress = getWifiMac(context);
            } else {
                macAddress = getInterfaceMac();
            }
            ChannelInfo.getInstance().setMacAddress(macAddress);
        }
        return macAddress;
    }

    /**
     * Returns "" for a null context, a missing WifiManager or missing connection info; exceptions
     * are swallowed and whatever was set so far is returned.
     */
    private static String getWifiMac(Context context) {
        if (context == null) {
            return "";
        }
        String macAddress = "";
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager == null) {
                return macAddress;
            }
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo == null) {
                return macAddress;
            }
            // May be null when the connection info carries no address; that null is returned as
            // is.
            macAddress = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                // A fixed locale keeps the case mapping independent of the device language.
                macAddress = macAddress.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception e) {
        }
        return macAddress;
    }

    private static String getInterfaceMac() {
        String macAddress = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0 is considered, and the first one found ends the
                // search.
                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] array = intf.getHardwareAddress();
                if (array == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : array) {
                    // Each byte becomes two upper-case hex digits plus a colon, and the trailing
                    // colon is removed next, so bytes 0x0A, 0x1B give "0A:1B".
                    builder.append(String.format("%02X:", b));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception ex) {
        }
        return macAddress;
    }

    /**
     * 描述一个对象。
     */
    public static String describeObject(Object object) {
        // Concatenates the simple class name with toString(), giving the key PageTitles looks up
        // in the tracker's super properties; a null object throws.
        return object.getClass().getSimpleName() + object.toString();
    }

    public static String getDeviceModel() {
        Context context = AppContextHolder.getInstance().getContext();
        return SystemUtil.getModel(context);
    }

    public static String getScreenHeight() {
        WindowManager wm = (WindowManager) AppContextHolder.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // A missing window service yields ""; the same check guards the width and size methods.
        if (wm == null) {
            return "";
        }
        wm.getDefaultDisplay().getMetrics(metrics);
        return String.valueOf(metrics.heightPixels);
    }

    public static String getScreenSize() {
        WindowManager wm = (WindowManager) AppContextHolder.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm == null) {
            return "";
        }
        wm.getDefaultDisplay().getMetrics(metrics);
        // Diagonal in pixels divided by 160 times the density, an approximate diagonal in inches:
        // 1080x1920 at density 3 gives sqrt(1080*1080+1920*1920), about 2202.9, divided by 480,
        // about 4.59.
        return String.valueOf(Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2)) / (160 * metrics.density));
    }

    public static String getScreenWidth() {
        WindowManager wm = (WindowManager) AppContextHolder.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm == null) {
            return "";
        }
        wm.getDefaultDisplay().getMetrics(metrics);
        return String.valueOf(metrics.widthPixels);
    }

    public static String getCarrierName() {
        // Default label returned when the permission is missing, the subscriber id is null or
        // matches no prefix, or an exception is thrown.
        String carrierName = "其他";
        try {
            Context context = AppContextHolder.getInstance().getContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String carrier = "";
            // Without the phone-state permission carrier stays "", which matches no prefix below,
            // so the default label is returned.
            if (DeviceInfo.hasPermission(context, "android.permission.READ_PHONE_STATE") && tm != null) {
                carrier = tm.getSubscriberId();
            }
            if (null == carrier) {
                return carrierName;
            }
            // The subscriber id's leading digits select one of three labels; the groups are
            // checked in order and the first match wins.
            if (carrier.startsWith("46000") || carrier.startsWith("46002") || carrier.startsWith("46004")
                    || carrier.startsWith("46007")) {
                carrierName = "中国移动";
            } else if (carrier.startsWith("46001") || carrier.startsWith("46006")
                    || carrier.startsWith("46009")) {
                carrierName = "中国联通";
            } else if (carrier.startsWith("46003") || carrier.startsWith("46005")
                    || carrier.startsWith("46011")) {
                carrierName = "中国电信";
            }

            return carrierName;
        } catch (Exception ex) {
        }

        return carrierName;
    }

    /**
     * 描述一个对象。
     */
    public static String describeInstance(Object object) {
        // Identical to describeObject: simple class name followed by toString().
        return object.getClass().getSimpleName() + object.toString();
    }

    public static String getUserAgent() {
        Context context = AppContextHolder.getInstance().getContext();
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // Falls back to the JVM's http.agent property, which can be null, so the result is not
            // guaranteed non-empty.
            userAgent = System.getProperty("http.agent");
        }

        return userAgent;
    }

}
