/*
 * Receives image-loader events for a share requested by the page and turns them into dialog and
 * share actions. It holds the wait dialog and the share fields parsed from the page's JSON.
 * JsBridge.MMCShare creates it, shows the dialog first and then starts the load. Start and
 * completion are posted to the main thread through the bridge, as DismissDialogRunnable and as
 * ShareResultRunnable carrying the bitmap, while a failure dismisses the dialog directly.
 */
package com.velviria.almanac.base.web.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Receives the load events of the share image.
 *
 */
class ShareImageLoadListener implements ImageLoadingListener {

    final Dialog dialog;
    final String type;
    final String shareLink ;
    final String title;
    final String description;
    final WebBrowserFragment.JsBridge bridge;

    ShareImageLoadListener(final WebBrowserFragment.JsBridge bridge, Dialog dialog, String type, String shareLink, String title, String description) {
        this.bridge = bridge;
        this.dialog = dialog;
        this.type = type;
        this.shareLink = shareLink;
        this.title = title;
        this.description = description;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        bridge.postToMainThread(new DismissDialogRunnable(this));
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        dialog.dismiss();
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        bridge.postToMainThread(new ShareResultRunnable(this, loadedImage));

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
