/*
 * Shows a centred popup whose image, size and close button come from a BCData item, and whose
 * listener, close icon and event name come from a BCConfig. onCreate sizes the image to the data's
 * dimensions, capped at 80% of screen height, then loads it and wires the clicks. A tap on the
 * image or on the close button logs an event, notifies config.listener and dismisses the popup.
 * showNow builds the popup from the data's options, and onShow then runs an optional caller hook.
 */
package oms.mmc.seltetor

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import seltetor.BCConfig
import extensions.click
import extensions.dp2px
import com.velviria.almanac.expansion.onClick
import imageloader.ImageLoaderProvider
import me.jessyan.autosize.utils.ScreenUtils
import oms.mmc.repository.dto.model.BCData
import app.popup.PopupDefaults
import app.urls.EventTracker

/**
 * 背景管控弹出框
 */
open class SelteTor(var activity: FragmentActivity, var config: BCConfig, var data: BCData) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_background_control
    }

    /**
     * These hold pixel values, because they are assigned straight to layout params. They are
     * protected, so subclasses can read the sizes computed in onCreate.
     */
    protected var widthDP = 0
    protected var heightDP = 0

    override fun onCreate() {
        super.onCreate()

        // The show event and onShow callback fire when the content is created, before any image
        // has loaded.
        event("show")
        config.listener?.onShow(data)

        val vDialogBg = findViewById<ImageView>(R.id.vDialogBg)
        val vDialogClose = findViewById<ImageView>(R.id.vDialogClose)
        val vDialogLeftClose = findViewById<ImageView>(R.id.vDialogLeftClose)
        val vDialogRightClose = findViewById<ImageView>(R.id.vDialogRightClose)
        val vDialogSvgContainer = findViewById<FrameLayout>(R.id.vDialogSvgContainer)


        //图片长宽
        widthDP = data.getWidthDp(345.dp2px())
        heightDP = data.getHeightDp(345.dp2px())

        //最大高度，屏幕0.8
        val maxHeight = ScreenUtils.getScreenSize(activity)[1] * 0.8f
        // Both sides are scaled by one factor so the aspect ratio holds, and the width is computed
        // first because it divides by the old height. On a 2000 px tall screen maxHeight is 1600,
        // so 1000×2000 becomes 800×1600.
        if (heightDP > maxHeight) {
            widthDP = (widthDP * maxHeight / heightDP).toInt()
            heightDP = maxHeight.toInt()
        }
        vDialogBg.layoutParams.width = widthDP
        vDialogBg.layoutParams.height = heightDP

        vDialogSvgContainer.layoutParams.width = widthDP
        vDialogSvgContainer.layoutParams.height = heightDP

        //加载背景图片
        ImageLoaderProvider.getInstance().strategy?.loadImageImmediate(activity, data.img, vDialogBg, vDialogSvgContainer)

        //点击事件
        vDialogBg.click(handleClick)
        vDialogSvgContainer.click(handleClick)

        //是否展示关闭按钮
        if (data.isCloseButtonShow()) {

            // A missing key, or a value of another type, falls back to the default through the
            // safe cast. For example, a closeWidth of 30.5 or "30" yields 25.
            val showLeftClose = (data.getExtendAsJson()?.opt("showLeftClose") as? Boolean) ?: false
            val showRightClose = (data.getExtendAsJson()?.opt("showRightClose") as? Boolean) ?: false
            val closeWidthDp = (data.getExtendAsJson()?.opt("closeWidth") as? Int) ?: 25
            val closeHeightDp = (data.getExtendAsJson()?.opt("closeHeight") as? Int) ?: 25

            val closeWidth = closeWidthDp.dp2px()
            val closeHeight = closeHeightDp.dp2px()

            //关闭按钮
            val closeView = when {

                showLeftClose -> {
                    vDialogClose.visibility = GONE
                    vDialogLeftClose.visibility = VISIBLE
                    vDialogRightClose.visibility = INVISIBLE

                    vDialogRightClose.layoutParams.width = closeWidth
                    vDialogRightClose.layoutParams.height = closeHeight

                    vDialogLeftClose
                }

                showRightClose -> {
                    vDialogClose.visibility = GONE
                    vDialogLeftClose.visibility = INVISIBLE
                    vDialogRightClose.visibility = VISIBLE

                    vDialogLeftClose.layoutParams.width = closeWidth
                    vDialogLeftClose.layoutParams.height = closeHeight

                    vDialogRightClose
                }
                else -> {
                    vDialogClose.visibility = VISIBLE
                    vDialogLeftClose.visibility = GONE
                    vDialogRightClose.visibility = GONE

                    vDialogClose
                }
            }


            closeView.layoutParams.width = closeWidth
            closeView.layoutParams.height = closeHeight


            // Without a closeUrl the config's icon is set directly; otherwise the icon is passed
            // to the loader along with the URL.
            val url = (data.getExtendAsJson()?.opt("closeUrl") as? String) ?: ""
            if (url.isEmpty()) {
                //如果没有设置关闭按钮的地址
                closeView.setImageResource(config.closeIconRes)
            } else {
                //加载图片
                ImageLoaderProvider.getInstance().strategy?.loadImage(activity, url, closeView, config.closeIconRes)
            }

            //点击关闭
            closeView.onClick {

                // Unlike a content click, closing leaves config.clicked unchanged and calls
                // onDismiss instead of onClick.
                event("close")

                config.listener?.onDismiss(data)

                dismiss()

            }
        } else {
            //不展示关闭按钮
            vDialogClose.visibility = GONE
            vDialogRightClose.visibility = GONE
        }

    }


    /**
     * 点击事件
     */
    private val handleClick = View.OnClickListener {

        // The clicked flag is set on the shared config before the event and the listener run.
        config.clicked = true

        event("click")

        config.listener?.onClick(data)

        dismiss()

    }


    /**
     * Back-press and outside-touch options are read from the data, and the builder is applied to
     * this instance before it is shown.
     */
    override fun showNow() {
        val builder = PopupDefaults.Builder(
            context
        ).setAutoDismiss(
            data.isDismissOnBackPressed()
        ).setHasShadow(
            data.isDismissOnTouchOutside()
        ).apply(this)

        builder.show()
    }

    /**
     * 数据事件统计
     */
    private fun event(status: String) {
        // The name joins config name, status and data title, so "home", "click" and "Sale" give
        // "home_click|Sale". trackPoint is sent along with it.
        EventTracker.onEvent("${config.name}_${status}|${data.title}", data.trackPoint)
    }

    /**
     * Set through setOnShowCallback and run after the base onShow; when it is null, nothing runs.
     */
    private var showCallback: (() -> Unit)? = null

    fun setOnShowCallback(callback: (() -> Unit)?) {
        showCallback = callback
    }

    override fun onShow() {
        super.onShow()
        showCallback?.invoke()
    }
}
