/*
 * Shows a course's details as a multi-type list backed by the activity-scoped CourseDetailsVm.
 * String items are drawn as banners and CourseClass items by CourseDetailsClassesBinder. initViews
 * is empty; all setup happens in initBinding, which registers both binders and hands the adapter
 * and view model to the layout binding.
 */
package com.velviria.almanac.feature.course.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.velviria.almanac.adapter.ViewBindingItemBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.feature.course.bean.CourseClass
import com.velviria.almanac.feature.course.binder.CourseDetailsClassesBinder
import com.velviria.almanac.feature.course.vm.CourseDetailsVm
import com.velviria.almanac.feature.databinding.CourseDetailsBinderBannerBinding
import com.velviria.almanac.feature.databinding.CourseFragmentDetailsBinding
import com.velviria.almanac.fragment.BaseBindingFragment

class CourseDetailsFragment : BaseBindingFragment<CourseFragmentDetailsBinding>() {
    /**
     * CourseIntroFragment asks for the same view model type, so both fragments in one activity
     * read the same instance.
     */
    private val detailsVm by activityViewModels<CourseDetailsVm>()

    override fun initViews() {

    }

    override fun initBinding(binding: CourseFragmentDetailsBinding) {
        val adapter = BaseMultiTypeAdapter()
        // The adapter chooses a binder by item class, so every String in the list is shown as a
        // banner.
        adapter.register(String::class.java, BannerBinder())
        adapter.register(CourseClass::class.java, CourseDetailsClassesBinder())
        binding.vm = detailsVm

        binding.adapter = adapter
    }

    /**
     * Inflates a new banner binding for each view holder it creates.
     */
    private inner class BannerBinder : ViewBindingItemBinder<String, CourseDetailsBinderBannerBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CourseDetailsBinderBannerBinding =
            CourseDetailsBinderBannerBinding.inflate(inflater, parent, false)

        override fun bindItem(
            binding: CourseDetailsBinderBannerBinding,
            data: String,
            holder: RecyclerHolder
        ) {
            // Stores the string in the layout's data variable; the layout decides how it is
            // displayed.
            binding.data = data
        }
    }
}
