/*
 * Generic banner adapter that shows each item in a full-size, center-cropped ImageView and loads
 * its image through the shared image loader strategy. getPath turns an item into the load source,
 * which is the item itself unless a subclass overrides it, and updateData replaces the list
 * contents in place.
 */
package oms.mmc.bcpage.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import imageloader.ImageLoaderProvider
import oms.mmc.fast.multitype.RViewHolder
import display.DensityUtil as DensityUtils

/**
 * 轮播图适配器
 *
 */
open class BannerImageAdapter<T> : BannerAdapter<T, RViewHolder> {

    /**
     * Corner radius in dp; a value of 0 or less leaves the corners square, and the one-argument
     * constructor uses 8.
     */
    private var radius: Float

    constructor(data: MutableList<T>) : this(data, 8f)

    constructor(data: MutableList<T>?, radius: Float) : super(data) {
        this.radius = radius
    }

    protected open fun getPath(data: T?): Any? {
        return data
    }

    /**
     * A null list is ignored and keeps the current items, while an empty list clears the banner.
     */
    fun updateData(data: List<T>?) {
        if (data != null) {
            mDatas.clear()
            mDatas.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RViewHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (radius > 0) {
            // The dp value is converted to pixels, so for example 8 dp on a density-2 screen gives
            // 16 px rounding.
            BannerUtils.setBannerRound(imageView, DensityUtils.dpToPx(radius).toFloat())
        }
        return RViewHolder(imageView)
    }

    override fun onBindView(holder: RViewHolder?, data: T, position: Int, size: Int) {
        // Nothing loads when no strategy is set; if the context is not an Activity, the safe cast
        // passes null.
        ImageLoaderProvider.getInstance().strategy?.let {
            it.loadImage(holder?.context as? Activity, getPath(data), holder?.itemView as? ImageView)
        }
    }
}
