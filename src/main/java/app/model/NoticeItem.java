/*
 * Holds one notice with a title, url, id and creation time, and parses a list of notices from a
 * JSON object. Only title and url have getters; id and createAt are set while parsing but cannot
 * be read from outside.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeItem {
    private String title;
    private String url;
    private int id;
    private long createAt;

    public static List<NoticeItem> parseNoticeList(String json) {
        List<NoticeItem> items = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // "list" is read as text and parsed again, so it works whether the value is an array
            // or a string holding array JSON. A missing key yields "", which makes the JSONArray
            // constructor throw, and an empty list is returned.
            String jsonList = jsonObject.optString("list");

            JSONArray listArray = new JSONArray(jsonList);
            int size = listArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject o = listArray.getJSONObject(i);
                NoticeItem item = new NoticeItem();

                // Absent fields fall back to 0 for id and create_at, and to "" for title and url.
                item.setId(o.optInt("id"));
                item.setTitle(o.optString("title"));
                item.setUrl(o.optString("url"));
                item.setCreateAt(o.optLong("create_at"));

                items.add(item);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return items;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
