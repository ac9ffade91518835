/*
 * Shows one of two states inside a vertical container: a tip (text plus icon) for empty or failed
 * loads, or an optional loading view. The tip layout is inflated as child 0, and child 1, when
 * present, is the loading view. Both show methods go through showEmptyView, which hides the
 * loading view and reveals the tip, while showLoading does the reverse. XML attributes can hide
 * the tip at start or push it down with a top margin.
 */
package com.velviria.almanac.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velviria.almanac.base.R

class EmptyAndLoadView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var tipText: TextView
    private var tipImage: ImageView
    private var tipFirstGone = false
    private var tipMarginTop = -1f

    init {
        LayoutInflater.from(context).inflate(R.layout.alc_include_empty, this, true)
        tipText = findViewById(R.id.vTvTipText)
        tipImage = findViewById(R.id.vImgTip)

        // In the constructor childCount counts only views added by the inflate call, because
        // children declared in XML are attached after construction.
        if (childCount > 2) {
            throw Exception("内部子view请保持在一个以内")
        }

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyAndLoadView, defStyleAttr, 0)

        tipFirstGone = typedArray.getBoolean(R.styleable.EmptyAndLoadView_tipFirstGone, false)
        tipMarginTop = typedArray.getDimension(R.styleable.EmptyAndLoadView_tipMarginTop, -1F)
        // -1 marks the attribute as absent, so an explicit value of -1 is also ignored and the
        // inflated margin is kept.
        if (tipMarginTop != -1f) {
            // Child 0 sits in this LinearLayout, so its params are LinearLayout.LayoutParams, and
            // reassigning them triggers a new layout.
            val layoutParams: LayoutParams = getChildAt(0).layoutParams as LayoutParams
            layoutParams.topMargin = tipMarginTop.toInt()
            getChildAt(0).layoutParams = layoutParams
        }
        // This only hides the tip at start; the next showEmptyTip or showLoadFailTip makes it
        // visible again.
        if (tipFirstGone) {
            getChildAt(0).visibility = View.GONE
        }
    }

    /**
     *
     * tip：空原因
     * resId：空原因icon
     *
     */
    fun showEmptyTip(tip: String = context.getString(R.string.alc_empytTip), resId: Int = R.drawable.chat_img_enpty_topic) {
        showEmptyView()
        tipText.text = tip
        // A resId of 0 keeps whatever icon the tip already shows, so only the text changes.
        if (resId != 0) {
            tipImage.setImageResource(resId)
        }
    }

    /**
     *
     * tip：加载失败原因
     * resId：加载失败原因icon
     *
     */
    fun showLoadFailTip(tip: String = context.getString(R.string.alc_loadFailTip), resId: Int = R.drawable.chat_img_enpty_topic) {
        showEmptyView()
        tipText.text = tip
        if (resId != 0) {
            tipImage.setImageResource(resId)
        }
    }

    /**
     * 显示加载view
     */
    private fun showLoadingView() {
        // Without a second child nothing changes, so the tip stays as it was.
        if (childCount > 1) {
            getChildAt(0).visibility = View.GONE
            getChildAt(1).visibility = View.VISIBLE
        }
    }

    /**
     * 显示空提示view
     */
    private fun showEmptyView() {
        // The tip is shown even without a loading view, since tipFirstGone may have hidden it.
        if (childCount > 1) {
            getChildAt(1).visibility = View.GONE
        }
        getChildAt(0).visibility = View.VISIBLE
    }

    /**
     * 显示加载中
     */
    fun showLoading() {
        showLoadingView()
    }

}
