/*
 * Opens the cards manager route through ARouter: from an Activity it navigates with request code
 * 597 so the result comes back to that activity, and from any other context it navigates without
 * one.
 */
package calendar.nav;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 卡片管理页路由
 */
public final class CardsManagerNavigator {
    public static void openCardsManager(Context context) {
        if (context instanceof Activity) {
            ARouter.getInstance().
                    build("/calendar/act/cardsmanager").
                    navigation((Activity) context, 597);
        } else {
            ARouter.getInstance().
                    build("/calendar/act/cardsmanager").
                    navigation(context);
        }
    }
}
