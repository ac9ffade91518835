/*
 * A CheckBox that reads a font asset name from the MMCFont attribute and applies it as its
 * typeface. It reuses a typeface already in TypefaceCache, and otherwise loads one, which also
 * stores it there.
 */
package com.velviria.almanac.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.velviria.almanac.base.R;

public class FontCheckBoxView extends CheckBox {
    public FontCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCFontText);
        // In the layout editor no font is loaded, and the typed array is still recycled on this
        // early return.
        if (isInEditMode()) {
            typedArray.recycle();
            return;
        }

        String fontName = typedArray.getString(R.styleable.OMSMMCFontText_MMCFont);
        if ((fontName != null) && (fontName.length() > 0) && (fontName.trim().length() > 0)) {
            Typeface typeface = TypefaceCache.getCachedTypeface(fontName);
            if (typeface == null) {
                typeface = TypefaceCache.loadTypeface(context, fontName);
            }
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
        typedArray.recycle();
    }
}
