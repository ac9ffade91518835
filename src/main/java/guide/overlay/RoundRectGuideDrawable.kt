/*
 * Draws a guide overlay that darkens the status and title bar strip and clears one rounded cell
 * inside a saved layer. It places a tap hint under the cell, with a centred switch-calendar image
 * below that. setTargetRect derives the cell from the passed rect's top and the screen width, and
 * until it runs draw shows only the strip. The context must be an Activity, because the title bar
 * height property casts it during construction.
 */
package guide.overlay

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.velviria.almanac.base.util.ActivityInitHelper
import com.velviria.almanac.main.R
import display.DensityUtil

class RoundRectGuideDrawable(private val context: Context) : Drawable() {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var targetRect: Rect? = null
    private var bitmapPaint = Paint()
    private val highlightPath: Path = Path()
    /**
     * Property initialisers run in declaration order, so both heights are set before init and
     * before the bitmap fields.
     */
    private val titleBarHeight = ActivityInitHelper.getTitleBarHeight(context as Activity)
    private val statusBarHeight = DensityUtil.getStatusBarHeight(context)

    init {
        paint.color = Color.TRANSPARENT
    }

    private var dateClickBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.alc_guide_date_click)
    private var switchCalendarBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.alc_guide_switch_calendar)

    private fun drawBitmapIfPresent(canvas: Canvas, bitmap: Bitmap?, x: Int, y: Int) {
        bitmap?.let {
            canvas.drawBitmap(it, x.toFloat(), y.toFloat(), bitmapPaint)
        }
    }


    private fun drawRoundedHighlight(canvas: Canvas, rect: Rect, radius: Float) {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(RectF(rect), radius, radius, paint)
        paint.xfermode = null  // 清除模式后需要重置
    }

    /**
     * Changes the caller's Rect in place: 40dp wider on the right and 20px larger on the left, top
     * and bottom.
     */
    fun setTargetRect(trRect: Rect) {

        trRect.right = trRect.right + DensityUtil.dpToPx(40f)
        trRect.top = trRect.top - 20
        trRect.left = trRect.left - 20
        trRect.bottom = trRect.bottom + 20

        // This is a cell in a six-column grid. On a 1080px screen at 3px per dp, width is
        // (1080-24)/6 = 176, height is 176*5/6 = 146 and left is 352+12 = 364. Top is the widened
        // rect's top plus 204 + 292.
        val width = (DensityUtil.getScreenWidth() - (DensityUtil.dpToPx(1f) * 8)) / 6
        val height = width * 5 / 6
        val top = trRect.top + DensityUtil.dpToPx(68f) + height * 2
        val left = width * 2 + DensityUtil.dpToPx(4f)
        val right = left + width
        val bottom = top + height
        highlightPath.addRoundRect(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat(),
            10f as Float,
            10f as Float,
            Path.Direction.CW
        )

        // In draw, the highlight and both images are positioned from this rect.
        targetRect = Rect(left, top, right, bottom)
        invalidateSelf()
    }


    /**
     * The layer covers the full canvas height, so the CLEAR round rect affects only this layer
     * before restoreToCount composites it.
     */
    override fun draw(canvas: Canvas) {
        paint.color = Color.parseColor("#80000000")
        paint.style = Paint.Style.FILL
        val rect = Rect(
            0, 0,
            DensityUtil.getScreenWidth(),
            statusBarHeight + titleBarHeight
        )
        // 绘制整个背景
        val saveCount = canvas.saveLayer(
            0f, 0f, DensityUtil.getScreenWidth().toFloat(),
            canvas.height.toFloat(), null, Canvas.ALL_SAVE_FLAG
        )
        canvas.drawRect(rect, paint)
        targetRect?.let {
            drawRoundedHighlight(canvas, it, 2f)
            drawBitmapIfPresent(
                canvas,
                dateClickBitmap,
                it.left,
                it.bottom
                        + DensityUtil.dpToPx(5f)
            )

            // 绘制底部切换日历按钮
            switchCalendarBitmap?.let { bmp ->
                val iconY =
                    it.bottom + (dateClickBitmap?.height
                        ?: 0) + DensityUtil.dpToPx(30f)
                // iconY places the image below the hint by the hint's height (0 if decoding
                // failed) plus 30dp, and this x centres it horizontally.
                val switchCalendarX = (DensityUtil.getScreenWidth() - bmp.width) / 2
                drawBitmapIfPresent(canvas, bmp, switchCalendarX, iconY)
            }

        }
        canvas.restoreToCount(saveCount)  // 先绘制遮罩并保存当前图层，再绘制高亮区域，最后恢复图层
    }


    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }


}
