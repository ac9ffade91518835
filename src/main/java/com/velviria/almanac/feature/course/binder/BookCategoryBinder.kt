/*
 * Renders a category block row whose nested list shows book categories in a wrapping Flexbox
 * layout. onCreateViewHolder builds a child adapter with CategoryChildBinder registered and
 * attaches it, with the layout manager, to the row's binding. onBindViewHolder then only assigns
 * the row data. Tapping a category child opens BooksListActivity for that category's id.
 */
package com.velviria.almanac.feature.course.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.course.activity.BooksListActivity
import com.velviria.almanac.feature.course.bean.BookCategory
import com.velviria.almanac.feature.course.bean.BookCategoryData
import com.velviria.almanac.feature.databinding.CourseBinderBlockCategoryBinding
import com.velviria.almanac.feature.databinding.CourseBinderBlockCategoryChildBinding

class BookCategoryBinder(private val isPure: () -> Boolean) :
    ItemViewBinder<BookCategoryData, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: BookCategoryData) {
        val binding = holder.getBinding<CourseBinderBlockCategoryBinding>()
        binding.data = item

    }

    /**
     * Inner binder for one category chip; a fresh instance is registered for each parent row
     * holder.
     */
    inner class CategoryChildBinder : ItemViewBinder<BookCategory, RecyclerHolder>() {
        override fun onBindViewHolder(holder: RecyclerHolder, item: BookCategory) {
            holder.getBinding<CourseBinderBlockCategoryChildBinding>().data = item
            holder.itemView.onClick {
                // The category's id is passed along so the list screen opens for that category.
                BooksListActivity.start(it.context, item.id)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            val binding = CourseBinderBlockCategoryChildBinding.inflate(inflater, parent, false)
            return RecyclerHolder(binding)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = CourseBinderBlockCategoryBinding.inflate(inflater, parent, false)
        // Created once per holder rather than per bind, so rebinding a recycled row reuses this
        // adapter and layout manager.
        val childAdapter = BaseMultiTypeAdapter()
        childAdapter.register(BookCategory::class.java, CategoryChildBinder())
        binding.layoutManager =
            FlexboxLayoutManager(binding.root.context).apply {
                // Spreads the children along each wrapped line, with the first and last touching
                // the edges.
                justifyContent = JustifyContent.SPACE_BETWEEN
            }
        binding.adapter = childAdapter
        return RecyclerHolder(binding)
    }

}
