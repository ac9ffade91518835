/*
 * Overlays a single inflated state layout inside a LinearLayout to show one of five page states:
 * content, loading, error, empty or login. The constructor reads the type, background and
 * orientation from XML attributes, inflates the state layout, adds it as a child, then calls the
 * matching show method. Each show method records the state in currentType and toggles the outer
 * container and the four inner panels, optionally updating that panel's text, icon and retry
 * button. All show methods work through stateView, so they change the view only after the
 * attribute constructor has inflated it.
 */
package com.velviria.almanac.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.velviria.almanac.base.R

class BaseLoadView : LinearLayout {

    /**
     * The inflated state layout added as this view's child; it is null until the two-argument
     * constructor inflates it, and every show method does nothing while it is null.
     */
    private var stateView: View? = null

    /**
     * view的填充模式
     */
    private var loadType: Int = 1

    /**
     * 获取当前真实的状态
     */
    var currentType: Status = Status.CONTENT
        /**
         * Only the show methods change it, each setting it before touching visibility; it starts
         * as CONTENT and stays so if no show method runs.
         */
        private set

    /**
     * 背景色
     */
    private var bgDrawable: Drawable? = null

    /**
     * 设置背景，为空时不做处理
     */
    fun setBgDrawable(_bgDrawable: Drawable?) {
        // A null argument leaves both the stored drawable and the current background as they are.
        _bgDrawable?.let {
            bgDrawable = it
            // The lookup searches this view's subtree, so it finds the container only after the
            // state layout has been added; before that it yields null and only the field is
            // updated.
            findViewById<View>(com.velviria.almanac.base.R.id.vFlBaseParent)?.background = it
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BaseLoadView)
        // Defaults to 1, the content state, when the attribute is absent.
        loadType = typedArray.getInt(R.styleable.BaseLoadView_BaseLoadViewType, loadType)
        bgDrawable = typedArray.getDrawable(R.styleable.BaseLoadView_BaseLoadViewBg)
        // Orientation is vertical unless this flag is set.
        val isHorizontal = typedArray.getBoolean(R.styleable.BaseLoadView_BaseLoadViewIsHorizontal, false)
        typedArray.recycle()

        orientation = if (isHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL

        // Inflated with attachToRoot false so the layout root is returned, and it is then added
        // explicitly with addView.
        stateView = LayoutInflater.from(context).inflate(R.layout.lj_service_layout_load, this, false)
        addView(stateView)

        // Runs after addView so the container lookup inside setBgDrawable can succeed.
        setBgDrawable(bgDrawable)

        // In the layout editor no show method runs, so the inflated layout keeps its default
        // visibility.
        if (!isInEditMode) {
            // Maps 1 to content, 2 to loading, 3 to error, 4 to empty and 5 to login, each with
            // default texts and icons; any other value calls nothing, so currentType stays CONTENT
            // while the panels keep their inflated visibility.
            if (loadType == 1) {
                showContent()
            } else if (loadType == 2) {
                showLoading()
            } else if (loadType == 3) {
                showError()
            } else if (loadType == 4) {
                showEmptyWithIconRes()
            } else if (loadType == 5) {
                showLogin()
            }
        }
    }

    /**
     * Does not read attributes or inflate the state layout, so stateView stays null and every show
     * method leaves the view unchanged.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)


    /**
     * 显示内容页面
     */
    fun showContent() {
        // The content state hides the outer container as well as all four panels, so the overlay
        // takes no space.
        stateView?.let { view ->
            currentType = Status.CONTENT
            view.findViewById<View>(com.velviria.almanac.base.R.id.vFlBaseParent)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseEmpty)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseError)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLoad)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLogin)?.visibility = View.GONE
        }
    }

    /**
     * 显示内容为空的页面状态
     * @param msg 文字描述
     * @param retry 重试按钮的文字
     * @param iconRes 图标资源
     * @param hideRetry 是否隐藏重试按钮
     */
    fun showEmptyWithIconRes(msg: String? = null, retry: String? = null, @DrawableRes iconRes: Int? = null, hideRetry: Boolean? = null) {
        // Resolves the resource into a Drawable with ContextCompat and delegates to showEmpty; a
        // null iconRes passes null, which keeps the icon already shown.
        showEmpty(msg, retry, if (iconRes != null) ContextCompat.getDrawable(context, iconRes) else null, hideRetry)
    }

    /**
     * 显示内容为空的页面状态
     * @param msg 文字描述
     * @param retry 重试按钮的文字
     * @param icon 图标
     * @param hideRetry 是否隐藏重试按钮
     */
    fun showEmpty(msg: String? = null, retry: String? = null, icon: Drawable? = null, hideRetry: Boolean? = null) {

        stateView?.let { view ->
            currentType = Status.EMPTY
            // The outer container becomes visible with only the empty panel shown; the other three
            // panels are hidden.
            view.findViewById<View>(com.velviria.almanac.base.R.id.vFlBaseParent)?.visibility = View.VISIBLE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseEmpty)?.visibility = View.VISIBLE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseError)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLoad)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLogin)?.visibility = View.GONE

            // Each optional argument is applied only when non-null, so null keeps whatever the
            // previous call or the layout set; for example showEmpty(msg = "x") followed by
            // showEmpty() still shows "x".
            msg?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseEmptyMsg)?.text = it }
            retry?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseEmptyRetry)?.text = it }
            icon?.let { view.findViewById<ImageView>(com.velviria.almanac.base.R.id.vIvBaseEmpty)?.setImageDrawable(it) }
            // true hides the retry text, false shows it, and null leaves its visibility unchanged.
            hideRetry?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseEmptyRetry)?.visibility = if (it) View.GONE else View.VISIBLE }
        }

    }


    /**
     * 显示错误的页面状态
     * @param msg 文字描述
     * @param retry 重试按钮的文字
     * @param iconRes icon
     * @param hideRetry 是否隐藏重试按钮
     */
    fun showError(msg: String? = null, retry: String? = null, @DrawableRes iconRes: Int? = null, hideRetry: Boolean? = null) {
        stateView?.let { view ->
            currentType = Status.ERROR
            view.findViewById<View>(com.velviria.almanac.base.R.id.vFlBaseParent)?.visibility = View.VISIBLE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseEmpty)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseError)?.visibility = View.VISIBLE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLoad)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLogin)?.visibility = View.GONE
            msg?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseErrorMsg)?.text = it }
            retry?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseErrorRetry)?.text = it }
            // Unlike showEmpty, this method applies the icon by resource id through
            // setImageResource.
            iconRes?.let { view.findViewById<ImageView>(com.velviria.almanac.base.R.id.vIvBaseError)?.setImageResource(it) }
            hideRetry?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseErrorRetry)?.visibility = if (it) View.GONE else View.VISIBLE }
        }

    }

    /**
     * 显示加载中的页面状态
     * @param msg 文字描述
     */
    fun showLoading(msg: String? = null) {

        stateView?.let { view ->
            currentType = Status.LOADING
            view.findViewById<View>(com.velviria.almanac.base.R.id.vFlBaseParent)?.visibility = View.VISIBLE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseEmpty)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseError)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLoad)?.visibility = View.VISIBLE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLogin)?.visibility = View.GONE
            // Only the message can be set for loading; when msg is null, the text from an earlier
            // call stays.
            msg?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseLoadMsg)?.text = it }
        }

    }


    /**
     * 显示需要登录的页面状态
     * @param msg 文字描述
     * @param retry 重试按钮的文字
     * @param iconRes 图标资源
     * @param hideRetry 是否隐藏重试按钮
     */
    fun showLogin(msg: String? = null, retry: String? = null, @DrawableRes iconRes: Int? = null, hideRetry: Boolean? = null) {
        stateView?.let { view ->
            currentType = Status.LOGIN
            view.findViewById<View>(com.velviria.almanac.base.R.id.vFlBaseParent)?.visibility = View.VISIBLE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseEmpty)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseError)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLoad)?.visibility = View.GONE
            view.findViewById<View>(com.velviria.almanac.base.R.id.vLlBaseLogin)?.visibility = View.VISIBLE
            // The same null-keeps-previous rule as the empty and error states applies here to the
            // login panel's own views.
            msg?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseLoginMsg)?.text = it }
            retry?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseLoginRetry)?.text = it }
            iconRes?.let { view.findViewById<ImageView>(com.velviria.almanac.base.R.id.vIvBaseLogin)?.setImageResource(it) }
            hideRetry?.let { view.findViewById<TextView>(com.velviria.almanac.base.R.id.vTvBaseLoginRetry)?.visibility = if (it) View.GONE else View.VISIBLE }
        }
    }


    /**
     * 显示5种状态的状态组
     */
    enum class Status { CONTENT, LOADING, ERROR, EMPTY, LOGIN }
}
