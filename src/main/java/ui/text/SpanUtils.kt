/*
 * Builds styled text by copying the input into a SpannableStringBuilder and laying a color and/or
 * absolute-size span over its whole length. Null or empty input is handed back unchanged rather
 * than styled, and format2 and charAtOrEmpty catch any failure, print the stack trace and fall
 * back to the raw text or an empty string. JvmName exposes these functions to Java as static
 * methods of SpanUtils.
 */
@file:JvmName("SpanUtils")

package ui.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

import com.velviria.almanac.util.res.ResourceUtils

/**
 * 追加带颜色的文本
 */
fun appendColored(
    ssb: SpannableStringBuilder?,
    text: CharSequence?,
    @ColorInt color: Int
): SpannableStringBuilder? {
    // When either argument is null, ssb is returned as it is, possibly null; empty text is
    // appended without a span because colorSpan returns it untouched.
    if (text != null && ssb != null) {
        ssb.append(text.colorSpan(color))
    }
    return ssb
}

/**
 * 格式化并捕获异常
 */
fun CharSequence?.format2(vararg text: String?): String? {
    // Null gives null and empty gives "". A format failure returns the pattern itself, e.g.
    // "%s-%s" with only "a" throws a missing-argument exception and yields "%s-%s", while "a", "b"
    // yield "a-b".
    if (isNullOrEmpty()) return this?.toString()
    return try {
        String.format(toString(), *text)
    } catch (e: Throwable) {
        e.printStackTrace()
        this.toString()
    }
}

/**
 * 设置颜色和大小
 */
fun CharSequence?.spanColorAndSize(
    @ColorInt color: Int,
    @DimenRes dpResId: Int
): CharSequence? {
    if (isNullOrEmpty()) return this
    val textColor = SpannableStringBuilder(this)
    val colorSpan = ForegroundColorSpan(color)
    // The dimension resource is turned into whole pixels, and false tells the span the value is
    // pixels, not dip.
    val textSizeSpan = AbsoluteSizeSpan(
        ResourceUtils.getResources2().getDimensionPixelSize(dpResId), false
    )
    // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking these styles.
    textColor.setSpan(colorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textColor.setSpan(textSizeSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return textColor
}

/**
 * 设置颜色
 */
fun CharSequence?.colorSpan(@ColorInt color: Int): CharSequence? {
    if (isNullOrEmpty()) return this
    val span = SpannableStringBuilder(this)
    span.setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/**
 * 设置大小（px）
 */
fun CharSequence?.sizeSpan(spSize: Int): CharSequence? {
    if (isNullOrEmpty()) return this
    val span = SpannableStringBuilder(this)
    // The size is applied as raw pixels, since dip is false, and is not scaled by the display
    // density.
    span.setSpan(
        AbsoluteSizeSpan(spSize, false),
        0,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return span
}

/**
 * 在每个字符之间插入分隔文本
 */
fun joinChars(cs: CharSequence?, join: CharSequence): CharSequence? {
    // Only null gives null; an empty input gives an empty builder.
    if (cs == null) return null
    val sb = StringBuilder()
    for (i in 0 until cs.length) {
        val c = cs[i]
        // The separator goes only between characters, so "abc" with "-" gives "a-b-c"; the result
        // is a plain StringBuilder, so any spans on cs or join are lost.
        if (sb.isNotEmpty()) sb.append(join)
        sb.append(c)
    }
    return sb
}

/**
 * 安全获取字符或空字符串
 */
fun CharSequence.charAtOrEmpty(i: Int): String {
    // An index out of range returns "" after printing the stack trace, e.g. "ab" at index 5.
    return try {
        this[i].toString()
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    }
}
