/*
 * Contract for receiving a loaded Bitmap, its BitmapTarget, and where the loader got it from.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

import image.BitmapTarget;

public interface BitmapCallback {

	void onBitmapLoaded(Bitmap bitmap, BitmapTarget target,
	                    LoadedFrom loadedFrom);
}
