/*
 * Navigates by ARouter path without a context, so ARouter starts the page from the context it was
 * initialized with.
 */
package navigation;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 我的行事建议：打开个人运势页
 */
public final class SuggestNavigator {

    public static void openMySuggest() {
        ARouter.getInstance().build("/almanac/activity/yunshi").navigation();
    }
}
