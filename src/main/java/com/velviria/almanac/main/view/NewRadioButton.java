/*
 * Radio button that draws a badge drawable, taken from the newkey attribute, above its top
 * compound icon; the badge shows until setRedDotVisibility(false) is called.
 */
package com.velviria.almanac.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.velviria.almanac.main.R;

/**
 * 带右上角新功能提示的Radiobutton
 */
public class NewRadioButton extends RadioButton {

    private Drawable mRedDot;
    private int mIconWidth;
    private int mIconHeight;
    private boolean mRedDotVisibility = true;

    public NewRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NewRadioButton);
        mRedDot = ta.getDrawable(R.styleable.NewRadioButton_newkey);
        // Index 1 is the top drawable, and its minimum size positions the badge in draw; with no
        // top drawable the width stays 0 and the badge is centred on the button.
        Drawable drawableTop = getCompoundDrawables()[1];
        if (drawableTop != null) {
            mIconWidth = drawableTop.getMinimumWidth();
            mIconHeight = drawableTop.getMinimumHeight();
        }
        ta.recycle();
    }
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        setGravity(Gravity.CENTER);
        int w = getMeasuredWidth();

        if(mRedDotVisibility){
            if (mRedDot != null) {
                int flagW = mRedDot.getMinimumWidth();
                int flagH = mRedDot.getMinimumHeight();
                // Centres the badge on the icon's right edge: width 200, icon 48 and badge 16 give
                // 100 + 24 - 8 = 116 px from the left.
                canvas.translate(w / 2 + mIconWidth / 2 - flagW / 2, 0);
                mRedDot.setBounds(0, 0, flagW, flagH);
                mRedDot.draw(canvas);
            }
        }
    }


    /**
     * 设置红点是否可见
     *
     * @param visibility 是否显示红点
     */
    public void setRedDotVisibility(boolean visibility) {
        mRedDotVisibility = visibility;
        invalidate();
    }

}
