/*
 * Declares three context-and-content callbacks that ActionRouter uses for action codes 1000, 111
 * and 112.
 */
package action.router;

import android.content.Context;

/**
 * 事件路由器
 *
 */
public interface ActionHandler {
    
    void showNotice(Context context, String content);
    
    void handleHidden(Context context, String content);
    
    void handleIgnored(Context context, String content);

}
