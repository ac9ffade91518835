/*
 * Process-wide image loading facade that forwards every request to one replaceable ImageLoader,
 * creating a GlideImageLoader the first time none has been set. Each load first checks
 * isContextInvalid and does nothing for a null context or a finishing or destroyed Activity. The
 * display and load overloads are aliases for displayImage, which also accepts contexts that are
 * not an Activity.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import mmc.image.GlideImageLoader;
import mmc.image.ImageLoader;

public class ImageLoader2 {

    /**
     * Null until getImageLoader or setImageLoader assigns it.
     */
    private ImageLoader imageLoader;

    public static final ImageLoader2 getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 静态内部类的单例模式
     * 兼容性好，又解决了双重检查锁定的延迟初始化的功能。
     */
    private static class SingletonHolder {
        private static final ImageLoader2 instance = new ImageLoader2();
    }

    private ImageLoader2() {

    }

    public ImageLoader getImageLoader() {
        // Creates the default loader on first use and keeps it for later calls.
        return imageLoader == null ? imageLoader = new GlideImageLoader() : imageLoader;
    }

    /**
     * Any non-null context that is not an Activity counts as valid; an Activity becomes invalid
     * once it is finishing or destroyed.
     */
    public boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        } else if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            } else if (((Activity) context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the context is invalid, the callback is never called, neither onBitmapLoaded nor
     * onFail.
     */
    public void loadBitmap(Activity context,String url,ImageLoadCallback imageLoadCallback) {
        if(!isContextInvalid(context)) {
            getImageLoader().loadImageToBitmap(context,url,imageLoadCallback);
        }
    }

    public void loadImage(Activity context, String url, ImageView imageView, int placeId) {
        if(!isContextInvalid(context)) {
            getImageLoader().loadUrlImage(context,imageView,url,placeId);
        }
    }

    public void loadCornerImage(Activity context, String url, ImageView imageView, int placeId) {
        if(!isContextInvalid(context)) {
            getImageLoader().loadUrlImageToCorner(context,imageView,url,placeId);
        }
    }

    public void loadRoundImage(Activity context, String url, ImageView imageView, int placeId) {
        if(!isContextInvalid(context)) {
            getImageLoader().loadUrlImageToRound(context,imageView,url,placeId);
        }
    }

    /**
     * Returns this for chaining; passing null makes the next load create a new GlideImageLoader.
     */
    public ImageLoader2 setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 不是 Activity 的 Context 也可以：Activity 以外的 Context 按 null 交给加载器
     */
    public void displayImage(Context context, String url, ImageView imageView, int placeId) {
        if (!isContextInvalid(context)) {
            getImageLoader().loadUrlImage(context instanceof Activity ? (Activity) context : null, imageView, url, placeId);
        }
    }

    public void display(Context context, String url, ImageView imageView, int placeId) {
        displayImage(context, url, imageView, placeId);
    }

    public void load(Context context, String url, ImageView imageView, int placeId) {
        displayImage(context, url, imageView, placeId);
    }

    /**
     * 用 ImageView 所在的 Context 加载，没有占位图
     */
    public void displayImage(String url, ImageView imageView) {
        // imageView must be non-null, because its own context drives the validity check.
        displayImage(imageView.getContext(), url, imageView, 0);
    }

    public void display(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

}
