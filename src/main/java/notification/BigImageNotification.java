/*
 * Posts a push notification for a UMessage. On a new thread it loads the image named by the
 * bigimgurl extra and builds this app's launch intent carrying the action and actioncontent
 * extras. It then posts the notification on the channel from ThemeColorUtil.createChannel,
 * expanded with BigPictureStyle only if the image loaded.
 */
package notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

import app.image.BitmapLoader;
import app.notification.ThemeColorUtil;

/**
 * 带大图的推送通知：大图取自消息的 bigimgurl，点击打开应用并带上消息的 action
 */
public class BigImageNotification {

    private final Context context;
    private final UMessage message;
    private final Bitmap largeIcon;
    private final int smallIconId;

    public BigImageNotification(Context context, UMessage message, Bitmap largeIcon, int smallIconId) {
        // Only the application context is kept, since the thread started in show may run after the
        // caller is gone.
        this.context = context.getApplicationContext();
        this.message = message;
        this.largeIcon = largeIcon;
        this.smallIconId = smallIconId;
    }

    public void show() {
        // Loading the image blocks, so all the work runs off the calling thread and show returns
        // before the notification appears.
        new Thread(() -> {
            Bitmap bigImage = new BitmapLoader(context).load(message.extra.get("bigimgurl"));
            // With no launcher activity this returns null; a bare intent then still carries the
            // extras.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
            intent.putExtra("action", message.extra.get("action"));
            intent.putExtra("actioncontent", message.extra.get("actioncontent"));
            // Using the current time as the request code keeps each PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not rewrite the extras of one already posted. Using it as
            // the notify id keeps a new notification from replacing the last one.
            PendingIntent pending = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ThemeColorUtil.createChannel(context))
                    .setSmallIcon(smallIconId)
                    .setLargeIcon(largeIcon)
                    .setContentTitle(message.title)
                    .setContentText(message.text)
                    .setAutoCancel(true)
                    .setContentIntent(pending);
            if (bigImage != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigImage).setSummaryText(message.text));
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify((int) System.currentTimeMillis(), builder.build());
        }).start();
    }
}
