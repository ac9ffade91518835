// Stand-in for ARouter's runtime (com.alibaba:arouter-api, whose init scans dex files and cannot run on
// the JVM). init() reads the route groups (ARouter$$Group$$*) from the class path, build(path) gives a
// Postcard, and navigation starts the route's activity or returns its provider, created and init'ed once.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.utils.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTES_PATH = "com/alibaba/android/arouter/routes";
    private static final String GROUP_PREFIX = "ARouter$$Group$$";
    private static final ARouter INSTANCE = new ARouter();

    private static boolean logs;
    private static boolean debuggable;
    private static boolean stackTraces;
    private static Context appContext;

    private final Map<String, RouteMeta> routes = new LinkedHashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    /**
     * Returns the instance even before init(), with no routes loaded, whereas ARouter's
     * getInstance throws an InitException until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static synchronized void openLog() {
        logs = true;
    }

    public static synchronized void openDebug() {
        debuggable = true;
    }

    public static synchronized void printStackTrace() {
        stackTraces = true;
    }

    public static synchronized void init(Application application) {
        appContext = application;
        synchronized (INSTANCE) {
            // Every call clears and reloads the routes and providers, so providers already made
            // are made again; ARouter ignores any init after the first.
            INSTANCE.routes.clear();
            INSTANCE.providers.clear();
            for (String name : groupClassNames()) {
                try {
                    Class<?> group = Class.forName(name, true, ARouter.class.getClassLoader());
                    ((IRouteGroup) group.getDeclaredConstructor().newInstance()).loadInto(INSTANCE.routes);
                } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
                    fail("Cannot load route group " + name, e);
                }
            }
        }
        if (logs) Log.i(TAG, "ARouter init over, " + INSTANCE.routes.size() + " routes");
    }

    // The generated groups, found on the class path the way the real one finds them in the dex files.
    private static TreeSet<String> groupClassNames() {
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> dirs = ARouter.class.getClassLoader().getResources(ROUTES_PATH);
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) for (String file : files) addGroup(names, file);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(ROUTES_PATH + "/")) addGroup(names, entry.substring(ROUTES_PATH.length() + 1));
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            fail("Cannot list the route classes", e);
        }
        return names;
    }

    private static void addGroup(TreeSet<String> names, String file) {
        if (file.startsWith(GROUP_PREFIX) && file.endsWith(".class") && file.indexOf('/') < 0) {
            names.add(ROUTES_PATH.replace('/', '.') + "." + file.substring(0, file.length() - ".class".length()));
        }
    }

    private static void fail(String message, Throwable e) {
        Log.e(TAG, message + ": " + e);
        if (stackTraces) e.printStackTrace();
    }

    public Postcard build(String path) {
        // Throws IllegalArgumentException where ARouter throws its HandlerException; "/a/b" gives
        // group "a", while "/app" (no second slash) and "//b" (second slash at index 1) fail.
        if (TextUtils.isEmpty(path) || !path.startsWith("/") || path.indexOf('/', 1) < 2) {
            throw new IllegalArgumentException("ARouter::Parameter is invalid! path = " + path);
        }
        return new Postcard(path, path.substring(1, path.indexOf('/', 1)));
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        RouteMeta found = null;
        synchronized (this) {
            for (RouteMeta meta : routes.values()) {
                if (meta.getType() == RouteType.PROVIDER && service.isAssignableFrom(meta.getDestination())) {
                    found = meta;
                }
            }
        }
        if (found == null) {
            if (logs) Log.w(TAG, "No provider implements " + service.getName());
            return null;
        }
        return (T) provider(found.getDestination());
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        RouteMeta meta;
        synchronized (this) {
            meta = routes.get(postcard.getPath());
        }
        if (meta == null) {
            if (logs) Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
            if (debuggable && appContext != null) {
                Toast.makeText(appContext, "There's no route matched!\n Path = [" + postcard.getPath() + "]\n Group = [" + postcard.getGroup() + "]", Toast.LENGTH_LONG).show();
            }
            return null;
        }
        postcard.setType(meta.getType());
        postcard.setDestination(meta.getDestination());
        if (meta.getType() == RouteType.PROVIDER) {
            return provider(meta.getDestination());
        }
        // A fragment route, like any type but activity or provider, gives null here, whereas
        // ARouter creates the fragment with the postcard's extras as its arguments.
        if (meta.getType() != RouteType.ACTIVITY) {
            return null;
        }
        final Context ctx = context == null ? appContext : context;
        final Intent intent = new Intent(ctx, meta.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> {
            if (requestCode >= 0 && ctx instanceof Activity) {
                ((Activity) ctx).startActivityForResult(intent, requestCode);
            } else {
                ctx.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
        return null;
    }

    private synchronized IProvider provider(Class<?> type) {
        IProvider instance = providers.get(type);
        if (instance == null) {
            try {
                instance = (IProvider) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter::Init provider failed! " + type.getName(), e);
            }
            instance.init(appContext);
            providers.put(type, instance);
        }
        return instance;
    }
}
