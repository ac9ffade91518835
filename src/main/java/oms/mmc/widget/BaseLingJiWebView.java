/*
 * Builds a WebView whose constructors all pass the incoming Context through wrapContext before
 * handing it to the WebView superclass.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseLingJiWebView extends WebView {

    public BaseLingJiWebView(Context context) {
        super(wrapContext(context));
    }

    public BaseLingJiWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public BaseLingJiWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    /**
     * API 23 以下使用新的 Configuration 创建 Context
     */
    public static Context wrapContext(Context context) {
        // Below API 23 (M), the view gets a context built from a new, empty Configuration instead
        // of the caller's own. From 23 upward, the caller's context is passed through unchanged.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                context.createConfigurationContext(new Configuration()) : context;
    }
}
