/*
 * Keeps order-server requests as a JSON array in private preferences: addTask appends one, and
 * uploadAll sends them all and writes back only those the server did not accept. Both are
 * synchronized on the instance, so a read–modify–write of the list is not interleaved within it.
 */
package oms.mmc.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.velviria.base.http.HttpRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.jalvovia.DownloadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Google Play orders that did not reach the order server, kept until an upload succeeds.
 */
public class BraraTraOrderUpload {

    private static final String PREFS = "com_velviria_pay_order_upload";
    private static final String KEY_TASKS = "tasks";

    private final Context context;

    public BraraTraOrderUpload(Context context) {
        // The application context is held so this object does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public synchronized void addTask(OrderTask task) {
        JSONArray tasks = loadTasks();
        JSONObject object = new JSONObject();
        try {
            object.put("url", task.url);
            object.put("method", task.method);
            // If building the JSON fails, the task is not appended, yet the existing list is still
            // written back unchanged.
            object.put("params", new JSONObject(task.params));
            tasks.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs().edit().putString(KEY_TASKS, tasks.toString()).apply();
    }

    /**
     * Sends every kept task (blocking, so off the main thread); the ones the server takes are
     * dropped, the rest stay for the next try.
     */
    public synchronized void uploadAll() {
        JSONArray tasks = loadTasks();
        JSONArray left = new JSONArray();
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject object = tasks.optJSONObject(i);
            // Entries that are not objects are skipped, and so dropped when the list is rewritten.
            if (object == null) {
                continue;
            }
            Map<String, String> params = new HashMap<String, String>();
            JSONObject paramsObject = object.optJSONObject("params");
            if (paramsObject != null) {
                Iterator<String> keys = paramsObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Every parameter value is read back as a string.
                    params.put(key, paramsObject.optString(key));
                }
            }
            // A "post" method in any letter case maps to 1; anything else maps to 0.
            HttpRequest request = new HttpRequest.Builder(object.optString("url"))
                    .setMethod("post".equalsIgnoreCase(object.optString("method")) ? 1 : 0)
                    .addParams(params).build();
            // Blocks until the server answers.
            String response = DownloadManager.getInstance(context).executeSync(request, null);
            if (!OrderAsync.getBaseData(response).isSuccess()) {
                left.put(object);
            }
        }
        prefs().edit().putString(KEY_TASKS, left.toString()).apply();
    }

    private JSONArray loadTasks() {
        try {
            return new JSONArray(prefs().getString(KEY_TASKS, "[]"));
        } catch (JSONException e) {
            // A stored value that is not a JSON array reads as empty, and the next save replaces
            // it.
            return new JSONArray();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
