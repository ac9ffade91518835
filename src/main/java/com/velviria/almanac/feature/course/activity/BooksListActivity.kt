/*
 * Shows a list of books split into category tabs. The launch extra "ID" becomes the preferred
 * category in CourseBooksVm, and the view model's category data fills a fragment pager adapter
 * whose pages are mirrored by a tab strip with custom tab views. Loading starts at the end of
 * initBinding and can be repeated from the state view's retry button; both paths go through
 * loadData.
 */
package com.velviria.almanac.feature.course.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.adapter.BaseFragmentPagerAdapter
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.TabBindListener
import com.velviria.almanac.expansion.bindTabLayout
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.course.bean.BookCategory
import com.velviria.almanac.feature.course.fragment.BooksListFragment
import com.velviria.almanac.feature.course.vm.CourseBooksVm
import com.velviria.almanac.feature.databinding.CourseActivityBookListBinding
import com.velviria.almanac.feature.databinding.CourseBookTabBinding

/**
 * 知识课堂书籍列表页
 */
class BooksListActivity : BindingBaseUI<CourseActivityBookListBinding>() {
    
    companion object {
        /**
         * Stores id, which may be null, as the "ID" extra; initBinding reads it back as the
         * category to preselect.
         */
        fun start(context: Context,id:String? = null){
            context.startActivity(Intent(context,BooksListActivity::class.java).apply {
                putExtra("ID",id)
            })
        }
    }
    
    private val booksVm by viewModels<CourseBooksVm>()
    
    /**
     * Each page is a BooksListFragment tagged only with its tab position; the BookCategory itself
     * is not handed to the fragment here.
     */
    private val adapter = object : BaseFragmentPagerAdapter<BookCategory>(this) {
        override fun onCreateFragment(data: BookCategory, position: Int): Fragment {
            return BooksListFragment().setTabIndex(position)
        }
    }
    
    /**
     * Shows the loading state, then asks the view model for both the category list and the page
     * data; category results come back through bookCategoryData.
     */
    private fun loadData() {
        viewBinding.stateView.showLoading(
            getString(R.string.base_status_loading))
        booksVm.loadCategory()
        booksVm.loadPageData()
    }
    
    override fun initBinding(binding: CourseActivityBookListBinding) {
        // Must be set before tabs bind, because onBindTab compares each category id against it; a
        // null extra selects nothing unless some category id is also null.
        booksVm.selectedCategoryId = intent.getStringExtra("ID")
        binding.vm = booksVm
        binding.titleBar.setLeftIconClick { finish() }
        binding.stateView.setOnRetryClickListener { loadData() }

        //优化tablayout viewpager2 预加载情况下 Adapter.onBindTab() 调用次数少一次
        val pager: ViewGroup = binding.viewPager
        (0 until pager.childCount).firstNotNullOfOrNull { pager.getChildAt(it) as? RecyclerView }?.apply {
            // Runs only if a RecyclerView is found among the ViewPager2's direct children;
            // otherwise the block is skipped.
            overScrollMode = View.OVER_SCROLL_NEVER
            // Lets up to 32767 page views stay in the view cache instead of the shared recycled
            // pool.
            setItemViewCacheSize(Short.MAX_VALUE.toInt())
        }
        
        binding.viewPager.adapter = adapter
        // Every tab gets a freshly inflated CourseBookTabBinding view, whose root selection and
        // bold text later follow the tab's selection state.
        binding.tabLayout.bindTabLayout(binding.viewPager, true, object : TabBindListener {
            override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                val tabBinding = CourseBookTabBinding.inflate(layoutInflater)
                    .also { tab.setCustomView(it.root) }
                // Reads the category at this position from the adapter's data, so the label and id
                // match the page at the same index.
                val category = adapter.getTab(position)
                tabBinding.tvTab.text = category.name
                //默认选中的item 需要再内部直接设置避免该情况下viewpager提前预加载
                if (category.id == booksVm.selectedCategoryId){
                    // Passing false jumps to the page without a scroll animation.
                    binding.viewPager.setCurrentItem(position, false)
                }
            }

            override fun onTabSelectChanged(tab: TabLayout.Tab, isSelected: Boolean) {
                // Rebinds the existing custom view rather than inflating a new one; a tab without
                // a custom view is left unchanged.
                tab.customView?.let { CourseBookTabBinding.bind(it) }?.apply {
                    root.isSelected = isSelected
                    tvTab.paint.isFakeBoldText = isSelected
                }
            }
        })
        
        booksVm.bookCategoryData.observe(this){
            // Each new category result replaces every page in the adapter.
            adapter.resetData(it.result)
        }

        // Initial load; the retry button reuses the same path.
        loadData()
    }
}
