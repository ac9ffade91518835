/*
 * Binds an ad block whose contents scroll sideways in an inner list, plus an optional "more"
 * caption read from the block's extend JSON. The inner adapter is created once per inflated
 * binding and registers an image binder for AdContentModel. Each bind points the binding at the
 * current block, works out the caption and rewires child clicks to the page config's listener.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.json.JsonHolder
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.block.BaseBinderBlockContentSizeImg
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockHorizontalImageBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import org.json.JSONObject

/**
 * 横向滑动的图片Binder，简单封装
 */
class HorizontalScrollImageBinder(
    private val pageConfig: BCPageConfig,
) : ViewBindingItemBinderV2<AdBlockModel, CalendarBlockHorizontalImageBinding>() {

    override fun onBindViewHolder(binding: CalendarBlockHorizontalImageBinding, data: AdBlockModel, holder: RecyclerHolder) {
        binding.data = data
        // A holder is created if missing, so the parsed extend JSON can be cached on the model and
        // reused when the row is rebound.
        if (data.json == null) data.json = JsonHolder()
        binding.moreText = data.json?.let {
            val extend = data.extend
            if (!extend.isNullOrEmpty()) {
                try {
                    // The JSON is parsed only while none is cached. Invalid JSON, or a "more"
                    // value that is not a string, throws here and yields a null caption; after a
                    // failed parse the next bind tries again.
                    if (it.json == null) it.json = JSONObject(extend)
                    it.json?.opt("more") as String?
                } catch (e: Exception) {
                    e.message
                    null
                }
            } else null
        }

        // The listener is set on every bind, so the closure captures the block bound now. The
        // child is cast to AdContentModel, the only type registered on the inner adapter.
        binding.adapter?.setOnChildItemClick { position: Int, child: Any ->
            pageConfig.clickListener?.onClick(data, position, child as AdContentModel)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarBlockHorizontalImageBinding {
        return CalendarBlockHorizontalImageBinding.inflate(inflater, parent, false).also {
            it.adapter = BaseMultiTypeAdapter().apply {
                register(AdContentModel::class.java, BaseBinderBlockContentSizeImg())
            }
        }
    }
}
