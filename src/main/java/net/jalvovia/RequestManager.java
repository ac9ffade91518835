/*
 * Request-dispatch contract that DownloadManager implements: queue a byte or JSON request under a
 * tag, and cancel by tag.
 */
package net.jalvovia;

import com.android.volley.Request;
import com.velviria.base.http.HttpRequest;

import org.json.JSONObject;

public interface RequestManager {

    Request executeBytes(HttpRequest request, HttpListener<byte[]> listener, Object tag);

    Request executeJson(HttpRequest request, HttpListener<JSONObject> listener, Object tag);

    void cancel(Object tag);
}
