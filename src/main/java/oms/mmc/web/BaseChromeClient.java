/*
 * Handles a page's file-chooser request by keeping the WebView's callback in filePathCallback and
 * starting the platform chooser intent through the host's ActivityStartCallback under
 * REQUEST_CODE_FILE_CHOOSER. The host must forward its onActivityResult here, which answers the
 * kept callback once and then clears it.
 */
package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets a page pick files: the chooser is started through the host's callback, and the host hands
 * its activity result back through onActivityResult.
 */
public class BaseChromeClient extends WebChromeClient {

    public static final int REQUEST_CODE_FILE_CHOOSER = 0x3e9;

    /**
     * Starts an activity for a result on behalf of the page, from the activity or fragment that
     * receives the result.
     */
    public interface ActivityStartCallback {
        void startActivityForResult(Intent intent, int requestCode);
    }

    protected Activity activity;
    protected ActivityStartCallback activityStartCallback;
    private ValueCallback<Uri[]> filePathCallback;

    public BaseChromeClient(Activity activity, ActivityStartCallback activityStartCallback) {
        this.activity = activity;
        this.activityStartCallback = activityStartCallback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (this.filePathCallback != null) {
            // A pending callback is answered with null first, because WebView opens no further
            // chooser until each callback has received a value.
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        activityStartCallback.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_CHOOSER);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // parseResult gives null on cancel or missing data, which tells the page that nothing was
        // picked.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        // Clearing the callback means a later result with the same code is ignored.
        filePathCallback = null;
    }
}
