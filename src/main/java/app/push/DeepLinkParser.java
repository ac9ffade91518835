/*
 * Turns an incoming deep-link intent into a module-routing request. Only links with the fixed host
 * and a last path segment of "module" are accepted. Their id and optional extra query parameters
 * are packed into JSON for ModuleRouter.routeModule.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkParser {

    public static void handleDeepLink(Context context, Intent intent) {
        if (intent == null) return;

        Uri data = intent.getData();
        if (data == null) return;

        String host = data.getHost();

//        加这个做合法性验证
        if (!"open.example".equals(host)) return;

        String path = data.getLastPathSegment();
        if ("module".equals(path)) {
            Uri uri = data;
            // A missing id is not stored in the JSON, and a non-numeric id cannot be read as a
            // number, so in both cases routeModule's optInt gives 0 and the almanac page opens.
            String id = uri.getQueryParameter("id");
            String extra = uri.getQueryParameter("extra");
            JSONObject object = new JSONObject();
            try {
                object.put("id", id);
                if (!TextUtils.isEmpty(extra))
                    object.put("extra", extra);
                ModuleRouter.routeModule(context, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
