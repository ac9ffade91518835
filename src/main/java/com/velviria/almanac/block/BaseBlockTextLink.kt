/*
 * Shows a link card with a title and subtitle for the first ad of an AdBlockModel, with the
 * block's left, top, right and bottom values passed through dp2px as margins. Both texts are read
 * from JSON in the ad's extend field. Once a parse succeeds, the result is cached in a JsonHolder
 * on the ad. A tap reports the block, position 0 and the ad to the page's click listener.
 */
package com.velviria.almanac.block

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseBinderBlockTextLinkBinding
import com.velviria.almanac.expansion.onClick
import app.json.JsonHolder
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import org.json.JSONObject
import display.DensityUtil as DensityUtil2

class BaseBlockTextLink(private val pageConfig: BCPageConfig) : ViewBindingItemBinderV2<AdBlockModel, BaseBinderBlockTextLinkBinding>() {
    override fun bindItem(
        binding: BaseBinderBlockTextLinkBinding,
        data: AdBlockModel,
        holder: RecyclerHolder
    ) {
        // A null or empty adList ends the bind early and leaves the view as it was last bound.
        if (data.adList.isNullOrEmpty()) return
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                DensityUtil2.dp2px(data.left),
                DensityUtil2.dp2px(data.top),
                DensityUtil2.dp2px(data.right),
                DensityUtil2.dp2px(data.bottom)
            )
        }
        val bean = data.adList!![0]
        // extend 字段解析后的 JSON 缓存在 json 中
        if (bean.json == null) {
            bean.json = JsonHolder()
        }
        binding.tvTitle.text = bean.json?.let { jsonHolder ->
            val extend = bean.extend
            if (!TextUtils.isEmpty(extend)) {
                // A parse failure is caught and the field shows nothing. The cache stays null, so
                // the subtitle lookup below parses again and fails the same way.
                try {
                    if (jsonHolder.json == null) {
                        jsonHolder.json = JSONObject(extend)
                    }
                    // For a key missing from valid JSON, optString gives an empty string, so the
                    // title is cleared rather than set to null.
                    jsonHolder.json?.optString("title")
                } catch (e: Exception) {
                    e.message
                    null
                }
            } else {
                null
            }
        }
        if (bean.json == null) {
            bean.json = JsonHolder()
        }
        binding.tvSubTitle.text = bean.json?.let { jsonHolder ->
            val extend = bean.extend
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (jsonHolder.json == null) {
                        jsonHolder.json = JSONObject(extend)
                    }
                    jsonHolder.json?.optString("subTitle")
                } catch (e: Exception) {
                    e.message
                    null
                }
            } else {
                null
            }
        }
        binding.root.onClick {
            pageConfig.clickListener
                ?.onClick(data, 0, bean)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBinderBlockTextLinkBinding {
        return BaseBinderBlockTextLinkBinding.inflate(inflater, parent, false)
    }
}
