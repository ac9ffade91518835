/*
 * Lists wallpapers as image tiles: each row loads the wallpaper image with a default rounded
 * drawable, and a tap records a click event with the wallpaper id and then opens the preview
 * screen for that wallpaper.
 */
package com.velviria.almanac.widget.adapter

import app.urls.EventTracker
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WallPaper
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.activity.WallPaperPreviewActivity
import com.velviria.almanac.widget.databinding.AlcWallPaperItemBinding

class WallPaperAdapter : BaseBindingAdapter<WallPaper, AlcWallPaperItemBinding>() {
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return AlcWallPaperItemBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWallPaperItemBinding, data: WallPaper) {
        // The default rounded drawable is passed along with the image source for this load.
        binding.ivImage.loadImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
        binding.ivImage.onClick {
            //埋点
            EventTracker.trackEvent(holder.context, "V570_widgetMain_wallpaper_click", data.id.toString())
            WallPaperPreviewActivity.start(holder.context, data)
        }
    }

}
