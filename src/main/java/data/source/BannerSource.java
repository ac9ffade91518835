/*
 * Reads a JSON array of BannerItem from the online parameter keyed by folder and parses it with
 * Gson. Returns null when the parameter is empty or unset.
 */
package data.source;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.sdk.OnlineParams;
import data.model.BannerItem;

/**
 * Banners of one page section, read from the online parameter named after the section's folder.
 */
public class BannerSource {

    public static List<BannerItem> load(Context context, String folder) {
        String json = OnlineParams.getInstance().getParam(folder, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Only fields marked @Expose in BannerItem are filled and the rest keep their defaults;
        // malformed JSON throws from Gson.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(json, new TypeToken<List<BannerItem>>() { }.getType());
    }
}
