package com.velviria.almanac.feature.course

import android.os.Looper
import com.lzy.okgo.OkGo
import com.sun.net.httpserver.HttpServer
import com.talvavan.pay.http.PayHttpApi
import com.velviria.almanac.feature.course.vm.CourseBooksVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * The course (古籍) list: the categories and books the server answers are published for the list page.
 */
@RunWith(RobolectricTestRunner::class)
class CourseBooksVmTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication())
        PayHttpApi.setHmacUsername("tester")
        PayHttpApi.setHmacSecret("secret")
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/fees/lhl/guji/category") { ex ->
            val answer = ("{\"code\":\"200\",\"data\":{\"result\":[" +
                    "{\"id\":\"1\",\"name\":\"易經\",\"children\":[{\"id\":\"11\",\"name\":\"周易\"}]}," +
                    "{\"id\":\"2\",\"name\":\"風水\",\"children\":[]}]}}").toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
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

    @Test
    fun theServersCategoriesArePublished() {
        val vm = CourseBooksVm()
        vm.loadCategory()
        val end = System.currentTimeMillis() + 10_000
        while (vm.bookCategoryData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("易經", "風水"), vm.bookCategoryData.value?.result?.map { it.name })
        assertEquals(listOf("周易"), vm.bookCategoryData.value?.result?.get(0)?.children?.map { it.name })
    }
}
