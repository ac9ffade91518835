/*
 * Opens one discover screen by routing its path through ARouter, with no extras.
 */
package app.navigation2;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DiscoverLauncher {
    public static void openBaishiitong(Context context) {
        ARouter.getInstance().build("/discover/act/baishiitong")
                .navigation();
    }
}
