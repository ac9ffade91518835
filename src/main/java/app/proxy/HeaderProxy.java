/*
 * Returns the same static header map for every URL and logs the map's size on each call; callers
 * receive the live map itself, so edits to it affect all later requests.
 */
package app.proxy;

import java.util.HashMap;
import java.util.Map;

import app.tracking2.Logger;
import network.HeaderProvider;

public class HeaderProxy implements HeaderProvider {
    public static final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> addHeaders(String url) {
        Map<String, String> result = headers;
        Logger.log("****** proxy addHeaders ****** " + result.size());
        return result;
    }
}
