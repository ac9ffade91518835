/*
 * Share entry points whose share body is empty; shareWithoutTitle forwards to it with an empty
 * title, and ShareCallback declares no methods.
 */
package oms.mmc.app.eightcharacters.utils;

import android.graphics.Bitmap;

public class ShareUtils {

	public interface ShareCallback{

	}

	public static void shareWithoutTitle(String desc, String shareUrl, String defaultUrl, String qqTitle, Bitmap defaultBmp, ShareCallback shareCallback){
		share("", desc, shareUrl, defaultUrl, qqTitle, defaultBmp, shareCallback);
	}

		// Sharing is disabled: this method does nothing.
		public static void share(String title, String desc, String shareUrl, String defaultUrl, String qqTitle, Bitmap defaultBmp, ShareCallback shareCallback) {
		}
}
