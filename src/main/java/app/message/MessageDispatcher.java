/*
 * Turns a push message into an app action. dispatchMessage reads the action code and content from
 * the message extra and drops empty content or codes outside 101 to 110. It routes the rest either
 * to restartApp or to one static handler created on first use. That handler overrides browser,
 * market, component, reserved-page and link opening; code 107's tip dialog uses the behaviour it
 * inherits.
 */
package app.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import action.router.DefaultActionHandler;

import app.cache.CacheManager;
import app.navigation.AppNavigator;
import app.push.ModuleRouter;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.settings.bean.MessageItem;

import feature.AppFeatures;
import common.NetworkUtils;

import oms.mmc.util.LogUtil;

import oms.mmc.util.BrowserUtil;
import oms.mmc.util.RomUtils;

import app.urls.UrlHelper;

/**
 * 根据消息对应的动作进行跳转
 */
public class MessageDispatcher {

    private static DefaultActionHandler handler;

    /**
     * 根据MessageItem的类型，自动跳转到对应的页面
     */
    public static void dispatchMessage(final MessageItem messageItem, final Context mActivity) {
        LogUtil.d("MessageItem", messageItem.toString());
        int command = messageItem.getExtra().getAction();
        String actionContent = messageItem.getExtra().getActionContent();

        //无效的命令或者没有命令
        if (TextUtils.isEmpty(actionContent) || command > 110 || command < 101) {
            return;
        }


        if (handler == null ) {
            handler = new DefaultMessageHandler();
        }
        // Codes 106, 108 and 109 pass the range check but match no case, so they do nothing.
        switch (command) {
            case 101:
                restartApp(mActivity);
                break;

            case 102:
                // The message title is appended after a '#' so that openLink can split it off at
                // the last '#'. A null title becomes the text null through string concatenation.
                actionContent = actionContent + "#" + messageItem.getTitle();
                handler.openLink(mActivity,actionContent);
                break;

            case 103:
                handler.openUrl(mActivity,actionContent);
                break;

            case 105:
                handler.openMarket(mActivity,actionContent);
                break;

            case 104:
                handler.handleReserved(mActivity,actionContent);
                break;

            case 110:
                handler.openComponent(mActivity,actionContent);
                break;

            case 107:
                handler.openTipDialog(mActivity,actionContent);
                break;
            default:
                break;
        }
    }


    /**
     * 重启APP
     */
    private static void restartApp(Context ctx) {
        Intent localeChangeBroadCast = new Intent("oms.mmc.almanac.ACTION_LOCALE_CHANGED");
        ctx.sendBroadcast(localeChangeBroadCast);
        CacheManager.getInstance().clearCache();
        AlmanacDataManager.resetCache(ctx);
        Intent launchIntent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(ctx instanceof Activity)) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // On custom ROMs the task is cleared and recreated by intent flags alone. On other ROMs a
        // restart broadcast is sent first and the launch intent starts without CLEAR_TASK.
        if (RomUtils.isCustomRom()) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(launchIntent);
        } else {
            ctx.sendBroadcast(new Intent("oms.mmc.action_restart_application")); // 发送重启广播
            ctx.startActivity(launchIntent);
        }
    }

    private static class DefaultMessageHandler extends DefaultActionHandler {

        @Override
        public void openUrl(Context fragmentActivity, String actionContent) {
            BrowserUtil.openBrowser(fragmentActivity, actionContent);
        }

        @Override
        public void openMarket(Context fragmentActivity, String actionContent) {
            // Overseas builds pass the content to a different store opener than domestic builds.
            if (AppFeatures.isOverseas(fragmentActivity)) {
                NetworkUtils.openOverseasMarket(fragmentActivity, actionContent);
            } else {
                NetworkUtils.openMarket(fragmentActivity, actionContent);
            }
        }

        @Override
        public void openComponent(Context fragmentActivity, String actionContent) {
            ModuleRouter.routeModule(fragmentActivity, actionContent);
        }

        @Override
        public void handleReserved(Context fragmentActivity, String actionContent) {
            try {
                Class cls;
                // The page class is looked up by name at run time, in its overseas or domestic
                // variant. If it is absent, the ClassNotFoundException is caught and only its
                // stack trace is printed.
                if (AppFeatures.isOverseas(fragmentActivity)) {
                    cls = Class.forName("oms.mmc.fortunetelling.gm.treasury.BaoKuBarActivity");
                } else {
                    cls = Class.forName("oms.mmc.fortunetelling.cn.treasury.BaoKuBarActivity");
                }
                Intent it = new Intent(fragmentActivity, cls);
                if (!(fragmentActivity instanceof Activity)) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                fragmentActivity.startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void openLink(Context context, String actionContent) {
            // Expects at least one '#', which case 102 always adds. Only the last '#' splits: with
            // isDuibaUrl false, the content a#b#T gives url a#b and title T.
            String url = actionContent.substring(0, actionContent.lastIndexOf("#"));
            if (UrlHelper.isDuibaUrl(url)) {
                url = UrlHelper.getAutoLoginUrl(context, url);
            }
            //如果#后未跟任何字符串，那么将其作为null处理
            String title = (actionContent.length() == url.length() + 1) ? null
                    : actionContent.substring(actionContent.lastIndexOf("#") + 1);
            AppNavigator.openWebUrlWithTitle(url, title);
        }
    }

}
