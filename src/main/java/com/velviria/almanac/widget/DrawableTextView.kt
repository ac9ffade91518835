package com.velviria.almanac.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text view whose layout gives it its drawables (drawableTop and the like) beside the text, as the bottom
 * tabs and the reminder buttons use it.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** 左侧图标换成 resId 的图，其余三边不变 */
    fun setLeftDrawableWithRes(context: Context, resId: Int) {
        val drawables = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resId), drawables[1], drawables[2], drawables[3])
    }
}
