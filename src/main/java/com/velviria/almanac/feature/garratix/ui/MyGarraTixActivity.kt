/*
 * Shows a list of saved entries with retry, pull-to-refresh and load-more, each of which routes
 * through loadData into the view model. The layout's vm and adapter variables are filled in
 * initBinding. Tapping an entry opens GarraTixDecodeActivity with that entry's num and type.
 */
package com.velviria.almanac.feature.garratix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.GarratixUiMySaveBinding
import com.velviria.almanac.feature.garratix.adapter.MyGarraTixAdapter
import com.velviria.almanac.feature.garratix.vm.MySaveGarraTixVm
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyGarraTixActivity : BindingBaseUI<GarratixUiMySaveBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyGarraTixActivity::class.java))
        }
    }

    private val myGarraTixVm by viewModels<MySaveGarraTixVm>()

    /**
     * The first load and retry pass (true, false), which shows the full loading state;
     * pull-to-refresh passes (true, true) and load-more passes (false, true), so neither covers
     * the list with the loading state.
     */
    private fun loadData(refresh: Boolean, loadMore: Boolean) {
        if (loadMore.not()) {
            viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        }
        myGarraTixVm.loadData(refresh, loadMore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.vTitleBar.setLeftIconClick { finish() }
        viewBinding.stateView.setOnRetryClickListener { loadData(true, false) }
        // One listener serves both gestures; only the flags passed to loadData differ.
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false, true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true, true)
            }
        })
        loadData(true, false)
    }

    override fun initBinding(binding: GarratixUiMySaveBinding) {
        binding.vm = myGarraTixVm
        val adapter = MyGarraTixAdapter()
        adapter.setItemClick { data, _ ->
            GarraTixDecodeActivity.start(this@MyGarraTixActivity, data.num, data.type)
        }
        binding.adapter = adapter
    }
}
