/*
 * Shows a tools page whose layout is bound to a ToolsListVM and to a multi-type adapter registered
 * with the common page view binders. On creation, and again whenever the state view's retry is
 * clicked, it shows the loading text and asks the view model for page data. The static start
 * helper launches it from any context.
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
import com.velviria.almanac.feature.databinding.ToolsActivityToolsListBinding
import com.velviria.almanac.feature.tools.vm.ToolsListVM
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper

/**
 * 工具頁
 **/
class ToolsListActivity : BindingBaseUI<ToolsActivityToolsListBinding>() {

    private val toolsListVm by viewModels<ToolsListVM>()
    /**
     * Created lazily from the default page config; its first use is the binder registration in
     * initBinding.
     */
    private val pageConfig : BCPageConfig by lazy { getDefaultPageConfig() }

    /**
     * isPull true marks a pull refresh, which skips the loading view here; the flag is passed on
     * unchanged to the view model.
     */
    private fun loadData(isPull:Boolean){
        if (!isPull) viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        toolsListVm.loadPageData(isPull)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        viewBinding.titleBar.setLeftIconClick { finish() }

        // A retry counts as a first load, so the loading view is shown again.
        viewBinding.stateView.setOnRetryClickListener {
            loadData(false)
        }

        loadData(false)
    }

    override fun initBinding(binding: ToolsActivityToolsListBinding) {

        val adapter = BaseMultiTypeAdapter()
        BCPageCommonHelper.registerBCPageCommonViewBinder(this,adapter,pageConfig)

        binding.vm = toolsListVm
        binding.adapter = adapter
    }

    companion object {

       fun start(context: Context) {
            val i = Intent(context, ToolsListActivity::class.java)
            // A context that is not an Activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }

}
