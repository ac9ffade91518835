/*
 * Turns a single-line EditText into a tag entry. Whenever the typed text contains a space, the
 * words before the last space become removable TextView boxes placed ahead of the edit box, and
 * only the fragment after that space stays in the field. toString reads every child back in order:
 * the boxes first, then the edit box's unfinished text.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Names typed one after another: a space closes the name being typed into a box of its own, a
 * tap on a box takes it away, and toString gives all the names, space-separated.
 */
public class EditBySpaceLayout extends LinearLayout implements TextWatcher {

    private final EditText editText;

    public EditBySpaceLayout(Context context) {
        this(context, null);
    }

    public EditBySpaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.addTextChangedListener(this);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int space = text.lastIndexOf(' ');
        if (space < 0) {
            return;
        }
        // Splitting on single spaces gives empty strings for runs of spaces, and these are
        // skipped; for example "Li  Wang Zh" adds the boxes Li and Wang and keeps Zh in the field.
        for (String name : text.substring(0, space).split(" ")) {
            if (!TextUtils.isEmpty(name)) {
                addName(name);
            }
        }
        // Setting the text fires afterTextChanged again, but the remainder holds no space, so that
        // second pass returns at the first check.
        editText.setText(text.substring(space + 1));
        editText.setSelection(editText.length());
    }

    private void addName(String name) {
        final TextView box = new TextView(getContext());
        box.setText(name);
        box.setPadding(8, 4, 8, 4);
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(box);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = 8;
        // Index getChildCount() - 1 puts the box just before the edit box, which always stays the
        // last child.
        addView(box, getChildCount() - 1, params);
    }

    @Override
    public String toString() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            // The EditText is itself a TextView, so its unfinished text is included as the last
            // name.
            String name = ((TextView) getChildAt(i)).getText().toString().trim();
            if (!name.isEmpty()) {
                names.append(names.length() == 0 ? "" : " ").append(name);
            }
        }
        return names.toString();
    }
}
