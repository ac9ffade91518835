/*
 * Adds no behaviour to LinearLayout; its constructors only support XML inflation, with the
 * two-argument one forwarding a default style attribute of 0.
 */
package com.velviria.almanac.weather.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SelfLinearLayout : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {}
}
