/*
 * Shows a block of wallpaper entries as a list row with a nested list and sends child taps to the
 * page's click listener. Each block holder is created with its own BaseMultiTypeAdapter that
 * renders AdContentModel children. Each bind points that adapter's onChildItemClick at the current
 * block, and the child binder fires it with the tapped entry's position.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.databinding.VipBinderBlockWallpaperBinding
import com.velviria.almanac.feature.databinding.VipBinderBlockWallpaperChildBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class VipBlockWallpaperBinder(private val pageConfig: BCPageConfig) : ItemViewBinder<AdBlockModel, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: AdBlockModel) {
        (holder.binding as VipBinderBlockWallpaperBinding).apply {
            data = item
            // Set again on each bind because the holder and its adapter are reused for other
            // blocks. The captured item keeps click reports tied to the block currently bound.
            adapter?.onChildItemClick = { position, child ->
                pageConfig.clickListener?.onClick(item, position, child as AdContentModel)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return VipBinderBlockWallpaperBinding.inflate(inflater, parent, false).apply {
            adapter = BaseMultiTypeAdapter().apply { register(AdContentModel::class.java, VipBlockToolsChildBinder()) }
        }.let { RecyclerHolder(it) }
    }

    /**
     * This class has the same name as the one in VipBlockToolsBinder, but it is a separate inner
     * class, and it inflates the wallpaper child layout.
     */
    inner class VipBlockToolsChildBinder : ItemViewBinder<AdContentModel, RecyclerHolder>() {

        override fun onBindViewHolder(holder: RecyclerHolder, item: AdContentModel) {
            (holder.binding as VipBinderBlockWallpaperChildBinding).data = item
            holder.itemView.onClick {
                // The inherited adapter is the one this binder was registered into above.
                // bindingAdapterPosition is taken when the tap happens and is -1 if the holder is
                // no longer bound.
                val baseAdapter = adapter as? BaseMultiTypeAdapter
                baseAdapter?.onChildItemClick?.invoke(holder.bindingAdapterPosition, item)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            return RecyclerHolder(VipBinderBlockWallpaperChildBinding.inflate(inflater, parent, false))
        }
    }
}
