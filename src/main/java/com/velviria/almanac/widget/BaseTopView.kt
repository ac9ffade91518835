/*
 * Builds a top bar from a fixed inflated layout: a status bar strip, a background image, a start
 * button, a title and two end slots. The attribute constructor reads every look setting from XML
 * into fields with defaults, and updateViews then pushes those fields into the child views and
 * wires their click listeners. The start button finishes the host Activity when the context is
 * one. Only the attribute constructor runs updateViews; later changes go through setShowStartIv
 * and setShowTopView, which set visibility directly.
 */
package com.velviria.almanac.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velviria.almanac.base.R
import oms.mmc.util.BrowserUtil

class BaseTopView : FrameLayout {

    /**
     * Holds what inflate returns; because inflate attaches the layout to this view, that is this
     * view itself, so lookups through it search the whole inflated subtree.
     */
    private var rootView: View? = null

    /**
     * title的高度
     */
    private var titleHeight: Int = 0

    /**
     * status的高度
     */
    private var statusHeight: Int = 0

    /**
     * status的颜色
     */
    private var statusColor: Int = 0

    /**
     * 左侧的icon样式
     */
    private var startIcon: Drawable? = null

    /**
     * TopView的背景
     */
    private var topBackground: Drawable? = null

    /**
     * Title的文字
     */
    private var title: String = ""

    /**
     * Title的字体是否加粗
     */
    private var titleBold: Boolean = false

    /**
     * 是否显示左侧的icon
     */
    private var startShow: Boolean = false

    /**
     * 标题字体的大小
     */
    private var titleSize: Int = 0

    /**
     * 标题字体的颜色
     */
    private var titleColor: Int = 0

    /**
     * 右侧第一个Icon的样式
     */
    private var endOneIcon: Drawable? = null

    /**
     * 第一个文字的内容
     */
    private var endOneText: String = ""

    /**
     * 第一个文字的内容的大小
     */
    private var endOneTextSize: Int = 0

    /**
     * 第一个文字内容的颜色
     */
    private var endOneTextColor: Int = 0

    /**
     * 右侧第二个icon
     */
    private var endTwoIcon: Drawable? = null


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Inflation comes before reading attributes so updateViews at the end can find the
        // children.
        rootView = LayoutInflater.from(context).inflate(R.layout.lj_base_layout_top_view, this)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BaseTopView)
        // Dimensions are read as float pixels and truncated by toInt; the default height passes 50
        // through BrowserUtil.dpToPx.
        titleHeight = typedArray.getDimension(R.styleable.BaseTopView_TopTitleHeight, BrowserUtil.dpToPx(context, 50.0f).toFloat()).toInt()
        // Defaults to 0, giving no status strip; a negative value makes updateViews use the system
        // status bar height.
        statusHeight = typedArray.getDimension(R.styleable.BaseTopView_TopStatusHeight, 0.0f).toInt()
        // The default colour 0x00000000 is fully transparent.
        statusColor = typedArray.getColor(R.styleable.BaseTopView_TopStatusColor, 0x00000000)
        // Missing drawable and title attributes fall back to the back icon, the primary colour and
        // the app name.
        startIcon = typedArray.getDrawable(R.styleable.BaseTopView_StartIconImg) ?: context.resources.getDrawable(R.drawable.alc_base_ic_back)
        topBackground = typedArray.getDrawable(R.styleable.BaseTopView_TopViewBg) ?: context.resources.getDrawable(R.color.alc_base_colorPrimary)
        title = typedArray.getString(R.styleable.BaseTopView_TopTitle) ?: context.getString(R.string.app_name)
        titleBold = typedArray.getBoolean(R.styleable.BaseTopView_TopTitleBold, false)
        // The start button is shown unless the attribute turns it off.
        startShow = typedArray.getBoolean(R.styleable.BaseTopView_TopStartShow, true)
        titleSize = typedArray.getDimension(R.styleable.BaseTopView_TopTitleSize, BrowserUtil.dpToPx(context, 18.0f).toFloat()).toInt()
        titleColor = typedArray.getColor(R.styleable.BaseTopView_TopTitleColor, context.resources.getColor(R.color.oms_mmc_white))
        endOneIcon = typedArray.getDrawable(R.styleable.BaseTopView_EndOneIconImg)
        // An empty string when absent, so the end text slot shows nothing if no end icon is set
        // either.
        endOneText = typedArray.getString(R.styleable.BaseTopView_EndOneText) ?: ""
        endOneTextSize = typedArray.getDimension(R.styleable.BaseTopView_EndOneTextSize, BrowserUtil.dpToPx(context, 14.0f).toFloat()).toInt()
        endOneTextColor = typedArray.getColor(R.styleable.BaseTopView_EndOneTextColor, context.resources.getColor(R.color.oms_mmc_white))
        endTwoIcon = typedArray.getDrawable(R.styleable.BaseTopView_EndTwoIconImg)
        typedArray.recycle()

        // Runs once, after all fields are set and the TypedArray is recycled.
        updateViews()
    }

    /**
     * Only inflates the layout; the fields keep their initial values and updateViews never runs,
     * so the children keep their inflated appearance.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        rootView = LayoutInflater.from(context).inflate(R.layout.lj_base_layout_top_view, this)
    }

    private fun updateViews() {

        rootView?.let { view ->

            // 底部背景的LayoutParams
            val topViewLayoutParams = view.findViewById<ImageView>(R.id.vBaseTopIvBg)?.layoutParams
            // The background spans the title plus the status strip, and a negative statusHeight is
            // replaced by the system height: titleHeight 150 with statusHeight 0 gives 150, while
            // statusHeight -5 with a 72 px status bar gives 222.
            topViewLayoutParams?.height = titleHeight + (if (statusHeight < 0) BaseTopView@ getStatusBarHeight() else BaseTopView@ statusHeight)

            // 底部布局
            val rootViewLayoutParams = view.findViewById<ViewGroup>(R.id.vBaseTopFlParent)?.layoutParams
            // The content row covers only the title height.
            rootViewLayoutParams?.height = titleHeight

            // 状态栏
            val statusViewLayoutParams = view.findViewById<View>(R.id.vBaseTopViewStatus)?.layoutParams
            // Values below -1 use the system status bar height; any other value is used directly
            // as the strip height.
            statusViewLayoutParams?.height = if (statusHeight < -1) BaseTopView@ getStatusBarHeight() else BaseTopView@ statusHeight
            view.findViewById<View>(R.id.vBaseTopViewStatus)?.setBackgroundColor(statusColor)

            // TopView的背景
            view.findViewById<ImageView>(R.id.vBaseTopIvBg).setImageDrawable(topBackground)


            // 左侧图标
            view.findViewById<ImageView>(R.id.vBaseTopIvStart)?.setImageDrawable(startIcon)

            // An end icon wins over end text: with an icon the text view is hidden, otherwise the
            // icon is hidden and endOneText is shown, even when it is empty.
            if (endOneIcon != null) {
                // icon
                view.findViewById<ImageView>(R.id.vBaseTopIvEndOne)?.visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.visibility = View.GONE
                view.findViewById<ImageView>(R.id.vBaseTopIvEndOne)?.setImageDrawable(endOneIcon)
            } else {
                // text
                view.findViewById<ImageView>(R.id.vBaseTopIvEndOne)?.visibility = View.GONE
                view.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.text = endOneText
            }

            // Colour and size go to the text view in both branches, so they are already set if it
            // is shown later.
            view.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.setTextColor(endOneTextColor)
            // TextView.textSize is set in sp, so the stored pixel size goes through
            // BrowserUtil.pxToSp first.
            view.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.textSize = BrowserUtil.pxToSp(view.context, endOneTextSize.toFloat()).toFloat()

            view.findViewById<TextView>(R.id.vBaseTopTvTitle)?.textSize = BrowserUtil.pxToSp(view.context, titleSize.toFloat()).toFloat()
            view.findViewById<TextView>(R.id.vBaseTopTvTitle)?.text = title
            view.findViewById<TextView>(R.id.vBaseTopTvTitle)?.setTextColor(titleColor)
            // Sets bold or normal every time, so the result does not depend on the typeface in the
            // layout.
            if (titleBold) view.findViewById<TextView>(R.id.vBaseTopTvTitle)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            else view.findViewById<TextView>(R.id.vBaseTopTvTitle)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            view.findViewById<ImageView>(R.id.vBaseTopIvEndTwo)?.setImageDrawable(endTwoIcon)
            // The listeners sit on the containers around the icons, so the whole slot is
            // clickable.
            view.findViewById<View>(R.id.vBaseTopFlStart)?.setOnClickListener { onStartClick(view, it) }
            view.findViewById<View>(R.id.vBaseTopFlEndOne)?.setOnClickListener { onEndOneClick(it) }
            view.findViewById<View>(R.id.vBaseTopFlEndTwo)?.setOnClickListener { onEndTwoClick(it) }

            // Start visibility is applied last, from startShow; setShowStartIv later changes the
            // same container.
            if (startShow)
                view.findViewById<ViewGroup>(R.id.vBaseTopFlStart)?.visibility = View.VISIBLE
            else
                view.findViewById<ViewGroup>(R.id.vBaseTopFlStart)?.visibility = View.GONE
        }
    }

    /**
     * 点击左边箭头的事件
     * @param topView topView
     * @param startView 左边view
     */
    private fun onStartClick(topView: View, startView: View) {
        (topView.context as? Activity)?.finish()
    }

    /**
     * 点击右面第一个View的事件
     *
     * @param v 被点击的view
     */
    private fun onEndOneClick(v: View) {
        // TODO 需要去替换
    }


    /**
     * 点击右面第二个View的事件
     *
     * @param v 被点击的view
     */
    private fun onEndTwoClick(v: View) {
        // TODO 需要去替换
    }

    /**
     * 获取状态栏高度
     * @return 返回高度值
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        try {
            // Looks up the platform dimen named status_bar_height; an id of 0 means it was not
            // found, and the result stays 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            // Any failure is printed and 0 is returned, so the caller gets no extra status height.
            e.printStackTrace()
        }
        return result

    }

    /**
     * 设置显示左侧的按钮
     * @param isShow 是否显示
     */
    fun setShowStartIv(isShow: Boolean) {
        // Stores the flag so the field matches what is shown, then toggles the start container
        // directly without a full updateViews.
        isShow.let {
            startShow = isShow
            if (startShow) rootView?.findViewById<ViewGroup>(R.id.vBaseTopFlStart)?.visibility = View.VISIBLE
            else rootView?.findViewById<ViewGroup>(R.id.vBaseTopFlStart)?.visibility = View.GONE
        }

    }

    /**
     * 设置显示该控件
     * @param isShow 是否显示
     */
    fun setShowTopView(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTopViewListener(listener: TopViewListener) {
        // TODO 需要去替换
    }

}
