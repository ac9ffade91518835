/*
 * Course home page, with no id needed to open it. onCreate wires back and retry, logs a show
 * event, and loads categories through CourseMainVm. loadData's isPure flag is handed to
 * loadCategory and, when true, also skips the loading indicator. The binders registered in
 * initBinding read courseVm.isPure through lambdas at bind time, so they follow its current value
 * instead of the value at registration. BCPageCommonHelper adds its own binders to the same
 * adapter, using a page config built on first use.
 */
package com.velviria.almanac.feature.course.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.course.bean.BookCategoryData
import com.velviria.almanac.feature.course.binder.BookCategoryBinder
import com.velviria.almanac.feature.course.binder.CourseBooksBinder
import com.velviria.almanac.feature.course.binder.CourseCoursesBinder
import com.velviria.almanac.feature.course.vm.CourseMainVm
import com.velviria.almanac.feature.databinding.CourseActivityMainBinding
import app.urls.EventTracker
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper

class BookCourseMainActivity : BindingBaseUI<CourseActivityMainBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BookCourseMainActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is needed only when the caller is not an Activity, for
            // example an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val courseVm by viewModels<CourseMainVm>()

    /**
     * Built on first access, which happens in initBinding's helper registration, and reused after
     * that.
     */
    private val pageConfig: BCPageConfig by lazy {
        getDefaultPageConfig()
    }

    /**
     * isPure defaults to false, so the retry listener's loadData() call shows the loading
     * indicator just as the first load does. Passing true would reload silently.
     */
    private fun loadData(isPure: Boolean = false) {
        if (!isPure) {
            viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        }
        courseVm.loadCategory(isPure)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        viewBinding.stateView.setOnRetryClickListener {
            loadData()
        }

        // Logged on every onCreate, which includes each time the activity is recreated.
        EventTracker.onEvent(this, "V178_kecheng_show", "课程主页展示")

        loadData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        courseVm.isPure.value
    }

    override fun initBinding(binding: CourseActivityMainBinding) {
        binding.vm = courseVm

        val adapter = BaseMultiTypeAdapter()
        // Comparing with == true makes a null isPure value count as false, and the same check is
        // used for all three binders.
        adapter.register(
            BookCategoryData::class.java,
            BookCategoryBinder { courseVm.isPure.value == true })
        adapter.register(
            CourseBooksBinder.ItemData::class.java, CourseBooksBinder(
                isPure = { courseVm.isPure.value == true },
            )
        )
        adapter.register(
            CourseCoursesBinder.ItemData::class.java, CourseCoursesBinder(
                isPure = { courseVm.isPure.value == true },
            )
        )

        // The helper registers its binders after the course binders, on the same adapter that the
        // layout receives below.
        BCPageCommonHelper.registerBCPageCommonViewBinder(this@BookCourseMainActivity, adapter, pageConfig)

        binding.adapter = adapter
    }
}
