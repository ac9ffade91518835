/*
 * Makes a TextView bold, skipping null views and views whose typeface already reports plain bold
 * style.
 */
package app.view2;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextStyles {

    public static void setBold(TextView textView) {
        if (textView == null) {
            return;
        }
        // A bold-italic typeface differs from BOLD, so it is replaced by the default bold one.
        if (textView.getTypeface() == null || textView.getTypeface().getStyle() != Typeface.BOLD) {
            // 设置加粗
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // 刷新视图
            textView.invalidate();
        }
    }
}
