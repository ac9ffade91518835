/*
 * Before each test, two endpoints are stubbed on a local server. The lucky-day search returns one
 * row and records the raw query and the Authorization header it received. The widget-rule endpoint
 * always answers 500. The test checks the parsed row, the query parameters built from the
 * arguments, the header, and that loadWidgetRules throws on the error status.
 */
package com.velviria.almanac.base.api

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * The API client's signed requests reach the server that almanac.host points at, and their answers
 * are read into the app's types; a refused request throws.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @get:Rule val server = LocalApiServer()
    /**
     * Volatile because the server thread writes these fields and the test thread reads them after
     * the call returns.
     */
    @Volatile private var query: String = ""
    @Volatile private var authorization: String? = null

    @Before
    fun setUp() {
        server.answer("/algorithm/v1/zeri") { ex ->
            query = ex.requestURI.rawQuery ?: ""
            authorization = ex.requestHeaders.getFirst("Authorization")
            "{\"dates\":{\"page\":1,\"total_rows\":1,\"list\":[{\"day\":\"10\",\"jia_zi\":\"甲子\",\"sheng_xiao_chong\":\"冲马\"}]}}"
        }
        server.answer("/app_component/widget/rule", 500, "")
    }

    @Test
    fun luckyDaysComeBackFromTheServerAndARefusalThrows() {
        // The same millisecond value is passed for every time argument, so start_time must echo
        // 1700000000000 unchanged, still in milliseconds.
        val start = Calendar.getInstance().apply { timeInMillis = 1_700_000_000_000 }
        val result = ApiClient.findLuckDayList("结婚", 3, start, start, start, start, 2)

        assertEquals(1, result.dates.list.size)
        assertEquals("甲子", result.dates.list[0].jia_zi)
        // The JSON field sheng_xiao_chong lands in noAnaimal, so the mapping does not follow
        // matching names.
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
