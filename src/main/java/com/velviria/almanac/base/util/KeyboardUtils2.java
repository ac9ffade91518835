/*
 * Hides or shows the soft keyboard through InputMethodManager, either for a given EditText or for
 * whichever view holds focus in an activity. Each method fetches the manager itself and does
 * nothing more if it comes back null.
 */
package com.velviria.almanac.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils2 {

    // 隐藏软键盘
    public static void hideSoftInput(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 requests hiding regardless of how the keyboard was opened.
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    // 隐藏软件盘方法(在activity的事件分发处直接调用即可...)
    public static void hideSoftInputFromActivity(Activity activity) {
        // The window token comes from the focused view, so with no activity or no focused view
        // there is nothing to hide against and the call returns.
        if (activity == null || activity.getCurrentFocus() == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED stays up.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftInput(Context context, EditText editText) {
        // The input method binds to the focused view, so the field is made focusable and given
        // focus before the keyboard is requested.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the caret after the existing text; for "abc" the selection moves to position 3.
        editText.setSelection(editText.getText().length());

        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager
                    .HIDE_IMPLICIT_ONLY);
        }
    }
}
