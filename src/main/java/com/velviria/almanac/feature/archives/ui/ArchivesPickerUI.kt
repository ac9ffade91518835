/*
 * Screen for picking one or several saved records from a paged list, with an inline form for
 * adding a new record at the top. The companion's intents carry the picking mode, an example flag,
 * a JSON list of already chosen records and a size limit, and onCreate hands these to the view
 * model's init before anything loads. The adapter renders a String item as the edit form and each
 * RecordModel as a selectable row. Rows ask the view model whether they are selected and report
 * clicks back to it through two lambdas. Every load goes through loadData, which shows the full
 * loading page only for loads the user did not pull.
 */
package com.velviria.almanac.feature.archives.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.util.KeyboardUtils2
import com.velviria.almanac.expansion.formatDate as format
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.expansion.parseDate as toDate
import com.velviria.almanac.expansion.toJson
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.archives.vm.ArchivesPickerVm
import com.velviria.almanac.feature.databinding.ArchivesActivityPickerBinding
import com.velviria.almanac.feature.databinding.ArchivesBinderEditableBinding
import com.velviria.almanac.feature.databinding.ArchivesBinderUserBinding
import com.velviria.almanac.mvp.base.LoadingView
import com.velviria.almanac.utils.Utils
import kotlinx.coroutines.Job
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import app.urls.EventTracker
import ui.text.appendColored

class ArchivesPickerUI : BindingBaseUI<ArchivesActivityPickerBinding>(), LoadingView {
    /**
     * Each LoadingView member is forwarded to BindingBaseUI's implementation through a qualified
     * super call, so the view model's default dialog drives this activity's own loading dialog.
     */
    override fun showLoadingDialog(job: Job?, cancelable: Boolean, msg: String?) = super<BindingBaseUI>.showLoadingDialog(job, cancelable, msg)
    override fun dismissLoadingDialog() = super<BindingBaseUI>.dismissLoadingDialog()
    override val showLoadingDialog get() = super<BindingBaseUI>.showLoadingDialog
    private val viewModel by viewModels<ArchivesPickerVm>()

    companion object IntentFactory {

        /**
         * 创建单选档案的 Intent
         */
        fun createSingleRecordIntent(
            model: RecordModel?,
            isEnableExample: Boolean
        ) = Intent(Utils.getContext(), ArchivesPickerUI::class.java).apply {
            // Single mode sets TYPE to false and never writes SIZE. The limit therefore falls back
            // to Int.MAX_VALUE in onCreate.
            putExtra("ExampleEnable", isEnableExample)
            // The one record is wrapped in a list, so Data has the same JSON list shape as in the
            // multi picker. With a null model, Data is left out.
            model?.let { putExtra("Data", toJson(arrayListOf(it))) }
            putExtra("TYPE", false)
        }

        /**
         * 创建多选档案的 Intent
         */
        fun createPickerIntent(
            models: ArrayList<RecordModel>?, isEnableExample: Boolean, maxSize: Int
        ) = Intent(Utils.getContext(), ArchivesPickerUI::class.java).apply {
            putExtra("ExampleEnable", isEnableExample)
            putExtra("Data", toJson(models))
            putExtra("TYPE", true)
            putExtra("SIZE", maxSize)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras default to multi mode, examples enabled, no preselection and an
        // Int.MAX_VALUE limit. init runs before the first loadData below, so the first load
        // already has these settings.
        viewModel.init(
            intent.getBooleanExtra("TYPE", true),
            intent.getBooleanExtra("ExampleEnable", true),
            intent.getStringExtra("Data"),
            intent.getIntExtra("SIZE", Int.MAX_VALUE)
        )
        viewModel.bindDefaultDialog(this, this)
        viewBinding.titleBar.setLeftIconClick { finish() }
        // Retry calls loadData with its defaults: a fresh load with isPullRefresh false, so the
        // loading page shows again.
        viewBinding.stateView.setOnRetryClickListener { loadData() }
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            // Pull-down reloads from the start and pull-up appends. Both pass isPullRefresh true,
            // so only the refresh control shows progress.
            override fun onRefresh(refreshLayout: RefreshLayout2) = loadData(true, true)
            override fun onLoadMore(refreshLayout: RefreshLayout2) = loadData(false, true)
        })

        // 加载列表
        loadData()
        // 埋点
        EventTracker.onEvent(this, "V560_addRecord")
    }

    override fun initBinding(binding: ArchivesActivityPickerBinding) {
        binding.vm = viewModel
        binding.adapter = BaseMultiTypeAdapter().apply {
            register(String::class.java, EditBinder())
            // A long press opens the delete dialog and returns true to consume the press. A short
            // click returns the view model's result, which the row uses to decide whether to flip
            // its check mark.
            register(RecordModel::class.java, RecordUserBinder({
                viewModel.isRecordPicker(it)
            }, { isLongClick, data ->
                if (isLongClick) {
                    viewModel.showDeleteDialog(this@ArchivesPickerUI, data)
                    true
                } else {
                    viewModel.onRecordPicker(this@ArchivesPickerUI, data)
                }
            }))
        }
    }

    // 下拉刷新或上拉加载时由刷新控件展示进度，不再显示加载状态页
    private fun loadData(isRefresh: Boolean = true, isPullRefresh: Boolean = false) {
        if (!isPullRefresh) {
            viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        }
        viewModel.loadRecordList(isRefresh, isPullRefresh)
    }

    /**
     * 基础编辑 Binder
     */
    inner class EditBinder :
        ViewBindingItemBinderV2<String, ArchivesBinderEditableBinding>() {
        /**
         * The inflater and parent arguments are not used. Being an inner class, the binder reaches
         * the activity's layoutInflater, rvItems and viewModel directly.
         */
        override fun inflateBinding(
            inflater: LayoutInflater, parent: ViewGroup
        ) = ArchivesBinderEditableBinding.inflate(layoutInflater, viewBinding.rvItems, false).apply {
            // 设置生日信息
            etBirthday.onClick {
                KeyboardUtils2.hideSoftInput(this@ArchivesPickerUI, etName)
                viewModel.showDatePicker(this@ArchivesPickerUI, etBirthday)
            }
            // 保存档案
            btnSave.onClick {
                KeyboardUtils2.hideSoftInput(this@ArchivesPickerUI, etName)
                // Gender is "male" when checkMale is checked and "female" otherwise. The lambda
                // receives the new record only after the view model reports success.
                viewModel.addRecord(etName.text.toString(), if (checkMale.isChecked) "male" else "female") {
                    // 清空当前可编辑的选项
                    etName.setText("")
                    // calendar is cleared together with the birthday text, so the cleared form
                    // keeps no earlier date in the view model.
                    viewModel.calendar = null
                    etBirthday.setText("")

                    // 添加成功后选中当前的命主
                    viewModel.onRecordPicker(this@ArchivesPickerUI, it)
                    // 埋点
                    EventTracker.onEvent(this@ArchivesPickerUI, "V560_addRecord")
                }
            }
        }

        override fun bindItem(
            binding: ArchivesBinderEditableBinding, data: String, holder: RecyclerHolder
        ) {
            // The empty hint depends on archivesList at bind time, so it only changes when this
            // item is bound again.
            binding.tvEmpty.visibility = if (viewModel.archivesList.isNotEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Not inner, so all selection and click behaviour comes from the two lambdas passed in.
     */
    class RecordUserBinder(
        private val isPicker: (RecordModel) -> Boolean,
        private val onPickerClick: (isLongClick: Boolean, model: RecordModel) -> Boolean
    ) : ViewBindingItemBinderV2<RecordModel, ArchivesBinderUserBinding>() {
        override fun inflateBinding(
            inflater: LayoutInflater, parent: ViewGroup
        ) = ArchivesBinderUserBinding.inflate(inflater, parent, false)

        override fun bindItem(
            binding: ArchivesBinderUserBinding, data: RecordModel, holder: RecyclerHolder
        ) {
            // The birthday is stored as yyyyMMddHHmmss and shown down to the hour. If it is null,
            // or parseDate yields null, the text is set to null.
            binding.data = data

            // 设置选中信息
            binding.ivCheck.isSelected = isPicker(data)
            // 设置生日，先解析再格式化
            binding.tvBirthday.text = data.birthday?.toDate("yyyyMMddHHmmss")
                ?.format("yyyy年MM月dd日HH时")
            // 设置已购项目
            val payInfo = SpannableStringBuilder("已购项目：")
            // Titles are separated by single spaces and each is coloured. Three services give the
            // prefix followed by the three titles with two spaces between them. With no services
            // or list, only the prefix shows.
            data.services?.list?.forEachIndexed { index, model ->
                if (index > 0) {
                    payInfo.append(" ")
                }
                appendColored(payInfo, model.title, Color.parseColor("#ff825a"))
            }
            binding.tvPayServices.text = payInfo

            // 菜单按钮点击暂无操作
            binding.btnMenus.onClick {
            }

            // 长按未选中的档案时回调长按事件
            binding.root.setOnLongClickListener {
                // Long press reaches the delete-dialog callback only for a record that is not
                // selected. That press is consumed by the callback result, so no click follows it.
                // On a selected record the listener returns false and a click can still follow.
                if (!binding.ivCheck.isSelected) {
                    onPickerClick(true, data)
                } else {
                    false
                }
            }
            // 点击时按回调结果切换选中状态
            binding.root.onClick {
                // The check mark is toggled locally right away when the callback returns true. It
                // is not reread from the view model, and a false result leaves it as it is.
                if (onPickerClick(false, data)) {
                    binding.ivCheck.isSelected = !binding.ivCheck.isSelected
                }
            }
        }
    }
}
