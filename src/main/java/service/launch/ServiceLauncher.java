/*
 * Starts the main service, but only when the router has the "/liebao/service/main" route.
 */
package service.launch;

import services.AppServices;
import i3.RouteChecker;

/**
 * Service 层统一入口跳转
 */
public final class ServiceLauncher {

    private static boolean isMainServiceAvailable() {
        return RouteChecker.hasRoute("/liebao/service/main");
    }

    /**
     * 启动服务入口
     */
    public static void launchMainService() {
        // Without that route this returns with no signal to the caller.
        if (!isMainServiceAvailable()) return;

        AppServices.getInstance().getMainService().start();
    }
}
