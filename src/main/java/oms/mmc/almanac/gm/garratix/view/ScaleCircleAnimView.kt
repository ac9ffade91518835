/*
 * An image view that animates a white overlay with a transparent circular hole. start sets the
 * circle centre and drives the radius from half the screen width down to 30 dp over 1.5 seconds.
 * Each animation frame installs a new CircleMaskDrawable, which paints the overlay and clears the
 * circle at the current radius.
 */
package oms.mmc.almanac.gm.garratix.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.velviria.almanac.base.ext.dp2px
import display.DensityUtil

class ScaleCircleAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    var animationListener: Animator.AnimatorListener? = null

    var circleX = 0.0F
    var circleY = 0.0F
    private var bgPaint = Paint()
    var radius = 100.0F

    init {
        bgPaint.color = Color.WHITE
        bgPaint.style = Paint.Style.FILL
        // Makes the view's own background fully transparent so only the mask shows.
        background.alpha = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun start(circleX: Float, circleY: Float) {
        this.circleX = circleX
        this.circleY = circleY
        radius = DensityUtil.getScreenWidth(context) / 2f
        animator = ValueAnimator.ofFloat(DensityUtil.getScreenWidth(context) / 2f, 30f.dp2px().toFloat())
        animator?.addUpdateListener { va ->
            radius = va.animatedValue as Float
            val circleDrawable = CircleMaskDrawable()
            setImageDrawable(circleDrawable)
        }
        animator?.duration = 1500
        // animationListener must be set before start for it to receive this run's events.
        animator?.addListener(animationListener)
        animator?.start()
    }

    inner class CircleMaskDrawable : Drawable() {
        override fun draw(canvas: Canvas) {
            // Drawing into a separate layer lets the CLEAR circle punch through only the white
            // rectangle, leaving what lies beneath visible through the hole.
            val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)
            // The shared paint's xfermode is reset right after so the next frame's rectangle draws
            // normally.
            bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawCircle(circleX, circleY, radius, bgPaint)
            bgPaint.xfermode = null
            canvas.restoreToCount(count)
        }

        override fun setAlpha(alpha: Int) {

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {

        }

        override fun getOpacity(): Int {
            return PixelFormat.OPAQUE
        }
    }
}
