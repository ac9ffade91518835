/*
 * Binds one ad content item into a list row. It sizes the row to a width fixed at construction,
 * sizes the image from the item's dp dimensions, loads it, and shows or hides the title. A click
 * on the image records a tracking event and passes the block, the row position and the item to the
 * config's click listener. For items that need login, both steps run only inside the callback
 * given to the shared login interceptor.
 */
package oms.mmc.bcpage.viewbinder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import display.DensityUtil as DensityUtils
import ui.helper.ViewClickUtils
import imageloader.ImageLoaderProvider
import app.urls.EventTracker
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.MultiTypeViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * contentWidth is applied as pixels unchanged, while item sizes are converted from dp.
 */
open class AdBlockContentViewBinder(
    private val mActivity: Activity,
    val config: BCPageConfig,
    val adBlockModel: AdBlockModel,
    private val contentWidth: Int,
) :
    MultiTypeViewBinder<AdContentModel>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_ad_block_content
    }

    override fun onBindViewHolder(holder: RViewHolder, item: AdContentModel) {
        val vAdBlockContentL = holder.getView<LinearLayout>(R.id.vAdBlockContentL)

        val vAdBlockContentImage = holder.getView<ImageView>(R.id.vAdBlockContentImage)
        val vAdBlockContentText = holder.getView<TextView>(R.id.vAdBlockContentText)

        vAdBlockContentL?.run {
            layoutParams?.run {
                width = contentWidth
            }
        }
        vAdBlockContentImage.run {
            layoutParams?.run {
                // item.width is in dp, so at a density of 2, 100 dp becomes 200 px.
                width = DensityUtils.dpToPx(item.width)
            }
            layoutParams?.run {
                height = DensityUtils.dpToPx(item.height)
            }
            ImageLoaderProvider.getInstance().strategy?.let { loader ->
                loader.loadImage(mActivity, item.img, this)
            }
        }
        ViewClickUtils.setClickListener(vAdBlockContentImage) {
            // Content that requires login is only handled after the login interceptor lets it through
            if (item.isNeedLogin) {
                // When no interceptor is set, the safe call skips the whole block, so the click
                // neither tracks nor notifies.
                BCPageConfig.loginInterceptor?.invoke {
                    // The event name joins the block flag and the item title, so flag "home" and
                    // title "VIP" give "home_click|VIP".
                    EventTracker.track("${adBlockModel.flag}_click|${item.title}", item.trackPoint)
                    // layoutPosition is read when the click happens, so it gives the row's
                    // position at that moment.
                    config.clickListener?.onClick(adBlockModel, holder.layoutPosition, item)
                }
            } else {
                EventTracker.track("${adBlockModel.flag}_click|${item.title}", item.trackPoint)
                config.clickListener?.onClick(adBlockModel, holder.layoutPosition, item)
            }
        }

        // Only layout type 5 sets the caption to the image width; other types keep the width from
        // the layout file.
        if (adBlockModel.layoutType == 5) {
            vAdBlockContentText?.run {
                layoutParams?.run {
                    width = DensityUtils.dpToPx(item.width)
                }
            }
        }
        if (item.showTitle()) {
            vAdBlockContentText.visibility = View.VISIBLE
            vAdBlockContentText.text = item.title
        } else {
            vAdBlockContentText.visibility = View.GONE
        }
    }
}
