/*
 * Renders an advert block by nesting a second binder inside the first. The outer binder inflates a
 * frame, and each bind clears that frame. It then builds an ImageView through AdContentBinder for
 * the first entry of adList only and loads that entry's img into it. A null or empty adList leaves
 * the frame blank.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockAdvertBinding
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class AdBlockBinder : ItemViewBinder<AdBlockModel, RecyclerHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(CalendarBlockAdvertBinding.inflate(inflater, parent, false))
    }

    /** The advert frame shows the block's first content, through AdContentBinder. */
    override fun onBindViewHolder(holder: RecyclerHolder, item: AdBlockModel) {
        val frame = holder.getBinding<CalendarBlockAdvertBinding>().root
        // Holders are recycled, so without this clear a rebind would stack a second image on top
        // of the previous one.
        frame.removeAllViews()
        // A null or empty adList returns here with the frame already emptied, so no stale advert
        // stays visible.
        val content = item.adList?.firstOrNull() ?: return
        // A fresh binder and holder are built on every bind rather than cached, so each bind pays
        // for a new view.
        val contentBinder = AdContentBinder()
        val contentHolder = contentBinder.onCreateViewHolder(LayoutInflater.from(frame.context), frame)
        contentBinder.onBindViewHolder(contentHolder, content)
        frame.addView(contentHolder.itemView)
    }

    inner class AdContentBinder : ItemViewBinder<AdContentModel, RecyclerHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            // The view is built in code from the parent's context; the inflater is not used and no
            // layout file backs it.
            return RecyclerHolder(ImageView(parent.context))
        }

        override fun onBindViewHolder(holder: RecyclerHolder, item: AdContentModel) {
            (holder.itemView as ImageView).loadImage(item.img)
        }
    }
}
