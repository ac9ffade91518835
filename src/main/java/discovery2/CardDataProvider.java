/*
 * Builds the discovery tool list from JSON, grouped into pages. The text comes from a per-language
 * cache file in app storage, or else from a bundled asset. Each entry of "lists" becomes a
 * PageResult holding the group name, id, a layout type from DiscoverItemManager and its child rows
 * as ListItems. loadToolList retries from the asset alone when the cache yields no groups.
 */
package discovery2;

import android.content.Context;
import android.content.res.AssetManager;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.PageResult;
import com.velviria.almanac.util.res.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.ListItem;
import oms.mmc.util.JsonUtils;
import app.util4.AppConfig;
import feature.AppFeatures;
import discovery.DiscoverItemManager;

public class CardDataProvider {

    /**
     * Synchronized so concurrent callers parse one at a time. The first attempt reads the cache
     * file; the retry uses the bundled asset.
     */
    public static synchronized List<PageResult<ListItem>> loadToolList(Context context, boolean isSag) {
        // First pass: the cache file, with parseToolList falling back to the asset on its own if
        // the file can't be read.
        List<PageResult<ListItem>> pageResults = parseToolList(context, false, isSag);
        // The second pass skips the cache, e.g. when the cached JSON parses but has no group with
        // rows.
        if (pageResults == null || pageResults.size() == 0) {
            pageResults = parseToolList(context, true, isSag);
        }
        return pageResults;
    }


    /**
     * isDefault true skips the cache file and reads the asset directly.
     */
    private static List<PageResult<ListItem>> parseToolList(Context context, boolean isDefault, boolean isSag) {
        String text = null;
        if (!isDefault) {
            text = readCacheFile(context);
        }
        // A missing or unreadable cache file gives null, so the asset is used in this same pass.
        if (text == null) {
            text = readDefaultAsset(context);
        }
        JSONObject response = JsonUtils.parse(text);
        JSONArray array = response.optJSONArray("lists");
        List<PageResult<ListItem>> resultList = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                PageResult<ListItem> result = new PageResult<>();
                result.setMessage(obj.optString("group"));
                result.setPage(obj.optInt("id"));
                // Every group gets item type 3 as its total, and its page size is the layout for
                // that total, so setTotal must run before setPageSize.
                result.setTotal(DiscoverItemManager.getInstance().getItemType(3));
                result.setPageSize(DiscoverItemManager.getInstance().getLayout(result.getTotal()));

                JSONArray rows = obj.optJSONArray("child");
                // A group without rows is skipped; the groups after it are still read.
                if (rows == null || rows.length() == 0) {
                    continue;
                }

                List<ListItem> data = new ArrayList<>();
                for (int j = 0; j < rows.length(); j++) {
                    JSONObject row = rows.optJSONObject(j);
                    // A row that is not a JSON object is skipped without ending the group.
                    if (row != null) {
                        ListItem listItem = new ListItem();
                        listItem.id = row.optInt("id");
                        listItem.name = row.optString("name");
                        JSONObject urlObj = row.optJSONObject("url");
                        if (urlObj != null) {
                            // A url object holds one link per region: the "cn" key when
                            // AppFeatures reports not global, otherwise "gm". A plain string url
                            // is taken as it is.
                            listItem.url = urlObj.optString(!AppFeatures.isGlobal(context) ? "cn" : "gm");
                        } else
                            listItem.url = row.optString("url");
                        listItem.img = row.optString("img");
                        listItem.flag = row.optInt("flag");
                        data.add(listItem);
                    }
                }

                result.setList(data);
                resultList.add(result);
            }
        }
        return resultList;
    }


    private static String readCacheFile(Context context) {
        try {
            // The file name ends with the current language setting, so each language keeps its own
            // cache.
            FileInputStream fis = context.openFileInput("file_calravio_cache.txt" + AppConfig.languageSetting);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            fis.close();
            bos.close();
            // Decodes with the platform default charset; any read error prints its trace and
            // returns null.
            return new String(bos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String readDefaultAsset(Context context) {
        try {
            AssetManager manager = context.getResources().getAssets();
            InputStream stream = manager.open("baishitong_def.json");
            return IoUtils.readString(stream);
        } catch (IOException ignored) {
            // A missing asset gives an empty string rather than null.
            return "";
        }
    }
}
