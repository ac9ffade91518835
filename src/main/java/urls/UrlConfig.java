/*
 * init only reads ServerConfig's base URL and discards the result, so that the first call sets the
 * addresses up.
 */
package urls;

import android.content.Context;

import config.ServerConfig;

/**
 * The server addresses for this run: ServerConfig fixes them from the sandbox switch on first
 * use, so the splash settles them once the application has set that switch.
 */
public class UrlConfig {

    public static void init(Context context) {
        ServerConfig.INSTANCE.getBaseUrl();
    }
}
