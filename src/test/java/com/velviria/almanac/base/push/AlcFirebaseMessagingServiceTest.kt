/*
 * Builds RemoteMessages directly from a Bundle, passes them to the messaging service's
 * onMessageReceived, then looks at the next activity the application started. Action 102 without
 * actionContent must start nothing. With a URL, it must start AlcWebBrowserActivity carrying that
 * URL under ext_data.
 */
package com.velviria.almanac.base.push

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.velviria.almanac.base.web.act.AlcWebBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlcFirebaseMessagingServiceTest {

    /**
     * Each pair is stored as a top-level Bundle string, and RemoteMessage reports these strings in
     * its data map; the from entry gives the sender and is kept out of that map.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("from", "sender")
        data.forEach { putString(it.first, it.second) }
    })

    @Test
    fun aPushWithALinkOpensItInTheAppsWebPageAndOneWithoutContentOpensNothing() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AlcFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(message("action" to "102"))
        assertNull(shadowOf(app).nextStartedActivity)

        service.onMessageReceived(message("action" to "102", "actionContent" to "https://example.org/news"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AlcWebBrowserActivity::class.java.name, opened.component!!.className)
        assertEquals("https://example.org/news", opened.getStringExtra("ext_data"))
    }
}
