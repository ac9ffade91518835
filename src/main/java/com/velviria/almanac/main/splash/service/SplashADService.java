/*
 * Keeps a cached splash ad current in the background. handleRequest loads the cached wrapper: if
 * it was requested today, it either downloads the missing image or does nothing; otherwise
 * requestAds throttles by a per-day counter, saves the updated bookkeeping and calls
 * ApiClient.loadGuide. The reply goes through SplashResponseCallback to handleResponse, which
 * carries the old request time, count and image path into the new bean and saves it. When the ad
 * id changed and the ad is not closed, handleResponse deletes the old image and downloads the new
 * one. The static downloading flag lets stopSplashService avoid stopping the service mid-download.
 */
package com.velviria.almanac.main.splash.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.service.ApiService;
import com.velviria.almanac.main.data.HomeAdData;
import com.velviria.almanac.main.splash.api.SplashADWrapper;
import com.velviria.almanac.util.res.CacheDirUtils;
import com.velviria.base.http.HttpRequest;

import java.io.File;

import org.json.JSONObject;

import app.splash.model.SplashAdBean;

import oms.mmc.util.JsonUtils;

import adcache.AdCacheUtils;

import net.jalvovia.DownloadManager;
import net.sydalor.WeatherError;

import app.calendar.CalendarUtils;

public class SplashADService extends ApiService {
    /**
     * Static so the static stopSplashService can read it; true from the start of an image download
     * until its success or error callback.
     */
    private static boolean downloading;

    private static void log(Object object) {
        new StringBuilder().append("[http] [ads] [splash]").append(object);
    }

    private void requestAds(final Context context, SplashADWrapper adWrapper) {
        log("request new splash ads");

        SplashAdBean  adBean = adWrapper.mAdBean;
        // On a new day the count resets to 0 and becomes 1 below. On the same day it is bumped
        // here and again below: a stored 1 becomes 2, passes the check and is saved as 3; the next
        // same-day call reaches 4 and returns without saving.
        if (CalendarUtils.isSameDayMillis(adBean.reqTime, System.currentTimeMillis())) {
            adBean.reqCount++;
        } else {
            adBean.reqCount = 0;
        }

        if (adBean.reqCount > 3) {
            log("request count more than 3 , so break.");
            return;

        } else { // set req flag , reqTime = now ,and count++
            adBean.reqTime = System.currentTimeMillis();
            adBean.reqCount++;
            // first , save to file
            AdCacheUtils.save(context, adWrapper.toJson());
            // then ,request to net
            ApiClient.loadGuide(context, new SplashResponseCallback(0, context, context, adWrapper));
        }
    }

    /**
     * A non-static inner class, so it can call the service's handleResponse. The first context
     * goes to the superclass and the second is the one used for handling; requestAds passes the
     * same context for both.
     */
    class SplashResponseCallback extends ApiRequestCallback {
        Context context;
        SplashADWrapper mAdWrapper;

        SplashResponseCallback(int startId, Context context, Context responseContext, SplashADWrapper adWrapper) {
            super(startId, context);
            this.context = responseContext;
            mAdWrapper = adWrapper;
        }

        @Override
        public void onSuccess(String json) {
            super.onSuccess(json);
            handleResponse(context, mAdWrapper, json);
        }
    }

    private void handleResponse(Context context, SplashADWrapper adWrapper, String json) {
        log("handle response, json=>>" + json);
        JSONObject jsonObject = JsonUtils.parse(json);
        // Any status other than 200 leaves the cache as requestAds saved it.
        int status = jsonObject.optInt("status");
        if (status != 200) {
            log("handle response, status err, status=" + status);
            return;
        }

        SplashAdBean oldBean = adWrapper.mAdBean;
        SplashADWrapper wrapper = new SplashADWrapper();
        SplashAdBean newBean = wrapper.toBean(json).mAdBean;

        if (newBean == null) {
            return;
        }

        // first , replace the reqCount , reqTime.
        newBean.reqTime = oldBean.reqTime;
        // The new bean read its request time and count from the response (0 when those keys are
        // absent), which would otherwise reset the daily throttle.
        newBean.reqCount = oldBean.reqCount;

        // reset path
        if (oldBean.id == newBean.id) {
            // The same id keeps the already downloaded file. A different id keeps the response's
            // path, "" when absent, which lets downloadImage proceed.
            newBean.path = oldBean.path;
        }

        // always need save new json info to cachefile.
        AdCacheUtils.save(context, wrapper.toJson());

        // if close , do nothing . and if id not same , delete old image , and load new image.
        if (!newBean.isClose && oldBean.id != newBean.id) {
            log("handle response, has new splash, delete old image.");
            AdCacheUtils.deleteFile(oldBean.path);
            // load new image
            downloadImage(AdCacheUtils.load(context));

        } else {
            log("no response,becuse old image.");
        }
    }

    private void downloadImage(final SplashADWrapper adWrapper) {
        log("download splash image");
        SplashAdBean adBean = adWrapper.mAdBean;
        Context context = getBaseContext();
        // Downloads only when there is an image URL and no local path yet; a non-empty path means
        // the image is already on disk.
        if (TextUtils.isEmpty(adBean.img) || !TextUtils.isEmpty(adBean.path)) {
            log("splash image or path is null. image=" + adBean.img + ", path=" + adBean.path);
            return;
        }

        downloading = true;
        String splashDir = CacheDirUtils.getCacheDirectory(getBaseContext()).getAbsolutePath() + File.separator;

        // The current-millisecond timestamp gives each download its own file name in the cache
        // directory.
        File destFile = new File(splashDir + (System.currentTimeMillis()) + ".jpg");
        final SplashAdBean mAdBean = adBean;
        final File mDestFile = destFile;

        final SplashADWrapper mAdWrapper = adWrapper;

        HttpRequest.Builder builder = new HttpRequest.Builder(adBean.img);
        // The callback's json argument is not read; on success it records the file path, saves the
        // wrapper, clears the flag and stops the service.
        DownloadManager.getInstance(context).downloadFile(builder.build(), destFile.getAbsoluteFile(), new ApiRequestCallback(0, context) {
            @Override
            public void onSuccess(String json) {
                mAdBean.path = mDestFile.getAbsolutePath();
                log("downloaded splash, filepath=" + mDestFile.getAbsolutePath());
                AdCacheUtils.save(getBaseContext(), mAdWrapper.toJson());
                // do complete action
                downloading = false;
                // Only a successful download stops the service here; after an error it keeps
                // running until stopSplashService or another stop.
                stopSelf();
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                // A failed download ends the download too, so stopSplashService can stop the service.
                downloading = false;
            }
        });
    }

    public static void stopSplashService(Context context) {
        // Returns without stopping while the flag is set, so a caller must call again after the
        // download ends.
        if (downloading) {
            return; // now downloading like image.
        }
        context.stopService(new Intent(context, SplashADService.class));
    }

    @Override
    protected void handleRequest(int startId, Intent intent) {
        log("begain splash ads");

        Context context = getBaseContext();
        HomeAdData.getHomeAdData(context);
        SplashADWrapper adWrapper = AdCacheUtils.load(context);
        if (adWrapper.isValid()) {
            log("has valid splash");
            SplashAdBean adBean = adWrapper.mAdBean;

            // if the req is same Day ,and has path , means has complete config .
            if (CalendarUtils.isSameDayMillis(adBean.reqTime, System.currentTimeMillis())) {
                log(" isSameDay");
                if (TextUtils.isEmpty(adBean.path)) { // not has image path . so download image first.
                    log("has none complete splash ads, now downloading..");
                    downloadImage(adWrapper);

                } else {
                    log("splash ads path is ok");
                }
                return;
            }
        }

        // else, file is not exist or not is correct , so request new .
        requestAds(context, adWrapper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("destroy");
    }

}
