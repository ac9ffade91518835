/*
 * Implements the URL image loader on Glide. Every view load passes through withPlaceholder and
 * then shows the image plain, with rounded corners or circle-cropped, while loadImageToBitmap
 * hands a decoded Bitmap to a callback. The nested corner transformation carries its radius in
 * equals, hashCode and the disk cache key, so Glide keeps different radii apart in its caches.
 */
package mmc.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.imageload.ImageLoadCallback;

/**
 * 用 Glide 加载网络图片
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Any non-zero placeId is used both while loading and on failure, so one drawable covers both
     * states.
     */
    private static <T> RequestBuilder<T> withPlaceholder(RequestBuilder<T> request, int placeId) {
        return placeId == 0 ? request : request.placeholder(placeId).error(placeId);
    }

    @Override
    public void loadUrlImage(Activity context, ImageView view, String url, int placeId) {
        // Glide.with(view) scopes the request to whatever fragment or activity hosts the view.
        withPlaceholder(Glide.with(view).load(url), placeId).into(view);
    }

    @Override
    public void loadUrlImageToCorner(Activity context, ImageView view, String url, int placeId) {
        // The corner radius comes from the view's own context, and a new transformation is built
        // on every call.
        withPlaceholder(Glide.with(view).load(url), placeId)
                .transform(new CornersWithMaskTransformation(view.getContext())).into(view);
    }

    @Override
    public void loadUrlImageToRound(Activity context, ImageView view, String url, int placeId) {
        // circleCrop center-crops the image into a circle across the shorter side.
        withPlaceholder(Glide.with(view).load(url), placeId).circleCrop().into(view);
    }

    @Override
    public void loadImageToBitmap(Activity context, String url, final ImageLoadCallback callback) {
        // Here the request is scoped to the activity, so Glide clears it when that activity is
        // destroyed.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A null callback is allowed; the bitmap is then loaded and dropped.
                if (callback != null) callback.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A null callback also means a failure goes unreported.
                if (callback != null) callback.onFail();
            }
        });
    }

    /**
     * 圆角（6dp）裁剪
     */
    public static class CornersWithMaskTransformation extends BitmapTransformation {

        /**
         * This class-specific ID keeps the transformation's cache keys apart from those of other
         * transformations.
         */
        private static final String ID = "mmc.image.GlideImageLoader.CornersWithMaskTransformation";

        private final int radius;

        public CornersWithMaskTransformation(Context context) {
            // 6 dp converted to pixels and rounded: density 2.0 gives 12 px, and density 2.75
            // gives 16.5, which rounds to 17.
            radius = Math.round(6 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The corners are rounded on the bitmap at the size Glide supplies, with the radius
            // counted in that bitmap's pixels.
            return TransformationUtils.roundedCorners(pool, toTransform, radius);
        }

        @Override
        public boolean equals(Object o) {
            // Two instances are equal when their radii match, so loads on screens of the same
            // density count as the same transformation.
            return o instanceof CornersWithMaskTransformation && ((CornersWithMaskTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            // Matches equals: equal radii always give equal hashes.
            return ID.hashCode() + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key must change with the radius, or a bitmap rounded for one density
            // could be served for another.
            messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
        }
    }
}
