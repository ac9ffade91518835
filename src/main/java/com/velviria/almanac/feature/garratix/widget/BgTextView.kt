/*
 * Shows a string as a centered horizontal row of cells, one per character, each with a TextView
 * laid over an ImageView. The init block adds the RecyclerView, then reads the XML attributes into
 * fields. Those fields are read only in onCreateViewHolder. Cells are first created after setText
 * hands characters to the adapter, so they see the parsed attributes. Every cell is given the same
 * background drawable.
 */
package com.velviria.almanac.feature.garratix.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velviria.almanac.feature.R
import display.DensityUtil as DensityUtil2

class BgTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each cell's ImageView receives this same Drawable instance; null leaves the image empty.
     */
    private var bgDrawable: Drawable? = null //背景图

    /**
     * Stored in pixels and applied with COMPLEX_UNIT_PX, so the value is not scaled a second time.
     */
    private var textSizePx = 0

    /**
     * Null means the attribute was absent, and the cells then keep the TextView default color.
     */
    private var textColor: Int? = null

    /**
     * Null means no appearance is applied to the cells.
     */
    private var textStyle: Int? = null

    private val adapter = CharAdapter()

    init {
        val view = RecyclerView(context)
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = adapter
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        addView(view, layoutParams)

        // 以下处理属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.BgTextView)
        bgDrawable = array.getDrawable(R.styleable.BgTextView_imageSrc)
        // Without the attribute, the size falls back to 15sp converted to pixels.
        val textSize = array.getDimensionPixelSize(R.styleable.BgTextView_textSize, DensityUtil2.sp2px(15f))
        textSizePx = textSize
        if (array.hasValue(R.styleable.BgTextView_textColor))
            textColor = array.getInt(R.styleable.BgTextView_textColor, -0x1000000)
        if (array.hasValue(R.styleable.BgTextView_textStyle))
            textStyle = array.getInt(R.styleable.BgTextView_textStyle, 0)
        array.recycle()

    }

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    /**
     * 设置文本
     */
    fun setText(text: String?) {
        // Each Char becomes one item, so "abc" gives three cells. Null clears the row.
        adapter.setChars(text?.toList())
    }

    private inner class CharAdapter : RecyclerView.Adapter<CharViewHolder>() {

        private var chars: List<Char>? = null

        override fun onBindViewHolder(holder: CharViewHolder, position: Int) {
            val textView = holder.getTextView()
            if (textView != null) {
                // This only runs for positions below getItemCount, which is non-zero only while
                // chars is non-null.
                val char = chars!![position]
                textView.text = char.toString()
            }
        }

        /**
         * Builds one cell as a FrameLayout holding the image at child index 0 and the centered
         * text at index 1. CharViewHolder relies on this order.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharViewHolder {
            val layout = FrameLayout(parent.context)
            val textView = TextView(layout.context)

            val imageView = ImageView(layout.context)
            imageView.setImageDrawable(bgDrawable)
            layout.addView(imageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            if (textColor != null)
                textView.setTextColor(textColor!!)
            // setTextAppearance(int) exists only from API 23, so older devices skip the style. It
            // runs before setTextSize, so the attribute's pixel size overrides any size the
            // appearance sets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && textStyle != null)
                textView.setTextAppearance(textStyle!!)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
            layout.addView(textView, layoutParams)
            return CharViewHolder(layout)
        }

        fun setChars(list: List<Char>?) {
            chars = list
            // Rebinds every cell, because the whole list may have changed.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return chars?.size ?: 0
        }

    }

    private inner class CharViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // onCreateViewHolder adds the background image first and the character's text view second.
        private var textView: TextView? = (itemView as ViewGroup).getChildAt(1) as TextView

        fun getTextView(): TextView? {
            return textView
        }

    }
}
