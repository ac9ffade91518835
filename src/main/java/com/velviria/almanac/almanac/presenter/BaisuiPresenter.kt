/*
 * Builds a hundred-year table of solar years, each with its cyclical-year text and zodiac animal.
 * The table is computed on an IO coroutine and given to the attached view on the UI coroutine.
 */
package com.velviria.almanac.almanac.presenter

import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.BaisuiBean
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.util.res.AlmanacTextUtils
import contract.BaisuiListView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import java.util.Calendar

class BaisuiPresenter : BaseSuperPresenter<BaisuiListView>() {

    // Builds one entry per year, going back 100 years from the given calendar
    private suspend fun getBaisui(calendar: Calendar): MutableList<BaisuiBean> {
        val mList = mutableListOf<BaisuiBean>()
        for (i in 0 until 100) {
            // Calendar months are zero-based, so 4 is May. Every year is looked up in May, and the
            // caller's calendar is changed in place.
            calendar[Calendar.MONTH] = 4
            val almanacData = AlmanacDataManager.getAlmanacData(mActivity, calendar)
            // With mActivity null, nothing is added and the year never steps back, so the list
            // comes out empty.
            mActivity?.let {
                val year = almanacData.solar[Calendar.YEAR]
                val cyclicalYearS = AlmanacTextUtils.replaceHashWithSpace(almanacData.cyclicalYearStr)
                val animalS = it.resources.getStringArray(R.array.oms_mmc_animals)[almanacData.lunar.animal]

                // Entries are numbered from 1. For example, starting in 2024, entry 1 is 2024 and
                // entry 100 is 1925.
                mList.add(BaisuiBean(i + 1, year, cyclicalYearS, animalS))

                calendar.add(Calendar.YEAR, -1)
            }
        }
        return mList
    }

    fun requestBaisui(calendar: Calendar) {
        doUILaunch {
            val mList = doIOAsyncAndAwait {
                getBaisui(calendar)
            }
            mView?.requestBaisuiSuccess(mList)
        }
    }
}
