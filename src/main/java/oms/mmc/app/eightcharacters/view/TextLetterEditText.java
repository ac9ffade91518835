/*
 * An EditText that accepts only CJK ideographs and at most 12 characters. The letters filter
 * rejects a whole insertion when any character falls outside three Unicode blocks and then shows a
 * hint toast. The length filter runs after it and caps the text. Both constructors install the
 * filters, so a later setFilters call would replace them.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import oms.mmc.app.eightcharacters.R;

public class TextLetterEditText extends EditText {

    /**
     * Returning "" drops the entire inserted range, not just the bad characters; returning null
     * keeps the input unchanged.
     */
    InputFilter lettersFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isChineseChar(source.charAt(i))) {
                    showMessage(TextLetterEditText.this, R.string.eightcharacters_tishi_input_message2);
                    return "";
                }
            }
            return null;
        }
    };

    static void showMessage(TextLetterEditText textLetterEditText, int resid){
        textLetterEditText.showToast(resid);
    }

    /**
     * Decides by Unicode block, so only the unified, compatibility and Extension A ideograph
     * blocks pass; Latin letters, digits and CJK punctuation all fail.
     */
    public static boolean isChineseChar(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A;
    }

    public TextLetterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFilters();
    }

    public TextLetterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFilters();
    }

    private Toast toast = null;
    /**
     * Reuses one Toast, cancelling it and swapping its text, so repeated rejections replace the
     * message instead of queuing new toasts.
     */
    private void showToast(int resid){
        if(toast == null){
            toast = Toast.makeText(getContext(), resid, Toast.LENGTH_SHORT);
        }else{
            toast.cancel();
            toast.setText(resid);
        }
        toast.show();
    }

    public void applyFilters() {
        InputFilter filterAll[] = {lettersFilter, new InputFilter.LengthFilter(12)};
        this.setFilters(filterAll);
    }
}
