package com.velviria.almanac.feature.dream

import android.os.Looper
import com.lzy.okgo.OkGo
import com.sun.net.httpserver.HttpServer
import com.velviria.almanac.feature.dream.vm.DreamSearchViewModel
import com.velviria.almanac.state.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * 解梦 search: the keyword goes to the server that almanac.host points at, and the dreams it
 * answers are published for the page; a failed answer puts the page state in error.
 */
@RunWith(RobolectricTestRunner::class)
class DreamSearchViewModelTest {

    private lateinit var server: HttpServer
    @Volatile private var query = ""
    @Volatile private var status = 200

    @Before
    fun setUp() {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication())
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/algorithm/tool/jiemeng/search") { ex ->
            query = URLDecoder.decode(ex.requestURI.rawQuery ?: "", "UTF-8")
            val answer = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":[{\"id\":\"7\",\"keyword\":\"夢見蛇\",\"category\":\"動物\"}]}".toByteArray()
            ex.sendResponseHeaders(status, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty("almanac.host", "localhost:" + server.address.port)
    }

    @After
    fun tearDown() {
        System.clearProperty("almanac.host")
        server.stop(0)
    }

    private fun search(keyword: String): DreamSearchViewModel {
        val vm = DreamSearchViewModel()
        vm.loadData(keyword)
        val end = System.currentTimeMillis() + 10_000
        while (vm.pullState.value?.state.let { it != LoadingState.SUCCESS && it != LoadingState.ERROR } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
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
