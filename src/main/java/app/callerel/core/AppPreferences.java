/*
 * Keeps login, token, data-version and UI-flag values as static getters and setters over one
 * SharedPreferences object that is opened on first use. Every getter and setter calls initPrefs
 * first. String getters default to "", int getters to 0, and the first-install and highlight flags
 * to true, while isLogin returns the default the caller passes in. Setters use apply(), so the new
 * value can be read back at once while the disk write happens later.
 */
package app.callerel.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values sit in the private "callerel_app_data" file. Each method returns a default when
 * given a null Context, and nothing is written then.
 */
public class AppPreferences {
    /**
     * Opened from whichever context arrives first and then shared by all calls. Because the file
     * name is fixed, the context that opens it makes no difference.
     */
    private static SharedPreferences prefs;
    /**
     * This empty array is used only as the monitor for initPrefs.
     */
    private static final byte[] lock = new byte[0];

    /**
     * Double-checked: the outer test skips the lock once prefs is set, and the inner test keeps
     * two threads that both passed the outer test from opening it twice.
     */
    private static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("callerel_app_data", Context.MODE_PRIVATE);
                }
            }
        }
    }
    public static String getAccessToken(Context activity) {
        if (activity == null)
            return "";
        initPrefs(activity);
        // A missing key yields "", the same value as the getString default below.
        if (!prefs.contains("user_accesstoken"))
            return "";
        return prefs.getString("user_accesstoken", "");
    }

    public static int getGoodsDataVersion(Context activity) {
        if (activity == null)
            return 0;
        initPrefs(activity);
        if (!prefs.contains("goods_data_version"))
            return 0;
        // Returns 0 until a version is stored. GoodsRepository sends this value in its catalog
        // request, so a first run asks with version 0.
        return prefs.getInt("goods_data_version", 0);
    }

    public static int getGoodsTypeDataVersion(Context activity) {
        if (activity == null)
            return 0;
        initPrefs(activity);
        if (!prefs.contains("goods_type_data_version"))
            return 0;
        return prefs.getInt("goods_type_data_version", 0);
    }

    public static String getSecret(Context activity) {
        if (activity == null)
            return "";
        initPrefs(activity);
        if (!prefs.contains("secret"))
            return "";
        return prefs.getString("secret", "");
    }

    public static String getUserName(Context activity) {
        if (activity == null)
            return "";
        initPrefs(activity);
        if (!prefs.contains("user_name"))
            return "";
        return prefs.getString("user_name", "");
    }
    public static String getHttpVersion(Context activity) {
        if (activity == null)
            return "";
        initPrefs(activity);
        if (!prefs.contains("http_version"))
            return "";
        return prefs.getString("http_version", "");
    }

    /**
     * 是否登陆
     *
     * @param activity   context
     * @param defaultRet default
     * @return is login?
     */
    public static boolean isLogin(Context activity, boolean defaultRet) {
        if (activity == null)
            return defaultRet;
        initPrefs(activity);
        // There is no contains check here, because getBoolean already falls back to defaultRet
        // when the key is missing.
        return prefs.getBoolean("isLogin", defaultRet);
    }

    /**
     * 获得用户id
     *
     * @param activity activity
     */
    public static String getLoginUserId(Context activity) {
        if (activity == null)
            return "";
        initPrefs(activity);
        // Returns "" when no user id has been stored.
        return prefs.getString("loginUserId", "");
    }
    public static String getShopChannel(Context activity) {
        if (activity == null)
            return "";
        initPrefs(activity);
        if (!prefs.contains("shop_channel"))
            return "";
        return prefs.getString("shop_channel", "");
    }

    /**
     * 是否第一次安装
     *
     * @param activity activity
     */
    public static boolean isFirstInstall(Context activity) {
        if (activity == null)
            return true; // 默认第一次安装
        initPrefs(activity);
        if (!prefs.contains("isFirstInstall"))
            return true; // 默认第一次安装

        // Reached only when the key exists, so this returns the stored value.
        return prefs.getBoolean("isFirstInstall", true);
    }

    public static boolean isShowHighlight(Context activity) {
        if (activity == null)
            return true;
        initPrefs(activity);
        if (!prefs.contains("is_show_highlight"))
            return true;

        return prefs.getBoolean("is_show_highlight", true);
    }

    /**
     * Reads a separate key, so this flag is independent of isShowHighlight.
     */
    public static boolean isShowHighlight1(Context activity) {
        if (activity == null)
            return true;
        initPrefs(activity);
        if (!prefs.contains("is_show_highlight1"))
            return true;

        return prefs.getBoolean("is_show_highlight1", true);
    }

    /**
     * 设置是否第一次安装
     *
     * @param activity     activity
     * @param isFirstIinst 是否是第一次安装
     */
    public static void setFirstInstall(Context activity, boolean isFirstIinst) {
        if (activity == null)
            return;
        initPrefs(activity);
        // apply() returns nothing and reports no write failure.
        prefs.edit().putBoolean("isFirstInstall", isFirstIinst).apply();
    }

    public static void setGoodsTypeDataVersion(Context activity, int goodsTypeDataVersion) {
        if (activity == null)
            return;
        initPrefs(activity);
        prefs.edit().putInt("goods_type_data_version", goodsTypeDataVersion).apply();
    }

    public static void setGoodsDataVersion(Context activity, int goodsDataVersion) {
        if (activity == null)
            return;
        initPrefs(activity);
        prefs.edit().putInt("goods_data_version", goodsDataVersion).apply();
    }

    /**
     * Stores a millisecond timestamp. GoodsRepository.fetchGoodsList writes it just before it
     * parses the catalog.
     */
    public static void setLastShengPinBaseInfoRequest(Context activity, long lastShengPinBaseInfoRequest) {
        if (activity == null)
            return;
        initPrefs(activity);
        prefs.edit().putLong("last_request_shengpingbaseinfo", lastShengPinBaseInfoRequest).apply();
    }

    /**
     * Written by GoodsRepository after a goods-type response parses successfully.
     */
    public static void setLastRequestTime(Context activity, long lastRequestTime) {
        if (activity == null)
            return;
        initPrefs(activity);
        prefs.edit().putLong("last_request_time", lastRequestTime).apply();
    }


    /**
     * Writes the key that isShowHighlight reads. Storing false makes that getter stop returning
     * its default of true.
     */
    public static void setShowHighlight(Context activity, boolean isShowHighlight) {
        if (activity == null)
            return;
        initPrefs(activity);
        prefs.edit().putBoolean("is_show_highlight", isShowHighlight).apply();

    }

    public static void setShowHighlight1(Context activity, boolean isShowHighlight) {
        if (activity == null)
            return;
        initPrefs(activity);
        prefs.edit().putBoolean("is_show_highlight1", isShowHighlight).apply();

    }

}
