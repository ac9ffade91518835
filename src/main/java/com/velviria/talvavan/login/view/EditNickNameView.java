/*
 * A one-line text field for a nickname: it is filled with the current name, read back trimmed, and
 * hides the keyboard when editing is done.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velviria.talvavan.login.R;

/**
 * The nickname field of the profile's rename dialog.
 */
public class EditNickNameView extends EditText {

    public EditNickNameView(Context context) {
        super(context);
        setSingleLine();
        setHint(R.string.talvavan_profile_nick_name_hint2);
    }

    public void setName(String name) {
        setText(name);
        // Null clears the field and skips the selection, which needs a length; otherwise the caret
        // goes to the end of the name.
        if (name != null) {
            setSelection(name.length());
        }
    }

    public String getName() {
        // Trimming means a name of only spaces comes back as an empty string.
        return getText().toString().trim();
    }

    /**
     * Hides the soft keyboard that the field opened.
     */
    public void release() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
