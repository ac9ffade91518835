package com.velviria.almanac.base.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView

class SvgaFixImageView : SVGAImageView {
    /**
     * When the view is reattached while it holds an SVGADrawable, startAnimation() is called again, for example
     * when a list row is reused.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (drawable != null && drawable is SVGADrawable) {
            startAnimation()
        }
    }

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int,
    ) : super(context, attrs, defStyle)
}
