/*
 * Customizes how DefaultActionHandler handles push actions. The static dispatch method builds an
 * ActionRouter with a fresh handler and lets the router route a type and value; the overrides
 * below decide where each action lands. URLs open in the browser, components go to
 * ModuleRouter.routeModule, and market actions open a Play Store page or the device's market
 * depending on the build. Internal links go to NetworkUtils or the in-app web screen.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import action.router.ActionRouter;
import action.router.DefaultActionHandler;

import app.navigation.AppNavigator;

import oms.mmc.util.BrowserUtil;

import feature.AppFeatures;
import common.NetworkUtils;

public class PushActionHandler extends DefaultActionHandler {

    public PushActionHandler() {
    }

    public static void dispatch(Context context, String type, String value) {
        // A new router and handler are created on every call, so no handler state carries over
        // between dispatches.
        ActionRouter router = new ActionRouter();
        router.setHandler(new PushActionHandler());
        router.dispatch(context, type, value);
    }

    @Override
    public void openUrl(Context context, String url) {
        BrowserUtil.openInBrowser(context, url);
    }

    @Override
    public void showPushTip(Context context, String msg) {
        super.showPushTip(context, msg);
    }

    @Override
    public void launchApp(Context context) {
        super.launchApp(context);
    }
    @Override
    public void openMarket(Context context, String value) {
        // Global builds open a web URL: the Play Store page for this app's own package when value
        // is null, otherwise value itself. Other builds pass value, or the package name when value
        // is null, to NetworkUtils.openMarket.
        if(AppFeatures.isGlobalBuild(context)) {
            if (value == null) {
                NetworkUtils.openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            } else {
                NetworkUtils.openUrl(context, value);
            }
        }else{
            if (value == null) {
                NetworkUtils.openMarket(context, context.getPackageName());
            } else {
                NetworkUtils.openMarket(context, value);
            }
        }
    }

    @Override
    public void openComponent(Context context, String value) {
        ModuleRouter.routeModule(context, value);
    }

    @Override
    public void handleReserved(Context context, String data) {
        // The base handling runs first. The treasury activity for the build flavour is then
        // started by class name.
        super.handleReserved(context, data);
        Intent intent=new Intent();
        if(AppFeatures.isGlobalBuild(context)){
            intent.setClassName(context,"oms.mmc.fortunetelling.gm.treasury.BaoKuBarActivity");
        }else{
            intent.setClassName(context,"oms.mmc.fortunetelling.cn.treasury.BaoKuBarActivity");
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void openLink(Context context, String link) {
        openInternalUrl(context, link);
    }

    /**
     * 按动作类型分发："model"、"internal-url"、"app"、"coupon"。
     */
    public void routeAction(Context context, String actionType, String value) {
        // "model" goes through openModule, so VipHelper dispatch comes before routeModule, whereas
        // openComponent calls routeModule directly. "coupon" and unknown types do nothing.
        if ("model".equals(actionType)) {
            ModuleRouter.openModule(context, value);
        } else if ("internal-url".equals(actionType)) {
            openLink(context, value);
        } else if ("app".equals(actionType)) {
            openMarket(context, value);
        } else if ("coupon".equals(actionType)) {
            // 优惠券不做处理
        }
    }

    private void openInternalUrl(Context context, String url) {
        // When AppFeatures finds a module handler for the url, NetworkUtils opens it. Otherwise
        // the url opens in the in-app web screen.
        if(AppFeatures.findModuleHandler(context, url) != null) {
            NetworkUtils.openUrl(context, url);
        }
        else {
            AppNavigator.openWebUrl(url);
        }
    }

    private boolean enabled;
    public PushActionHandler(Boolean enabled) {
        this.enabled = enabled;
    }
}
