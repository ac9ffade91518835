/*
 * Draws a three-spot guide overlay: a dark strip over the status and title bars, then cleared
 * round rects for a date box, a picker area and a switch area, each with its own hint image.
 * setTargetRect computes all three rects from the screen width and title bar height alone,
 * ignoring its argument's values. Until it has run, draw shows nothing but the strip. The context
 * must be an Activity because init casts it.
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

class PickDateGuideDrawable(private val context: Context) : Drawable() {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var statusBarHeight = 0
    private var titleBarHeight = 0
    private var dateRect: Rect? = null
    private var pickRect: Rect? = null
    private var switchRect: Rect? = null
    private var bitmapPaint = Paint()

    init {
        paint.color = Color.TRANSPARENT
        statusBarHeight = DensityUtil.getStatusBarHeight(context)
        titleBarHeight = ActivityInitHelper.getTitleBarHeight(context as Activity)
    }

    /**
     * decodeResource can return null, and every use below checks for that.
     */
    private var pickDateBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.alc_guide_pick_date)
    private var guideOneBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.huangli_guide_1)
    private var guideTwoBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.huangli_guide_2)
    private var guideThreeBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.huangli_guide_3)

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
     * 获取选择时间对应位置区域
     */
    fun setTargetRect(trRect: Rect) {
        // The date box is 100dp wide, horizontally centred, 70dp under the title bar height and
        // 30dp tall; on a 1080px screen at 3px per dp it spans x 390..690.
        val left = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(100f)) / 2
        val top = titleBarHeight + DensityUtil.dpToPx(70f)
        dateRect = Rect()
        dateRect?.right = left + DensityUtil.dpToPx(100f)
        dateRect?.top = top
        dateRect?.left = left
        dateRect?.bottom = top + DensityUtil.dpToPx(30f)
        // The picker and switch rects are both derived from the date box's top value.
        dateRect?.let {
            val width: Int = (DensityUtil.getScreenWidth() * 3) / 5
            // Integer division truncates at each step: a 1080px screen at 3px per dp gives top +
            // 360*48/375 (46) + 720.
            val pickTop: Int = top + (DensityUtil.getScreenWidth() / 3 * 48) / 375 + DensityUtil.dpToPx(240f)
            val pickLeft: Int = DensityUtil.getScreenWidth() / 5
            // pickBottom is only an anchor: the picker highlight starts 15dp above it and is 70dp
            // tall, 3/5 of the screen wide from x = screen/5. For example, 1080*79/225 = 379 is
            // added to pickTop, with left 216 and width 648.
            val pickBottom: Int = (DensityUtil.getScreenWidth() * 79) / 225 + pickTop
            pickRect = Rect(
                pickLeft,
                pickBottom - DensityUtil.dpToPx(15f),
                pickLeft + width,
                pickBottom - DensityUtil.dpToPx(15f) + DensityUtil.dpToPx(70f)
            )
            // The switch area sits at the left edge, a third of the screen minus 5dp wide, with a
            // height two thirds of that width: 345 by 230 on a 1080px screen at 3px per dp.
            val width1: Int = (DensityUtil.getScreenWidth() / 3) - DensityUtil.dpToPx(5f)
            val height: Int = (2 * width1) / 3
            switchRect = Rect(0, pickTop + height - DensityUtil.dpToPx(40f), width1, pickTop + height - DensityUtil.dpToPx(40f) + height)
        }
        invalidateSelf()
    }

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
        dateRect?.let {
            drawRoundedHighlight(canvas, it, 10f)
            pickDateBitmap?.let { pd ->
                drawBitmapIfPresent(
                    canvas, pd, it.left - DensityUtil.dpToPx(20f), it.bottom
                )
            }

            // This image is stacked below the date hint by that image's height (0 if it did not
            // decode) plus 30dp, and centred horizontally.
            guideThreeBitmap?.let { bmp ->
                val iconY = it.bottom + (pickDateBitmap?.height
                    ?: 0) + DensityUtil.dpToPx(30f)
                val lunarX = (DensityUtil.getScreenWidth() - bmp.width) / 2
                drawBitmapIfPresent(canvas, bmp, lunarX, iconY)
            }

            pickRect?.let { it ->
                drawRoundedHighlight(canvas, it, 10f)

                // The hint starts half its own width in from the picker's left edge, 5dp below the
                // picker.
                guideTwoBitmap?.let { pp ->
                    drawBitmapIfPresent(
                        canvas, pp, it.left + pp.width / 2,
                        it.bottom + DensityUtil.dpToPx(5f)
                    )
                }
            }
            switchRect?.let { sc ->
                drawRoundedHighlight(canvas, sc, 10f)
                // The hint is drawn just right of the switch area, 10dp below its top.
                guideOneBitmap?.let { go ->
                    drawBitmapIfPresent(
                        canvas, go, sc.right,
                        sc.top + DensityUtil.dpToPx(10f)
                    )
                }
            }

        }
        canvas.restoreToCount(saveCount)  // 先绘制遮罩并保存当前图层，再依次绘制三个高亮区域，最后恢复图层
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
