/*
 * Calendar decor for the quick almanac month view, left open for subclasses. It holds a snapshot
 * of today, taken at construction and replaced only by refresh, and highlights a cell by comparing
 * the cell's solar date with that snapshot. The texts use the caller's paint with its alignment
 * changed, while the highlight and the badge use a private markPaint whose colour and settings are
 * set again on each call.
 */
package decor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.calendar.CalendarUtils
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay
import java.util.Calendar

/**
 * 速览黄历月历的装饰：今天的底色、假/班角标、农历或节日文字和日期图片
 */
open class DatePickerDecor : DPDecor {

    /**
     * A snapshot, not a live value: after midnight the previous day stays highlighted until
     * refresh is called.
     */
    private var today: Calendar = Calendar.getInstance()
    /**
     * A separate paint, so the highlight and the badge leave the caller's paint untouched.
     */
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Re-reads the current day, so the highlight follows a change of date.
     */
    fun refresh() {
        today = Calendar.getInstance()
    }

    override fun drawBackground(canvas: Canvas, rect: Rect, radius: Float, paint: Paint, data: AlmanacDay): Boolean {
        // Only today's cell is painted; every other day returns false.
        if (!CalendarUtils.isSameDay(data.solar, today)) {
            return false
        }
        markPaint.style = Paint.Style.FILL
        markPaint.color = Color.parseColor("#33B0230F")
        // Rounded with the radius passed in; RectF is used because drawRoundRect takes float
        // bounds.
        canvas.drawRoundRect(RectF(rect), radius, radius, markPaint)
        return true
    }

    override fun drawCover(canvas: Canvas, rect: Rect, radius: Float, paint: Paint, data: AlmanacDay, bitmap: Bitmap) {
        // The whole bitmap is scaled into the cell bounds and stretched if the proportions differ.
        canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), RectF(rect), paint)
    }

    override fun drawImage(canvas: Canvas, rect: Rect, x: Float, y: Float, paint: Paint, bitmap: Bitmap, needFull: Boolean) {
        // x, y is the bitmap's centre: a 40×20 bitmap at (100, 50) is drawn from (80, 40).
        canvas.drawBitmap(bitmap, x - bitmap.width / 2f, y - bitmap.height / 2f, paint)
    }

    override fun drawOverlayText(canvas: Canvas, rect: Rect, left: Float, y: Float, paint: Paint, data: AlmanacDay, needFull: Boolean) {
        // firstDayStr is used when it is set, otherwise lunarDayStr; when both are null, nothing
        // is drawn.
        val text = data.firstDayStr ?: data.lunarDayStr ?: return
        // With needFull the text is left-aligned from left, otherwise centred on left; the
        // caller's paint keeps this alignment afterwards.
        paint.textAlign = if (needFull) Paint.Align.LEFT else Paint.Align.CENTER
        canvas.drawText(text, left, y, paint)
    }

    override fun drawDayText(canvas: Canvas, rect: Rect, left: Float, y: Float, paint: Paint, data: AlmanacDay, needFull: Boolean) {
        paint.textAlign = if (needFull) Paint.Align.LEFT else Paint.Align.CENTER
        canvas.drawText(data.dayOfMonth.toString(), left, y, paint)
    }

    override fun drawCornerMark(canvas: Canvas, rect: Rect, paint: Paint, data: AlmanacDay) {
        // A holiday takes precedence over a workday; only one badge is drawn.
        val mark = when {
            data.isHoliday -> "假"
            data.isWorkday -> "班"
            else -> return
        }
        // The badge is sized from the cell: in a 100 px wide cell the radius is 10 and the centre
        // is 15 px in from the right edge and 15 px down from the top.
        val radius = rect.width() / 10f
        val cx = rect.right - radius * 1.5f
        val cy = rect.top + radius * 1.5f
        markPaint.color = if (data.isHoliday) Color.parseColor("#B0230F") else Color.parseColor("#557BD4")
        canvas.drawCircle(cx, cy, radius, markPaint)
        markPaint.color = Color.WHITE
        markPaint.textSize = radius * 1.4f
        markPaint.textAlign = Paint.Align.CENTER
        // The text size is 1.4 × radius, and moving the baseline down by a third of that size
        // brings the glyph near the circle's vertical centre.
        canvas.drawText(mark, cx, cy + markPaint.textSize / 3, markPaint)
    }

    /**
     * Gives the same answer for every day.
     */
    override fun isDrawDefault(data: AlmanacDay): Boolean = true
}
