/*
 * Four ways to load a URL: plain, rounded corners or circle into an ImageView, or a raw Bitmap
 * handed to a callback. GlideImageLoader is one implementation.
 */
package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

import app.imageload.ImageLoadCallback;

/**
 * 网络图片的加载方式，由 {@link app.imageload.ImageLoader2} 调用
 */
public interface ImageLoader {

    /**
     * @param placeId 占位与出错时的图，0 为没有
     */
    void loadUrlImage(Activity context, ImageView view, String url, int placeId);

    void loadUrlImageToCorner(Activity context, ImageView view, String url, int placeId);

    void loadUrlImageToRound(Activity context, ImageView view, String url, int placeId);

    /**
     * The result arrives through ImageLoadCallback, for both success and failure, instead of going
     * into a view.
     */
    void loadImageToBitmap(Activity context, String url, ImageLoadCallback callback);
}
