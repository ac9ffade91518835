/*
 * Picks which item-view binder class renders an ad block, using a layout key read from the block's
 * extend JSON. The model's JsonHolder is created on first use, and the parsed JSONObject is cached
 * in it, so later calls for the same model skip parsing. Three known layout values map to
 * dedicated binders. Any other value falls back to the linear ad block binder, including an empty
 * one from missing or unparseable extend text.
 */
package com.velviria.almanac.perpetualcalendar

import android.text.TextUtils
import app.json.JsonHolder
import services.AppServices
import com.drakeet.multitype.ItemViewDelegate
import com.velviria.almanac.perpetualcalendar.binder.HorizontalScrollImageBinder
import com.velviria.almanac.perpetualcalendar.binder.VipBlockGiftBinder
import com.velviria.almanac.perpetualcalendar.binder.VipBlockWealBinder
import kotlin.reflect.KClass
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder as AdBlockBinder
import oms.mmc.repository.dto.model.AdBlockModel
import org.json.JSONObject

/**
 * 代码解析layout：
 * 1.获取json的extend的customize_layout字段，使用相应的binder
 * 2.如果无法匹配，则使用默认的binder
 */
internal object AdBlockBinderSelector : (AdBlockModel) -> KClass<out ItemViewDelegate<AdBlockModel, *>> {
    override fun invoke(model: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        if (model.json == null) {
            model.json = JsonHolder()
        }
        var layout = ""
        // 获取customize_layout字段
        if (model.json != null) {
            val extendJson = model.extend
            if (!TextUtils.isEmpty(extendJson)) {
                try {
                    // Parses extend only when nothing is cached yet, so a cached object is used
                    // even if extend has changed since.
                    if (model.json?.json == null) {
                        // JSONObject throws on malformed text; the catch then leaves layout empty,
                        // which selects the default binder.
                        model.json?.json = JSONObject(extendJson)
                    }
                    // optString gives an empty string when the key is absent, which also lands in
                    // the default branch.
                    layout = model.json?.json?.optString("customize_layout") ?: ""
                } catch (e: Exception) {
                    e.message
                }
            }
        }

        // Example: extend {"customize_layout":"horizontal_recycler_image"} returns
        // HorizontalScrollImageBinder.
        return when (layout) {
            "image_columns3" -> {
                VipBlockWealBinder::class
            }

            "horizontal_recycler_image" -> {
                HorizontalScrollImageBinder::class
            }

            "vertical_recycler_image" -> {
                VipBlockGiftBinder::class
            }

            else -> {
                AppServices.getInstance().getNewsProvider()
                AdBlockBinder::class
            }
        }
    }
}
