/*
 * Runs on the main thread after the share image loads: it closes the wait dialog, then builds
 * ShareParams from the listener's fields and the bitmap and hands them to ShareUtil with the
 * bridge's activity. Type "0" adds the share link as url, while type "1" leaves it out and records
 * a share-image event first. Any other type only closes the dialog, and MMCShare handles type "2"
 * without loading an image.
 */
package com.velviria.almanac.base.web.fragment;

import android.graphics.Bitmap;

import sharing.ShareParams;

import app.urls.EventTracker2;
import tools.ShareUtil;

/**
 * Dismiss the wait dialog and share the loaded image.
 * - "0" shares the image together with the link.
 * - "1" shares the image with title and description only.
 *
 */
class ShareResultRunnable implements Runnable {
    final ShareImageLoadListener listener;
    final Bitmap bitmap;

    ShareResultRunnable(ShareImageLoadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
        if ("0".equals(listener.type)) {
            ShareParams builder = new ShareParams();
            builder.url = listener.shareLink;
            builder.bitmap = bitmap;
            builder.title = listener.title;
            builder.content = listener.description;
            ShareUtil.share(listener.bridge.mActivity, builder);
        } else if ("1".equals(listener.type)) {
            EventTracker2.trackShareImage(listener.bridge.mActivity);
            ShareParams builder = new ShareParams();
            builder.bitmap = bitmap;
            builder.title = listener.title;
            builder.content = listener.description;
            ShareUtil.share(listener.bridge.mActivity, builder);
        }
    }
}
