/*
 * A text view that takes a font asset name from the MMCFont attribute and, outside the layout
 * editor, sets it as its typeface through TypefaceCache. The one-argument constructor skips this
 * and keeps the default typeface.
 */
package com.velviria.almanac.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velviria.almanac.base.R;

/**
 *
 * 动态加载指定的自定义字体
 */
public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCFontText);

        if (isInEditMode()) {
            //在编辑模式下不加载字体
            arr.recycle();  //注意一定要记得回收
            return;
        }

        String fontName = arr.getString(R.styleable.OMSMMCFontText_MMCFont);
        // Null, empty or whitespace-only names leave the typeface unchanged. A name is loaded from
        // assets only on the first miss, after which getCachedTypeface returns it.
        if(fontName != null && fontName.length() > 0 && fontName.trim().length() > 0) {
            Typeface tf = TypefaceCache.getCachedTypeface(fontName);
            if (tf == null) {
                //装载字体资源
                tf = TypefaceCache.loadTypeface(context, fontName);
            }
            if (tf != null) {
                setTypeface(tf); //设置字体
            }
        }

        arr.recycle();  //注意一定要记得回收
    }
}
