/*
 * Shows one image at a time from a fetched list and moves to the next image on each click.
 * loadBannerData stores the activity and requests the list through BcModalApi. It then passes the
 * list to filterList and shows the current entry. Each click reports the entry to the config
 * listener and calls nextBanner, which advances the shared imageIndex and wraps it to zero at the
 * end. A null or empty list hides the view.
 */
package oms.mmc.bcview.banner

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import ad.BcModalApi
import imageloader.ImageLoaderProvider
import oms.mmc.repository.dto.model.BCData
import ui.helper.ViewClickUtils
import settings.BcBannerConfig

open class BCBannerView constructor(
    context: Context,
    attrs: AttributeSet?
) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    private var activity: Activity? = null
    private var dataList: List<BCData>? = null
    /**
     * Position in dataList of the entry on screen. It keeps its value across reloads, and
     * nextBanner resets it to 0 once it reaches the list size.
     */
    private var imageIndex = 0
    fun loadBannerData(activity: Activity?, config: BcBannerConfig) {
        // Without an activity nothing is fetched and the view stays as it is. nextBanner also
        // returns early unless an activity was stored here.
        if (activity == null) {
            return
        }
        this.activity = activity
        BcModalApi.fetchBcModal(
            sandbox = BcBannerConfig.isDebug,
            channel = config.moduleName,
            timing = config.pageName,
            accessToken = config.extraProvider?.invoke(),
            useCache = config.forceRefresh,
            cacheMode = config.cacheMode
        ) { model ->
            dataList = model?.data?.list?.toMutableList()
            filterList(dataList)
            // false shows the entry at the current imageIndex instead of stepping past it, so a
            // fresh view starts with the first entry.
            nextBanner(config, false)
        }
    }

    protected open fun filterList(list: List<BCData>?) {}

    private fun nextBanner(config: BcBannerConfig, allowToNext: Boolean = true) {
        if (activity == null) {
            return
        }
        val list = dataList
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        if (allowToNext) {
            imageIndex++
        }
        // Example: with 3 entries and imageIndex 2, a click raises it to 3 and this resets it to
        // 0, so the banner cycles.
        if (imageIndex >= list.size) {
            imageIndex = 0
        }
        list.getOrNull(imageIndex)?.let { data ->
            config.listener?.onShow(data)
            ImageLoaderProvider.getInstance().strategy?.loadImage(activity, data.img, this)
            // Each shown entry replaces the click listener, so a click reports the entry on screen
            // and then moves on.
            ViewClickUtils.setClickListener(this) {
                config.listener?.onClick(data)
                nextBanner(config)
            }
        }
    }

    override fun getResources(): Resources {
        return super.getResources()
    }
}
