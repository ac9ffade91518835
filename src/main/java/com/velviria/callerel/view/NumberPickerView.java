/*
 * Keeps a count and shows it between two buttons it builds in code; every change, whether from a
 * button, from setMaxNum or from the constructor, goes through setNum, which clamps the count and
 * refreshes the text.
 */
package com.velviria.callerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count picker: "-" and "+" step the count shown between them, from 1 up to the set maximum.
 */
public class NumberPickerView extends LinearLayout {

    private final TextView numText;
    private int num = 1;
    private int maxNum = Integer.MAX_VALUE;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        numText = new TextView(context);
        numText.setGravity(Gravity.CENTER);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(numText);
        addView(plus);
        minus.setOnClickListener(v -> setNum(num - 1));
        plus.setOnClickListener(v -> setNum(num + 1));
        setNum(1);
    }

    private void setNum(int value) {
        // Clamps to 1..maxNum: with maxNum 3, "+" at 3 gives min(4, 3) = 3, and "-" at 1 gives
        // max(1, 0) = 1; a maxNum below 1 keeps the count at 1.
        num = Math.max(1, Math.min(value, maxNum));
        numText.setText(String.valueOf(num));
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Re-clamps the current count, so lowering the maximum from 5 to 2 while 4 is shown drops
        // it to 2.
        setNum(num);
    }

    public int getNumText() {
        return num;
    }
}
