package i3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The module services that this build holds: the application registers each service's route at
 * start, and callers check a route here before they reach its service.
 */
public final class RouteChecker {

    private static final Map<String, String> ROUTES = new ConcurrentHashMap<>();

    private RouteChecker() {
    }

    public static void register(String name, String path) {
        ROUTES.put(name, path);
    }

    public static boolean hasRoute(String name) {
        return ROUTES.containsKey(name);
    }
}
