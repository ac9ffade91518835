package app.user

import android.content.Context
import com.lzy.okgo.OkGo
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The contact saved by the fortune screen is uploaded as a user file at start, through the server
 * that almanac.host points at, and becomes the default user.
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionArchiveTest {

    private lateinit var server: HttpServer
    @Volatile private var body: String = ""

    @Before
    fun setUp() {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication())
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api/app/archives") { ex ->
            body = URLDecoder.decode(ex.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")
            val answer = "{\"data\":{\"file_user_id\":\"f9\",\"username\":\"张三\",\"birthday\":\"199001020300\"},\"msg\":\"ok\"}".toByteArray()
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
    fun savedContactIsUploadedAndBecomesTheDefaultUser() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("alc_yunshi", Context.MODE_PRIVATE)
        prefs.edit().putString("alc_yunshi_contacts", "{\"name\":\"张三\",\"sex\":true,\"birth\":631242000,\"islunar\":false}").commit()

        var result: Boolean? = null
        UserSession.uploadArchive("dev-1") { result = it }
        val end = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, result)
        assertTrue(body, body.contains("mmc_devicesn=dev-1") && body.contains("username=张三") && body.contains("gender=1") && body.contains("isSolar=1"))
        assertEquals("f9", UserSession.getDefaultUser().file_user_id)
        assertEquals("", prefs.getString("alc_yunshi_contacts", null))
    }
}
