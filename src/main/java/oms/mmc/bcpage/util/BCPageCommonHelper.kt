/*
 * Wires ad block pages to data and views: loadAds forwards an ad request to AdDataApi, and
 * registerBCPageCommonViewBinder sets up a MultiTypeAdapter so each AdBlockModel is drawn by the
 * binder chosen from its layoutType. Registration builds the six built-in binders, lets the caller
 * add more through viewBinder2Ds, binds them all to AdBlockModel, and picks one per item with a
 * class linker. Placeholder items get their own EmptyAdBlockViewBinder. The two private defaults
 * add no binders and send unknown layout types to the linear binder.
 */
package oms.mmc.bcpage.util

import androidx.fragment.app.FragmentActivity
import ad.AdDataApi
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.lzy.okgo.cache.CacheMode
import kotlin.reflect.KClass
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewbinder.BannerAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.EmptyAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.GridAdBlock2ViewBinder
import oms.mmc.bcpage.viewbinder.GridAdBlock3ViewBinder
import oms.mmc.bcpage.viewbinder.GridAdBlock4ViewBinder
import oms.mmc.bcpage.viewbinder.HorizontalAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel
import oms.mmc.repository.dto.model.ModelPlaceholder

/**
 * 页面通用工具类
 */
object BCPageCommonHelper {
    /**
     * 获取广告数据
     * 
     * @param useAdUrl 是否使用广告请求地址
     * @param pageId 页面ID
     * @param tabCode Tab code
     * @param refresh 是否刷新
     * @param cacheMode 缓存模式
     * @param privacyData 用户自选隐私
     * @param callback 回调
     */
    @JvmStatic
    fun loadAds(
        useAdUrl: Boolean,
        pageId: String,
        tabCode: String?,
        refresh: Boolean,
        cacheMode: CacheMode,
        privacyData: String?,
        callback: (AdDataModel?) -> Unit
    ) {
        // Arguments pass through unchanged; the result, which may be null, arrives through
        // callback.
        AdDataApi.fetchAd(useAdUrl, pageId, tabCode, refresh, cacheMode, privacyData, callback)
    }

    // 默认状态的布局ViewBinder映射
    private fun internalMoreClassLinker(adBlockModel: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        // Every layoutType outside 0 to 5 falls back to the linear binder, e.g. layoutType 9
        // renders as a linear list.
        return LinearAdBlockViewBinder::class
    }

    // 默认状态的更多ViewBinder
    private fun internalMoreViewDelegate(
        activity: FragmentActivity,
        delegates: MutableList<ItemViewDelegate<AdBlockModel, *>>,
    ) {

    }

    /**
     * 注册AdBlock相关的ViewBinder到Adapter
     * 
     * @param activity FragmentActivity
     * @param adapter MultiTypeAdapter
     * @param config 页面配置
     * @param viewBinder2Ds 追加更多ViewBinder
     * @param moreClassLinker 未知布局类型对应的ViewBinder映射
     */
    @JvmStatic
    fun registerBCPageCommonViewBinder(
        activity: FragmentActivity,
        adapter: MultiTypeAdapter,
        config: BCPageConfig,
        viewBinder2Ds:
        (
            (FragmentActivity, MutableList<ItemViewDelegate<AdBlockModel, *>>) -> Unit
        )? = ::internalMoreViewDelegate,
        moreClassLinker: ((adBlockModel: AdBlockModel) -> KClass<out ItemViewDelegate<AdBlockModel, *>>)? = ::internalMoreClassLinker,
    ) {
        // 处理空白块
        adapter.register(ModelPlaceholder::class.java, EmptyAdBlockViewBinder())
        // Registering AdBlockModel without a binder returns a one-to-many builder, which lets
        // several binders share this one item class.
        val linker = adapter.register(AdBlockModel::class.java)
        val viewDelegates = buildViewDelegates(activity, config, viewBinder2Ds)

        // A class returned by the linker must be one of the delegates passed to to(), so a custom
        // moreClassLinker needs its binder added through viewBinder2Ds. A null moreClassLinker
        // throws once an item has a layoutType outside 0 to 5.
        linker.to(*viewDelegates).withKotlinClassLinker(
            { position, item ->
                // 匹配布局类型
                when (item.layoutType) {
                    0 -> LinearAdBlockViewBinder::class
                    1 -> GridAdBlock2ViewBinder::class
                    // The numbering is not in column order: type 2 is the four-column grid and
                    // type 4 is the three-column one.
                    2 -> GridAdBlock4ViewBinder::class
                    3 -> BannerAdBlockViewBinder::class
                    4 -> GridAdBlock3ViewBinder::class
                    5 -> HorizontalAdBlockViewBinder::class
                    else -> moreClassLinker!!(item)
                }
            }
        )
    }

    /**
     * Creates fresh binders on each call, every one holding the same activity and config.
     * viewBinder2Ds must be non-null or the !! throws. Because it receives the mutable list, it
     * can append, remove or reorder entries before they are registered.
     */
    private fun buildViewDelegates(
        activity: FragmentActivity, bcPageConfig: BCPageConfig,
        viewBinder2Ds: ((FragmentActivity, MutableList<ItemViewDelegate<AdBlockModel, *>>) -> Unit)?,
    ): Array<ItemViewDelegate<AdBlockModel, *>> {
        val viewDelegates = mutableListOf<ItemViewDelegate<AdBlockModel, *>>(
            // 线性列表
            LinearAdBlockViewBinder(activity, bcPageConfig),
            // 2列网格
            GridAdBlock2ViewBinder(activity, bcPageConfig),
            // 4列网格
            GridAdBlock4ViewBinder(activity, bcPageConfig),
            // 两行四列
            BannerAdBlockViewBinder(activity, bcPageConfig),
            // 3列网格
            GridAdBlock3ViewBinder(activity, bcPageConfig),
            // 横向滑动
            HorizontalAdBlockViewBinder(activity, bcPageConfig),
        )

        // 布局ViewBinder
        viewBinder2Ds!!.invoke(activity, viewDelegates)
        return viewDelegates.toTypedArray()
    }
}
