/*
 * Turns server-configured AdBlockModel blocks into views and routes their clicks.
 * getDefaultPageConfig and getDefaultDialogConfig build configs whose listeners record track
 * events and then pass the click's type and target to PushActionHandler. createBlockAdapter
 * registers five local block delegates on a MultiType adapter and picks one for each block from
 * the customize_layout key in the block's extend JSON. That JSON is parsed once and cached in the
 * block's json holder, which getExtraDataOrNull also reads. getDefaultBlockView renders a single
 * block outside a list by binding it at position 0 of a given adapter.
 */
package com.velviria.almanac.base.bean

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.block.BaseBlockGridImage
import com.velviria.almanac.base.block.BaseBlockRatioColumns1
import com.velviria.almanac.base.block.BaseBlockRatioColumns2
import com.velviria.almanac.base.enum_.AdEventModel
import com.velviria.almanac.block.BaseBlockTeacher
import com.velviria.almanac.block.BaseBlockTextLink
import com.velviria.almanac.expansion.getExtendJson
import com.velviria.almanac.utils.Utils
import seltetor.BCConfig
import app.json.JsonHolder
import login.UserSession
import obtaren.DialogEventListener as DialogObserver
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.repository.dto.model.BCData
import org.json.JSONObject
import app.push.PushActionHandler
import com.velviria.almanac.util.res.GsonUtils
import app.urls.EventTracker
import kotlin.reflect.KClass
import listener.AdClickHandler

/**
 * Returns a new instance that Gson builds from the getExtendJson() result. The receiver itself is
 * returned when that result is null or empty, or when parsing throws or yields null (the !! throws
 * and runCatching catches it), so callers may get back the same object.
 */
fun AdBlockModel.clone(): AdBlockModel {
    return kotlin.runCatching {
        val json = getExtendJson()
        if (json.isNullOrEmpty()) {
            this
        } else {
            Gson().fromJson<AdBlockModel>(json, object : TypeToken<AdBlockModel>() {}.type)
        }!!
    }.getOrDefault(this)
}

/**
 * True when adList is null or has no elements; no other field of the block is checked.
 */
fun AdBlockModel.isEmpty(): Boolean {
    return this.adList.isNullOrEmpty()
}

/**
 * 在配置模块的extend字段里面处理
 */
inline fun <reified T> AdBlockModel.getExtraDataOrNull(key: String): T? {
    // Extend is parsed at most once per block: a JsonHolder is attached on first use and the
    // JSONObject is kept in holder.json. T picks the getter, so for a missing key String gives "",
    // Int and Long give 0, Double gives NaN and Boolean gives false, while other types use opt and
    // give null. An empty extend, bad JSON or a value that can't be cast to T gives null.
    return kotlin.runCatching {
        var obj:Any?=null
        if (json == null) {
            json = JsonHolder()
        }
        json?.let { holder ->
            val extend = this.extend
            if (!TextUtils.isEmpty(extend)) {
                try {
                    // Parsing happens only when nothing is cached. If it throws, holder.json stays
                    // null and the next call tries again. Once cached, later changes to extend are
                    // not seen.
                    if (holder.json == null) {
                        holder.json = JSONObject(extend)
                    }
                    holder.json?.apply {
                        // 以基础类型的伴生对象判断T
                        obj= when {
                            T::class == String::class -> optString(key) as T?
                            T::class == Int::class -> optInt(key) as T?
                            T::class == Double::class -> optDouble(key) as T?
                            T::class == Long::class -> optLong(key) as T?
                            T::class == Boolean::class -> optBoolean(key) as T?
                            else -> opt(key) as T?
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        obj
    }.getOrNull() as T?
}

/**
 * The token is read from UserSession each time tokenProvider is invoked, not when the config is
 * built; context defaults to the application.
 */
fun getDefaultDialogConfig(
    context: Context = Utils.getApp(),
    timing: String,
    dialogObserver: DialogObserver? = null
): BCConfig {
    return BCConfig().apply {
        tokenProvider = {
            UserSession.getInstance().getAccessToken2()
        }
        name = timing
        listener = (object : DialogObserver {
            override fun onDismiss(data: BCData) {
                dialogObserver?.onDismiss(data)
            }

            // On click the "<trackPoint>_click" event is recorded first, then the caller's
            // observer runs, then contentType and content are routed; for example, trackPoint
            // "home" records "home_click".
            override fun onClick(data: BCData) {
                if (!data.trackPoint.isNullOrEmpty()) {
                    EventTracker.trackEvent(context, "${data.trackPoint}_click", "click")
                }
                dialogObserver?.onClick(data)
                PushActionHandler(false).routeAction(context, data.contentType, data.content)
            }

            // Unlike onClick, the caller's observer runs before the "_show" event is tracked, and
            // nothing is routed.
            override fun onShow(data: BCData) {
                dialogObserver?.onShow(data)
                if (!data.trackPoint.isNullOrEmpty()) {
                    EventTracker.trackEvent(context, "${data.trackPoint}_show", "show")
                }
            }
        })
    }
}

/**
 * The default interceptClick returns false, so it never consumes a click.
 */
fun getDefaultPageConfig(
    interceptClick: (AdBlockModel, Int, AdContentModel?) -> Boolean = { _, _, _ -> false },
): BCPageConfig {
    // This is a class-level value, so it is set again on every call, including each
    // createBlockAdapter call that uses the default pageConfig.
    BCPageConfig.scaleRatio = 0f
    return BCPageConfig().apply {
        clickListener = AdClickHandler onClick@{ block: AdBlockModel, index: Int, adItem: AdContentModel? ->
            val clickModel = adItem ?: block
            // A disabled target is neither tracked nor routed.
            if (!clickModel.isEnableClick) {
                return@onClick
            }
            if (adItem != null) {
                if (!adItem.trackPoint.isNullOrEmpty()) {
                    EventTracker.trackClick(Utils.getApp(), adItem.trackPoint)
                }
            } else {
                if (!block.trackPoint.isNullOrEmpty()) {
                    EventTracker.trackClick(Utils.getApp(), block.trackPoint)
                }
            }

            if (clickModel.clickType == "model") {//点击内容为模块时可由调用方拦截
                // interceptClick sees only "model" clicks, and only after tracking has happened;
                // returning true skips routing.
                if (interceptClick(block, index, adItem)) {
                    return@onClick
                }
            }
            PushActionHandler(false).routeAction(Utils.getApp(), clickModel.clickType, clickModel.clickUrl)
        }
    }
}

fun createPageAdapter(context: FragmentActivity): RAdapter {
    return createBlockAdapter(context, RAdapter())
}

fun <T : MultiTypeAdapter> createBlockAdapter(
    context: FragmentActivity,
    adapter: T,
    pageConfig: BCPageConfig = getDefaultPageConfig(),
    moreViewDelegate: ((FragmentActivity, MutableList<ItemViewDelegate<AdBlockModel, *>>) -> Unit)? = null,
    moreClassLinker: ((AdBlockModel) -> KClass<out ItemViewDelegate<AdBlockModel, *>>?)? = null
): T {
    // The first lambda adds delegates in a fixed order: the five local blocks first, then any
    // extras from moreViewDelegate. The second lambda chooses a delegate class for each block.
    BCPageCommonHelper.registerBCPageCommonViewBinder(context, adapter, pageConfig, { activity, items ->
        items.add(BaseBlockGridImage(pageConfig))
        items.add(BaseBlockRatioColumns1(pageConfig))
        items.add(BaseBlockRatioColumns2(pageConfig))
        items.add(BaseBlockTeacher(pageConfig))
        items.add(BaseBlockTextLink(pageConfig))
        moreViewDelegate?.invoke(activity, items)
    }, {
        // This uses the same cache as getExtraDataOrNull: extend is parsed into it.json once and
        // then reused.
        if (it.json == null) {
            it.json = JsonHolder()
        }
        var layout: String? = null
        it.json?.let { holder ->
            val extend = it.extend
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (holder.json == null) {
                        holder.json = JSONObject(extend)
                    }
                    // A customize_layout value that is not a string makes the cast throw; the
                    // catch leaves layout null, so the else branch is taken.
                    holder.json?.let { obj ->
                        layout = obj.opt("customize_layout") as String?
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        // For example, customize_layout "block_teacher" selects BaseBlockTeacher, while a missing
        // key or an empty extend leaves layout null.
        when (layout) {
            "block_grid_image" -> {
                BaseBlockGridImage::class
            }
            "block_image_column1" -> {
                BaseBlockRatioColumns1::class
            }
            "block_image_column2" -> {
                BaseBlockRatioColumns2::class
            }
            "block_teacher" -> {
                BaseBlockTeacher::class
            }
            "block_text_link" -> {
                BaseBlockTextLink::class
            }
            else -> {
                // An unknown or missing layout is first offered to moreClassLinker. LinearAdBlockViewBinder
                // is used when that is absent or returns null.
                moreClassLinker?.invoke(it) ?: LinearAdBlockViewBinder::class
            }
        }
    })
    return adapter
}

/**
 * A null receiver returns null without parsing; otherwise clickUrl is read as JSON into an
 * AdEventModel.
 */
fun AdContentModel?.getAdEvent(): AdEventModel? {
    if (this == null) return null

    return GsonUtils.fromJson(this.clickUrl, AdEventModel::class.java)
}

fun getDefaultBlockView(
    context: FragmentActivity,
    adapter: MultiTypeAdapter,
    rootGroup: ViewGroup,
    block: AdBlockModel
): View {
    // Registration is looked up by the block's runtime class. When it is absent, only the common
    // binders are registered with a fresh default config, not the five local blocks that
    // createBlockAdapter adds.
    val index = adapter.types.firstIndexOf(block::class.java)
    if (index == -1) {
        BCPageCommonHelper.registerBCPageCommonViewBinder(context, adapter, getDefaultPageConfig())
    }
    // The adapter's whole item list is replaced by this one block so that it sits at position 0.
    adapter.items = mutableListOf(block)
    val holder = adapter.createViewHolder(rootGroup, adapter.getItemViewType(0))
    adapter.onBindViewHolder(holder, 0)
    return holder.itemView
}
