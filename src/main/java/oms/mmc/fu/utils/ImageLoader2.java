/*
 * Process-wide loader that returns a bitmap for a URL. It reads from ImageDiskCache first, and
 * otherwise downloads the bytes, decodes them, saves them as PNG and then calls back. The holder
 * class creates the single instance on first use, and the RequestManager is fetched on the first
 * download.
 */
package oms.mmc.fu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;

import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;
import net.jalvovia.RequestManager;
import net.sydalor.WeatherError;
import oms.mmc.util.StringUtils;

//极简的图片加载
public class ImageLoader2 {
    private static final class InstanceHolder {
        private static final ImageLoader2 INSTANCE = new ImageLoader2();

        static ImageLoader2 getInstance() {
            return INSTANCE;
        }
    }

    public static ImageLoader2 getInstance() {
        return InstanceHolder.getInstance();
    }

    private ImageLoader2() {}

    public interface ImageCallback {
        void onLoaded(Bitmap bitmap);
        void onFailed();
    }

    private RequestManager requester;

    public void loadImage(Context context, String url, final ImageCallback callback) {
        if (context instanceof Activity) context = context.getApplicationContext();
        // A blank URL or an offline device returns silently, so neither onLoaded nor onFailed is
        // called.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) return;
        if (!StringUtils.isNetworkAvailable(context)) return;
        // Each call creates a new cache object, which also starts its size-check thread.
        final ImageDiskCache cache = new ImageDiskCache(context);
        Bitmap bmp = cache.loadBitmap(url);
        if (bmp != null && callback != null) {
            // A cache hit calls back synchronously on the caller's thread.
            callback.onLoaded(bmp);
            return;
        }
        if (requester == null) {
            requester = DownloadManager.getInstance(context);
        }
        HttpRequest request = new HttpRequest.Builder(url).build();
        requester.executeBytes(request, new HttpCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] byteArray) {
                super.onSuccess(byteArray);
                // A response body that is not an image decodes to null and leads to onFailed.
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                if (bitmap != null) {
                    cache.saveAsPng(url, bitmap);
                    if (callback != null) {
                        callback.onLoaded(bitmap);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }

            @Override
            public void onError(WeatherError e) {
                super.onError(e);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }, url);
    }
}
