/*
 * Stacks a compass image above a centred text line in a vertical, centred LinearLayout. The caller
 * turns the image with setDirection and sets the line's text and colour; the view keeps no state
 * of its own.
 */
package com.velviria.almanac.liteversion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.R;

/**
 * A small compass turned to a direction (0-7, 45 degrees each, as the compass page counts them),
 * with the direction's name below.
 */
public class LiteLuopanView extends LinearLayout {

    private final ImageView luopanView;
    private final TextView bottomView;

    public LiteLuopanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        luopanView = new ImageView(context);
        luopanView.setImageResource(R.drawable.alc_liteversion_luopan);
        bottomView = new TextView(context);
        bottomView.setGravity(Gravity.CENTER);
        // Order of addView decides order on screen: compass first, text below.
        addView(luopanView);
        addView(bottomView);
    }

    public void setDirection(int direction) {
        // Degrees clockwise: direction 2 gives 90 and 7 gives 315; 8 gives 360, a full turn that
        // looks the same as 0.
        luopanView.setRotation(direction * 45);
    }

    public void setBottomText(CharSequence text) {
        bottomView.setText(text);
    }

    public void setBottomTextColor(int color) {
        bottomView.setTextColor(color);
    }
}
