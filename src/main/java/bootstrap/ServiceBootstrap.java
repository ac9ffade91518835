/*
 * Fetches the main module service from AppServices and calls its onAppStart with the given
 * context; when no service is registered, nothing happens.
 */
package bootstrap;

import android.content.Context;

import almanac.module.AlmanacModuleProvider;
import services.AppServices;

/**
 * Tells the main module's service that the app has started, once the Application is set up.
 */
public final class ServiceBootstrap {

    private ServiceBootstrap() {
    }

    public static void start(Context context) {
        AlmanacModuleProvider mainService = AppServices.getInstance().getMainService();
        if (mainService != null) {
            mainService.onAppStart(context);
        }
    }
}
