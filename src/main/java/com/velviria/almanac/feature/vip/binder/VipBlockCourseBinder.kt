/*
 * Binds a course ad block as a card holding a nested list of its content items. Each holder gets
 * its own child adapter at creation. On bind, the block data and a subtitle from the extend JSON
 * are set. Child taps and whole-card taps both go to the page config's click listener.
 */
package com.velviria.almanac.feature.vip.binder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.databinding.VipBinderBlockCourseBinding
import com.velviria.almanac.feature.databinding.VipBinderBlockCourseChildBinding
import app.json.JsonHolder
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import org.json.JSONObject

class VipBlockCourseBinder(private val pageConfig: BCPageConfig) : ItemViewBinder<AdBlockModel, RecyclerHolder>() {

    /**
     * Runs on every bind, so listeners are reattached each time to capture the current item rather
     * than the one a recycled holder last showed.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: AdBlockModel) {
        val binding = holder.binding as VipBinderBlockCourseBinding
        binding.data = item
        // Creates the holder on first bind so the parsed JSON stays on the item across later
        // binds.
        if (item.json == null) {
            item.json = JsonHolder()
        }
        // The sub title is read from the block's extend JSON, parsed once and cached on the item
        binding.subTitle = item.json?.run {
            val extendJson = item.extend
            if (!TextUtils.isEmpty(extendJson))
                try {
                    if (json == null) {
                        json = JSONObject(extendJson)
                    }
                    json?.optString("sub_title")
                } catch (e: Exception) {
                    e.message
                    null
                }
            else null
        }
        // onCreateViewHolder sets this adapter; child taps report the block, the child position
        // and the tapped content.
        binding.adapter?.setOnChildItemClick { position, child ->
            pageConfig.clickListener?.onClick(item, position, child as AdContentModel)
        }
        // A tap on the card itself reports the holder's current position and no content item.
        holder.itemView.onClick {
            pageConfig.clickListener?.onClick(item, holder.bindingAdapterPosition, null)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = VipBinderBlockCourseBinding.inflate(inflater, parent, false)
        val adapter = BaseMultiTypeAdapter()
        adapter.register(AdContentModel::class.java, VipBlockCourseChildBinder())
        binding.adapter = adapter
        return RecyclerHolder(binding)
    }

    inner class VipBlockCourseChildBinder : ItemViewBinder<AdContentModel, RecyclerHolder>() {
        override fun onBindViewHolder(holder: RecyclerHolder, item: AdContentModel) {
            val binding = holder.binding as VipBinderBlockCourseChildBinding
            binding.data = item
            // Here adapter is the nested list adapter this child binder was registered on, so the
            // tap reaches the callback set during the parent bind.
            holder.itemView.onClick {
                (adapter as? BaseMultiTypeAdapter)?.onChildItemClick?.invoke(holder.bindingAdapterPosition, item)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            val binding = VipBinderBlockCourseChildBinding.inflate(inflater, parent, false)
            return RecyclerHolder(binding)
        }
    }
}
