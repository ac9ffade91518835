/*
 * Shares the app through ShareUtils, filling in any missing title, content or message from string
 * resources.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import oms.mmc.app.eightcharacters.R;

/**
 * 分享辅助类
 */
public class BaZiShareHelper {

	private static void shareWithDefaults(Context ctx, String title, String content,
										 String msg, Bitmap bitmap,
										 View v, String shareWay, int iconResId, String url, ShareUtils.ShareCallback l) {
		if (BirthdayFormatUtils.isNullOrEmpty(title)) {
			title = ctx.getString(R.string.eightcharacters_app_name);
		}

		if (BirthdayFormatUtils.isNullOrEmpty(content)) {
			content = ctx.getString(R.string.eightcharacters_share_message_2);
		}

		if (BirthdayFormatUtils.isNullOrEmpty(msg)) {
			msg = ctx.getString(R.string.eightcharacters_share_message_3);
		}

		// The same url goes into both link arguments.
		ShareUtils.share(title, content, url, url, msg, bitmap, l);
	}

	/**
	 * Shares with every text defaulted and the bundled share background as the image, with no url
	 * or callback.
	 */
	public static void share(Context ctx) {
		shareWithDefaults(ctx, null, null, null
				, BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bazi_share_bg)
				, null, null, R.mipmap.ic_launcher, null, null);
	}
}
