/*
 * Hides the soft keyboard from the focused view of an Activity when the input method reports
 * itself active. A non-Activity context, or an Activity with no focused view, throws inside the
 * try, and the error is silently ignored.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHider {
    /**
     * 如果键盘打开，则关闭键盘
     */
    public static void hideKeyboardIfActive(Context context){
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            final boolean isOpen = imm.isActive();
            if (isOpen) {
                imm.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }catch(Exception e){
            String msg = "hide keyboard is error ==> " + e.toString();
        }
    }
}
