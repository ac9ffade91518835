/*
 * A second home screen that hands its work to a HomePresenter. The view binds itself to the
 * presenter and runs the load and intent handling once the views exist. The presenter is destroyed
 * along with the activity. The bottom bar can be hidden from outside.
 */
package com.velviria.almanac.main

import android.view.View
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.main.databinding.AlcActivityHomeNewLayoutBinding

/**
 * The other home screen, a pager over a bottom navigation bar; its presenter runs the queued home actions on
 * the intent that opened it, and the main service hides its bottom bar.
 */
class HomeCopyActivity : BindingBaseUI<AlcActivityHomeNewLayoutBinding>(), HomeView {

    private lateinit var presenter: HomePresenter

    override fun setPresenter(presenter: HomePresenter) {
        this.presenter = presenter
    }

    override fun initBinding(binding: AlcActivityHomeNewLayoutBinding) {
    }

    override fun initViews() {
        // presenter is lateinit and only setPresenter assigns it, so the object made here must
        // call setPresenter before loadData, or the next line throws.
        HomePresenterImpl(this, this)
        presenter.loadData()
        presenter.handleIntent()
    }

    fun hiddenBottomBar(hidden: Boolean) {
        viewBinding.mainTabBnv.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }
}
