/*
 * Backs a record picker screen: it pages records from ApiClient into archivesList, adds and
 * deletes records on the server, and tracks which records are selected in single or multiple mode.
 * Every list change is published by rebuilding itemListData, which holds a header string followed
 * by the records. init sets the mode and the preselected records before any picking.
 * showDatePicker fills calendar, which addRecord needs. The chosen records go back as JSON in the
 * activity result, and onCleared broadcasts the list if records were added or deleted.
 */
package com.velviria.almanac.feature.archives.vm

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.findActivity
import com.velviria.almanac.expansion.toJson
import com.velviria.almanac.feature.R
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.mvvm.LoadingViewModel

import java.lang.reflect.Type
import java.util.Calendar

import oms.mmc.widget.LunarDateTimePicker as DateTimePickerPopup
import oms.mmc.widget.LunarDateTimeView

import app.vip.ArchivesRepository

class ArchivesPickerVm : LoadingViewModel() {

    /**
     * Source for itemListData; after any change to it, call getUpdateItemListData again or the UI
     * keeps showing the old list.
     */
    val archivesList = mutableListOf<RecordModel>()
    /**
     * Declared after archivesList so that list exists when this initializer runs; at construction
     * it holds only the header.
     */
    val itemListData = MutableLiveData<List<Any?>>(getUpdateItemListData())
    private val isMultipleModel = MutableLiveData(false)

    private var exampleEnable = true
    /**
     * No limit until init supplies one.
     */
    private var maxSize = Int.MAX_VALUE
    private var selectedRecords = arrayListOf<RecordModel>() //已被选中的档案
    /**
     * Set only after a successful add or delete; onCleared reads it to decide whether to
     * broadcast.
     */
    private var isSizeChange = false
    /**
     * Stays null until the date picker accepts a date that is not in the future; addRecord refuses
     * to run without it.
     */
    var calendar: Calendar? = null
    private var timePickerDialog: DateTimePickerPopup? = null
    /**
     * Compared by identity so that a different activity gets a new popup.
     */
    private var timePickerActivity: Activity? = null

    /**
     * The header string sits at index 0, so record positions in itemListData are one higher than
     * in archivesList.
     */
    private fun getUpdateItemListData(): MutableList<Any?> {
        return arrayListOf<Any?>().also {
            it.add("编辑信息")
            it.addAll(archivesList)
        }
    }

    /**
     * Matches by id because records parsed in init are separate objects; the break stops the loop
     * right after remove, before the iterator is used again.
     */
    private fun removeSelectArchive(archive: RecordModel) {
        for (model in selectedRecords) {
            if (model.id == archive.id) {
                selectedRecords.remove(model)
                break
            }
        }
    }

    /**
     * Compares year, then month, then day against today. Calendar months start at 0, so one is
     * added to match the picker's 1-based month. With today in month 5, month 6 of the same year
     * is rejected, but month 6 of an earlier year passes.
     */
    private fun timeNotOk(year: Int, month: Int, day: Int): Boolean {
        val calendar = Calendar.getInstance()
        val nYear = calendar.get(Calendar.YEAR)
        val nMonth = calendar.get(Calendar.MONTH) + 1
        val nDay = calendar.get(Calendar.DAY_OF_MONTH)
        if (year > nYear) {
            ToastUtils.showToast(R.string.archives_main_date_error)
            return true
        }
        if (month > nMonth && year == nYear) {
            ToastUtils.showToast(R.string.archives_main_date_error)
            return true
        }
        if (day > nDay && month == nMonth && year == nYear) {
            ToastUtils.showToast(R.string.archives_main_date_error)
            return true
        }
        return false
    }

    fun addRecord(name: String?, sex: String, onSuccess: (RecordModel) -> Unit) {
        // The trim check also rejects names made only of whitespace.
        if (name.isNullOrEmpty() || name.trim().isEmpty() || calendar == null) {
            ToastUtils.showToast(R.string.archives_main_data_incomplete)
            return
        }
        val record = ArchivesRepository.createRecord(name, sex, calendar!!)
        showLoadingDialog(doUILaunch {
            val model = doIOResult { ApiClient.addUserProfile(record) }
            model.handleResult({
                dismissLoadingDialog()
                isSizeChange = true
                val newRecord = ArchivesRepository.applyAttributes(it)
                // Inserted at index 0, so the new record goes ahead of the example record when one
                // is present.
                archivesList.add(0, newRecord)
                itemListData.value = getUpdateItemListData()
                onSuccess(newRecord)
            }, errorConsumer())
        })
    }

    fun deleteRecord(archives: RecordModel) {
        showLoadingDialog(doUILaunch {
            // A record with a null id is sent to the server as an empty string.
            val model = doIOResult { ApiClient.deleteUserProfile(archives.id ?: "") }
            model.handleResult({
                // The list only changes when the server returns true, but the loading dialog is
                // dismissed in both cases.
                if (it) {
                    isSizeChange = true
                    archivesList.remove(archives)
                    removeSelectArchive(archives)
                    itemListData.value = getUpdateItemListData()
                }
                dismissLoadingDialog()
            }, errorConsumer())
        })
    }

    /**
     * Clears any earlier selection first. selectedRecord must be a JSON array of records; if
     * parsing fails, the selection is left empty and no error is raised.
     */
    fun init(
        isMultiple: Boolean,
        isExampleEnable: Boolean,
        selectedRecord: String?,
        maxSize: Int
    ) {
        isMultipleModel.value = isMultiple
        this.maxSize = maxSize
        exampleEnable = isExampleEnable
        selectedRecords.clear()
        if (selectedRecord.isNullOrEmpty()) return
        try {
            val type: Type = object : TypeToken<List<RecordModel>>() {}.type
            val records: List<RecordModel> = Gson().fromJson(selectedRecord, type)
            selectedRecords.addAll(records)
        } catch (e: Exception) {
        }
    }

    fun isMultipleModel() = isMultipleModel

    fun isRecordPicker(data: RecordModel): Boolean {
        // In single mode only the first selected record counts as picked.
        if (isMultipleModel.value != true) {
            return if (selectedRecords.isNotEmpty()) data.id == selectedRecords[0].id else false
        }
        selectedRecords.forEach { model ->
            if (model.id == data.id) return true
        }
        return false
    }

    fun loadRecordList(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            // Requests pages of 20. A full page (size 20 or more) is passed to pullSuccess as the
            // sign that more may follow.
            val model = doIOResult { ApiClient.getRecordModelList(getLoadPage(isRefresh), 20) }
            model.handleResult({ data ->
                if (data.list == null) throw DataCheckException(code = 1005)

                // A refresh resets the list and puts the example record back first, when enabled,
                // ahead of the fetched records.
                if (isRefresh) {
                    archivesList.clear()
                    if (exampleEnable) {
                        val archives = ArchivesRepository.createDefaultRecord()
                        archivesList.add(archives)
                    }
                }
                archivesList.addAll(data.list)
                itemListData.value = getUpdateItemListData()
                pullSuccess(isRefresh, isPull, data.list.size >= 20)
            }, pullErrorConsumer(isRefresh))
        }
    }

    override fun onCleared() {
        super.onCleared()
        timePickerDialog = null
        timePickerActivity = null
        if (isSizeChange) {
            // Sends a copy, so later changes to archivesList do not reach the receivers.
            val items = ArrayList(archivesList)
            BroadcastManager.sendRecordChange(items)
        }
    }

    /**
     * Returns true when the selection changed or the activity finished, and false when the limit
     * blocks a new pick. The return inside forEach leaves the whole function, so the loop stops
     * right after the remove.
     */
    fun onRecordPicker(activity: Activity, data: RecordModel): Boolean {
        if (isMultipleModel.value == true) {//多选模式
            selectedRecords.forEach { model ->
                if (model.id == data.id) {
                    selectedRecords.remove(model)
                    return true
                }
            }
            // With maxSize 3 and three records already selected, a fourth tap only shows the toast
            // and returns false.
            if (selectedRecords.size == maxSize) {
                ToastUtils.showToastText("最多选择${maxSize}个档案")
            } else {
                selectedRecords.add(data)
                return true
            }
        } else {//单选模式
            // Single mode returns the tapped record as JSON under "Data" and closes the screen at
            // once.
            val intent = Intent()
            intent.putExtra("Data", toJson(data))
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            return true
        }
        return false
    }

    fun setMultipleResult(view: View) {
        // Does nothing if the view has no activity.
        view.findActivity()?.apply {
            val intent = Intent()
            intent.putExtra("Data", toJson(selectedRecords))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun showDatePicker(context: Activity, tv: TextView) {
        // The popup is built once per activity, so its listener keeps the first TextView passed
        // in for that activity; later calls only reshow it.
        if (timePickerDialog == null || timePickerActivity !== context) {
            timePickerActivity = context
            timePickerDialog = DateTimePickerPopup(context, 1985,
                LunarDateTimeView.KnownHourDateSetListener { _, _, year, month, day, hour, text, _ ->
                    if (timeNotOk(year, month, day)) return@KnownHourDateSetListener
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    // The picker gives 1-based months and Calendar uses 0-based ones; minutes and
                    // smaller fields are zeroed so only the date and hour are kept.
                    calendar[Calendar.MONTH] = month - 1
                    calendar[Calendar.DAY_OF_MONTH] = day
                    calendar[Calendar.HOUR_OF_DAY] = hour
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    this.calendar = calendar
                    tv.text = text
                }
            )
        }
        timePickerDialog!!.showAtLocation(context.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    fun showDeleteDialog(context: Activity, archives: RecordModel) {
        // Records with id "example" return at once, with no dialog.
        if (archives.id == "example") return
        // The record held as ArchivesRepository's live record cannot be deleted; the !! requires
        // that live value to be set.
        if (ArchivesRepository.getLiveRecord().value!!.id == archives.id) {
            ToastUtils.showToast(R.string.archives_main_choose_delete_tips)
            return
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.archives_delete_dialog_title)
        builder.setMessage(R.string.archives_delete_dialog_message)
        builder.setPositiveButton(
            R.string.archives_delete_dialog_confirm
        ) { _, _ ->
            deleteRecord(archives)
        }
        builder.setNegativeButton(
            R.string.archives_delete_dialog_cancel
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.create().show()
    }
}
