/*
 * Builds the festival list a view shows: a refresh fetches the user's subscribed festivals from
 * the API, posts them to the view model, then appends upcoming almanac entries found by walking
 * forward from today. Later non-refresh loads continue the walk from mCalendar, which moves
 * forward only when a load succeeds, so the list pages onward. subscribeChangeRefresh rebuilds the
 * first page from the subscriptions already held in the view model, with no network call. Results
 * and errors reach the view through handleResult's success and error consumers.
 */
package com.velviria.almanac.note.mvp.presenter

import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.mvp.base.BasePresenter
import contract.SubscribeFestivalView
import kotlinx.coroutines.async
import java.util.ArrayList
import java.util.Calendar

class SubscribeFestivalPresenter : BasePresenter<SubscribeFestivalView>() {

    /**
     * Start day for the next non-refresh load; it stays on the last successful stopping point
     * until another load succeeds.
     */
    private var mCalendar = Calendar.getInstance()

    /**
     * Wraps each NewFeast in a SubscribedFestivalBean and appends it after any existing entries,
     * keeping the input order.
     */
    fun addList(
        arrayList: MutableList<SubscribedFestivalBean>,
        list: List<NewFeast>
    ) {
        list.forEach {
            arrayList.add(SubscribedFestivalBean(it))
        }
    }

    fun loadSubscribedFestivalList(isRefresh: Boolean) {

        val calendar = if (isRefresh) {
            Calendar.getInstance()
        } else {
            // Cloned because loadDefaultSubscribed advances the calendar in place; if this load
            // fails, mCalendar is untouched and the next load starts from the same day.
            mCalendar.clone() as Calendar
        }

        doUILaunch {
            val result = doIOResult {

                val arrayList = ArrayList<SubscribedFestivalBean>()
                if (isRefresh) {
                    // Posted to the view model so subscribeChangeRefresh can reuse these
                    // subscriptions without another request.
                    val userSubscribedFestivalList =
                        ApiClient.instance.getSubscribedFestivalList()
                            .data as MutableList<SubscribedFestivalBean>?
                    mRootView?.festivalAssistantViewModel?.subscribeData?.postValue(
                        userSubscribedFestivalList
                    )
                    userSubscribedFestivalList?.let {
                        arrayList.addAll(it)
                    }
                }

                // This call moves calendar to the day after the last day scanned.
                addList(arrayList, loadDefaultSubscribed(calendar))
                return@doIOResult arrayList
            }
            handleResult(result, getSuccessConsumer(isRefresh, calendar), pullErrorConsumer())
        }
    }

    private fun getSuccessConsumer(isRefresh: Boolean, calendar: Calendar) = androidx.core.util.Consumer<List<SubscribedFestivalBean>> {
        // Saves the advanced calendar so the next page begins where this one stopped.
        mCalendar = calendar
        mRootView?.apply {
            onSubscribeFestivalLoad(isRefresh, it)
            pullSuccess(isRefresh, true)
        }
    }

    // Walks forward day by day from the given calendar, collecting festivals of type 3 or 4
    // and solar terms, until at least 20 entries are gathered.
    suspend fun loadDefaultSubscribed(calendar: Calendar): List<NewFeast> {

        val arrayList = ArrayList<NewFeast>()

        // Needs an attached view; the !! throws if mRootView is null.
        val context = mRootView!!.iContext

        // At least one day is always scanned, and a single day can add several entries, so the
        // result can exceed 20: with 19 collected, a day holding one matching festival and a solar
        // term gives 21.
        do {
            val almanacData = AlmanacDataManager.getAlmanacData(context, calendar)
            almanacData.festivalList?.forEach {
                val festivalType = it.festivalType
                if (festivalType == 3 || festivalType == 4) {
                    arrayList.add(
                        NewFeast(
                            FestivalType.QianQiu,
                            it,
                            almanacData.solar,
                            almanacData.lunar
                        )
                    )
                }
            }

            val jieqi = almanacData.jieqi
            // A value of -1 means no solar term is added for that day.
            if (jieqi != -1) {
                arrayList.add(
                    NewFeast(
                        FestivalType.JieQi,
                        Lunar.getJieQiString(jieqi),
                        almanacData.solar,
                        almanacData.lunar
                    )
                )
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } while (
            arrayList.size < 20
        )
        return arrayList
    }

    fun subscribeChangeRefresh() {

        val calendar = Calendar.getInstance()

        doUILaunch {
            val result = doIOResult {
                val resultArray = arrayListOf<SubscribedFestivalBean>()

                // Starts the walk concurrently while the cached subscriptions are copied; awaiting
                // it afterwards keeps the defaults after the subscriptions.
                val defaultSubscribedDeferred = async { loadDefaultSubscribed(calendar) }

                // If no subscriptions have been posted yet, the list holds only the default
                // entries.
                mRootView?.festivalAssistantViewModel?.subscribeData?.value?.let {
                    resultArray.addAll(it)
                }

                addList(resultArray, defaultSubscribedDeferred.await())

                return@doIOResult resultArray
            }

            // Reported as a refresh, and the advanced calendar becomes the start for later pages.
            handleResult(result, getSuccessConsumer(true, calendar), pullErrorConsumer())
        }
    }
}
