/*
 * Opens settings screens through ARouter paths. openAbout goes to the about route, while openMain
 * and openSettingsFromActivity both go to the settings-main route.
 */
package app.router2;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AboutLauncher {
    public static void openAbout() {
        ARouter.getInstance().build("/setting/act/about")
                .navigation();
    }

    public static void openMain() {
        ARouter.getInstance().build("/setting/act/main")
                .navigation();
    }

    public static void openSettingsFromActivity(Activity context) {
        ARouter.getInstance().build("/setting/act/main")
                .navigation();
    }
}
