/*
 * Builds the list of share targets the app can offer and performs a share when one is picked, on
 * top of the ShareSDK library. getEnableSharePlatform filters the loaded platform configs three
 * times: it keeps those that are enabled, those whose ShareSDK class can be loaded, and those
 * whose client app is installed where a package name is mapped. It then turns each into a
 * SharePlatform and caches the result in static state. handleSharePlatformOnClick converts the
 * caller's ShareParams, adjusts them per type, checks the client where a toast is defined, and
 * shares through ShareSDK or, for the sina type, through system sharing. That system path depends
 * on useSinaFallback, which is set only while getEnableSharePlatform builds the list, so the list
 * must be built first for it to apply.
 */
package com.velviria.core.share.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.velviria.core.share.R;
import com.velviria.core.share.constant.MMCShareConstant;

import app.sdk.UmengAnalytics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

import model.PlatformConfig;
import model.SharePlatform;
import model.ShareParams;

import util.PlatformConfigLoader;
import util.SystemShareUtils;

/**
 * Description : 平台
 */
public class SharePlatformHelper {

    /**
     * Static cache filled by getEnableSharePlatform; while it holds any entry, later calls return
     * it without reading the config again.
     */
    private static ArrayList<SharePlatform> enableSharePlatforms;

    /**
     * 系统分享 fallback (当新浪微博未开启SSO时 使用系统分享)
     */
    private static boolean useSinaFallback;

    /**
     * 平台类名映射
     */
    private static HashMap<MMCShareConstant.PlatformType, String> platformClassNames = new HashMap<>();
    static {
        // Each type maps to its ShareSDK platform class name. The class is loaded by name both to
        // check that its library is present and to read its NAME field in getPlatformNameFromType,
        // so a type missing here cannot be resolved to a ShareSDK name.
        platformClassNames.put(MMCShareConstant.PlatformType.wechat, "cn.sharesdk.wechat.friends.Wechat");
        platformClassNames.put(MMCShareConstant.PlatformType.wechatMoments, "cn.sharesdk.wechat.moments.WechatMoments");
        platformClassNames.put(MMCShareConstant.PlatformType.qq, "cn.sharesdk.tencent.qq.QQ");
        platformClassNames.put(MMCShareConstant.PlatformType.qzone, "cn.sharesdk.tencent.qzone.QZone");
        platformClassNames.put(MMCShareConstant.PlatformType.sina, "cn.sharesdk.sina.weibo.SinaWeibo");
        platformClassNames.put(MMCShareConstant.PlatformType.fackBook, "cn.sharesdk.facebook.Facebook");
        platformClassNames.put(MMCShareConstant.PlatformType.line, "cn.sharesdk.line.Line");
        platformClassNames.put(MMCShareConstant.PlatformType.twitter, "cn.sharesdk.twitter.Twitter");
        platformClassNames.put(MMCShareConstant.PlatformType.email, "cn.sharesdk.system.email.Email");
    }

    /**
     * 平台包名映射
     */
    private static HashMap<MMCShareConstant.PlatformType, String> platformPackageNames;
    static {
        // Package names of the client apps checked for installation. Both wechat types share one
        // package, as do qq and qzone, and email has no entry, so it is never checked.
        platformPackageNames = new HashMap<>();
        platformPackageNames.put(MMCShareConstant.PlatformType.wechat, "com.tencent.mm");
        platformPackageNames.put(MMCShareConstant.PlatformType.wechatMoments, "com.tencent.mm");
        platformPackageNames.put(MMCShareConstant.PlatformType.qq, "com.tencent.mobileqq");
        platformPackageNames.put(MMCShareConstant.PlatformType.qzone, "com.tencent.mobileqq");
        platformPackageNames.put(MMCShareConstant.PlatformType.sina, "com.sina.weibo");
        platformPackageNames.put(MMCShareConstant.PlatformType.fackBook, "com.facebook.katana");
        platformPackageNames.put(MMCShareConstant.PlatformType.line, "jp.naver.line.android");
        platformPackageNames.put(MMCShareConstant.PlatformType.twitter, "com.twitter.android");
    }


    /**
     * Converts the caller's ShareParams into ShareSDK's parameter object;
     * handleSharePlatformOnClick then edits the result per platform type.
     */
    private static Platform.ShareParams buildShareParams(ShareParams shareParams) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Only non-empty fields are copied, so an empty title or text stays unset instead of
        // becoming an empty string.
        if (!TextUtils.isEmpty(shareParams.title)) {
            params.setTitle(shareParams.title);
        }

        if (!TextUtils.isEmpty(shareParams.text)) {
            params.setText(shareParams.text);
        }

        if (!TextUtils.isEmpty(shareParams.address)) {
            params.setAddress(shareParams.address);
        }

        if (!TextUtils.isEmpty(shareParams.imageUrl)) {
            params.setImageUrl(shareParams.imageUrl);
        }

        // The single url feeds three ShareSDK fields, url, site URL and title URL: a non-empty url
        // fills all three, and an empty one leaves all three unset.
        if (!TextUtils.isEmpty(shareParams.url)) {
            params.setUrl(shareParams.url);
        }

        if (!TextUtils.isEmpty(shareParams.url)) {
            params.setSiteUrl(shareParams.url);
        }

        if (!TextUtils.isEmpty(shareParams.url)) {
            params.setTitleUrl(shareParams.url);
        }

        return params;
    }

    private void shareBySystem(Activity activity, Platform.ShareParams params) {
        // Prefers the network image URL and falls back to the local image path when no URL was
        // set.
        SystemShareUtils.share(activity,
                !TextUtils.isEmpty(params.getImageUrl()) ? params.getImageUrl() : params.getImagePath(),
                params.getTitle(),
                params.getText());
    }

    /**
     * Returns the ShareSDK platform that was used, or null when the type has no matching platform
     * or its client check fails. The caller's actionListener is attached only on the direct
     * ShareSDK path.
     */
    public Platform handleSharePlatformOnClick(Activity activity, SharePlatform platform, String imagePath, ShareParams shareParams, PlatformActionListener actionListener) {
        MMCShareConstant.PlatformType type = platform.getType();
        String noAvailableToast = null;
        Platform sharePlatform = null;


        // Built before the switch so every case edits the same parameter object.
        Platform.ShareParams sp = buildShareParams(shareParams);


        // The local imagePath is used only when no imageUrl was given, so a URL always wins over a
        // file.
        if (TextUtils.isEmpty(shareParams.imageUrl)) {
            sp.setImagePath(imagePath);
        }


        // Each case resolves the ShareSDK platform by name, may set a toast for a missing client,
        // adjusts text and share type, and records a click event.
        switch (type) {//定制化
            case wechat:
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.wechat));
                noAvailableToast = activity.getString(R.string.ssdk_wechat_client_inavailable);

                // For wechat, wechatMoments, qq, qzone and sina, text is cleared when the title is
                // empty, so text is only sent together with a title.
                if (!TextUtils.isEmpty(sp.getText())) {
                    if (TextUtils.isEmpty(sp.getTitle())) {
                        sp.setText(null);
                    }
                }

                // buildShareParams leaves url unset when it is empty, so an empty or missing url
                // shares as an image, while any url shares as a web page.
                if (sp.getUrl() == null) {
                    sp.setShareType(Platform.SHARE_IMAGE);
                } else {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                }
                UmengAnalytics.onEvent(activity, "share_weixin_click");
                break;
            case wechatMoments:
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.wechatMoments));
                noAvailableToast = activity.getString(R.string.ssdk_wechat_client_inavailable);

                if (!TextUtils.isEmpty(sp.getText())) {
                    if (TextUtils.isEmpty(sp.getTitle())) {
                        sp.setText(null);
                    }
                }

                if (sp.getUrl() == null) {
                    sp.setShareType(Platform.SHARE_IMAGE);
                } else {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                }
                UmengAnalytics.onEvent(activity, "share_weixin_moments_click");
                break;
            case qq:
                // No toast text is set for qq, so the client check after the switch is skipped and
                // the share is attempted even without a valid client.
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.qq));
                if (!TextUtils.isEmpty(sp.getText())) {
                    if (TextUtils.isEmpty(sp.getTitle())) {
                        sp.setText(null);
                    }
                }
                UmengAnalytics.onEvent(activity, "share_qq_click");
                break;
            case qzone:
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.qzone));
                noAvailableToast = activity.getString(R.string.ssdk_qq_client_inavailable);

                if (!TextUtils.isEmpty(sp.getText())) {
                    if (TextUtils.isEmpty(sp.getTitle())) {
                        sp.setText(null);
                    }
                }
                UmengAnalytics.onEvent(activity, "share_qq_zone_click");
                break;
            case sina:
                // sina also sets no toast; whether it shares through ShareSDK or the system share
                // sheet is decided after the switch by useSinaFallback.
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.sina));
                if (!TextUtils.isEmpty(sp.getText())) {
                    if (TextUtils.isEmpty(sp.getTitle())) {
                        sp.setText(null);
                    }
                }
                UmengAnalytics.onEvent(activity, "share_sina_click");
                break;
            case fackBook:
                // fackBook and line set a toast, and so get a client check, but their title and
                // text pass through unchanged.
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.fackBook));

                noAvailableToast = activity.getString(R.string.ssdk_facebookmessenger_client_inavailable);

                UmengAnalytics.onEvent(activity, "share_facebook_click");
                break;
            case line:
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.line));

                noAvailableToast = activity.getString(R.string.ssdk_line_client_inavailable);
                UmengAnalytics.onEvent(activity, "share_line_click");
                break;
            case twitter:
                // twitter and email also carry no toast, so no client check is made for them.
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.twitter));
                UmengAnalytics.onEvent(activity, "share_twitter_click");
                break;
            case email:
                sharePlatform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.email));
                UmengAnalytics.onEvent(activity, "share_email_click");
                break;
        }

        if (sharePlatform != null) {
            // The client check runs only for types that set a toast message. For example, wechat
            // with no valid client shows the wechat toast and returns null without sharing.
            if (!sharePlatform.isClientValid() && !TextUtils.isEmpty(noAvailableToast)) {
                Toast.makeText(activity, noAvailableToast, Toast.LENGTH_SHORT).show();
                return null;
            }

            // The system share path skips setPlatformActionListener, so actionListener gets no
            // callbacks there, yet the platform is still returned.
            if (type == MMCShareConstant.PlatformType.sina && useSinaFallback) {
                shareBySystem(activity, sp);
                return sharePlatform;
            }

            sharePlatform.setPlatformActionListener(actionListener);
            sharePlatform.share(sp);
            return sharePlatform;
        }
        // Reached when the type is not in the switch or ShareSDK returned no platform for the
        // resolved name.
        return null;

    }

    /**
     * 获取可用的分享平台
     *
     * @param context 上下文
     * @return 可用的分享平台列表
     */
    public static ArrayList<SharePlatform> getEnableSharePlatform(Context context) {

        // Created lazily on the first call.
        if (enableSharePlatforms == null) {
            enableSharePlatforms = new ArrayList<>();
        }

        // Returned as-is once non-empty. An empty result is never cached, so the whole filtering
        // runs again on the next call.
        if (enableSharePlatforms.size() > 0) {
            return enableSharePlatforms;
        }

        // Config order is kept. The sort key is copied as a string onto each entry, but nothing
        // here sorts by it.
        ArrayList<PlatformConfig> configNeedShowList = getImportAndEnableConfigPlatform(context);
        ArrayList<SharePlatform> temp = new ArrayList<>();
        for (PlatformConfig configPlatformNeedShow : configNeedShowList) {

            // Every case builds the same shape of SharePlatform: a localized name, the type, the
            // sort key, an icon resource and the config it came from.
            switch (configPlatformNeedShow.getType()) {

                case email:
                    SharePlatform share2Email = new SharePlatform();
                    share2Email.setName(context.getResources().getString(R.string.share_platform_email));
                    share2Email.setType(MMCShareConstant.PlatformType.email);
                    share2Email.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2Email.setIconRes(R.drawable.ssdk_oks_classic_email);
                    share2Email.setConfig(configPlatformNeedShow);
                    temp.add(share2Email);
                    break;
                case twitter:
                    SharePlatform share2Twitter = new SharePlatform();
                    share2Twitter.setName(context.getResources().getString(R.string.share_platform_twitter));
                    share2Twitter.setType(MMCShareConstant.PlatformType.twitter);
                    share2Twitter.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2Twitter.setIconRes(R.drawable.ssdk_oks_classic_twitter);
                    share2Twitter.setConfig(configPlatformNeedShow);
                    temp.add(share2Twitter);
                    break;
                case line:
                    SharePlatform share2Line = new SharePlatform();
                    share2Line.setName(context.getResources().getString(R.string.share_platform_line));
                    share2Line.setType(MMCShareConstant.PlatformType.line);
                    share2Line.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2Line.setIconRes(R.drawable.ssdk_oks_classic_line);
                    share2Line.setConfig(configPlatformNeedShow);
                    temp.add(share2Line);
                    break;
                case fackBook:
                    SharePlatform share2FackBook = new SharePlatform();
                    share2FackBook.setName(context.getResources().getString(R.string.share_platform_facebook));
                    share2FackBook.setType(MMCShareConstant.PlatformType.fackBook);
                    share2FackBook.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2FackBook.setIconRes(R.drawable.ssdk_oks_classic_facebook);
                    share2FackBook.setConfig(configPlatformNeedShow);
                    temp.add(share2FackBook);
                    break;
                case sina:
                    SharePlatform share2Sina = new SharePlatform();
                    share2Sina.setName(context.getResources().getString(R.string.share_platform_sina));
                    share2Sina.setType(MMCShareConstant.PlatformType.sina);
                    share2Sina.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2Sina.setIconRes(R.drawable.ic_share_sina);
                    share2Sina.setConfig(configPlatformNeedShow);
                    temp.add(share2Sina);

                    //未开启SSO
                    if (!configPlatformNeedShow.isSsoEnabled()) {
                        // Only ever set to true in this code, so one sina config without SSO sends
                        // every later sina share in the process to the system share sheet.
                        useSinaFallback = true;
                    }
                    break;
                case qzone:
                    SharePlatform share2QZone = new SharePlatform();
                    share2QZone.setName(context.getResources().getString(R.string.share_platform_qzone));
                    share2QZone.setType(MMCShareConstant.PlatformType.qzone);
                    share2QZone.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2QZone.setIconRes(R.drawable.ic_share_qzone);
                    share2QZone.setConfig(configPlatformNeedShow);
                    temp.add(share2QZone);
                    break;
                case qq:
                    SharePlatform share2QQ = new SharePlatform();
                    share2QQ.setName(context.getResources().getString(R.string.share_platform_qq));
                    share2QQ.setType(MMCShareConstant.PlatformType.qq);
                    share2QQ.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2QQ.setIconRes(R.drawable.ic_share_qq);
                    share2QQ.setConfig(configPlatformNeedShow);
                    temp.add(share2QQ);
                    break;
                case wechatMoments:
                    SharePlatform share2WechatMoments = new SharePlatform();
                    share2WechatMoments.setName(context.getResources().getString(R.string.share_platform_moments));
                    share2WechatMoments.setType(MMCShareConstant.PlatformType.wechatMoments);
                    share2WechatMoments.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2WechatMoments.setIconRes(R.drawable.ic_share_moments);
                    share2WechatMoments.setConfig(configPlatformNeedShow);
                    temp.add(share2WechatMoments);
                    break;
                case wechat:
                    SharePlatform share2Wechat = new SharePlatform();
                    share2Wechat.setName(context.getResources().getString(R.string.share_platform_wechat));
                    share2Wechat.setType(MMCShareConstant.PlatformType.wechat);
                    share2Wechat.setSortKey(String.valueOf(configPlatformNeedShow.getSortKey()));
                    share2Wechat.setIconRes(R.drawable.ic_share_wechat);
                    share2Wechat.setConfig(configPlatformNeedShow);
                    temp.add(share2Wechat);
                    break;
            }

        }
        // The first build returns temp, while later calls return the cached list; both hold the
        // same entries.
        enableSharePlatforms.addAll(temp);
        return temp;
    }

    /**
     * 获取可用并且导入jar包的平台
     *
     * @param context 上下文
     * @return 准备显示得平台数据
     */
    public static ArrayList<PlatformConfig> getImportAndEnableConfigPlatform(Context context) {
        // PlatformConfigLoader.load supplies every configured platform, and the first pass keeps
        // those marked enabled.
        ArrayList<PlatformConfig> allConfig = PlatformConfigLoader.load(context);
        //配置文件中可用的平台
        ArrayList<PlatformConfig> needShowList = new ArrayList<>();
        for (PlatformConfig configPlatform : allConfig) {
            if (configPlatform.isEnabled()) {
                needShowList.add(configPlatform);
            }
        }

        //没有导入jar的平台剔除
        ArrayList<PlatformConfig> needShowListHasJar = new ArrayList<>();

        for (PlatformConfig showPlatform : needShowList) {
            // A platform counts as imported only if its ShareSDK class loads; a
            // ClassNotFoundException just drops it from the list.
            String classNamePlatform = platformClassNames.get(showPlatform.getType());
            try {
                Class.forName(classNamePlatform);
                needShowListHasJar.add(showPlatform);
            } catch (ClassNotFoundException ignored) {
            }

        }

        //没有安装客户端的平台剔除
        ListIterator<PlatformConfig> listIterator = needShowListHasJar.listIterator();
        // A ListIterator is used so entries can be removed during the walk without a
        // ConcurrentModificationException.
        while (listIterator.hasNext()) {
            PlatformConfig configPlatformNeedShow = listIterator.next();
            // Platforms whose client app is missing are removed; email (which has no package
            // name) is not checked and is kept.
            String packageName = platformPackageNames.get(configPlatformNeedShow.getType());
            if (packageName == null) {
                continue;
            }
            PackageInfo info = getPackageInfo(context, packageName);
            // A null PackageInfo means the client app is not installed, so the entry is removed.
            if (info == null) {
                listIterator.remove();
            }
        }


        return needShowListHasJar;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo pinfo = null;
        // Flags 0 asks only for the basic package record; a missing package comes back as null
        // instead of an exception.
        try {
            pinfo = context.getPackageManager().
                    getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            pinfo = null;
        }
        return pinfo;
    }

    /**
     * 根据类型获取 ShareSDK 平台名称
     *
     * @param type 类型
     * @return ShareSDK 平台名称
     */
    public static String getPlatformNameFromType(MMCShareConstant.PlatformType type) {
        // An unmapped type or empty class name gives null before any reflection.
        String platformClassName = platformClassNames.get(type);
        if (TextUtils.isEmpty(platformClassName)) {
            return null;
        }
        try {
            Class platformClass = Class.forName(platformClassName);
            // Reads the platform class's public NAME field, which is the name ShareSDK.getPlatform
            // takes.
            Field field = platformClass.getField("NAME");
            if (field == null) {
                return null;
            }
            try {
                // NAME is static, so the object passed to field.get is ignored; any failure falls
                // through to the null return at the bottom.
                String nameFrom = (String) field.get(platformClass);
                return nameFrom;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }
}
