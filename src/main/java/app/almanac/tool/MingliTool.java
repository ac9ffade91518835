/*
 * Represents one entry in the almanac tools grid, and parses a JSON array of objects, each with
 * "title", "url" and "img" keys, into a list of such entries.
 */
package app.almanac.tool;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 明理工具实体
 */

public class MingliTool {
    public int iconRes;
    // 标题，或者广告语
    public String title;
    // 跳转链接
    public String url;
    // 广告图，有图时作为网页入口打开
    public String imageUrl;

    /**
     * A null or empty string gives an empty list. If any element is not an object or lacks one of
     * the three keys, the whole parse fails and returns an empty list, not the entries read so
     * far. Parsed entries leave iconRes at 0.
     */
    public static List<MingliTool> parseTools(String jsonStr) {
        List<MingliTool> tools = new ArrayList<>();
        if (TextUtils.isEmpty(jsonStr)) {
            return tools;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            List<MingliTool> result = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject toolObj = jsonArray.getJSONObject(i);

                MingliTool tool = new MingliTool();
                // getString throws when a key is absent, so every element needs all three keys.
                tool.title = toolObj.getString("title");
                tool.url = toolObj.getString("url");
                tool.imageUrl = toolObj.getString("img");
                result.add(tool);
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return tools;
    }
}
