/*
 * Renders a course books block: a header row plus a nested list of MainCourse entries. The block's
 * adapter registers BookBinder once, when the view holder is created, and binding the block only
 * assigns its ItemData. Tapping the block opens BooksListActivity. Tapping a course logs a
 * tracking event and then either routes its content or sends the user to the VIP intro screen.
 */
package com.velviria.almanac.feature.course.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.course.activity.BooksListActivity
import com.velviria.almanac.feature.course.bean.MainCourse
import com.velviria.almanac.feature.databinding.CourseBinderBlockBooksBinding
import com.velviria.almanac.feature.databinding.CourseBinderBlockBooksChildBinding
import com.velviria.almanac.feature.vip.activity.VipIntroActivity
import app.push.PushActionHandler
import app.urls.EventTracker
import vip.VipManager

class CourseBooksBinder(private val isPure: () -> Boolean) :
    ItemViewBinder<CourseBooksBinder.ItemData, RecyclerHolder>() {
    /**
     * Title and subtitle are string resource ids, not text; list supplies the nested course
     * entries.
     */
    data class ItemData(
        @StringRes val title: Int,
        @StringRes val subTitle: Int,
        val list: List<MainCourse>
    )

    inner class BookBinder : ItemViewBinder<MainCourse, RecyclerHolder>() {
        override fun onBindViewHolder(holder: RecyclerHolder, item: MainCourse) {
            holder.getBinding<CourseBinderBlockBooksChildBinding>().data = item
            holder.itemView.onClick {
                // Logged on every tap, before the VIP check decides the outcome.
                EventTracker.track(it.context, "V178_kecheng_click", item.name)
                // Example: is_vip "0" routes at once; is_vip "1" routes only when
                // VipManager.isVip() is true, otherwise the last branch logs a purchase click and
                // opens VipIntroActivity.
                if (!item.isVip()) {
                    PushActionHandler().routeAction(it.context, item.content_type, item.content)
                } else if (VipManager.isVip()) {
                    PushActionHandler().routeAction(it.context, item.content_type, item.content)
                } else {
                    EventTracker.track(it.context, "V178_kecheng_buy_click", "课程购买会员点击")
                    VipIntroActivity.start(it.context)
                }
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            val binding = CourseBinderBlockBooksChildBinding.inflate(inflater, parent, false)
            return RecyclerHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: ItemData) {
        val binding = holder.getBinding<CourseBinderBlockBooksBinding>()
        binding.data = item
        holder.itemView.onClick {
            // Called without an id, unlike the category binder, which passes one.
            BooksListActivity.start(it.context)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = CourseBinderBlockBooksBinding.inflate(inflater, parent, false)
        val adapter = BaseMultiTypeAdapter()
        adapter.register(MainCourse::class.java, BookBinder())
        binding.adapter = adapter
        return RecyclerHolder(binding)
    }
}
