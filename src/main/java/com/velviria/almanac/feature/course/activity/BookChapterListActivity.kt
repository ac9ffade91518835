/*
 * Lists the chapters of one book, identified by the "ID" extra that start() sets. onCreate reads
 * the id, wires the back and retry actions, and has CourseBookChapterVm load the list while the
 * state view shows a loading message. initBinding gives the layout both the view model and a
 * multi-type adapter. In that adapter, Catalog items render with CourseBookChapterAuthorBinder and
 * Chapter items render with BookChapterBinder.
 */
package com.velviria.almanac.feature.course.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.course.bean.Catalog
import com.velviria.almanac.feature.course.bean.Chapter
import com.velviria.almanac.feature.course.binder.BookChapterBinder
import com.velviria.almanac.feature.course.binder.CourseBookChapterAuthorBinder
import com.velviria.almanac.feature.course.vm.CourseBookChapterVm
import com.velviria.almanac.feature.databinding.CourseActivityBookChapterListBinding

class BookChapterListActivity : BindingBaseUI<CourseActivityBookChapterListBinding>() {

    companion object {
        fun start(context: Context, id: String?) {
            val intent = Intent(context, BookChapterListActivity::class.java)
            intent.putExtra("ID", id)
            // A non-Activity caller has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is
            // required there. An Activity caller keeps the new screen in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val booksVm by viewModels<CourseBookChapterVm>()

    /**
     * The loading state is shown before each request, so a retry after an error returns the state
     * view to loading. A null id is forwarded unchanged to loadBookChapterList.
     */
    private fun loadData(id: String?) {
        viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        booksVm.loadBookChapterList(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = intent.getStringExtra("ID")

        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        // The retry listener closes over the id read in onCreate, so each retry requests the same
        // book again.
        viewBinding.stateView.setOnRetryClickListener {
            loadData(id)
        }
        loadData(id)
    }

    override fun initBinding(binding: CourseActivityBookChapterListBinding) {
        binding.vm = booksVm

        // The adapter picks a binder by each item's class. A list item of any class other than
        // Catalog or Chapter has no binder registered here.
        val adapter = BaseMultiTypeAdapter()
        adapter.register(Catalog::class.java, CourseBookChapterAuthorBinder())
        adapter.register(Chapter::class.java, BookChapterBinder())
        binding.adapter = adapter
    }
}
