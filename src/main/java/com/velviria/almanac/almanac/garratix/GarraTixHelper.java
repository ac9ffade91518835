/*
 * Static helpers for the garratix screens: two methods push a fragment into the main container and
 * record it on the back stack, and share builds a ShareParams from its arguments before handing it
 * to ShareUtil. Where the caller gave none, share fills in a default title, text, background image
 * and download link. shareView and shareViewWithCallback are shortcuts that share only a view and
 * leave every other field at its default.
 */
package com.velviria.almanac.almanac.garratix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.util.res.ResourceUtils;

import app.sdk2.SdkInitializer;
import u9.ShareUtil;
import share.ShareData;
import mb.ShareParams;
import app.almanac2.StringUtil;

import oms.mmc.widget.MMCBottomBarView;

public class GarraTixHelper {

    public interface GarraTixCallback {

    }

    /**
     * Adds on top of whatever already sits in the main container, so the earlier fragment keeps
     * its view. commitAllowingStateLoss lets this run even after the activity saved its state, but
     * the change is then lost if the activity is later restored.
     */
    public static void addFragment(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().add(R.ViewIds.main_container, fragment)
                .addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * 分享功能
     *
     * @param activity
     * @param title    分享的标题
     * @param msg      分享的文字内容
     * @param downUrl  分享的下载链接
     * @param vs       分享截屏的view
     */
    public static void share(Activity activity, String title, String msg, String downUrl, Bitmap bitmap, View vs, String url, int httpImgId, String httpImgUrl, ShareData callback) {
        // 初始化分享sdk
        SdkInitializer.init(activity);

        // Optional fields (view, url, imageId, imageUrl) are set only when given, so a null or
        // zero argument leaves whatever ShareParams holds by default.
        ShareParams shareParams = new ShareParams();
        // The share image is always this bundled background drawable, decoded fresh on each call.
        Bitmap beitmap2 = BitmapFactory.decodeResource(ResourceUtils.getResources2(), R.drawable.alc_share_bg);
        // A title that StringUtil treats as null or empty becomes the app name.
        shareParams.title = (StringUtil.isNullString(title)) ? activity.getString(R.string.almanac_app_name)
                : title;

        if (TextUtils.isEmpty(msg)) {
            shareParams.content = activity.getString(R.string.almanac_share_default_text);
        } else {
            shareParams.content = (msg);
        }
        shareParams.bitmap = (beitmap2);

        if (vs != null) {
            shareParams.view = (vs);
        }
        if (!StringUtil.isNullString(url)) {
            shareParams.url = (url);
        }
        if (httpImgId != 0) {
            shareParams.imageId = httpImgId;
        }
        if (!StringUtil.isNullString(httpImgUrl)) {
            shareParams.imageUrl = (httpImgUrl);
        }
        // Without a download URL the share falls back to a fixed store listing link.
        String share_down_url = (StringUtil.isNullString(downUrl)) ? "https://play.google.com/store/apps/details?id=com.example.app" : downUrl;
        shareParams.downloadUrl = (share_down_url);
        ShareUtil.share(activity, shareParams);
    }

    public static void shareView(Activity activity, View view) {
        // A null view shares nothing at all, rather than sharing only the default text.
        if (view != null) {
            share(activity, null, null, null, null, view, null, 0, null, null);
        }
    }

    public static void shareViewWithCallback(Activity activity, View view, ShareData callback) {
        if (view != null) {
            share(activity, null, null, null, null, view, null, 0, null, callback);
        }
    }

    /**
     * Unlike addFragment, this removes the fragments already in the main container, but the back
     * stack entry lets the back key restore them.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.ViewIds.main_container, fragment)
                .addToBackStack(tag).commitAllowingStateLoss();
    }

    public static void updateButton(Activity activity, Button button) {

    }

    /**
     * Always builds the bar in share mode by passing isShare as true.
     */
    public static void showBottomBar(Context context, String chartAction, MMCBottomBarView bottombar, GarraTixCallback callback) {
        setupBottomBar(context, chartAction, bottombar, true, callback);
    }

    public static void setupBottomBar(Context context, String chartAction, MMCBottomBarView bottombar, boolean isShare, GarraTixCallback callback) {

    }
}
