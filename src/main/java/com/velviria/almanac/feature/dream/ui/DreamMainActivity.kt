/*
 * Shows the dream home screen: it inflates a data-binding layout and hands the binding the view
 * model and two list adapters. It also routes clicks to other screens and finally asks the view
 * model to load data. The search button and category items open the search screen, while hot items
 * open a details screen. Loading starts only after the binding and the click handlers are in
 * place.
 */
package com.velviria.almanac.feature.dream.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.feature.databinding.DreamUiMainBinding
import com.velviria.almanac.feature.dream.adapter.DreamHotAdapter
import com.velviria.almanac.feature.dream.adapter.DreamTypeAdapter
import com.velviria.almanac.feature.dream.vm.DreamViewModel

class DreamMainActivity : FullUI() /* 解梦 - 首页 */ {

    private val dreamViewModel: DreamViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DreamUiMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mTypeAdapter = DreamTypeAdapter()
        val mHotAdapter = DreamHotAdapter()

        binding.apply {
            // The binding needs a lifecycle owner so that any LiveData bound in the layout
            // refreshes the views while this activity is active.
            lifecycleOwner = this@DreamMainActivity
            vm = dreamViewModel
            typeAdapter = mTypeAdapter
            hotAdapter = mHotAdapter
            vTitleBar.setLeftIconClick { finish() }

            //按钮点击事件
            btnSearch.setOnClick {
                // A null or empty query is ignored, so the search screen is opened only with a
                // non-empty keyword and in its default search mode.
                if (etSearch.text.isNullOrEmpty()) return@setOnClick
                DreamSearchActivity.start(this@DreamMainActivity, etSearch.text.toString())
            }

            //条目点击事件
            mTypeAdapter.setItemClick { bean, _ ->
                DreamSearchActivity.start(this@DreamMainActivity, bean.value ?: "", false)
            }

            // Hot items open details by id, whereas category items above open the search screen
            // with isSearch false and their value, where a null value becomes an empty string.
            mHotAdapter.setItemClick { bean, _ ->
                DreamDetailsActivity.start(this@DreamMainActivity, bean.id)
            }
            //获取数据
            dreamViewModel.loadData()
        }
    }

}
