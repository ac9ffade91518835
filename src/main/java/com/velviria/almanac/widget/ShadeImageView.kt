/*
 * Stacks three centred images in a frame: a background, a normal image and a selected image, in
 * that z-order. All three come from styled attributes in the constructor. The normal drawable has
 * its tint cleared. The selected drawable is either the selectedSrc drawable or a separate copy of
 * the normal one, and it is tinted with the view's foreground tint list.
 */
package com.velviria.almanac.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.velviria.almanac.base.R

/**
 * 带阴影的imageview
 */
class ShadeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 选中时background View起始距离
     */
    private val selectedMarginStart: Int

    /**
     * 选中时background View结束距离
     */
    private val selectedMarginEnd: Int

    /**
     * Read only in the constructor, so assigning it later does not change backgroundImage's width
     * cap.
     */
    var bgMaxSize = 0

    private val backgroundImage: ImageView
    private val normalImage: ImageView
    private val selectedImage: ImageView

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShadeImageView)

        // 选中或点击时view背景边框距离
        selectedMarginStart = array.getDimensionPixelSize(R.styleable.ShadeImageView_selectedMarginStart, 0)
        selectedMarginEnd = array.getDimensionPixelSize(R.styleable.ShadeImageView_selectedMarginEnd, 0)
        bgMaxSize = array.getDimensionPixelSize(R.styleable.ShadeImageView_maxSize, 0)

        val bgDr = array.getDrawable(R.styleable.ShadeImageView_backgroundSrc)

        backgroundImage = ImageView(context)
        // maxWidth is honoured only when adjustViewBounds is true, so a bgMaxSize of 0 leaves the
        // background uncapped.
        backgroundImage.maxWidth = bgMaxSize
        backgroundImage.adjustViewBounds = bgMaxSize > 0
        backgroundImage.setImageDrawable(bgDr)
        addView(backgroundImage, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        var dr = array.getDrawable(R.styleable.ShadeImageView_normalSrc)
        normalImage = ImageView(context)
        // Clearing the tint keeps the normal image in its own colours, whatever tint the drawable
        // carried.
        dr?.setTintList(null)
        normalImage.setImageDrawable(dr)
        addView(normalImage, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        // Without selectedSrc, the normal drawable is copied through its constant state and
        // mutated, so tinting the copy leaves the normal image untouched.
        dr = array.getDrawable(R.styleable.ShadeImageView_selectedSrc) ?: dr?.constantState?.newDrawable()?.mutate()
        selectedImage = ImageView(context)
        // foregroundTintList has already been read by the View constructor, so it reflects any
        // foreground tint set in XML.
        dr?.setTintList(foregroundTintList)
        selectedImage.setImageDrawable(dr)
        addView(selectedImage, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        // Recycled only after the last attribute read, because the TypedArray must not be used
        // afterwards.
        array.recycle()

        val bgAlpha = backgroundImage.alpha

    }
}
