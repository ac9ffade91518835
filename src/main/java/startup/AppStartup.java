package startup;

import android.app.Application;

import services.AppServices;

/**
 * The GM app's last start-up step: its service (route /gm/app/service/main) brings in the orders that this
 * account has paid for, so that paid items show as paid from the first screen on.
 */
public final class AppStartup {

    private AppStartup() {
    }

    public static void start(Application application, boolean syncOrders) {
        // A null service skips the sync without failing, as does syncOrders being false.
        Initializer gmService = AppServices.getInstance().getGmService();
        if (syncOrders && gmService != null) {
            gmService.syncOrders(application);
        }
    }
}
