/*
 * These tests drive 解梦 search against the StandInApi rule in two ways. One calls
 * DreamSearchViewModel directly: loadData starts the request, and pullState is polled until it
 * reaches a final state. The other stops the server and then opens DreamSearchActivity through its
 * start helper, so the page's first load must fail.
 */
package com.velviria.almanac.feature.dream

import android.app.Activity
import com.galravan.widget.multiple.MultipleStatusView
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.dream.ui.DreamSearchActivity
import com.velviria.almanac.feature.dream.vm.DreamSearchViewModel
import com.velviria.almanac.state.LoadingState
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * 解梦 search, with the stand-in server: the keyword goes to the server that almanac.host points at, and the
 * dreams it finds for it are published for the page; with the server down the search page shows its error state.
 */
@RunWith(RobolectricTestRunner::class)
class DreamSearchViewModelTest {

    @get:Rule val server = StandInApi()

    @Test
    fun theKeywordIsSearchedAndTheDreamsFound() {
        val vm = DreamSearchViewModel()
        vm.loadData("蛇")
        // The wait ends on ERROR as well as SUCCESS, so a failed request shows up as a wrong state
        // in the assertion below rather than as a long wait.
        MainThread.idleUntil { vm.pullState.value?.state.let { it == LoadingState.SUCCESS || it == LoadingState.ERROR } }

        assertEquals(LoadingState.SUCCESS, vm.pullState.value?.state)
        // The expectation is exactly one dream whose keyword equals the searched word, so both the
        // count and the keyword are checked at once.
        assertEquals(listOf("蛇"), vm.mSearchDreamData.value?.map { it.keyword })
    }

    @Test
    fun withTheServerDownTheSearchPageShowsItsErrorState() {
        // The server must be stopped before the page is built, because the search starts as the
        // page is set up.
        server.stop()
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        DreamSearchActivity.start(main, "蛇")
        // The intent that start() sent from the plain host activity is the one used to build the
        // search page, so its extras reach the page unchanged.
        val page = Robolectric.buildActivity(DreamSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val state = page.findViewById<MultipleStatusView>(R.id.vLoadView)

        MainThread.idleUntil { state.viewStatus == MultipleStatusView.STATUS_ERROR }
        assertEquals(MultipleStatusView.STATUS_ERROR, state.viewStatus)
    }
}
