/*
 * Text view with one chainable helper that bolds part of its text.
 */
package com.garnemex.textview.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 卡片里的文字标签：布局里声明，代码里设文字和点击
 */
class SuperTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 把文字中第一次出现的 str 加粗，已有的样式保留；找不到时不变
     */
    fun setSpanBoldStr(str: String): SuperTextView {
        val start = text.indexOf(str)
        // indexOf finds an empty str at index 0, so it is rejected here as well.
        if (str.isEmpty() || start < 0) return this
        val spannable = SpannableString(text)
        // For the text "Lucky day" and str "day", start is 6 and the span covers 6 up to 9, end
        // excluded, so text typed at its edges is not bolded.
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spannable
        return this
    }
}
