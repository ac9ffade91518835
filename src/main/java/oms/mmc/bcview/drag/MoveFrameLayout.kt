/*
 * Makes a FrameLayout follow a finger inside its parent's padded area and, when attach is set,
 * animate to the nearer side edge on release. onMeasure caches the parent's size and padding, and
 * onTouchEvent and snapToEdge use these values as limits, so both rely on a measure pass having
 * run. Touches go to a GestureDetector that turns a tap into a clickListener call. A drag of 2 px
 * or more makes the view consume the events and suppresses that tap. The XML attributes IsAttach
 * and IsDrag set attach and drag.
 */
package oms.mmc.bcview.drag

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import kotlin.math.min
import kotlin.math.sqrt
import oms.mmc.bcview.R

open class MoveFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var clickListener: OnClickListener? = null

    private var parentHeight: Int = 0
    private var parentWidth: Int = 0
    private var paddingLeft: Int = 0
    private var paddingRight: Int = 0
    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0
    /**
     * Extra inset from the side edges. It stays 0 unless the interpolator is an overshoot type,
     * and the DecelerateInterpolator set in init is not one.
     */
    private var overshoot: Float = 0f
    private val location = IntArray(2)
    private var downX: Float = 0f
    private var downY: Float = 0f

    /**
     * Set once the finger has moved 2 px from the down point. After that, onTouchEvent consumes
     * events without passing them to the tap detector.
     */
    private var moved: Boolean = false
    var attach: Boolean = false
    //是否允许拖动，默认允许
    var drag = false

    private var interpolator: Interpolator? = null

    private val gestureDetector: GestureDetector

    init {
        readAttributes(context, attrs)

        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown lets the detector keep tracking the gesture, so
                // onSingleTapUp can fire.
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    clickListener?.onClick(this@MoveFrameLayout)
                    return true
                }
            })

        interpolator = DecelerateInterpolator()
    }

    /**
     * 读取xml配置
     *
     * @param context 上下文对象
     * @param attrs   配置属性
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val mTypedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MoveFrameLayout)
        attach = mTypedArray.getBoolean(R.styleable.MoveFrameLayout_IsAttach, true)
        // Both attributes default to true when unset in XML, even though the property initializers
        // above are false.
        drag = mTypedArray.getBoolean(R.styleable.MoveFrameLayout_IsDrag,true)
        mTypedArray.recycle()
    }

    /**
     * 主动回弹到两侧
     */
    fun snapToEdge() {
        if (attach) {
            // Compares the view's left x with half the parent width. In a 1080 px parent, x 400
            // moves the view to paddingLeft, and x 600 moves it to the right edge minus width and
            // paddingRight.
            val middle = parentWidth / 2f
            if (x <= middle) {
                animate().setInterpolator(interpolator).setDuration(400)
                    .x(paddingLeft + overshoot).start()
            } else {
                animate().setInterpolator(interpolator).setDuration(400)
                    .x(parentWidth - width - paddingRight - overshoot).start()
            }
        }
    }

    /**
     * 重写onMeasure
     *
     * @param widthMeasureSpec  宽测量参数
     * @param heightMeasureSpec 高测量参数
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parent: ViewGroup? = parent as? ViewGroup
        if (parent != null) {
            parent.getLocationOnScreen(location)
            parentHeight = parent.measuredHeight
            parentWidth = parent.measuredWidth
            paddingLeft = parent.paddingLeft
            paddingRight = parent.paddingRight
            paddingTop = parent.paddingTop
            paddingBottom = parent.paddingBottom
            val interpolator: Interpolator? = interpolator
            if (interpolator is OvershootInterpolator || interpolator is AnticipateOvershootInterpolator) {
                // Example: a 1080 px wide parent gives an inset of 0.08 * 540 = 43.2 px from each
                // side.
                overshoot = (0.08f * (parentWidth.toFloat() / 2.0f))
            }
        }
    }

    /**
     * 重写onTouchEvent
     *
     * @param ev 手指事件
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        if (drag) {
            // Stops ancestors such as a scrolling container from taking over the touch stream
            // while dragging is enabled.
            parent.requestDisallowInterceptTouchEvent(true)
            val eventX = ev.x
            val eventY = ev.y
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    moved = false
                    downX = eventX
                    downY = eventY
                }

                MotionEvent.ACTION_MOVE -> {
                    // ev.x and ev.y are relative to this view, and the view moves with the finger.
                    // So downX and downY stay fixed, and each move shifts the view by the finger's
                    // offset from where it first touched inside the view.
                    val dx = eventX - downX
                    val dy = eventY - downY
                    if (!moved) {
                        // Example: dx 1 and dy 1 give about 1.41, still a tap. dx 2 and dy 0 give
                        // 2, a drag.
                        moved = sqrt((dx * dx + dy * dy).toDouble()) >= (2f)
                    }
                    val viewX = x + dx
                    val viewY = y + dy
                    val overshootLeft = paddingLeft + overshoot
                    val overshootRight = (parentWidth - width - paddingRight) - overshoot
                    val overshootTop = paddingTop.toFloat()
                    val overshootBottom = (parentHeight - height) - paddingBottom.toFloat()
                    // Clamps the position to the padded parent area. For a 1080 px parent with no
                    // padding and a 200 px view, x stays between 0 and 880.
                    val endX =
                        if (viewX < overshootLeft) overshootLeft else min(viewX, overshootRight)
                    val endY =
                        if (viewY < overshootTop) overshootTop else min(viewY, overshootBottom)

                    x = endX
                    y = endY
                }

                MotionEvent.ACTION_UP -> if (attach) {
                    val middle = (parentWidth).toFloat() / 2f
                    // Unlike snapToEdge, this compares the finger's raw screen x, not the view's
                    // x, with half the parent width.
                    if (ev.rawX <= middle) {
                        animate().setInterpolator(interpolator).setDuration(400)
                            .x(paddingLeft + overshoot).start()
                    } else {
                        animate().setInterpolator(interpolator).setDuration(400)
                            .x((parentWidth - width - paddingRight) - overshoot).start()
                    }
                }
            }
        }

        // After a drag, moved stays true through ACTION_UP, so the detector never sees that up
        // event and no click fires. With drag off, events go only to the detector.
        return moved || gestureDetector.onTouchEvent(ev)
    }
}
