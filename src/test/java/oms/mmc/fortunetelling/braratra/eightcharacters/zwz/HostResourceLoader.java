/*
 * A time4j ResourceLoader that finds resources through the referring class's class loader and
 * opens them with a URL connection. This lets time4j's data be found even when the classes have no
 * code location. Service lookups go to time4j's standard loader, whose constructor is reached
 * reflectively with setAccessible when this loader is created.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import net.time4j.base.ResourceLoader;

/**
 * The host's resource loader for time4j, named by -Dnet.time4j.base.ResourceLoader in pom.xml: Robolectric
 * defines the app's classes with no code location, where time4j's standard loader fails to locate its
 * data; this one locates it through the class loader, and serves time4j's own services through its
 * standard loader.
 */
public class HostResourceLoader extends ResourceLoader {

    private final ResourceLoader standard;

    public HostResourceLoader() throws Exception {
        Constructor<?> c = Class.forName("net.time4j.base.ResourceLoader$StdResourceLoader").getDeclaredConstructor();
        c.setAccessible(true);
        standard = (ResourceLoader) c.newInstance();
    }

    @Override
    public URI locate(String moduleName, Class<?> moduleRef, String path) {
        try {
            URL url = moduleRef.getClassLoader().getResource(path);
            // A missing resource, or a URL that is not a valid URI, gives null.
            return url == null ? null : url.toURI();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    @Override
    public InputStream load(URI uri, boolean noCache) {
        try {
            URLConnection connection = uri.toURL().openConnection();
            // noCache turns off the connection's use of caches; any failure to open gives null.
            connection.setUseCaches(!noCache);
            return connection.getInputStream();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public <S> Iterable<S> services(Class<S> serviceInterface) {
        return standard.services(serviceInterface);
    }
}
