/*
 * Screen that lists image resources through a block adapter. start() puts an id and title into the
 * Intent, and initViews reads them back, sets the bar title, binds the ResourceViewModel and
 * adapter into the layout binding, and then asks the view model to load page data for that id.
 * initBinding only hooks the back icon to onBackPressed.
 */
package com.velviria.almanac.main.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.main.databinding.AlcActivityResourceImgBinding
import com.velviria.almanac.main.vm.ResourceViewModel
import oms.mmc.bcpage.config.BCPageConfig

/**
 * 万年历模块 - 图片资源
 */
class ResourceImgActivity : BindingBaseUI<AlcActivityResourceImgBinding>() {

    private val viewModel: ResourceViewModel by viewModels()
    /**
     * Lazy, so getDefaultPageConfig runs on first use inside initViews and once per activity
     * instance.
     */
    private val pageConfig: BCPageConfig by lazy { getDefaultPageConfig() }

    override fun initViews() {
        // Both extras are null when the activity is opened without start(), and the null id is
        // still passed to loadBCPageData.
        val id = intent.getStringExtra(ID_KEY)
        val title = intent.getStringExtra(TITLE_KEY)
        viewBinding.actionBar.setBarTitle(title)
        val mAdapter = createBlockAdapter(this, BaseMultiTypeAdapter(), pageConfig)
        viewBinding.vm = viewModel
        viewBinding.adapter = mAdapter
        viewModel.loadBCPageData(id)
    }


    override fun initBinding(binding: AlcActivityResourceImgBinding) {
        binding.actionBar.setLeftIconClick { onBackPressed() }
    }

    companion object {
        private const val ID_KEY = "ID"
        private const val TITLE_KEY = "NAME"

        @JvmStatic
        fun start(context: Context?, id: String?, title: String?) {
            val intent = Intent(context, ResourceImgActivity::class.java)
            intent.putExtra(ID_KEY, id)
            intent.putExtra(TITLE_KEY, title)
            // A non-Activity context such as an application context needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity; a null context also takes this branch, and the safe call below
            // then skips the start.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }
    }
}
