/*
 * Shows short toasts through the application context, skipping non-positive resource ids and null
 * or empty text.
 */
package com.velviria.almanac.util.res;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.util4.AppConfig;
import oms.mmc.util.ChineseConverter;

public class EventLogger {

    public static void showToast(Context context, int messageResId) {
        if (messageResId <= 0) return;
        Toast.makeText(context.getApplicationContext(), messageResId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // A saved language type other than 0 converts the text with toTraditional, and 0 converts
        // it with toSimplified.
        if (AppConfig.getSavedLanguageType(context) != 0) {
            msg = ChineseConverter.toTraditional(msg);
        } else {
            msg = ChineseConverter.toSimplified(msg);
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
