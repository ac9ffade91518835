/*
 * Shows ad content items as images whose aspect ratio follows each item's width and height. A tap
 * logs a click event and then routes to the item's content.
 */
package com.velviria.almanac.almanac.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.push.PushActionHandler
import app.urls.EventTracker
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.holder.BaseRecyclerAdapter
import com.velviria.almanac.base.holder.BaseRecyclerViewHolder
import com.velviria.almanac.glide.loadImage
import oms.mmc.repository.dto.model.AdContentModel

class QifuImageAdapter : BaseRecyclerAdapter<AdContentModel, BaseRecyclerViewHolder>() {

    override fun useItemAnimation(): Boolean {
        return false
    }
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.alc_item_qifu_block_image, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, i: Int) {
        val item = getItem(i)
        val container = holder.getView<ConstraintLayout>(R.id.clContainer)

        val imageView = holder.getView<ImageView>(R.id.ivImage)
        // The ratio is applied only when both sizes are positive; for example, 750 by 300 sets
        // "750:300" on ivImage through a cloned ConstraintSet. Otherwise the layout keeps its
        // existing ratio.
        if (item.width > 0 && item.height > 0) {
            ConstraintSet().apply {
                clone(container)
                setDimensionRatio(imageView.id, "${item.width}:${item.height}")
                applyTo(container)
            }
        }
        holder.getView<ImageView>(R.id.ivImage).loadImage(item.img)
        holder.itemView.setOnClickListener {
            //曝光点位 开始
            EventTracker.onEvent(holder.context, "V566_home_qifu_imageView${holder.layoutPosition + 1}")
            //曝光点位 结束
            PushActionHandler().routeAction(holder.context, item.contentType, item.content)
        }
    }
}
