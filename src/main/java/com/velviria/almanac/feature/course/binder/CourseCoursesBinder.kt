/*
 * Renders a course block as a RecyclerView row that holds its own nested list of courses. The
 * outer binder inflates the block layout and gives it a child BaseMultiTypeAdapter that maps
 * MainCourse items to the inner CoursesBinder, and the block's layout receives the ItemData.
 * Clicks go through PushActionHandler: tapping the block opens its optional "more" target, and
 * tapping a child opens that course's content.
 */
package com.velviria.almanac.feature.course.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.course.bean.CourseBlock
import com.velviria.almanac.feature.course.bean.MainCourse
import com.velviria.almanac.feature.databinding.CourseBinderBlockCoursesBinding
import com.velviria.almanac.feature.databinding.CourseBinderBlockCoursesChildBinding
import app.push.PushActionHandler

class CourseCoursesBinder(private val isPure: () -> Boolean) :
    ItemViewBinder<CourseCoursesBinder.ItemData, RecyclerHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = CourseBinderBlockCoursesBinding.inflate(inflater, parent, false)
        // The child adapter is created once per holder, not per bind, and stays with the holder
        // when it is rebound to another block.
        binding.adapter = BaseMultiTypeAdapter().apply { register(MainCourse::class.java, CoursesBinder()) }
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: ItemData) {
        (holder.binding as CourseBinderBlockCoursesBinding).data = item
        // Each bind installs a new click handler that captures the current item; when data.more is
        // null, a click does nothing.
        holder.itemView.onClick { view ->
            item.data.more?.apply { PushActionHandler().routeAction(view.context, content_type, content) }
        }
    }

    private inner class CoursesBinder : ItemViewBinder<MainCourse, RecyclerHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            return RecyclerHolder(CourseBinderBlockCoursesChildBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerHolder, item: MainCourse) {
            (holder.binding as CourseBinderBlockCoursesChildBinding).data = item
            holder.itemView.onClick { PushActionHandler().routeAction(it.context, item.content_type, item.content) }
        }
    }

    /**
     * Payload for one row: string resource IDs for the title and subtitle, plus the block whose
     * content and "more" action it shows.
     */
    data class ItemData(
        @StringRes val title: Int,
        @StringRes val subTitle: Int,
        val data: CourseBlock,
    )
}
