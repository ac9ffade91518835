/*
 * Keeps a map from service name to route path that any thread may read or write. hasRoute is true
 * only when a path was registered for the name and ARouter's navigation to that path returns an
 * object.
 */
package i3;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The module services that this build holds: the application registers each service's route at
 * start, and callers check a route here (registered, and its provider routed) before they reach its service.
 */
public final class RouteChecker {

    private static final Map<String, String> ROUTES = new ConcurrentHashMap<>();

    private RouteChecker() {
    }

    public static void register(String name, String path) {
        // Registering a name again replaces its path.
        ROUTES.put(name, path);
    }

    public static boolean hasRoute(String name) {
        String path = ROUTES.get(name);
        // Navigation is only tried for a registered path; a null result from ARouter makes the
        // check false.
        return path != null && ARouter.getInstance().build(path).navigation() != null;
    }
}
