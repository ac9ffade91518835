/*
 * Announces each incoming push message through an app broadcast and acts on the extras of custom
 * messages. Notification messages are broadcast with isNotify true and then shown with the
 * parent's default notification. Custom messages are broadcast with isNotify false, then either
 * shown as a big-image notification when bigimgurl is set, or dispatched directly through an
 * ActionRouter.
 */
package push.message;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import action.router.ActionRouter;
import analytics.AnalyticsTracker;
import notification.BigImageNotification;
import pushsdk.PushConfig;
import pushstat.PushStatistics;
import app.sdk.UmengAnalytics;

import java.util.Collections;
import java.util.Map;

public class PushMessageHandler extends UmengMessageHandler {

    /**
     * Logs an arrival event when the title is non-empty and records an arrival statistic. It then
     * sends a broadcast carrying the package name, title, text and isNotify; action and
     * actioncontent are added only when the extras are present and non-empty.
     */
    private void broadcastMessage(Context context, UMessage message, boolean isNotify) {
        if(!TextUtils.isEmpty(message.title)) {
            UmengAnalytics.onEventWithValue(context, "umeng_push_arrive", message.title);
        }

        // 发送一个广播，携带消息内容
        Intent intent = new Intent();
        intent.setAction("com.velviria.umpush.msg.coming");
        Map<String, String> map = message.extra;
        if (map != null && map.size() > 0) {
            String action = map.get("action");
            String actionContent = map.get("actioncontent");
            intent.putExtra("action", action);
            intent.putExtra("actioncontent", actionContent);
        }

        PushStatistics.recordArrive(context, false);

        intent.putExtra("push_app_name", context.getPackageName());
        intent.putExtra("titletext", message.title);
        intent.putExtra("contentext", message.text);
        intent.putExtra("isNotify", isNotify);
        context.sendBroadcast(intent);
    }

    /**
     * 处理自定义消息：发送广播，有大图时显示大图通知，否则按 action 分发
     * @param context
     * @param uMessage
     */
    @Override
    public void dealWithCustomMessage(Context context, final UMessage uMessage) {

        super.dealWithCustomMessage(context, uMessage);

        // 扩展字段 action actionContent bigImgUrl
        // A message without extras reads as one with no action.
        Map<String, String> map = uMessage.extra != null ? uMessage.extra : Collections.<String, String>emptyMap();
        String action = map.get("action");
        String actionContent = map.get("actioncontent");
        String bigImgUrl = map.get("bigimgurl");

        // The broadcast goes out before the action check, so a message with no action is still
        // announced.
        broadcastMessage(context, uMessage, false);

        if (TextUtils.isEmpty(action)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("action:").append(action);
        sb.append("actionContent:").append(actionContent);
        sb.append("bigimgurl:").append(bigImgUrl);

        // 有大图时以大图通知展示
        if (!TextUtils.isEmpty(bigImgUrl) && !TextUtils.isEmpty(bigImgUrl.trim())) {
            Bitmap largeIcon = getLargeIcon(context, uMessage);
            int smallIconId = getSmallIconId(context, uMessage);
            BigImageNotification notification = new BigImageNotification(context, uMessage, largeIcon, smallIconId);
            // Returning here skips both the analytics event and the dispatch below.
            notification.show();
            return;
        }

        if(!TextUtils.isEmpty(PushConfig.eventId)) {
            UmengAnalytics.onEventWithValue(context, PushConfig.eventId, actionContent);
        }

        ActionRouter router = new ActionRouter();
        // Permission checks are off on this path.
        router.setPermissionCheck(false);
        PushConfig pushConfig = PushConfig.getInstance();
        router.setHandler(pushConfig.getLoginUiHelper());
        router.dispatch(context, action, actionContent);

        AnalyticsTracker.track("友盟");


    }

    /**
     * 通知到达时发送广播，并使用默认的通知样式
     * @param context
     * @param uMessage
     * @return
     */
    @Override
    public Notification getNotification(final Context context, UMessage uMessage) {
        final int builder_id = uMessage.builder_id;
        // Broadcasts with isNotify true, then returns the parent's default notification.
        broadcastMessage(context, uMessage, true);

        return super.getNotification(context, uMessage);
    }
}
