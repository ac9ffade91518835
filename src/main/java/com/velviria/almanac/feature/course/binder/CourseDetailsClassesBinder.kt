/*
 * Shows a course class as a row with a nested list of chapters, and tapping a chapter opens the
 * video player. The outer binder inflates the class layout once per holder, gives it a child
 * adapter that maps CourseChapter items to the inner node binder, and binds the CourseClass into
 * that layout. On a chapter click the code checks the chapter's isVip flag and VipManager.isVip().
 * Only a VIP chapter tapped by a non-VIP user goes to VipIntroActivity; every other case plays the
 * video.
 */
package com.velviria.almanac.feature.course.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.course.bean.CourseChapter
import com.velviria.almanac.feature.course.bean.CourseClass
import com.velviria.almanac.feature.databinding.CourseDetailsBinderClassesBinding
import com.velviria.almanac.feature.databinding.CourseDetailsBinderNodeBinding
import com.velviria.almanac.feature.player.activity.VideoPlayerActivity
import com.velviria.almanac.feature.vip.activity.VipIntroActivity
import vip.VipManager

class CourseDetailsClassesBinder : ItemViewBinder<CourseClass, RecyclerHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = CourseDetailsBinderClassesBinding.inflate(inflater, parent, false)
        // CourseChapter is the only type registered on this child adapter, so items of any other
        // type have no binder here.
        binding.adapter = BaseMultiTypeAdapter().apply { register(CourseChapter::class.java, CourseDetailsClassesNodeBinder()) }
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: CourseClass) {
        (holder.binding as CourseDetailsBinderClassesBinding).data = item
    }

    private inner class CourseDetailsClassesNodeBinder : ItemViewBinder<CourseChapter, RecyclerHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder =
            RecyclerHolder(CourseDetailsBinderNodeBinding.inflate(inflater, parent, false))

        /**
         * Rebinding a recycled holder replaces its click handler, so the handler always acts on
         * the chapter currently shown.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, item: CourseChapter) {
            (holder.binding as CourseDetailsBinderNodeBinding).data = item
            holder.itemView.onClick {
                // VIP chapters play only for VIP users; others are sent to the VIP intro page
                if (item.isVip) {
                    if (VipManager.isVip()) {
                        playVideo(it.context, item.url, item.title)
                    } else {
                        VipIntroActivity.start(it.context)
                    }
                } else {
                    playVideo(it.context, item.url, item.title)
                }
            }
        }

        /**
         * Both playable branches call this, so they launch the player the same way. The url and
         * title are passed on as given, even when null.
         */
        fun playVideo(context: Context, url: String?, title: String?) {
            VideoPlayerActivity.launch(context, url, title)
        }
    }
}
