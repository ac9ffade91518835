/*
 * Shows the general date-picking page as one list of date category groups and shared page
 * sections, with content loaded by ZeRiCommonVm. Tapping a category logs an event and opens the
 * date screen for it.
 */
package com.velviria.almanac.almanac.zeri.fragment

import androidx.fragment.app.viewModels
import com.velviria.almanac.almanac.databinding.AlmanacFragmentZeriCommonBinding
import com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo
import com.velviria.almanac.almanac.zeri.provider.ZeriYijiGroupBinder
import com.velviria.almanac.almanac.zeri.vm.ZeRiCommonVm
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.fragment.BaseBindingFragment
import app.sdk.UmengAnalytics
import almanac.navigation.AlmanacJumper
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import app.urls.EventTracker

/**
 * 泽日页面-通用择日
 */
class ZeRiCommonFragment : BaseBindingFragment<AlmanacFragmentZeriCommonBinding>() {

    // 页面配置
    private val pageConfig: BCPageConfig by lazy { getDefaultPageConfig() }

    private val commonZeRiVm by viewModels<ZeRiCommonVm>()

    /**
     * Built on first access, in initViews, and needs the fragment attached because of
     * requireActivity.
     */
    private val adapter by lazy {
        BaseMultiTypeAdapter().also {

            // 择日分类分组的 Item
            it.register(ZeriTabInfo::class.java, ZeriYijiGroupBinder(
                true,
            ) { item ->
                // 点击分类: 统计并跳转
                EventTracker.onEvent(context, "${UmengAnalytics.describe("V543_zeri_type_")}${item.name}", item.name)
                // The event is logged before the jump; its id is the described prefix followed by
                // the group name.
                AlmanacJumper.openZeriDate(context, item)
            })
            // The shared section binders go into the same adapter, so one list holds both kinds of
            // rows.
            BCPageCommonHelper.registerBCPageCommonViewBinder(requireActivity(), it, pageConfig)
        }
    }

    override fun initViews() {
        // A true signal jumps the list to the first row, and false is ignored.
        commonZeRiVm.scrollToTop.observe(this) { scrollToTop ->
            if (scrollToTop) {
                viewBinding.rvContent.scrollToPosition(0)
            }
        }
        viewBinding.adapter = adapter
        viewBinding.vm = commonZeRiVm
        // Loading starts only after the observer, adapter and vm are bound.
        commonZeRiVm.loadData()
    }
}
