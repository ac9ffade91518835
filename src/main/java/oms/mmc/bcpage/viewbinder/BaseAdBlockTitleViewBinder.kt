/*
 * Binds the title area shared by every ad block, showing a text title with an optional more
 * button, an image title, or nothing, depending on the item. All of this logic lives in the
 * companion function so it can be called with an explicit activity and config. The instance bind
 * just forwards to it, passing isShowMoreBtn as a lambda so a subclass override is read at bind
 * time.
 */
package oms.mmc.bcpage.viewbinder

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import display.DensityUtil as DensityUtils
import ui.helper.ViewClickUtils

import imageloader.ImageLoaderProvider

import app.urls.EventTracker

import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel

abstract class BaseAdBlockTitleViewBinder(
     val mActivity :FragmentActivity,
     val config  : BCPageConfig
): oms.mmc.fast.multitype.MultiTypeViewBinder<AdBlockModel>() {
    companion object {

        /**
         * Chooses one of three layouts. When showTitle is false, all three views are hidden.
         * Otherwise a null or empty img gives the text title, and any other img gives the image
         * title. Every branch sets the visibility of all three views, so a recycled holder never
         * shows a stale title.
         */
        fun setBaseAdBlockTitleBinder(mActivity :FragmentActivity, config : BCPageConfig, holder:RViewHolder, item: AdBlockModel, isShowMoreBtn:() ->Boolean){
            val vAdBlockL: FrameLayout = holder.getView(R.id.vAdBlockL) as FrameLayout
            val vAdBlockTitle: TextView = holder.getView(R.id.vAdBlockTitle) as TextView
            val vAdBlockTitleMore: TextView = holder.getView(R.id.vAdBlockTitleMore) as TextView
            val vAdBlockTitleImage =holder.getView(R.id.vAdBlockTitleImage) as ImageView
            if ((vAdBlockL.layoutParams != null) && (vAdBlockL.layoutParams is LinearLayout.LayoutParams)) {
                (vAdBlockL.layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtils.dpToPxInt(item.titleMargin)
            }
            if (item.showTitle()) {
                if (TextUtils.isEmpty(item.img)) {
                    vAdBlockTitle.visibility = View.VISIBLE
                    vAdBlockTitle.text = item.title
                    if (vAdBlockTitle.layoutParams != null ) vAdBlockTitle.layoutParams.width = DensityUtils.dpToPxInt(item.width)
                    if (vAdBlockTitle.layoutParams != null ) vAdBlockTitle.layoutParams.height = DensityUtils.dpToPxInt(item.height)
                    // The lambda is checked first and short-circuits, so showTitleMoreMenu is only
                    // read when the subclass returns false.
                    if (isShowMoreBtn.invoke() || item.showTitleMoreMenu()) {
                        vAdBlockTitleMore.visibility = View.VISIBLE
                        if (vAdBlockTitleMore.layoutParams !=null) vAdBlockTitleMore.layoutParams.width = DensityUtils.dpToPxInt(item.width)
                        if (vAdBlockTitleMore.layoutParams !=null) vAdBlockTitleMore.layoutParams.height = DensityUtils.dpToPxInt(item.height)
                        ViewClickUtils.setClickListener(vAdBlockTitleMore) {
                            // The event name joins flag and title, e.g. flag home and title Hot
                            // give home_click|Hot; the listener then gets position -1 and no view.
                            EventTracker.onEvent(item.flag + "_click|"  +item.title,item.trackPoint)
                            config.clickListener?.onClick(item, -1, null)
                        }
                    } else {
                        vAdBlockTitleMore.visibility = View.GONE
                    }
                    vAdBlockTitleImage.visibility = View.GONE
                }else{
                    vAdBlockTitle.visibility = View.GONE
                    vAdBlockTitleMore.visibility = View.GONE
                    vAdBlockTitleImage.visibility = View.VISIBLE
                    if (vAdBlockTitleImage.layoutParams !=null) vAdBlockTitleImage.layoutParams.width = DensityUtils.dpToPxInt(item.width)
                    if (vAdBlockTitleImage.layoutParams !=null) vAdBlockTitleImage.layoutParams.height = DensityUtils.dpToPxInt(item.height)
                    ViewClickUtils.setClickListener(vAdBlockTitleImage) {
                        EventTracker.onEvent(item.flag + "_click|"  +item.title,item.trackPoint)
                        config.clickListener?.onClick(item, -1, null)
                    }
                    // When the loader strategy is null, no image is loaded and the view keeps
                    // whatever it showed before.
                    ImageLoaderProvider.getInstance().strategy?.loadImage(mActivity,item.img,vAdBlockTitleImage)
                }
            } else {
                vAdBlockTitle.visibility = View.GONE
                vAdBlockTitleMore.visibility = View.GONE
                vAdBlockTitleImage.visibility = View.GONE
            }

        }

    }
    override fun getLayoutRes(): Int {
        return R.layout.item_ad_block
    }

    override fun onBindViewHolder(holder: RViewHolder, item: AdBlockModel) {
        setBaseAdBlockTitleBinder(mActivity,config, holder, item, {isShowMoreBtn()})
    }

    /**
     * Subclasses return true to show the more button even when the item does not ask for it.
     */
    protected open fun isShowMoreBtn(): Boolean {
        return false
    }

}
