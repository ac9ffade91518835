/*
 * Shows a list of books from an activity-scoped view model and opens a book, or the VIP intro
 * screen, when a row is tapped. setTabIndex stores the tab index in a LiveData that initViews
 * observes and copies into the layout binding. Because LiveData hands its latest value to a new
 * observer, an index set before the view exists still reaches the binding once observation starts.
 * initBinding builds an adapter with one binder for Book rows and passes it and the view model to
 * the layout.
 */
package com.velviria.almanac.feature.course.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.feature.course.bean.Book
import com.velviria.almanac.feature.course.vm.CourseBooksVm
import com.velviria.almanac.feature.databinding.CourseBinderBookListBinding
import com.velviria.almanac.feature.databinding.CourseFragmentBookListBinding
import com.velviria.almanac.feature.vip.activity.VipIntroActivity
import com.velviria.almanac.fragment.BaseBindingFragment
import vip.VipManager
import app.push.VipHelper

class BooksListFragment : BaseBindingFragment<CourseFragmentBookListBinding>() {

    /**
     * activityViewModels returns the CourseBooksVm owned by the host activity, so every fragment
     * in that activity that asks for it shares one instance.
     */
    private val bookVm by activityViewModels<CourseBooksVm>()
    /**
     * Starts with no value, so the binding's tabIndex is left alone until setTabIndex is called.
     */
    private val mTabIndex = MutableLiveData<Int>()

    override fun initViews() {
        mTabIndex.observe(this) {
            viewBinding.tabIndex = it
        }
    }

    /**
     * Returns the fragment itself, so a caller can create and configure it in one expression, such
     * as BooksListFragment().setTabIndex(1). It uses LiveData's value setter, which must be called
     * on the main thread.
     */
    fun setTabIndex(tabIndex: Int): Fragment = apply { mTabIndex.value = tabIndex }

    override fun initBinding(binding: CourseFragmentBookListBinding) {
        binding.vm = bookVm
        val adapter = BaseMultiTypeAdapter()
        adapter.register(Book::class.java, BookListBinder())
        binding.adapter = adapter
    }

    private inner class BookListBinder : ItemViewBinder<Book, RecyclerHolder>() {
        override fun onBindViewHolder(holder: RecyclerHolder, item: Book) {
            holder.getBinding<CourseBinderBookListBinding>().data = item
            // The listener is set again on every bind, so a recycled holder always opens the item
            // it currently shows.
            holder.itemView.setOnClick {
                // VIP books open only for VIP members, others see the VIP intro
                if (!item.isVip()) {
                    // Books without the VIP flag open for every user.
                    VipHelper.openBook(it.context, item.id)
                } else {
                    // VIP status is read when the row is tapped, not when it is bound, so a change
                    // in status takes effect without rebinding.
                    if (VipManager.isVip()) {
                        VipHelper.openBook(it.context, item.id)
                    } else {
                        VipIntroActivity.start(it.context)
                    }
                }
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder =
            RecyclerHolder(CourseBinderBookListBinding.inflate(inflater, parent, false))
    }
}
