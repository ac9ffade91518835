/*
 * Shows a Catalog item as a RecyclerView row through the multitype library. Each row's holder
 * wraps an inflated CourseBinderBookChapterAuthorBinding, and binding only assigns the item to the
 * layout's data variable.
 */
package com.velviria.almanac.feature.course.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.feature.course.bean.Catalog
import com.velviria.almanac.feature.databinding.CourseBinderBookChapterAuthorBinding

class CourseBookChapterAuthorBinder : ItemViewBinder<Catalog, RecyclerHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        // Passing false leaves the view unattached so that the RecyclerView can attach it itself.
        return RecyclerHolder(CourseBinderBookChapterAuthorBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: Catalog) {
        (holder.binding as CourseBinderBookChapterAuthorBinding).data = item
    }
}
