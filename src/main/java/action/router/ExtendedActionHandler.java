/*
 * Widens ActionHandler with the operations ActionRouter dispatches for codes 101 to 110: opening
 * links and markets, launching the app or a component, showing tip dialogs and starting a service.
 */
package action.router;

import android.content.Context;

/**
 * 描述：事件扩展路由
 *
 */
public interface ExtendedActionHandler extends ActionHandler {
    
    void openUrl(Context context, String content);
    
    void showPushTip(Context context, String content);
    
    void launchApp(Context context);
    
    void openMarket(Context context, String content);
    
    void openComponent(Context context, String content);
    
    void openTipDialog(Context context, String content);
    
    void handleReserved(Context context, String content);
    
    void openLink(Context context, String content);
    
    void startService(Context context, String content, boolean checkResult);
}
