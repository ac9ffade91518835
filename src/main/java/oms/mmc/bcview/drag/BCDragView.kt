/*
 * Hosts a floating image, which can be dragged, that cycles through a fetched list.
 * loadDragViewData inflates config.layoutRes and looks up the move layout, image, SVG container
 * and close button by id. It applies the config's drag, attach, gravity and margins, then fetches
 * the list through BcModalApi. The callback keeps the result in list and a copy in dataList, calls
 * onDataLoaded, and shows the current entry through nextBanner. Each shown entry is sized, loaded
 * and snapped to an edge. A click tracks and reports the entry and moves to the next one, while
 * the close button hides the whole view.
 */
package oms.mmc.bcview.drag

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import ad.BcModalApi
import sizing.ViewSizeHelper
import imageloader.ImageLoaderProvider
import app.urls.EventTracker
import oms.mmc.bcview.R
import oms.mmc.repository.dto.model.BCData
import display.DensityUtil as DensityUtils
import ui.helper.ViewClickUtils
import settings.BcBannerConfig
import settings.BcDragConfig

/**
 * 可拖拽浮动信息
 */
open class BCDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var activity: Activity? = null
    protected open var config: BcDragConfig? = null
    private var moveLayout: MoveFrameLayout? = null
    private var imageView: ImageView? = null
    private var svgContainer: FrameLayout? = null
    private var closeButton: ImageView? = null
    protected open var list: List<BCData>? = null
    protected open var dataList: List<BCData>? = null
    /**
     * Position in dataList of the shown entry. It survives reloads and is reset to 0 once it
     * reaches the list size.
     */
    private var index = 0

    fun loadDragViewData(activity: Activity?, config: BcDragConfig) {
        // Unlike the banner view, a missing activity hides this view instead of leaving it as is.
        if (activity == null) {
            visibility = GONE
            return
        }
        this.activity = activity
        this.config = config
        // Every call inflates layoutRes into this view again, in place of the earlier copy.
        removeAllViews()
        LayoutInflater.from(context).inflate(config.layoutRes, this, true)
        // These lookups expect layoutRes to contain views with these ids. Any view not found stays
        // null, and the safe calls below skip it.
        moveLayout = findViewById(R.id.vBCMoveFrameLayout)
        imageView = findViewById(R.id.vBCViewImage)
        svgContainer = findViewById(R.id.vBCViewSvgContainer)
        closeButton = findViewById(R.id.vBCViewClose)

        // Gravity and margins are applied only when the move layout's params are
        // FrameLayout.LayoutParams; otherwise they are left unchanged.
        moveLayout?.apply {
            attach = config.attach
            drag = config.drag
            (layoutParams as? FrameLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.gravity = config.gravity
                layoutParams.leftMargin = config.marginLeft
                layoutParams.topMargin = config.marginTop
                layoutParams.rightMargin = config.marginRight
                layoutParams.bottomMargin = config.marginBottom
            }
        }

        // Shows the view again if an earlier empty list or close click hid it, since a new load
        // may bring entries.
        if (visibility == GONE) {
            visibility = VISIBLE
        }

        BcModalApi.fetchBcModal(
            sandbox = BcBannerConfig.isDebug,
            channel = config.moduleName,
            timing = config.pageName,
            accessToken = config.extraProvider?.invoke(),
            useCache = config.forceRefresh,
            cacheMode = config.cacheMode
        ) { model ->
            list = model?.data?.list
            // nextBanner walks dataList, while list keeps the fetched result. Both are passed to
            // onDataLoaded before the first entry is shown.
            dataList = list?.toMutableList()
            onDataLoaded(list, dataList)
            nextBanner(config, false)
        }
    }

    protected open fun onDataLoaded(list: List<BCData>?, dataList: List<BCData>?) {
    }

    protected open fun nextBanner(config: BcDragConfig, allowToNext: Boolean = true) {
        if (activity == null) {
            return
        }
        val list = dataList
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        if (allowToNext) {
            index++
        }
        // Example: with 2 entries and index 1, a click makes it 2, which wraps to 0. A reload with
        // allowToNext false after the list shrank also lands here.
        if (index >= list.size) {
            index = 0
        }
        list.getOrNull(index)?.let { data ->
            trackEvent(config.pageName, "show", data)
            config.listener?.onShow(data)

            // 70 dp converted to pixels is handed to getWidthDp and getHeightDp. ViewSizeHelper
            // then reports w and h, which are applied to both the image and the SVG container so
            // they share the same box.
            val width = data.getWidthDp(DensityUtils.dpToPxInt(70))
            val height = data.getHeightDp(DensityUtils.dpToPxInt(70))
            ViewSizeHelper.setSize(
                width, height
            ) { w, h ->
                imageView?.let { imageView ->
                    imageView.layoutParams.width = w
                    imageView.layoutParams.height = h
                }
                svgContainer?.also { svgContainer ->
                    svgContainer.layoutParams.width = w
                    svgContainer.layoutParams.height = h
                }
            }
            ImageLoaderProvider.getInstance().strategy?.loadImageImmediate(
                activity, data.img, imageView, svgContainer
            )

            moveLayout?.apply {
                // Posted so the snap runs after layout, when MoveFrameLayout has cached its
                // parent's width in onMeasure. snapToEdge depends on that value and on its own
                // width.
                post {
                    moveLayout?.snapToEdge()
                }
                // MoveFrameLayout calls clickListener from its tap detector, so a touch that
                // dragged the view does not count as a click.
                clickListener = OnClickListener {
                    trackEvent(config.pageName, "click", data)

                    config.listener?.onClick(data)

                    nextBanner(config)
                }
            }

            // The close button is set for each entry, so moving to an entry without one hides the
            // button again.
            if (data.isCloseButtonShow()) {
                closeButton?.visibility = VISIBLE
                closeButton?.setBackgroundResource(config.closeButtonBackground)
                closeButton?.let { closeButton ->
                    ViewClickUtils.setClickListener(closeButton) {
                        trackEvent(config.pageName, "dismiss", data)

                        config.listener?.onDismiss(data)

                        // Hides the whole BCDragView, not only the moving layout. A later
                        // loadDragViewData makes it visible again.
                        visibility = GONE
                    }
                }
            } else {
                closeButton?.visibility = GONE
            }
        }
    }

    private fun trackEvent(pageName: String, eventName: String, data: BCData) {
        // Example: pageName "home", eventName "click" and title "Sale" give the id
        // home_click|Sale.
        val pointId = pageName + '_' + eventName + '|' + data.title
        EventTracker.track(pointId, data.trackPoint)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        return super.generateLayoutParams(attrs)
    }
}
