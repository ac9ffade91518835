/*
 * Keeps the archive records shown on screen and the birth date picked for a new record.
 * showDatePicker stores a Calendar from the picker, and addRecord later reads it to build a
 * record, send it to the server and put it at the head of archivesList. loadRecordList fills or
 * extends that same list page by page. deleteRecord removes an entry once the server confirms, and
 * showDeleteDialog decides whether to offer it. Each network path mutates the list held in
 * archivesList in place, then reassigns it so observers are notified.
 */
package com.velviria.almanac.feature.archives.vm

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.feature.R
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.mvvm.LoadingViewModel
import oms.mmc.widget.LunarDateTimePicker as LunarDateTimePickerDialog
import app.vip.ArchivesRepository
import java.util.Calendar

/**
 * 1. 加载列表数据
 * 2. 添加删除新档案等等
 */
class ArchivesMainVm : LoadingViewModel() {
    /**
     * The picker is reused while the same TextView is passed in, and rebuilt for a new one, so its
     * date callback writes into this instance's calendar and the current TextView.
     */
    private var timePickerDialog: LunarDateTimePickerDialog? = null
    /**
     * The TextView the current picker was built for, compared by identity in showDatePicker.
     */
    private var pickerTextView: TextView? = null
    /**
     * Starts as an empty ArrayList, so the `as MutableList` casts below succeed; the shown updates
     * mutate this same list and reassign it.
     */
    val archivesList = MutableLiveData<List<RecordModel>>(arrayListOf())

    /**
     * 选择的时间
     */
    private var calendar: Calendar? = null

    /**
     * 检查时间是否合法
     */
    private fun timeNotOk(year: Int, month: Int, day: Int): Boolean {
        val nowCalendar = Calendar.getInstance()
        val nowYear = nowCalendar[Calendar.YEAR]
        // Calendar months are zero-based, so one is added to match the picker's 1-based month,
        // which the callback below also assumes when it subtracts one.
        val nowMonth = nowCalendar[Calendar.MONTH] + 1
        val nowDay = nowCalendar[Calendar.DAY_OF_MONTH]
        // Checks year first, and later fields only when earlier ones are equal; with today at
        // month 5 day 10 of this year, a pick of month 5 day 11 fails the third branch, while
        // month 4 day 30 passes.
        if (year > nowYear) {
            ToastUtils.showToast(R.string.archives_main_date_error)
            return true
        } else if (month > nowMonth && year == nowYear) {
            ToastUtils.showToast(R.string.archives_main_date_error)
            return true
        } else if (day > nowDay && month == nowMonth && year == nowYear) {
            ToastUtils.showToast(R.string.archives_main_date_error)
            return true
        }
        return false
    }

    /**
     * 添加一个新档案
     */
    fun addRecord(activity: Activity, name: String?, sex: String) {
        // calendar is set only by the picker callback, so no record can be added before a valid
        // date is picked.
        if (name.isNullOrEmpty() || calendar == null) {
            ToastUtils.showToast(R.string.archives_main_data_incomplete)
            return
        }
        val nowCalendar = Calendar.getInstance()
        // Compares full timestamps including the hour, which timeNotOk ignores, so a pick of today
        // at a later hour is refused here.
        if ((calendar?.timeInMillis ?: 0L) > nowCalendar.timeInMillis) {
            ToastUtils.showToast(R.string.login_tips_text)
            return
        }

        val record = ArchivesRepository.createRecord(name, sex, calendar!!)

        // 网络添加
        showLoadingDialog(doUILaunch {
            val result = doIOResult {
                ApiClient.instance.addUserProfile(record)
            }
            // On success the server's id is copied onto the local record, which is inserted at
            // index 0, made the repository's current record, and the activity is closed.
            handleResult<RecordModel>(result, onSuccess = {
                record.id = it.id
                // 保存到列表
                val oldList = archivesList.value as MutableList
                oldList.add(0, record)
                archivesList.value = oldList
                dismissLoadingDialog()
                ArchivesRepository.getLiveRecord().value = record
                activity.finish()
            }, onError = errorConsumer())
        })
    }

    /**
     * 删除一条档案数据
     */
    fun deleteRecord(archives: RecordModel) {
        showLoadingDialog(doUILaunch {
            val result = doIOResult {
                // A record without an id sends an empty string.
                ApiClient.instance.deleteUserProfile(archives.id ?: "")
            }
            // The list changes only when the server answers true; the loading dialog is dismissed
            // either way, and remove relies on RecordModel equality.
            handleResult<Boolean>(result, onSuccess = {
                if (it) {
                    // 删除成功, 重置列表
                    val oldList = archivesList.value as MutableList
                    oldList.remove(archives)
                    archivesList.value = oldList
                    dismissLoadingDialog()
                }
                dismissLoadingDialog()
            }, onError = errorConsumer())
        })
    }

    /**
     * 加载档案列表
     */
    fun loadRecordList(isRefresh: Boolean, isPull: Boolean) {
        // 网络请求加载
        doUILaunch {
            val result = doIOResult {
                // Page size 20; the same number later decides whether more pages remain.
                ApiClient.instance.getRecordModelList(
                    getLoadPage(isRefresh),
                    20
                )
            }
            handleResult<ResultModel<RecordModel>>(result, onSuccess = {
                if (it.list == null) {
                    // A null list is raised as a DataCheckException with code 1005 instead of
                    // being treated as empty.
                    throw DataCheckException(code = 1005)
                } else {
                    val oldList = archivesList.value as MutableList
                    if (isRefresh) {
                        // A refresh resets the list and puts the repository's example record
                        // first, ahead of the server's records.
                        oldList.clear()
                        // 第一条为示例用户
                        val exampleRecord = ArchivesRepository.createDefaultRecord()
                        oldList.add(exampleRecord)
                    }
                    oldList.addAll(it.list)
                    archivesList.value = oldList
                    // A full page signals more may follow: 20 items keeps paging open, 13 marks
                    // the end.
                    pullSuccess(
                        isRefresh,
                        isPull,
                        it.list.size >= 20
                    )
                }
            }, onError = pullErrorConsumer(isRefresh))
        }
    }

    override fun onCleared() {
        super.onCleared()
        timePickerDialog = null
        pickerTextView = null
    }

    fun showDatePicker(context: Activity, tv: TextView) {
        // Rebuilt only when absent or for a different TextView, because the callback captures tv.
        if (timePickerDialog == null || pickerTextView !== tv) {
            pickerTextView = tv
            // 日历选择器
            timePickerDialog = LunarDateTimePickerDialog(
                context, 1985
            ) { _, _, year, month, dayOfMonth, hourOfDay, s, _ ->
                // 检查时间是否合法
                if (timeNotOk(year, month, dayOfMonth)) return@LunarDateTimePickerDialog
                // Starts from the current instant, overwrites date and hour, and zeroes minutes
                // and below; month - 1 converts back to zero-based.
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month - 1
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // An invalid pick returns early above, so the previous valid date stays in place.
                this.calendar = calendar
                tv.text = s
            }
        }
        timePickerDialog!!.showAtLocation(context.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The record with id "example" is skipped silently, and the repository's current record can't
     * be deleted; the !! assumes a current record is set.
     */
    fun showDeleteDialog(context: Activity, archives: RecordModel) {
        // 示例档案 不需要删除
        if (archives.id == "example") return
        // 已选中的档案不允许删除
        if (ArchivesRepository.getLiveRecord().value!!.id == archives.id) {
            ToastUtils.showToast(R.string.archives_main_choose_delete_tips)
            return
        }

        // Confirming calls deleteRecord, which shows its own loading dialog while the request
        // runs.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.archives_delete_dialog_title)
        builder.setMessage(R.string.archives_delete_dialog_message)

        // 设置对话框按钮
        builder.setPositiveButton(R.string.archives_delete_dialog_confirm) { _, _ ->
            deleteRecord(archives)
        }
        builder.setNegativeButton(R.string.archives_delete_dialog_cancel) { dialog, _ ->
            dialog.dismiss()
        }

        // 创建并显示对话框
        val dialog = builder.create()
        dialog.show()
    }
}
