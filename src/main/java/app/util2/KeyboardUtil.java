/*
 * Hides the soft keyboard attached to the given EditText's window, using flags 0. Any failure,
 * such as a null field, is printed instead of thrown.
 */
package app.util2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 隐藏收起软键盘
 */
public class KeyboardUtil {
    /**
     * @param mContext 上下文
     * @param et       输入框
     */
    public static void hideKeyboard(Context mContext, EditText et) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
