/*
 * Groups what is needed to load one resource: a name, request headers, a cache flag, a scale,
 * whether it is local, and a file and url. All of these come from the constructor and the getters
 * only read them.
 */
package app.config2;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.Map;

public class ResourceConfig {

    String name;

    Map<String, String> headers;

    boolean cacheable;

    float scale;

    boolean local;

    File file;

    String url;

    public ResourceConfig(String name, Map<String, String> headers, boolean cacheable, float scale,
                          boolean local, File file, String url) {
        this.name = name;
        this.headers = headers;
        this.cacheable = cacheable;
        this.scale = scale;
        this.local = local;
        this.file = file;
        this.url = url;
    }

    /**
     * Nothing here sets stream, so getStream returns null unless code in this package assigns it.
     */
    BufferedInputStream stream;

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public float getScale() {
        return scale;
    }

    public String getName() {
        return name;
    }

    public BufferedInputStream getStream() {
        return stream;
    }

    public boolean isLocal() {
        return local;
    }

    /**
     * Returns the cacheable flag passed to the constructor; it does not look at any cache.
     */
    public boolean isCached() {
        return cacheable;
    }
}
