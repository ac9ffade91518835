/*
 * Binds an ad block shown as a horizontal image strip, with an optional more label read from the
 * block's extend JSON. inflateBinding sets up the child adapter once per holder. bindItem fills in
 * the data, the label and the forwarding of child clicks to pageConfig.clickListener.
 */
package com.velviria.almanac.almanac.card.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.json.JsonHolder
import com.velviria.almanac.almanac.databinding.AlmanacBlockHorizontalImageBinding
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.block.BaseBinderBlockContentSizeImg
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import org.json.JSONObject

class HorizontalScrollImageBinder(private val pageConfig: BCPageConfig) : ViewBindingItemBinderV2<AdBlockModel, AlmanacBlockHorizontalImageBinding>() {

    override fun bindItem(binding: AlmanacBlockHorizontalImageBinding, data: AdBlockModel, holder: RecyclerHolder) {
        binding.data = data
        if (data.json == null) {
            // The parsed JSON is cached on the model itself, so a block that is rebound after
            // scrolling is parsed only once.
            data.json = JsonHolder()
        }
        val json = data.json
        var more: String? = null
        // If extend is null or empty, or fails to parse, more stays null. If the JSON parses but
        // has no more key, optString returns an empty string.
        if (json != null && !TextUtils.isEmpty(data.extend)) {
            try {
                if (json.json == null) {
                    json.json = JSONObject(data.extend)
                }
                more = json.json?.optString("more")
            } catch (e: Exception) {
                e.message
            }
        }
        binding.moreText = more

        binding.adapter?.run {
            // This is reassigned on each bind so the click lambda refers to the block this
            // recycled holder currently shows.
            onChildItemClick = { position, child ->
                pageConfig.clickListener?.onClick(data, position, child as AdContentModel)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacBlockHorizontalImageBinding {
        val binding = AlmanacBlockHorizontalImageBinding.inflate(inflater, parent, false)
        val adapter = BaseMultiTypeAdapter()
        adapter.register(AdContentModel::class.java, BaseBinderBlockContentSizeImg())
        binding.adapter = adapter
        return binding
    }
}
