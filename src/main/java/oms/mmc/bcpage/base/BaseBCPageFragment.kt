/*
 * Fragment version of the activity base, with the same white list, disabled refresh and
 * config-driven view model. Here the view model is scoped to the fragment, and item registration
 * receives the host _mActivity.
 */
package oms.mmc.bcpage.base

import android.view.View
import androidx.fragment.app.viewModels
import display.DensityUtil as DensityUtils
import listconfig.ListConfig
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.base.BaseFastListFragment

abstract class BaseBCPageFragment : BaseFastListFragment() {
    protected open var viewModel: BaseBCPageViewModel? = null

    abstract fun setupBCPageConfig(): BCPageConfig

    override fun initView(view: View) {
        super.initView(view)
        getListView()?.setBackgroundColor(DensityUtils.getColor(android.R.color.white))
    }

    override fun moreConfig(config: ListConfig) {
        config.isRefreshEnabled = false
    }

    override fun onItemRegister(adapter: RAdapter) {
        viewModel?.onItemRegister(_mActivity, adapter)
    }

    override fun bindViewModel(): BaseBCPageViewModel {
        viewModel = bindBCPageViewModel()
        // The non-null assertion holds because the line above has just assigned a non-null result.
        return viewModel!!
    }

    protected open fun bindBCPageViewModel(): BaseBCPageViewModel {
        val bcPageViewModel: BaseBCPageViewModel by viewModels()
        // Each call builds a new BCPageConfig, so the subclass's setupBCPageConfig runs once per
        // bind.
        bcPageViewModel.setConfig(setupBCPageConfig())
        return bcPageViewModel
    }
}
