/*
 * Draws a guide overlay inside a saved layer: it fills a dark strip over the status and title
 * bars, clears a square cell computed from the screen width, and places a hint image under the
 * cell with a centred switch-calendar image further down. setTargetRect must be called before the
 * cell and images appear, because draw skips them while buttonRect is null. The context must be an
 * Activity, since init casts it to read the title bar height.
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
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.velviria.almanac.base.util.ActivityInitHelper
import com.velviria.almanac.main.R
import display.DensityUtil

class CalendarGuideDrawable(private val context: Context) : Drawable() {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var targetRect: Rect? = null
    private var bitmapPaint = Paint()
    private var statusBarHeight = 0
    private var titleBarHeight = 0
    private var buttonRect: Rect? = null

    init {
        paint.color = Color.TRANSPARENT
        statusBarHeight = DensityUtil.getStatusBarHeight(context)
        titleBarHeight = ActivityInitHelper.getTitleBarHeight(context as Activity)
    }

    /**
     * Each bitmap is decoded once at construction; decodeResource may return null, and
     * drawBitmapIfPresent and the ?. checks allow for that.
     */
    private var dateClickBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.alc_guide_date_click)
    private var switchCalendarBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.alc_guide_switch_calendar)
    private var qifuBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.alc_guide_qifu_btn)


    private fun drawBitmapIfPresent(canvas: Canvas, bitmap: Bitmap?, x: Int, y: Int) {
        bitmap?.let {
            canvas.drawBitmap(it, x.toFloat(), y.toFloat(), bitmapPaint)
        }
    }


    private fun drawRoundedHighlight(canvas: Canvas, rect: Rect, radius: Float) {
        // CLEAR makes the round rect's pixels fully transparent in the current layer, whatever the
        // paint colour is.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(RectF(rect), radius, radius, paint)
        paint.xfermode = null  // 清除模式后需要重置
    }

    /**
     * Changes the caller's Rect in place: it widens it by 10px on each side and moves both top and
     * bottom up 20px. The highlight cell does not depend on it. For example, a 1080px screen at
     * 3px per dp gives width (1080-30)/7 = 150, left 150+9 = 159 and right 309, with a square cell
     * starting 80dp below the title bar height.
     */
    fun setTargetRect(trRect: Rect) {

        trRect.right = trRect.right + 10
        trRect.top = trRect.top - 20
        trRect.left = trRect.left - 10
        trRect.bottom = trRect.bottom - 20
        targetRect = trRect
        val width = (DensityUtil.getScreenWidth() - (DensityUtil.dpToPx(1f) * 10)) / 7
        val top = titleBarHeight + DensityUtil.dpToPx(60f) + DensityUtil.dpToPx(20f)
        val left = width + DensityUtil.dpToPx(3f)
        val right = left + width
        val bottom = top + width
        buttonRect = Rect(left, top, right, bottom)
        invalidateSelf()
    }


    /**
     * The layer spans the whole canvas height, so the CLEAR call only affects this layer, and
     * restoreToCount then composites the result onto the canvas.
     */
    override fun draw(canvas: Canvas) {
        paint.color = Color.parseColor("#80000000")
        paint.style = Paint.Style.FILL
        val rect = Rect(
            0, 0, DensityUtil.getScreenWidth(),
            statusBarHeight + titleBarHeight
        )
        // 绘制整个背景
        val saveCount = canvas.saveLayer(
            0f, 0f, DensityUtil.getScreenWidth().toFloat(), canvas.height.toFloat(), null,
            Canvas .ALL_SAVE_FLAG
        )
        canvas.drawRect(rect, paint)

        buttonRect?.let {
            drawRoundedHighlight(canvas, it, 2f)
            drawBitmapIfPresent(canvas, dateClickBitmap, it.left, it.bottom + DensityUtil.dpToPx(5f))
            // 绘制底部切换日历按钮
            switchCalendarBitmap?.let { bmp ->
                val switchCalendarX =
                    (DensityUtil.getScreenWidth() - bmp.width) / 2
                // The image sits below the cell by the hint image's height (0 when that image
                // failed to decode) plus 60dp.
                drawBitmapIfPresent(
                    canvas, bmp, switchCalendarX,
                    it.bottom + (dateClickBitmap?.height
                        ?: 0) + DensityUtil.dpToPx(60f)
                )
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
