/*
 * Draws a 3×3 grid of coloured cells, one cell for each of the first nine values from setData.
 * Each value is shown as text and also picks the cell's fill and text colour from two parallel
 * tables. Cells are spaced by borderSize, and the outer frame and inner lines are then stroked
 * over those gaps. Only the four corner cells get rounded clipping, so the fills match the rounded
 * frame. Every setter stores its value and calls postInvalidate, and all geometry is recomputed
 * from the measured size in onDraw.
 */
package com.velviria.almanac.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import display.DensityUtil as DensityUtils
import kotlin.math.max

class JiuGongView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint()
    private var borderSize: Float = 0f
    private val contentRect = RectF(0f, 0f, 0f, 0f)
    private val cellRect = RectF(0f, 0f, 0f, 0f)
    /**
     * Indexed by cell value, not by position: value 0 gives a transparent fill, and values outside
     * 0..9 fall back to transparent in drawCell.
     */
    private val colors = intArrayOf(Color.TRANSPARENT, Color.WHITE, Color.BLACK,
        Color.parseColor("#65E04C"), Color.parseColor("#01832B"),
        Color.parseColor("#E0C04C"), Color.WHITE, Color.parseColor("#E04F4C"),
        Color.WHITE, Color.parseColor("#984CE0"))
    /**
     * Parallel to colors, so each value pairs a fill with a readable text colour, such as value 1
     * with a white fill and black text.
     */
    private val textColors = intArrayOf(Color.TRANSPARENT, Color.BLACK, Color.WHITE,
        Color.WHITE, Color.WHITE, Color.WHITE, Color.BLACK,
        Color.WHITE, Color.BLACK, Color.WHITE)
    private var roundSize: Float = 0f
    private var data: List<Int>? = null

    init {
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = Color.BLACK

        textPaint.textSize = DensityUtils.dp2px(15f).toFloat()
        textPaint.isAntiAlias = true
    }

    private fun drawGridLine(canvas: Canvas, isHorizon: Boolean, index: Int) {
        val cellWidth = getCellWidth()
        val cellHeight = getCellHeight()
        if (isHorizon) {
            // Centres the line on the gap between cells. With height 300 and borderSize 6,
            // cellHeight is 92, and index 1 gives y = 98 + 6 - 3 = 101, midway between 98 and 104.
            val y = (cellHeight + borderSize) * index + borderSize - (borderSize / 2)
            canvas.drawLine(0f, y, width.toFloat(), y, borderPaint)
        } else {
            val x = (cellWidth + borderSize) * index + borderSize - (borderSize / 2)
            canvas.drawLine(x, 0f, x, height.toFloat(), borderPaint)
        }
    }

    private fun drawCell(canvas: Canvas, index: Int, i: Int) {
        canvas.save()

        val cellWidth = getCellWidth()
        val cellHeight = getCellHeight()

        // rowIndex picks the horizontal slot and colIndex the vertical one, so index 5 gives
        // rowIndex 2 and colIndex 1, which is the right cell of the middle row.
        val rowIndex = index % 3
        val colIndex = index / 3

        // Each cell is offset by one leading border plus whole cell-and-border steps. With
        // cellWidth 92 and borderSize 6, rowIndex 2 gives l = 6 + 98·2 = 202.
        val l = max(0f, borderSize + (cellWidth + borderSize) * rowIndex)
        val t = max(0f, borderSize + (cellHeight + borderSize) * colIndex)

        cellRect.left = l
        cellRect.top = t
        cellRect.right = l + cellWidth
        cellRect.bottom = t + cellHeight

        // The frame's stroke width is subtracted so the clipped corners sit inside the rounded
        // outer border.
        val radius = max(0f, roundSize - borderPaint.strokeWidth)
        val tl = if (rowIndex == 0 && colIndex == 0) radius else 0f
        val tr = if (rowIndex == 2 && colIndex == 0) radius else 0f
        val bl = if (rowIndex == 0 && colIndex == 2) radius else 0f
        val br = if (rowIndex == 2 && colIndex == 2) radius else 0f

        // Path expects x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        val radii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)

        val path = Path()
        path.addRoundRect(cellRect, radii, Path.Direction.CW)

        // drawColor fills only the clipped shape, and the save/restore pair keeps this clip from
        // affecting later cells.
        canvas.clipPath(path)

        val color: Int? = try {
            colors[i]
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        canvas.drawColor(color ?: Color.TRANSPARENT)

        val textColor: Int? = try {
            textColors[i]
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        textPaint.color = textColor ?: Color.TRANSPARENT
        val text = i.toString()
        val dx = textPaint.measureText(text)
        // x centres the text, while the baseline sits below the centre by half the text's width.
        canvas.drawText(text, cellRect.centerX() - dx / 2f, cellRect.centerY() + dx / 2f, textPaint)
        canvas.restore()
    }

    private fun getCellHeight(): Float {
        // Four borders share the height, two outer and two between rows, so 300 with border 6
        // leaves (300 - 24) / 3 = 92.
        return (measuredHeight - borderSize * 4) / 3f
    }

    private fun getCellWidth(): Float {
        return (measuredWidth - borderSize * 4) / 3f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Entries past the ninth are skipped, and a null list draws no cells but still draws the
        // frame.
        data?.forEachIndexed { index, i ->
            if (index < 9) {
                drawCell(canvas, index, i)
            } else {
                return@forEachIndexed
            }
        }
        //draw border
        if (borderSize > 0) {
            // The stroke is centred on the rectangle's edge, so a half-width inset keeps the whole
            // border inside the view.
            val inset = borderSize / 2F
            contentRect.left = inset
            contentRect.top = inset
            contentRect.right = measuredWidth - inset
            contentRect.bottom = measuredHeight - inset
            if (roundSize <= 0f) {
                canvas.drawRect(contentRect, borderPaint)
            } else {
                canvas.drawRoundRect(contentRect, roundSize, roundSize, borderPaint)
            }

            drawGridLine(canvas, true, 1)
            drawGridLine(canvas, true, 2)

            drawGridLine(canvas, false, 1)
            drawGridLine(canvas, false, 2)
        }
    }

    /**
     * borderSize drives the cell geometry and the stroke width drives the corner radius, so both
     * are set together.
     */
    fun setBorderSize(size: Float) {
        borderSize = size
        borderPaint.strokeWidth = size
        postInvalidate()
    }

    fun setBorderColor(@ColorInt color: Int) {
        borderPaint.color = color
        postInvalidate()
    }

    fun setRoundSize(size: Float) {
        roundSize = size
        postInvalidate()
    }

    fun setData(data: List<Int>?) {
        this.data = data
        postInvalidate()
    }

    fun setTextSize(size: Int) {
        // Values below 1 are raised to 1.
        textPaint.textSize = max(1, size).toFloat()
        postInvalidate()
    }
}
