/*
 * A FrameLayout that places a fixed-size, centred ImageView showing the backgroundSrc drawable
 * behind its content. The background is added in the constructor, so children inflated from XML
 * are added after it and drawn on top. Sizes and margins come from the ShadeView styleable.
 * getContentView finds the first child that is not the background and caches it.
 */
package com.velviria.almanac.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velviria.almanac.base.R

/**
 * 自带渐变阴影的view
 */
class ShadeView : FrameLayout {

    private val contentMarginStart: Int
    private val contentMarginEnd : Int

    /**
     * These set the size of the background's layout params. An attribute left unset reads as 0 px,
     * which gives the background no area.
     */
    private val bgMaxWidth : Int
    private val bgMaxHeight : Int

    private val backgroundView: ImageView

    private var contentView : View? = null

    /**
     * The two-argument form, used by XML inflation, passes a default style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.ShadeView
        )
        contentMarginStart = array.getDimensionPixelSize(
            R.styleable.ShadeView_contentMarginStart, 0
        )
        contentMarginEnd = array.getDimensionPixelSize(
            R.styleable.ShadeView_contentMarginEnd, 0
        )
        bgMaxWidth = array.getDimensionPixelSize(
            R.styleable.ShadeView_bgMaxWidth, 0
        )
        bgMaxHeight = array.getDimensionPixelSize(
            R.styleable.ShadeView_bgMaxHeight, 0
        )
        val backgroundDrawable = array.getDrawable(R.styleable.ShadeView_backgroundSrc)
        // Recycled only after every value, including the drawable, has been read; the TypedArray
        // must not be touched afterwards.
        array.recycle()
        backgroundView = ImageView(context)
        backgroundView.setImageDrawable(backgroundDrawable)
        // The background is sized exactly bgMaxWidth by bgMaxHeight and centred in the frame,
        // whatever the frame's own size.
        addView(
            backgroundView, LayoutParams(
                bgMaxWidth, bgMaxHeight, Gravity.CENTER
            )
        )
        backgroundView.alpha
    }

    /**
     * Returns the cached view once found. Otherwise it scans children in index order and skips the
     * background, so the first XML child wins. With only the background present it throws
     * NullPointerException.
     */
    private fun getContentView(): View {
        if (contentView!=null){
            return contentView!!
        }
        val count = childCount
        for (i in 0 until count){
            val view = getChildAt(i)
            if (view != backgroundView){
                contentView = view
                return view
            }
        }
        throw NullPointerException("至少设置一个内容")
    }

    fun setShadeChangeListener(listener:OnShadeChangeListener?){

    }

    interface OnShadeChangeListener{

    }

}
