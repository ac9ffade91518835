/*
 * Adds TextView helpers that style a piece of text with color and/or size spans and append it to
 * what the view already shows, each returning the same view so calls can be chained. Null or empty
 * text is skipped and leaves the view as it was. setClickableTexts instead replaces the whole text
 * and marks every occurrence of the given words as a clickable span that passes the matched word
 * to a listener, installing ClickableMovementMethod so those spans receive touches.
 */
@file:JvmName("TextViewExt")

package ui.text

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

import l5.ClickableMovementMethod

/**
 * 追加带颜色和字号 Span 的文本
 */
fun TextView.appendSpanned(text: CharSequence?, @ColorInt color: Int, @DimenRes sizeRes: Int): TextView {
    if (text.isNullOrEmpty()) return this

    val spanned = SpannableStringBuilder(text)
    val colorSpan = ForegroundColorSpan(color)
    // The size comes from the view's own resources and is passed as pixels, since dip is false.
    val sizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeRes), false)

    spanned.apply {
        setSpan(colorSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(sizeSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    append(spanned)
    return this
}

/**
 * 追加字符串，并设置颜色
 */
fun TextView.appendColored(text: String?, color: Int): TextView {
    if (text.isNullOrEmpty()) return this

    val spanned = SpannableStringBuilder(text).apply {
        setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    append(spanned)
    return this
}

/**
 * 追加字符串，并设置字号
 */
fun TextView.appendSized(text: String?, @DimenRes sizeRes: Int): TextView {
    if (text.isNullOrEmpty()) return this

    val spanned = SpannableStringBuilder(text).apply {
        setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeRes), false),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    append(spanned)
    return this
}

/**
 * 设置可点击文本
 */
fun TextView.setClickableTexts(
    @ColorInt clickColor: Int,
    text: String?,
    clickText: Array<String>,
    clickListener: (String) -> Unit
) {
    // Null text clears the view and returns before the highlight color and movement method are
    // changed.
    if (text == null) {
        setText("")
        return
    }
    // A transparent highlight hides the tint Android draws over a span while it is pressed.
    highlightColor = Color.TRANSPARENT
    movementMethod = ClickableMovementMethod()

    val spannable = SpannableStringBuilder(text)
    for (word in clickText) {
        var position = 0
        var spanIndex = text.indexOf(word, position)

        while (spanIndex != -1) {
            // The next search starts after the end of this match, so overlapping occurrences are
            // not all marked, e.g. "aa" in "aaa" marks only 0 to 2.
            position = spanIndex + word.length

            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Each span captures its own word, so the listener learns which word was
                    // tapped but not at which position.
                    clickListener(word)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overriding the draw state replaces the default link color with clickColor
                    // and removes the underline.
                    ds.color = clickColor
                    ds.isUnderlineText = false
                }
            }

            spannable.setSpan(span, spanIndex, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanIndex = text.indexOf(word, position)
        }
    }
    setText(spannable)
}
