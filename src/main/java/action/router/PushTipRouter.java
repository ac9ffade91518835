/*
 * Opens PushTipActivity for push-tip content whose JSON "id" is 1. It keeps the supplied handler
 * in the public static field handler and passes the raw content as the "actionContent" extra.
 */
package action.router;

import android.content.Context;
import android.content.Intent;

import com.velviria.core.action.ui.PushTipActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 描述：推送路由
 * <p/>
 */
public class PushTipRouter {
    
    public static ExtendedActionHandler handler;
    
    public static void show(Context context, String content, ExtendedActionHandler dialogActionHandler) {
        
        try {
            JSONObject object = new JSONObject(content);
            // A missing id reads as -1; any value other than 1, or malformed JSON, shows nothing.
            int pushType = object.optInt("id", -1);
            
            if (pushType == 1) {
                
                handler = dialogActionHandler;
                
                Intent intent = new Intent(context, PushTipActivity.class);
                intent.putExtra("actionContent", content);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }
}
