/*
 * Sends the plain broadcast action "garratix_success" with no extras, notifying receivers
 * registered for that action string.
 */
package broadcast.garratix;

import android.content.Context;
import android.content.Intent;

/**
 * 发送广播方法
 */
public class GarratixBroadcaster {
    
    private static void sendBroadcastAction(Context context, String action) {
        // 发送广播
        context.sendBroadcast(new Intent(action));
    }
    
    public static void sendGarratixSuccess(Context context) {
        sendBroadcastAction(context, "garratix_success");
    }
    
}
