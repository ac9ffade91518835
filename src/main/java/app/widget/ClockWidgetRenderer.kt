/*
 * Draws clock hands onto a mutable copy of a dial bitmap: drawClock turns hour and minute into
 * angles from twelve o'clock, and drawHand turns each angle into a line from the centre.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import display.DensityUtil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 时钟小组件：在表盘图上画出时针和分针
 */
object ClockWidgetRenderer {

    /** hour is 0..11 (Calendar.HOUR), minute 0..59; the dial is left as it was. */
    fun drawClock(context: Context, dial: Bitmap, hour: Int, minute: Int): Bitmap {
        val bitmap = dial.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val cx = bitmap.width / 2f
        val cy = bitmap.height / 2f
        // Half of the shorter side, so the 0.5 and 0.7 hand lengths stay inside a dial that is not
        // square.
        val radius = min(cx, cy)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            strokeCap = Paint.Cap.ROUND
        }
        // The hour hand moves on with the minutes, half a degree a minute.
        drawHand(canvas, paint, cx, cy, radius * 0.5f, (hour % 12) * 30f + minute * 0.5f, DensityUtil.dp2px(context, 3f).toFloat())
        // Six degrees a minute, so 30 minutes gives 180, straight down; at 3:30 the hour hand sits
        // at 90 + 15 = 105. Drawn after the hour hand, so it lies on top.
        drawHand(canvas, paint, cx, cy, radius * 0.7f, minute * 6f, DensityUtil.dp2px(context, 2f).toFloat())
        return bitmap
    }

    private fun drawHand(canvas: Canvas, paint: Paint, cx: Float, cy: Float, length: Float, degrees: Float, width: Float) {
        val radians = Math.toRadians(degrees.toDouble())
        paint.strokeWidth = width
        // Angles run clockwise from twelve, and y is subtracted because screen y grows downward,
        // so 90 degrees ends at (cx + length, cy), three o'clock.
        canvas.drawLine(cx, cy, cx + (length * sin(radians)).toFloat(), cy - (length * cos(radians)).toFloat(), paint)
    }
}
