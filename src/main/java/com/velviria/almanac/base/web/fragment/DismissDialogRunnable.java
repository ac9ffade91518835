/*
 * Runnable that the share image listener posts to the main thread when loading starts; it
 * dismisses the listener's wait dialog.
 */
package com.velviria.almanac.base.web.fragment;

/**
 * Dismiss the wait dialog once the share image starts loading.
 *
 */
class DismissDialogRunnable implements Runnable {
    final ShareImageLoadListener listener;

    DismissDialogRunnable(ShareImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
    }
}
