/*
 * Screen for the saved records: it binds ArchivesMainVm and an ArchivesAdapter to the layout and
 * loads the list when created. Tapping a row posts that item to ArchivesRepository's live record
 * and closes the screen. The delete key hands the item to the view model's delete dialog. The form
 * below adds a record from the name, a date picker and the gender checkbox.
 */
package com.velviria.almanac.feature.archives.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.archives.adapter.ArchivesAdapter
import com.velviria.almanac.feature.archives.vm.ArchivesMainVm
import com.velviria.almanac.feature.databinding.ArchivesUiMainBinding
import app.vip.ArchivesRepository
import com.velviria.almanac.base.util.KeyboardUtils2

class ArchivesMainUI : BindingBaseUI<ArchivesUiMainBinding>() {

    private val viewModel by viewModels<ArchivesMainVm>()

    /**
     * Unless isSilent is set, the state view shows the loading text first. Both flags are passed
     * on to the view model.
     */
    private fun loadData(isRefresh: Boolean = true, isSilent: Boolean = false) {
        if (!isSilent) {
            viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        }
        viewModel.loadRecordList(isRefresh, isSilent)
    }

    override fun initBinding(binding: ArchivesUiMainBinding) {
        binding.vm = viewModel

        // 列表监听
        binding.adapter = ArchivesAdapter { isDelKey, item ->
            if (isDelKey) {
                viewModel.showDeleteDialog(this, item)
            } else {
                // The chosen record goes back through the shared LiveData, and the screen then
                // finishes.
                ArchivesRepository.getLiveRecord().value = item
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.titleBar.setLeftIconClick {
            finish()
        }
        // 状态图重试
        viewBinding.stateView.setOnRetryClickListener {
            // A retry reloads with isRefresh left at its default of true.
            loadData(isSilent = false)
        }
        // 出生日期
        viewBinding.etBirthday.onClick {
            // The keyboard is hidden before the picker opens, with etName as the view passed in.
            KeyboardUtils2.hideSoftInput(this@ArchivesMainUI, viewBinding.etName)
            viewModel.showDatePicker(this, viewBinding.etBirthday)
        }
        // 保存档案
        viewBinding.btnSave.onClick {
            KeyboardUtils2.hideSoftInput(this@ArchivesMainUI, viewBinding.etName)
            // Any state other than male checked is saved as "female".
            val gender = if (viewBinding.checkMale.isChecked) "male" else "female"
            viewModel.addRecord(this, viewBinding.etName.text.toString(), gender)
        }

        // The first load runs after all listeners are set up, with the loading state shown.
        loadData()
    }
}
