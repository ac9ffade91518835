/*
 * Sets a TextView's typeface, in both XML constructors, to the asset font "fonts/mingchaoti.OTF"
 * loaded through TypefaceCache.
 */
package com.velviria.callerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.TypefaceCache;

public class MyFontTextView extends TextView {

    public MyFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }


    public MyFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    /**
     * This runs after super(), so it overrides any typeface that the XML attributes applied.
     */
    private void applyFont(Context context) {
        setTypeface(TypefaceCache.loadTypeface("fonts/mingchaoti.OTF", context));

    }
}
