/*
 * Turns a numeric action id plus its content string into one call on an ExtendedActionHandler held
 * by a lazily created process-wide instance. dispatch parses the id, picks one handler method per
 * known code, and ignores ids that are unknown or not numeric. The handler defaults to
 * DefaultActionHandler on the first dispatch unless setHandler ran earlier. For code 106 the
 * content must parse as AppInfo, and a check turned on by setPermissionCheck can either allow the
 * service start or launch the app instead.
 */
package action.router;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.BitmapLoader;
import app.launcher.AppLauncher;
import app.update.AppInfo;

/**
 * 推送\推荐的路由
 *
 */
public class ActionRouter {
    
    private static ActionRouter instance;
    
    public static ActionRouter getInstance() {
        if (instance == null) {
            instance = new ActionRouter();
        }
        return instance;
    }
    
    private ExtendedActionHandler handler;
    
    /**
     * checkEnabled is passed on to startService; checkArmed stays false until setPermissionCheck
     * is first called, so the code 106 check is skipped until then even though checkEnabled starts
     * true.
     */
    private boolean checkEnabled = true;
    
    private boolean checkArmed = false;
    
    /**
     * Example: id "105" with content "pkg.name" calls openMarket. Id "abc" throws
     * NumberFormatException, which is swallowed, and id "999" falls to default, so both do
     * nothing.
     */
    public void dispatch(Context context, String actionId, String actionContent) {
        if (handler == null) {
            handler = new DefaultActionHandler();
        }
        try {
            int id = Integer.parseInt(actionId);
            switch (id) {
                case 1000:
                    handler.handleIgnored(context, actionContent);
                    break;
                case 101:
                    handler.launchApp(context);
                    break;
                case 102:
                    handler.openLink(context, actionContent);
                    break;
                case 103:
                    handler.openUrl(context, actionContent);
                    break;
                case 104:
                    handler.handleReserved(context, actionContent);
                    break;
                case 105:
                    handler.openMarket(context, actionContent);
                    break;
                case 106:
                    String packageName = actionContent;
                    if (isRegistered(packageName)) {
                        boolean checked = true;
                        // The AppInfo check runs only when both flags are set; otherwise checked
                        // stays true and the service always starts for content that parses.
                        if (checkEnabled && checkArmed) {
                            // False here means either the content did not parse or the app was
                            // launched instead, and then no service is started.
                            checked = checkPermissionOrPrompt(context, packageName);
                        }
                        if (checked) {
                            handler.startService(context, packageName, checkEnabled);
                        }
                    }
                    break;
                case 107:
                    handler.openTipDialog(context, actionContent);
                    break;
                case 108:
                    handler.showPushTip(context, actionContent);
                    break;
                case 110:
                    handler.openComponent(context, actionContent);
                    break;
                case 111:
                    handler.handleHidden(context, actionContent);
                    break;
                case 112:
                    handler.showNotice(context, actionContent);
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            // 什么也不用做
        }
    }
    
    /**
     * Replaces any handler, including a default created by an earlier dispatch; passing null makes
     * the next dispatch recreate the default.
     */
    public void setHandler(ExtendedActionHandler handler) {
        this.handler = handler;
    }
    
    /**
     * A new BitmapLoader is built on every call; nothing is cached here.
     */
    public Bitmap loadBitmap(Context context, String url) {
        BitmapLoader loader = new BitmapLoader(context);
        return loader.load(url);
    }
    
    /**
     * Any call arms the check. setPermissionCheck(false) disables it but still records that it was
     * configured.
     */
    public void setPermissionCheck(boolean enabled) {
        checkEnabled = enabled;
        checkArmed = true;
    }
    
    /**
     * Parses the content only to test for a non-null AppInfo; the parsed result is discarded.
     */
    private boolean isRegistered(String content) {
        AppInfo appInfo = AppInfo.parse(content);
        return appInfo != null;
    }
    
    /**
     * Returns true, which lets the service start, only when AppLauncher.isUpdateNeeded reports
     * true; otherwise it launches the app through AppLauncher and returns false so dispatch skips
     * the service.
     */
    private boolean checkPermissionOrPrompt(Context context, String content) {
        AppInfo appInfo = AppInfo.parse(content);
        if (appInfo == null) {
            return false;
        }
        if (AppLauncher.isUpdateNeeded(context, appInfo)) {
            return true;
        }
        AppLauncher.launchApp(context, appInfo);
        return false;
    }
    
}
