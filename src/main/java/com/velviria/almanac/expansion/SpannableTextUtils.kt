/*
 * Appends or sets styled text on a TextView: color and size through the ui.text helpers, absolute
 * pixel sizes, a colored range, and underline. The append methods add to the text already shown,
 * so calling them in order builds up one line piece by piece. setColorSpan replaces the text
 * instead.
 */
package com.velviria.almanac.expansion

import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import ui.text.appendColored
import ui.text.appendSpanned

/**
 * 给 TextView 追加或设置带颜色、字号的文字
 */
object SpannableTextUtils {

    /** 追加带颜色和字号（dimen 资源）的文字 */
    @JvmStatic
    fun applyStyle(view: TextView, text: String?, color: Int, sizeRes: Int) {
        view.appendSpanned(text, color, sizeRes)
    }

    @JvmStatic
    fun applySpan(view: TextView, text: String?, color: Int, sizeRes: Int) = applyStyle(view, text, color, sizeRes)

    @JvmStatic
    fun appendColor(view: TextView, text: String?, color: Int) {
        view.appendColored(text, color)
    }

    @JvmStatic
    fun appendColorText(view: TextView, text: String?, color: Int) = appendColor(view, text, color)

    @JvmStatic
    fun addColoredText(view: TextView, text: String?, color: Int) = appendColor(view, text, color)

    /**
     * Despite the set prefix, this appends like the other color methods and does not replace the
     * existing text.
     */
    @JvmStatic
    fun setColorText(view: TextView, text: String?, color: Int) = appendColor(view, text, color)

    /** 追加指定像素字号的文字 */
    @JvmStatic
    fun appendSize(view: TextView, text: String, sizePx: Int) {
        // The size span covers the whole appended piece in raw pixels (dip is false). Text already
        // in the view keeps its own size.
        view.append(SpannableStringBuilder(text).apply {
            setSpan(AbsoluteSizeSpan(sizePx, false), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }

    /** 设置文字，并把 [start, end) 染色 */
    @JvmStatic
    fun setColorSpan(view: TextView, text: String, start: Int, end: Int, color: Int) {
        // start and end index into text and must satisfy 0 <= start <= end <= text.length, or
        // setSpan throws IndexOutOfBoundsException.
        view.text = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @JvmStatic
    fun setUnderline(view: TextView) {
        // Only adds the underline flag. Other paint flags, such as strike-through, are kept, and
        // nothing here removes the underline again.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
