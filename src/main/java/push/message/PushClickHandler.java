/*
 * Handles taps on push notifications that carry a custom action. After the parent's handling, it
 * reads action and actioncontent from the extras, sends analytics events and a click statistic,
 * and routes the action through an ActionRouter with permission checks on. The other three
 * overrides only pass through to the parent.
 */
package push.message;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import action.router.ActionRouter;
import analytics.AnalyticsTracker;
import pushsdk.PushConfig;
import pushstat.PushStatistics;
import app.sdk.UmengAnalytics;

import java.util.Map;

/**
 * 处理友盟推送通知的点击
 *
 */
public class PushClickHandler extends UmengNotificationClickHandler {

    /**
     * 自定义点击行为：统计后按 action 分发
     * @param context
     * @param uMessage
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        super.dealWithCustomAction(context, uMessage);
        Map<String, String> map = uMessage.extra;
        // The extra map may be absent; nothing more happens then.
        if (map == null) {
            return;
        }
        String action = map.get("action");

        // A message without an action is neither counted nor dispatched.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        String actionContent = map.get("actioncontent");
        String bigImgUrl = map.get("bigimgurl");

        StringBuilder sb = new StringBuilder();
        sb.append("action:").append(action);
        sb.append("actionContent:").append(actionContent);
        sb.append("bigimgurl:").append(bigImgUrl);

        // The configured event takes the action content as its value, and it is sent only when an
        // event ID is set.
        if (!TextUtils.isEmpty(PushConfig.eventId)) {
            UmengAnalytics.onEventWithValue(context, PushConfig.eventId, actionContent);
        }

        if(!TextUtils.isEmpty(uMessage.title)) {
            UmengAnalytics.onEventWithValue(context, "umeng_push_click", uMessage.title);
        }

        PushStatistics.recordClick(context, false);

        ActionRouter router = new ActionRouter();
        // Permission checks are on here, whereas the custom-message path in PushMessageHandler
        // dispatches with them off. The router uses the login UI helper from PushConfig as its
        // handler.
        router.setPermissionCheck(true);
        PushConfig pushConfig = PushConfig.getInstance();
        router.setHandler(pushConfig.getLoginUiHelper());
        router.dispatch(context, action, actionContent);

        AnalyticsTracker.track("友盟");
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        super.launchApp(context, uMessage);
    }


    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
    }

    @Override
    public void openUrl(Context context, UMessage uMessage) {
        super.openUrl(context, uMessage);
    }
}
