/*
 * Checks that the detail view model asks the advice endpoint for a day's hexagram and publishes
 * the answer. The local server records the decoded query and returns a fixed hexagram. The test
 * then idles the main thread until guaxiangData holds a value, and checks both the published title
 * and the query parameters sent.
 */
package com.velviria.almanac.almanac.zeri.vm

import com.velviria.almanac.almanac.zeri.bean.ResultData
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLDecoder

/**
 * 择日 detail: the day's hexagram is asked for the type the advice API knows (纳财 as 购买彩票), the day in seconds,
 * and the answer is published for the page.
 */
@RunWith(RobolectricTestRunner::class)
class ZeRiDetailsVmTest {

    @get:Rule val server = LocalApiServer()

    @Test
    fun theDaysHexagramIsAskedForTheMappedTypeAndPublished() {
        // Filled in by the server handler with the decoded query so it can be checked after the
        // answer arrives.
        var query = ""
        server.answer("/api/v3/choice/advice.json") { ex ->
            query = URLDecoder.decode(ex.requestURI.rawQuery, "UTF-8")
            "{\"guaxiang\":{\"gua_title\":\"乾为天\",\"gua_des\":\"元亨利贞\",\"gua_advice\":\"宜进\"}}"
        }
        val item = ResultData.Item().apply {
            zeriType = ZeriType("纳财", 1, true)
            timeStamp = 1_800_000_000_000L
        }
        val vm = ZeRiDetailsVm()
        vm.loadGuaXiang(item)
        // The request finishes asynchronously, so the main thread is idled until the LiveData
        // holds a value.
        MainThread.idleUntil { vm.guaxiangData.value != null }

        assertEquals("乾为天", vm.guaxiangData.value?.gua_title)
        // The milliseconds 1_800_000_000_000 divided by 1000 give date=1800000000; the query is
        // split on & so parameter order does not matter.
        assertTrue(query, query.split("&").containsAll(listOf("type=zeshi", "level=1", "choice_type=购买彩票", "date=1800000000")))
    }
}
