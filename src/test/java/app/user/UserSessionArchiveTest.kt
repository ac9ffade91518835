/*
 * Drives UserSession.uploadArchive against a local HTTP server rule. setUp registers an archive
 * handler that records the posted form body and answers with a user record. The test seeds the
 * saved contact in shared preferences, waits on the main thread for the callback, and then checks
 * the posted fields, the default user and the cleared preference.
 */
package app.user

import android.content.Context
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The contact saved by the fortune screen is uploaded as a user file at start, through the server
 * that almanac.host points at, and becomes the default user.
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionArchiveTest {

    @get:Rule val server = LocalApiServer()
    /**
     * The server handler writes this and the test reads it afterwards, so Volatile makes the write
     * visible across threads.
     */
    @Volatile private var body: String = ""

    @Before
    fun setUp() {
        server.answer("/api/app/archives") { ex ->
            body = LocalApiServer.form(ex)
            "{\"data\":{\"file_user_id\":\"f9\",\"username\":\"张三\",\"birthday\":\"199001020300\"},\"msg\":\"ok\"}"
        }
    }

    @Test
    fun savedContactIsUploadedAndBecomesTheDefaultUser() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("alc_yunshi", Context.MODE_PRIVATE)
        // commit writes synchronously, so the contact is in place before uploadArchive reads it.
        prefs.edit().putString("alc_yunshi_contacts", "{\"name\":\"张三\",\"sex\":true,\"birth\":631242000,\"islunar\":false}").commit()

        var result: Boolean? = null
        UserSession.uploadArchive("dev-1") { result = it }
        // The callback arrives asynchronously, so main-thread work runs until it has set result.
        MainThread.idleUntil { result != null }

        assertEquals(true, result)
        // The body is the failure message, so a mismatch prints what was posted; sex true is sent
        // as gender=1 and islunar false as isSolar=1.
        assertTrue(body, body.contains("mmc_devicesn=dev-1") && body.contains("username=张三") && body.contains("gender=1") && body.contains("isSolar=1"))
        assertEquals("f9", UserSession.getDefaultUser().file_user_id)
        // After a successful upload the contact is set to an empty string rather than removed, so
        // the null default is not what comes back.
        assertEquals("", prefs.getString("alc_yunshi_contacts", null))
    }
}
