/*
 * Shows dream search results, either for a typed query or for a category. start() packs a keyword
 * and a mode flag into the Intent. onCreate reads them back, picks the bar title from the mode and
 * wires the view model and adapter into the binding. It then loads results for the keyword, and
 * tapping a result opens the details screen by id.
 */
package com.velviria.almanac.feature.dream.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.DreamUiSearchBinding
import com.velviria.almanac.feature.dream.adapter.DreamSearchAdapter
import com.velviria.almanac.feature.dream.vm.DreamSearchViewModel

class DreamSearchActivity : FullUI() /* 解梦 - 搜索页 */ {

    private val dreamSearchViewModel: DreamSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DreamUiSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNightStatus()

        //数据获取
        val isSearch = intent.getBooleanExtra(IS_SEARCH, false)
        // The keyword is null when the activity is launched without this extra.
        val keyword = intent.getStringExtra(KEYWORD)
        //recyclerView适配器
        val mSearchAdapter = DreamSearchAdapter()
        binding.apply {
            lifecycleOwner = this@DreamSearchActivity
            // Search mode shows a fixed title, while category mode joins the keyword and the
            // category label; for a keyword K, the title is K followed by that label text.
            barTitle = if (isSearch) getString(R.string.dream_search_title)
            else keyword + getString(R.string.dream_label_cate)
            vm = dreamSearchViewModel
            searchAdapter = mSearchAdapter
            vTitleBar.setLeftIconClick { finish() }

            mSearchAdapter.setItemClick { bean, _ ->
                DreamDetailsActivity.start(this@DreamSearchActivity, bean.id)
            }
        }
        // Loading runs after the binding has its view model, and a missing keyword is sent as an
        // empty string.
        dreamSearchViewModel.loadData(keyword ?: "")
    }

    companion object {

        /**
         * These keys are private, so start() is the only writer and onCreate the only reader,
         * which keeps the two in step.
         */
        private const val IS_SEARCH = "is_search"
        private const val KEYWORD = "keyword"

        /**
         * isSearch defaults to true for callers such as the search button, while callers opening a
         * category pass false to get the category title.
         */
        fun start(context: Context, keyword: String, isSearch: Boolean = true) {
            val starter = Intent(context, DreamSearchActivity::class.java)
            starter.putExtra(KEYWORD, keyword)
            starter.putExtra(IS_SEARCH, isSearch)
            context.startActivity(starter)
        }

    }

}
