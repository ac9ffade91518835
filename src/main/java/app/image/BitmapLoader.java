/*
 * Opens a plain URL connection, decodes the response body into a Bitmap and disconnects on every
 * path.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步下载一张网络图片；在后台线程调用，失败时返回 null
 */
public class BitmapLoader {

    private final Context context;

    public BitmapLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public Bitmap load(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 15 seconds, so a stalled host ends in null after about that long per
            // phase.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                // decodeStream itself gives null when the data is not an image.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
