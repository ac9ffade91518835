/*
 * Appends styled text to a SpannableStringBuilder so that each span covers only the new piece, and
 * focuses a view before asking the input method to show the keyboard.
 */
package com.velviria.almanac.util.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 拼接带样式的文字；弹出软键盘
 */
public class SpanUtil {

    /**
     * 在 builder 末尾接上 text，spans 只作用于这一段
     */
    public static SpannableStringBuilder append(SpannableStringBuilder builder, CharSequence text, Object... spans) {
        // Taken before the append, so the span range is exactly the appended text; empty text
        // gives zero-length spans.
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 让 view 取得焦点并弹出软键盘
     */
    public static void showSoftInput(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
