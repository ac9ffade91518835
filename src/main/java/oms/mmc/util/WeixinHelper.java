/*
 * Joins a prefix and a title with a hyphen, using the app label as the prefix when it is null or
 * empty: an empty prefix, label "X" and title "Y" give "X-Y".
 */
package oms.mmc.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Titles of the orders sent to the payment page.
 */
public class WeixinHelper {

    /** "prefix-title", the prefix being the app's name when none is given. */
    public static String buildTitle(Context context, String prefix, String title) {
        if (TextUtils.isEmpty(prefix)) {
            prefix = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        return prefix + "-" + title;
    }
}
