package com.velviria.almanac.feature.course

import com.velviria.almanac.feature.course.vm.CourseBooksVm
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The course (古籍) list: the categories and books the server answers are published for the list page.
 */
@RunWith(RobolectricTestRunner::class)
class CourseBooksVmTest {

    @get:Rule val server = LocalApiServer()

    @Before
    fun setUp() {
        server.answer("/fees/lhl/guji/category", "{\"code\":\"200\",\"data\":{\"result\":[" +
                "{\"id\":\"1\",\"name\":\"易經\",\"children\":[{\"id\":\"11\",\"name\":\"周易\"}]}," +
                "{\"id\":\"2\",\"name\":\"風水\",\"children\":[]}]}}")
    }

    @Test
    fun theServersCategoriesArePublished() {
        val vm = CourseBooksVm()
        vm.loadCategory()
        MainThread.idleUntil { vm.bookCategoryData.value != null }

        assertEquals(listOf("易經", "風水"), vm.bookCategoryData.value?.result?.map { it.name })
        assertEquals(listOf("周易"), vm.bookCategoryData.value?.result?.get(0)?.children?.map { it.name })
    }
}
