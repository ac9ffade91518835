/*
 * Shows one course's details in a pager whose tabs come from CourseDetailsVm.tabs as string
 * resource ids. The intro tab id maps to CourseIntroFragment and every other id maps to
 * CourseDetailsFragment. onCreate reads the course id from the "ID" extra, wires the title bar,
 * retry button, pager and tabs, then starts loading. initBinding only hands the view model to the
 * layout binding. Swiping between pages is turned off.
 */
package com.velviria.almanac.feature.course.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.velviria.almanac.feature.course.fragment.CourseDetailsFragment
import com.velviria.almanac.feature.course.fragment.CourseIntroFragment
import com.velviria.almanac.feature.course.vm.CourseDetailsVm
import com.velviria.almanac.feature.databinding.CourseActivityCourseDetailsBinding

class CourseDetailsActivity : BindingBaseUI<CourseActivityCourseDetailsBinding>() {

    private val courseDetailsVm by viewModels<CourseDetailsVm>()
    private val adapter = object : BaseFragmentPagerAdapter<Int>(this) {
        override fun onCreateFragment(data: Int, position: Int): Fragment {
            // Because data is a string resource id, the page type follows the tab's label; for
            // example, R.string.course_details_tab_intro gives CourseIntroFragment.
            return if (data == R.string.course_details_tab_intro) CourseIntroFragment() else CourseDetailsFragment()
        }
    }
    
    /**
     * Shows loading, then requests the course by id, which may be null, and the page data; retry
     * calls this again with the same captured id.
     */
    private fun loadData(id: String?) {
        viewBinding.stateView.showLoading(
            getString(R.string.base_status_loading))
        courseDetailsVm.loadCourseData(id)
        courseDetailsVm.loadPageData()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val courseId = intent.getStringExtra("ID")
        viewBinding.apply {
            titleBar.setLeftIconClick { finish() }
            stateView.setOnRetryClickListener { loadData(courseId) }
            // Users cannot swipe, so pages change only through tab selection or code.
            viewPager.isUserInputEnabled = false
            val pager: ViewGroup = viewPager
            (0 until pager.childCount).firstNotNullOfOrNull { pager.getChildAt(it) as? RecyclerView }?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                // Lets up to 32767 page views stay in the view cache instead of the shared
                // recycled pool.
                setItemViewCacheSize(Short.MAX_VALUE.toInt())
            }
            viewPager.adapter = adapter
            tabLayout.bindTabLayout(viewPager,true,object : TabBindListener {
                override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                    // position indexes the same tab list given to adapter.resetData, so each tab
                    // shows the resource id that chose its fragment.
                    tab.setText(courseDetailsVm.tabs.value!![position])
                    courseDetailsVm.tabs.value?.let { tab.setText(it[position]) }
                }
            })
    
            courseDetailsVm.tabs.observe(this@CourseDetailsActivity) {
                // Each new tab list replaces all pages in the adapter.
                adapter.resetData(it)
            }

            loadData(courseId)
        }
    }
    
    override fun initBinding(binding: CourseActivityCourseDetailsBinding) {
        // Exposes the view model to the layout's data-bound views.
        binding.vm = courseDetailsVm
    }

    companion object {
        
        fun start(context: Context, id: String?) {
            context.startActivity(Intent(context, CourseDetailsActivity::class.java).also {
                it.putExtra("ID", id)
                // A context that is not an Activity has no task to launch into, so Android
                // requires the new-task flag; Activity contexts start the screen in their own
                // task.
                if (context !is Activity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }
}
