/*
 * Shows a paged list whose rows are rendered by BCPage common view binders registered on a
 * multi-type adapter. initBinding hands the adapter and CalravioListVM to the layout binding.
 * onCreate wires the title bar's back icon and the state view's retry, then requests the first
 * page through loadData.
 */
package com.velviria.almanac.feature.tools.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.ToolsActivityCalravioListBinding
import com.velviria.almanac.feature.tools.vm.CalravioListVM
import oms.mmc.bcpage.util.BCPageCommonHelper

/**
 * description：    测算列表界面
 */
class CalravioListActivity : BindingBaseUI<ToolsActivityCalravioListBinding>() {

    private val calravioListVm: CalravioListVM by viewModels()
    /**
     * Computed on first use in initBinding and passed to the binder registration.
     */
    private val pageConfig by lazy { getDefaultPageConfig() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.run {
            titleBar.setLeftIconClick { finish() }
            stateView.setOnRetryClickListener { loadData(false) }
        }

        loadData(false)
    }

    /**
     * A first-page load, including a retry, puts the state view into its loading state; a
     * load-more request goes straight to the view model without it.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore)
            viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        calravioListVm.loadPageData(isLoadMore)
    }

    override fun initBinding(binding: ToolsActivityCalravioListBinding) {
        val adapter = BaseMultiTypeAdapter()
        BCPageCommonHelper.registerBCPageCommonViewBinder(this, adapter, pageConfig)
        binding.vm = this.calravioListVm
        binding.adapter = adapter

    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, CalravioListActivity::class.java).apply {
                // As in the player's launch, a non-Activity context needs FLAG_ACTIVITY_NEW_TASK
                // to start this screen.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
}
