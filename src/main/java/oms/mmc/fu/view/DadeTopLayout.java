/*
 * Builds a horizontal tab row from a string-array resource, one equally weighted TextView per
 * entry, and keeps at most one of them marked. Clicks and setSelection both go through onClick,
 * which selects the tapped child, colours it red and the rest dark grey, then reports the child's
 * index to the listener.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.fu.R;

/**
 * Row of the ling fu categories, one child per type; a click, or setSelection, marks one child
 * and tells the listener its index.
 */
public class DadeTopLayout extends LinearLayout implements View.OnClickListener {

    public interface OnItemSelectedListener {
        void onItemSelected(int seletedIndex);
    }

    private OnItemSelectedListener listener;

    public DadeTopLayout(Context context) {
        this(context, null);
    }

    public DadeTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String type : getResources().getStringArray(R.array.fy_dade_top_types)) {
            TextView item = new TextView(context);
            item.setText(type);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.DKGRAY);
            item.setOnClickListener(this);
            // Width 0 with weight 1 gives every entry an equal share of the row, whatever the
            // length of its text.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelection(int index) {
        if (index >= 0 && index < getChildCount()) {
            // Reuses the click path, so a selection made in code also updates the colours and
            // notifies the listener; an out-of-range index does nothing and sends no callback.
            onClick(getChildAt(index));
        }
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        // indexOfChild gives -1 for a view that is not a child of this row.
        if (index < 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.RED : Color.DKGRAY);
        }
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
