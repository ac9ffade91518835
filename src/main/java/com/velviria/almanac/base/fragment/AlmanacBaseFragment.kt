/*
 * Base fragment that inflates the subclass's layout, calls initViews once the view exists and runs
 * onLazyLoad on the first resume only. Its tab listener callbacks do nothing by default.
 */
package com.velviria.almanac.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.dialog.LoadingDialog
import com.velviria.almanac.mvp.base.PullLoadingView

abstract class AlmanacBaseFragment : Fragment(),
    TabLayout.OnTabSelectedListener,
    PullLoadingView {
    override var loadingDialog: LoadingDialog? = null
    /**
     * Never reset, so onLazyLoad runs once per fragment instance even if the view is later
     * recreated.
     */
    private var isFirstLazyFlag = true


    @get:LayoutRes
    abstract val layout: Int
    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layout, container, false)
    }

    override val iContext:Context
        get() = requireContext()

    open fun onLazyLoad() {}

    override fun onResume() {
        super.onResume()
        if (isFirstLazyFlag) {
            isFirstLazyFlag = false
            onLazyLoad()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are set up here, after inflation and before onResume triggers onLazyLoad.
        initViews()
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onTabSelected(tab: TabLayout.Tab) {
    }
}
