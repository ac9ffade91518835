/*
 * Builds the item list for a BC page by wrapping the callback-based AdDataApi fetches as suspend
 * calls, optionally merging in one block from a separate privacy fetch, and handing the result to
 * handleData. config must be assigned before onItemRegister or onLoadData runs, because every
 * fetch and the view registration read it. Subclasses add view types and pick a binder for each
 * block through moreViewDelegate and moreClassLinker.
 */
package oms.mmc.bcpage.viewmodel

import androidx.fragment.app.FragmentActivity
import ad.AdDataApi
import com.drakeet.multitype.ItemViewDelegate
import kotlinx.coroutines.suspendCancellableCoroutine
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.viewmodel.BaseFastViewModel
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.ModelPlaceholder

/**
 * <p>BC业务 BC页面</p>
 */
open class BaseBCPageViewModel : BaseFastViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var config: BCPageConfig

    /**
     * 获取BC相关数据
     */
    protected open suspend fun getBCData(): List<Any> {
        // The callback resumes only while the continuation is active, so a result that arrives
        // after cancellation is dropped; a null model resumes with an empty list.
        return suspendCancellableCoroutine { continuation ->
            AdDataApi.fetchAd(
                BCPageConfig.isTestMode,
                config.pageTag,
                config.userIdProvider?.invoke(),
                config.isCacheEnabled,
                config.cacheMode
            ) { adDataModel ->
                continuation.takeIf { it.isActive }?.resume(
                    if (adDataModel != null) {
                        val pageItems = mutableListOf<Any>()
                        // index counts disabled blocks too, so a type 3 block at position 1 behind
                        // a disabled block at 0 gets no placeholder.
                        adDataModel.data.forEachIndexed { index, item ->
                            if (item.isEnableType) {
                                // 首个启用块为类型3时，按配置在顶部插入占位
                                if (item.layoutType == 3 && index == 0 && config.isTopPlaceholderEnabled) {
                                    // The placeholder is added before the block itself, so it
                                    // becomes the first page item.
                                    pageItems.add(ModelPlaceholder())
                                }
                                pageItems.add(item)
                            }
                        }
                        // Holds only enabled blocks in source order, plus at most one placeholder.
                        pageItems
                    } else emptyList()
                )
            }
        }
    }

    /**
     * 获取隐私协议类型数据
     */
    protected open suspend fun getPrivacyLikeData(): List<Any> {
        return suspendCancellableCoroutine { continuation ->
            AdDataApi.fetchAdForApp(
                BCPageConfig.isTestMode,
                config.privacyChannel,
                config.privacyKey
            ) { adDataModel ->
                continuation.takeIf { it.isActive }?.resume(
                    if (adDataModel != null) {
                        // Unlike getBCData, this copies every block without checking isEnableType
                        // and adds no placeholder.
                        mutableListOf<AdBlockModel>().also { it.addAll(adDataModel.data) }
                    } else emptyList()
                )
            }
        }
    }

    /**
     * 更多布局，让实现类去注册
     */
    protected open fun moreViewDelegate(
        activity: FragmentActivity, list: MutableList<ItemViewDelegate<AdBlockModel, *>>
    ) {

    }

    /**
     * 更多Class关联，让实现类去关联
     */
    protected open fun moreClassLinker(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        // By default every block maps to LinearAdBlockViewBinder; overrides can choose a binder
        // per block.
        return LinearAdBlockViewBinder::class
    }

    /**
     * @param activity BC所在的Activity
     * @param adapter 该Activity对应的MultiTypeAdapter
     */
    fun onItemRegister(activity: FragmentActivity, adapter: RAdapter) {
        // The hooks are passed as function references, so the helper ends up calling the subclass
        // overrides.
        BCPageCommonHelper.registerBCPageCommonViewBinder(
            activity,
            adapter,
            config,
            ::moreViewDelegate,
            ::moreClassLinker
        )
    }

    /**
     * pageIndex is not read; every load fetches the whole page again.
     */
    override fun onLoadData(recyclerView: RefreshLayout2, pageIndex: Int) {
        doUILaunch {
            // The privacy fetch starts only after this one returns, so the two requests run one
            // after the other.
            var localData = getBCData()
            if (config.isNeedPrivacyData()) {
                // 直接访问隐私协议接口
                val apiList = getPrivacyLikeData()
                // With no privacy blocks, the BC list is passed on unchanged.
                if (apiList.isNotEmpty()) {
                    val merged = mutableListOf<Any>()
                    merged.addAll(localData)
                    // Only the first privacy block is inserted, at privacyInsertIndex();
                    // an index beyond the current size appends at the end, e.g. three BC
                    // items allow indices 0 to 3 only.
                    merged.add(
                        config.privacyDataIndex().coerceAtMost(merged.size), apiList.getOrNull(0) ?: emptyList<Any>()
                    )
                    localData = merged
                }
            }
            handleData(localData, Int.MAX_VALUE)
        }
    }

}
