/*
 * Holds fortune data for today and for the selected date. postDataChange checks the target date
 * against the real current day and against the date last given to setSelectCalendar, and posts to
 * each LiveData that matches. setSelectCalendar should run before the new date's data arrives, or
 * that data is not posted to selectData.
 */
package com.velviria.almanac.yunshi.vm

import androidx.lifecycle.MutableLiveData
import app.calendar.CalendarUtils
import com.velviria.almanac.base.bean.FortuneData
import com.velviria.almanac.mvvm.LoadingViewModel
import java.util.Calendar

class YunShiMainVm : LoadingViewModel() {

    val todayData = MutableLiveData<FortuneData.Today?>()
    val selectData = MutableLiveData<FortuneData.Today?>()

    private var currentCalendar = Calendar.getInstance()

    fun postDataChange(targetCalendar: Calendar, today: FortuneData.Today?) {
        if (CalendarUtils.getDayDiff(Calendar.getInstance(), targetCalendar) == 0) {
            // A null result is not posted, so todayData keeps its last value.
            today?.run { todayData.postValue(this) }
        }
        // 当前选择的日期
        if (CalendarUtils.getDayDiff(currentCalendar, targetCalendar) == 0) {
            // Null is posted here, clearing the selected view.
            selectData.postValue(today)
        }
    }

    fun setSelectCalendar(calendar: Calendar) {
        this.currentCalendar = calendar
    }

}
