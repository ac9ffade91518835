package com.velviria.almanac.main.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows its text top to bottom, one character under another.
 */
class VerticalTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = text.toString()
        val width = text.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(lineHeight * text.length + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        val text = text.toString()
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        var y = paddingTop - paint.fontMetrics.ascent
        text.forEach {
            canvas.drawText(it.toString(), x - paint.measureText(it.toString()) / 2, y, paint)
            y += lineHeight
        }
    }
}
