/*
 * BitmapCallback that hands each loaded bitmap straight to its target, ignoring where the bitmap
 * came from.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

import image.BitmapTarget;

public final class ImageViewDisplayer implements BitmapCallback {

	@Override
	public void onBitmapLoaded(Bitmap bitmap, BitmapTarget target,
	                           LoadedFrom loadedFrom) {
		target.setBitmap(bitmap);
	}
}
