/*
 * Fills a teacher-style card from the first ad of an AdBlockModel. The margins come from the
 * block. The name, message, button text and avatar URL are read from a JSON string in the ad's
 * extend field. The parsed JSONObject is cached on the ad in a JsonHolder, so the later fields and
 * later binds of the same ad use it without parsing again. A tap on the card reports the block,
 * position 0 and that ad to the page's click listener.
 */
package com.velviria.almanac.block

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseBinderBlockTeacherBinding
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadImage
import app.json.JsonHolder
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import org.json.JSONObject
import display.DensityUtil as DensityUtil2

class BaseBlockTeacher(private val pageConfig: BCPageConfig):ViewBindingItemBinderV2<AdBlockModel, BaseBinderBlockTeacherBinding>() {
    override fun bindItem(
        binding: BaseBinderBlockTeacherBinding,
        data: AdBlockModel,
        holder: RecyclerHolder
    ) {
        // With no ads the method returns before it touches the view, so a recycled view keeps the
        // margins, texts and click handler it had before.
        if (data.adList.isNullOrEmpty()) return
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                DensityUtil2.dp2px(data.left),
                DensityUtil2.dp2px(data.top),
                DensityUtil2.dp2px(data.right),
                DensityUtil2.dp2px(data.bottom)
            )
        }
        // Only the first ad is shown, and any further ads are ignored.
        val bean = data.adList!![0]
        // extend 字段解析后的 JSON 缓存在 json 中
        if (bean.json == null) {
            bean.json = JsonHolder()
        }
        binding.tvName.text = bean.json?.let { jsonHolder ->
            val extend = bean.extend
            if (!TextUtils.isEmpty(extend)) {
                // If extend is not valid JSON, the constructor throws and the field is set to
                // null. The holder's json stays null, so each field below tries the parse again
                // and also gets null. For example, extend "{" gives null for the name, message,
                // button text and avatar.
                try {
                    if (jsonHolder.json == null) {
                        jsonHolder.json = JSONObject(extend)
                    }
                    // optString gives an empty string, not null, when the key is missing, so valid
                    // JSON without "name" clears the text.
                    jsonHolder.json?.optString("name")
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
        binding.tvMessage.text = bean.json?.let { jsonHolder ->
            val extend = bean.extend
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (jsonHolder.json == null) {
                        jsonHolder.json = JSONObject(extend)
                    }
                    jsonHolder.json?.optString("message")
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
        binding.tvBtn.text = bean.json?.let { jsonHolder ->
            val extend = bean.extend
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (jsonHolder.json == null) {
                        jsonHolder.json = JSONObject(extend)
                    }
                    jsonHolder.json?.optString("buttonText")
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
        // The avatar URL comes from the same cached parse, and a missing or failed value passes
        // null to loadImage.
        binding.ivAvatar.loadImage(bean.json?.let { jsonHolder ->
            val extend = bean.extend
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (jsonHolder.json == null) {
                        jsonHolder.json = JSONObject(extend)
                    }
                    jsonHolder.json?.optString("avatarUrl")
                } catch (e: Exception) {
                    e.message
                    null
                }
            } else {
                null
            }
        })
        binding.root.onClick {
            pageConfig.clickListener
                ?.onClick(data, 0, bean)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBinderBlockTeacherBinding {
        return BaseBinderBlockTeacherBinding.inflate(inflater, parent, false)
    }
}
