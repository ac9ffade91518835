/*
 * Shows the content of a single book chapter. start() puts the chapter id into the "ID" extra, and
 * onCreate reads it back, wires the back and retry actions, and asks CourseBookChapterVm to load
 * that chapter. The layout gets the view model through initBinding and reads from it via data
 * binding.
 */
package com.velviria.almanac.feature.course.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.course.vm.CourseBookChapterVm
import com.velviria.almanac.feature.databinding.CourseActivityBookChapterContentBinding

class BookChapterContentActivity : BindingBaseUI<CourseActivityBookChapterContentBinding>() {

    companion object {
        fun start(context: Context, id: String?) {
            val intent = Intent(context, BookChapterContentActivity::class.java)
            intent.putExtra("ID", id)
            // Starting an activity from a non-Activity context, such as the application or a
            // service, fails without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that
            // case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val chapterVm by viewModels<CourseBookChapterVm>()

    /**
     * The first load and every retry pass through here, so the state view is switched back to
     * loading before each request. The id may be null if the extra was missing, and it is passed
     * on unchanged.
     */
    private fun loadData(id: String?) {
        viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        chapterVm.loadBookChapterContent(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("ID")
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        // Retry reuses the id captured once in onCreate, so it always reloads the same chapter.
        viewBinding.stateView.setOnRetryClickListener {
            loadData(id)
        }
        loadData(id)
    }

    override fun initBinding(binding: CourseActivityBookChapterContentBinding) {
        binding.vm = chapterVm
    }
}
