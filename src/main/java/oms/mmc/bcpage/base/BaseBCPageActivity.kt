/*
 * Base for list activities whose content comes from a BCPageConfig. It turns off pull-to-refresh,
 * paints the list white, and creates an activity-scoped view model configured by
 * setupBCPageConfig. The view model is kept in a field so item registration can reach it.
 */
package oms.mmc.bcpage.base

import androidx.activity.viewModels
import display.DensityUtil as DensityUtils
import listconfig.ListConfig
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.base.BaseFastListActivity

abstract class BaseBCPageActivity : BaseFastListActivity() {
    protected open var viewModel: BaseBCPageViewModel? = null

    abstract fun setupBCPageConfig(): BCPageConfig

    override fun initView() {
        super.initView()
        getListView()?.setBackgroundColor(DensityUtils.getColor(android.R.color.white))
    }

    override fun moreConfig(config: ListConfig) {
        config.isRefreshEnabled = false
    }

    override fun onItemRegister(adapter: RAdapter) {
        // Does nothing while viewModel is still null, that is, before bindViewModel has stored it.
        viewModel?.onItemRegister(this, adapter)
    }

    override fun bindViewModel(): BaseBCPageViewModel {
        viewModel = bindBCPageViewModel()
        return viewModel!!
    }

    protected open fun bindBCPageViewModel(): BaseBCPageViewModel {
        // The viewModels delegate keeps the same instance across configuration changes, but
        // setConfig below runs again with a fresh config on every call.
        val bcPageViewModel: BaseBCPageViewModel by viewModels()
        bcPageViewModel.setConfig(setupBCPageConfig())
        return bcPageViewModel
    }
}
