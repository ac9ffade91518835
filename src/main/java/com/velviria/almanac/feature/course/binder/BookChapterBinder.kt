/*
 * Binds one chapter row: onBindViewHolder assigns the chapter to the layout binding and sets a
 * click that opens BookChapterContentActivity with that chapter's id.
 */
package com.velviria.almanac.feature.course.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.course.activity.BookChapterContentActivity
import com.velviria.almanac.feature.course.bean.Chapter
import com.velviria.almanac.feature.databinding.CourseBinderBookChapterBinding

class BookChapterBinder : ItemViewBinder<Chapter, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: Chapter) {
        val binding = holder.getBinding<CourseBinderBookChapterBinding>()
        binding.data = item
        // The listener is set again on every bind, so a recycled row opens its current chapter and
        // not a previous one.
        holder.itemView.onClick {
            BookChapterContentActivity.start(it.context, item.id)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = CourseBinderBookChapterBinding.inflate(inflater, parent, false)
        return RecyclerHolder(binding)
    }

}
