/*
 * Checks that ArchivesMainVm keeps its loaded list when a later page fails. The server handler
 * answers two records the first time and a 500 on every later call, counting calls with an
 * AtomicInteger. The VM's LiveData values are polled through MainThread.idleUntil between the two
 * loads.
 */
package com.velviria.almanac.feature.archives.vm

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import com.velviria.almanac.state.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

/**
 * 档案: a next page the server refuses leaves the list as it is and shows the error state.
 */
@RunWith(RobolectricTestRunner::class)
class ArchivesMainVmTest {

    @get:Rule val server = LocalApiServer()

    @Test
    fun aRefusedPageKeepsTheListAndShowsTheError() {
        val asked = AtomicInteger()
        server.answer("/order_app/records") { ex ->
            if (asked.incrementAndGet() > 1) {
                LocalApiServer.send(ex, 500, "{\"msg\":\"down\"}")
                return@answer null
            }
            "{\"list\":[{\"id\":\"r1\",\"name\":\"李四\",\"gender\":\"male\"},{\"id\":\"r2\",\"name\":\"王五\",\"gender\":\"female\"}]}"
        }
        val vm = ArchivesMainVm()
        vm.loadRecordList(true, false)
        // The first page's records are in once the list holds more than one entry.
        MainThread.idleUntil { vm.archivesList.value!!.size > 1 }

        vm.loadRecordList(false, true)
        MainThread.idleUntil { vm.pullState.value?.state == LoadingState.ERROR }
        assertEquals(LoadingState.ERROR, vm.pullState.value?.state)
        // The list still holds the three entries the first load left, so the refused page neither
        // added nor removed any.
        assertEquals(3, vm.archivesList.value!!.size)
    }
}
