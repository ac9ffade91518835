/*
 * Applies the font named by the MMCFont attribute to a button as it is inflated from XML, loading
 * it through TypefaceCache. In the layout editor the attribute is not read, and the button keeps
 * its default font.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.velviria.almanac.base.R;
import com.velviria.almanac.util.view.TypefaceCache;

/**
 * 动态加载指定的自定义字体的按钮
 */
public class FontButton extends Button {
    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCFontText);
        if (isInEditMode()) {
            // The TypedArray is recycled on both paths, since it is borrowed from a shared pool
            // and must be given back.
            typedArray.recycle();
            return;
        }

        String fontName = typedArray.getString(R.styleable.OMSMMCFontText_MMCFont);
        // The name is the asset path and the TypefaceCache key, so each font file is loaded once.
        if ((fontName != null) && (fontName.trim().length() > 0)) {
            Typeface typeface = TypefaceCache.getCachedTypeface(fontName);
            if (typeface == null) {
                typeface = TypefaceCache.loadTypeface(context, fontName);
            }
            // When the font can't be loaded, the button keeps its default typeface.
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
        typedArray.recycle();
    }
}
