/*
 * Shows a list of the day's omens and opens a dialog for any omen the user taps. The activity
 * inflates a data-bound layout and hands the binding both the view model and a list adapter. It
 * then asks the view model to load; the loaded data reaches the views through the binding. The
 * load view's retry action shows loading again and repeats that same request.
 */
package com.velviria.almanac.feature.folklore.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bean.folklore.OmenData
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.FolkloreItemOmenBinding
import com.velviria.almanac.feature.databinding.FolkloreUiMainBinding
import com.velviria.almanac.feature.folklore.dialog.FolkloreSolveDialog
import com.velviria.almanac.feature.folklore.vm.FolkloreMainVm

class FolkloreMainActivity : FullUI() {

    companion object

    private val folkloreVm by viewModels<FolkloreMainVm>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = FolkloreUiMainBinding.inflate(layoutInflater)
        setContentView(bind.root)
        setDayStatus()

        val adapter = FolkloreMainAdapter()
        // Bound LiveData only pushes updates into the views while the binding has a lifecycle
        // owner.
        bind.setLifecycleOwner(this)
        bind.vm = folkloreVm
        bind.adapter = adapter
        bind.vTitleBar.setLeftIconClick { finish() }
        // The load view is reset to its loading state before the request is repeated, so a second
        // failure or success replaces it again.
        bind.vLoadView.setOnRetryClickListener {
            bind.vLoadView.showLoading("")
            folkloreVm.loadData()
        }

        // Each tap opens a fresh dialog for the tapped item; the position argument is ignored.
        adapter.setItemClick { data, _ ->
            FolkloreSolveDialog().show(this, data)
        }

        // The first load starts only after the retry and click handlers are wired up.
        folkloreVm.loadData()
    }

    /**
     * The adapter only maps each row to its item layout; it does not hold any row state of its
     * own.
     */
    class FolkloreMainAdapter : BaseBindingAdapter<OmenData, FolkloreItemOmenBinding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return FolkloreItemOmenBinding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: FolkloreItemOmenBinding,
            data: OmenData
        ) {
            // The row shows whatever the layout's item variable expressions render from this
            // OmenData.
            binding.item = data
        }

    }


}
