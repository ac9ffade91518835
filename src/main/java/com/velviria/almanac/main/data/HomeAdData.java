/*
 * Fetches the home advertisement configuration, parses the JSON into a HomeAdBean, and continues
 * only if the current time is inside the ad's window and its shown flag is not set. In that case
 * the raw JSON is cached in the default preferences under KEY_HOME_AD, and then the ad image is
 * loaded and saved under the bean's key. The steps run in that order: parse, time check, cache,
 * download. Later code can rebuild the bean from the cache with getHomeAdCacheBean and form its
 * image path with getImagePath, and showHomeAd only posts an EventBus request.
 */
package com.velviria.almanac.main.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.thirdlibrary.busevent.BusEventType;
import com.velviria.almanac.util.res.AdBitmapSaver;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.CacheDirUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.File;
import java.util.Calendar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import image.loader.ImageLoader2;

public class HomeAdData {
    /**
     * The preference name under which the last raw ad JSON that passed isShowTime is stored.
     */
    public static String KEY_HOME_AD = "ad_home_cache";

    public static void getHomeAdData(final Context context) {
        ApiClient.loadPlatformConfig(context, new BaseHttpCallback(context) {
            @Override
            public void onSuccess(String result) {
                logAd(" home mDatas:" + result);
                //解析广告数据
                HomeAdBean homeAdBean = getAdBean(result);

                // getAdBean returns null only when the result is not a valid JSON object.
                if (homeAdBean == null) return;
                //判断当前是否在显示时间内
                if (!isShowTime(context, homeAdBean)) return;
                // 显示时间内，保存广告数据
                setHomeAdCache(context, KEY_HOME_AD, result);

                // The JSON is already cached before the image loads, so a cached ad can exist
                // without a saved bitmap. If loading fails or is cancelled, nothing is saved.
                downloadImage(context, homeAdBean);
            }
        });
    }

    public static void showHomeAd() {
        // Only posts the SHOW_HOME_DIALOG_INFO event, and the subscribers decide whether a dialog
        // actually appears.
        EventBus.getDefault().post(new BusEventType(BusEventType.EventType.SHOW_HOME_DIALOG_INFO));
    }

    public static void downloadImage(final Context context, final HomeAdBean bean) {
        ImageLoader2.getInstance().loadImage(bean.getImg(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The bitmap is stored under the bean's key, so each distinct begin/expires pair
                // gets its own saved image.
                AdBitmapSaver.save(context, loadedImage, bean.getKey());
                AlmanacPreferences.isNeedShowPopAD(context);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }


    public static boolean isShowTime(Context context, HomeAdBean homeAdBean) {

        // Epoch milliseconds are divided down to whole seconds for comparison with begin_time and
        // expires_time. For example, with now at 1000, begin 900 and expires 1000, the ad is
        // inside the window.
        long showTime = Calendar.getInstance().getTimeInMillis() / 1000;
        long beginTime = homeAdBean.getBegin_time();
        long expiresTime = homeAdBean.getExpires_time();
        if (showTime >= beginTime && expiresTime >= showTime) {
            //已经展示过了
            if (AlmanacPreferences.getDefaultPreferences(context).getBoolean(homeAdBean.getKey(), false)) {
                logAd("已经显示过");
                return false;
            }
            return true;
        }

        logAd("不在显示时间内");

        return false;
    }

    public static HomeAdBean getHomeAdCacheBean(Context context) {
        // Returns null when nothing has been cached. A cached string that no longer parses also
        // yields null through getAdBean.
        String cache = AlmanacPreferences.getDefaultPreferences(context).getString(KEY_HOME_AD, null);
        if (cache == null) return null;
        return getAdBean(cache);


    }

    public static void setHomeAdCache(Context context, String key, String value) {
        AlmanacPreferences.getDefaultPreferences(context).edit().putString(key, value).commit();
    }

    public static HomeAdBean getAdBean(String result) {
        HomeAdBean homeAdBean = null;
        try {
            homeAdBean = new HomeAdBean();
            // Only this constructor can throw here, because the opt* getters return 0 or "" for
            // missing keys. An empty object "{}" therefore yields a bean with both times at 0 and
            // the key "0_0_".
            JSONObject main = new JSONObject(result);
            homeAdBean.setAction_type(main.optInt("action_type"));
            long begin_time = main.optLong("begin_time");
            homeAdBean.setBegin_time(begin_time);
            long expires_time = main.optLong("expires_time");
            homeAdBean.setExpires_time(expires_time);
            homeAdBean.setShow_time(main.optLong("show_time"));
            homeAdBean.setImg(main.optString("img"));
            homeAdBean.setLink(main.optString("link"));
            homeAdBean.setTitle(main.optString("title"));
            homeAdBean.setUpdate_time(main.optLong("update_time"));
            // For example, begin 100 and expires 200 give the key "100_200_". The image URL and
            // the other fields do not affect the key.
            String key = begin_time + "_" + expires_time + "_";
            homeAdBean.setKey(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return homeAdBean;

    }

    public static void logAd(String msg) {
        LogUtil.debug("[Ad] " + msg);
    }

    public static String getImagePath(Context context, HomeAdBean homeAdBean) {
        // The path joins the cache directory, a separator, the key and ".png", so the key
        // "100_200_" becomes <cacheDir>/100_200_.png. The File object is used only to form the
        // absolute path, and nothing here checks that the file exists.
        String prefix = CacheDirUtils.getCacheDirectory(context).getAbsolutePath() + File.separator;
        File file = new File(prefix + homeAdBean.getKey() + ".png");
        return file.getAbsolutePath();
    }
}
