/*
 * Draws a horizontal rounded bar. A track is filled from the left in proportion to a 0 to 100
 * progress value, and a label sits just inside the end of the fill. Colors, text, corner radius,
 * text size and text padding come from XML attributes, read once in either constructor, which also
 * sets up the three paints. onMeasure stores the chosen size in viewWidth and viewHeight, and
 * onDraw computes every shape from those stored values plus the padding. Callers change the fill
 * through setProgress, which clamps the value and can ask for a redraw.
 */
package oms.mmc.talvavan.fortunechart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.velviria.almanac.base.R
import com.velviria.almanac.utils.Utils
import oms.mmc.util.BrowserUtil

/**
 * 柱状图
 */
class ProgressHorizontallAndNumberView : View {

    /**
     * These are set only in onMeasure, and onDraw reads them instead of the view's laid-out width
     * and height.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * These pixel sizes are converted from dp with the context returned by Utils.getContext().
     * They are used when the parent does not give an exact size.
     */
    private var defaultHeight = BrowserUtil.dp2px(Utils.getContext(), 15f)
    private var defaultWidth = BrowserUtil.dp2px(Utils.getContext(), 130f)

    private var progressPaint = Paint()
    private var bgPaint = Paint()
    private var textPaint = TextPaint()
    /**
     * The bar draws at 60 until setProgress is called.
     */
    private var progress = 60
    private var roundRadius = BrowserUtil.dp2px(Utils.getContext(), 15f).toFloat()
    private var text = ""

    /**
     * These defaults match the fallbacks in initAttrs, which overwrite them when the view is
     * built.
     */
    private var bgColor = Color.parseColor("#F1F1F1")
    private var finishColor = Color.parseColor("#D2A771")
    private var textColor = Color.WHITE
    private var textSize = BrowserUtil.dp2px(Utils.getContext(), 10f).toFloat()
    private var textPadding = BrowserUtil.dp2px(Utils.getContext(), 5f).toFloat()

    private var textBounds = Rect()

    /**
     * Both constructors need an AttributeSet, and both read the styled attributes before the first
     * draw.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(attributeSet)
    }


    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initAttrs(attributeSet)
    }

    /**
     * 初始化自定义属性
     */
    fun initAttrs(attrs: AttributeSet) {
        // The typed array is recycled right after the last read, so every value has to be read
        // before the recycle call.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressAndNumberStyle)
        bgColor = typeArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressBgColor, Color.parseColor("#F1F1F1"))
        finishColor = typeArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressFinishColor, Color.parseColor("#D2A771"))
        textColor = typeArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressTextColor,Color.WHITE)
        text = typeArray.getString(R.styleable.CustomProgressAndNumberStyle_ProgressText) ?: ""
        roundRadius = typeArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressRoundRadius, BrowserUtil.dp2px(Utils.getContext(), 15f).toFloat())
        textSize = typeArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextSize, BrowserUtil.dp2px(Utils.getContext(), 10f).toFloat())
        textPadding = typeArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextPadding, BrowserUtil.dp2px(Utils.getContext(), 5f).toFloat())

        typeArray.recycle()

        // The paints are set up only after the attributes are read, so they use the XML colors and
        // text size.
        progressPaint.color = finishColor
        progressPaint.isAntiAlias = true

        bgPaint.color = bgColor
        bgPaint.isAntiAlias = true

        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    /**
     * 设置进度
     *
     *  @param progress 设置的进度值 0<=progress<=100
     *  @param  refresh 是否刷新绘制
     *
     */
    fun setProgress(progress: Int, refresh: Boolean) {
        // The value is clamped to 0..100. For example, 150 is stored as 100 and -5 as 0.
        if (progress < 0) {
            this.progress = 0
        } else if (progress > 100) {
            this.progress = 100
        } else {
            this.progress = progress
        }
        // With refresh false, the new value is stored but appears only on the next redraw.
        if (refresh) {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Both rectangles span the padded area of the stored size. The fill's right edge is
        // paddingLeft plus the inner width times progress/100. For example, width 200 with padding
        // 10 on each side and progress 60 gives 10 + 1.8 * 60 = 118.
        super.onDraw(canvas)

        //绘制背景
        canvas.drawRoundRect(paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (viewWidth - paddingRight).toFloat(),
                (viewHeight - paddingBottom).toFloat(),
                roundRadius, roundRadius, bgPaint)
        //绘制进度
        canvas.drawRoundRect(paddingLeft.toFloat(),
                paddingTop.toFloat(),
                paddingLeft + ((viewWidth - paddingLeft - paddingRight) / 100f) * progress,
                (viewHeight - paddingBottom).toFloat(),
                roundRadius, roundRadius, progressPaint)
        //绘制文字
        textBounds.setEmpty()
        // The text is measured on every draw, so the label position follows the current text.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // x places the label's right side textPadding before the fill's end. With a fill end of
        // 118, text width 30 and padding 5, x is 83. The baseline centres the text vertically with
        // integer division: height 40, no padding and text height 12 give (40 - 12) / 2 + 0 + 12 =
        // 26.
        canvas.drawText(text, paddingLeft + ((viewWidth - paddingLeft - paddingRight) / 100f) * progress - textBounds.width().toFloat() - textPadding, (viewHeight - paddingTop - paddingBottom - textBounds.height()) / 2 + paddingTop.toFloat() + textBounds.height(), textPaint)

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only EXACTLY uses the given size. AT_MOST and UNSPECIFIED both fall back to
        // defaultWidth, whatever limit the parent offers.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            }
            MeasureSpec.AT_MOST -> {
                viewWidth = defaultWidth
            }
            MeasureSpec.UNSPECIFIED -> {
                viewWidth = defaultWidth
            }

        }
        // Height follows the same rule: an exact size when EXACTLY, and defaultHeight otherwise.
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
            MeasureSpec.AT_MOST -> {
                viewHeight = defaultHeight
            }
            MeasureSpec.UNSPECIFIED -> {
                viewHeight = defaultHeight
            }
        }
        // The same values are reported to the parent and reused by onDraw.
        setMeasuredDimension(viewWidth, viewHeight)
    }

}
