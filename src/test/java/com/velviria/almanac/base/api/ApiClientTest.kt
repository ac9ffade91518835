package com.velviria.almanac.base.api

import com.lzy.okgo.OkGo
import com.sun.net.httpserver.HttpServer
import com.talvavan.pay.http.PayHttpApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.Calendar

/**
 * The API client's signed requests reach the server that almanac.host points at, and their answers
 * are read into the app's types; a refused request throws.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private lateinit var server: HttpServer
    @Volatile private var query: String = ""
    @Volatile private var authorization: String? = null

    @Before
    fun setUp() {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication())
        PayHttpApi.setHmacUsername("tester")
        PayHttpApi.setHmacSecret("secret")
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/algorithm/v1/zeri") { ex ->
            query = ex.requestURI.rawQuery ?: ""
            authorization = ex.requestHeaders.getFirst("Authorization")
            val answer = "{\"dates\":{\"page\":1,\"total_rows\":1,\"list\":[{\"day\":\"10\",\"jia_zi\":\"甲子\",\"sheng_xiao_chong\":\"冲马\"}]}}".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.createContext("/app_component/widget/rule") { ex ->
            ex.sendResponseHeaders(500, -1)
            ex.close()
        }
        server.start()
        System.setProperty("almanac.host", "localhost:" + server.address.port)
    }

    @After
    fun tearDown() {
        System.clearProperty("almanac.host")
        server.stop(0)
    }

    @Test
    fun luckyDaysComeBackFromTheServerAndARefusalThrows() {
        val start = Calendar.getInstance().apply { timeInMillis = 1_700_000_000_000 }
        val result = ApiClient.findLuckDayList("结婚", 3, start, start, start, start, 2)

        assertEquals(1, result.dates.list.size)
        assertEquals("甲子", result.dates.list[0].jia_zi)
        assertEquals("冲马", result.dates.list[0].noAnaimal)
        assertTrue(query, query.contains("type=3") && query.contains("page=2") && query.contains("start_time=1700000000000"))
        assertTrue(authorization.orEmpty().contains("tester"))

        var failed = false
        try {
            ApiClient.loadWidgetRules("s")
        } catch (e: Throwable) {
            failed = true
        }
        assertTrue(failed)
    }
}
