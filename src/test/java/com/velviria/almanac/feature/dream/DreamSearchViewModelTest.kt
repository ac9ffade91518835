package com.velviria.almanac.feature.dream

import com.velviria.almanac.feature.dream.vm.DreamSearchViewModel
import com.velviria.almanac.state.LoadingState
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLDecoder

/**
 * 解梦 search: the keyword goes to the server that almanac.host points at, and the dreams it
 * answers are published for the page; a failed answer puts the page state in error.
 */
@RunWith(RobolectricTestRunner::class)
class DreamSearchViewModelTest {

    @get:Rule val server = LocalApiServer()
    @Volatile private var query = ""
    @Volatile private var status = 200

    @Before
    fun setUp() {
        server.answer("/algorithm/tool/jiemeng/search") { ex ->
            query = URLDecoder.decode(ex.requestURI.rawQuery ?: "", "UTF-8")
            LocalApiServer.send(ex, status, "{\"code\":\"200\",\"msg\":\"ok\",\"data\":[{\"id\":\"7\",\"keyword\":\"夢見蛇\",\"category\":\"動物\"}]}")
            null
        }
    }

    private fun search(keyword: String): DreamSearchViewModel {
        val vm = DreamSearchViewModel()
        vm.loadData(keyword)
        MainThread.idleUntil { vm.pullState.value?.state.let { it == LoadingState.SUCCESS || it == LoadingState.ERROR } }
        return vm
    }

    @Test
    fun theKeywordIsSearchedAndTheDreamsFound() {
        val vm = search("蛇")

        assertEquals(LoadingState.SUCCESS, vm.pullState.value?.state)
        assertEquals(listOf("夢見蛇"), vm.mSearchDreamData.value?.map { it.keyword })
        assertEquals(true, query.contains("title=蛇"))
    }

    @Test
    fun aFailedAnswerShowsTheErrorState() {
        status = 500
        val vm = search("蛇")

        assertEquals(LoadingState.ERROR, vm.pullState.value?.state)
        assertEquals(null, vm.mSearchDreamData.value)
    }
}
