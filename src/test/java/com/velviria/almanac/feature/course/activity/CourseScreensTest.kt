/*
 * These tests check that the feature provider's course routes open BookCourseMainActivity and that
 * the page shows what the LocalApiServer answers. open() builds a plain host activity and hands it
 * to a route. It then checks which activity the route started and builds that activity from the
 * same intent. shows() runs the main thread until every expected text appears. Each test registers
 * its answers before opening the page, because the page asks the server for them while it is being
 * set up.
 */
package com.velviria.almanac.feature.course.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.AppServices

/** 课程/古籍: each screen the feature routes open shows what the server answers for it. */
@RunWith(RobolectricTestRunner::class)
class CourseScreensTest {

    /**
     * The rule answers by request path; any path a test does not answer here gets nothing the page
     * can show.
     */
    @get:Rule val server = LocalApiServer()

    /**
     * The host is an AppCompatActivity because the routes take one. The started intent is consumed
     * from the host's shadow, so each call of open sees only its own route's launch. The
     * class-name check fails early, with both names, when a route opens the wrong screen.
     */
    private fun <T : Activity> open(type: Class<T>, route: (AppCompatActivity) -> Unit): T {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        route(host)
        val started: Intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, started.component!!.className)
        return Robolectric.buildActivity(type, started).setup().get()
    }

    /**
     * The result of idleUntil is ignored here; the assertion that follows repeats the check, and
     * its message lists every text actually found under the decor view.
     */
    private fun shows(activity: Activity, vararg texts: String) {
        val root = activity.window.decorView
        MainThread.idleUntil { ViewTexts.of(root).containsAll(texts.toList()) }
        assertTrue(ViewTexts.of(root).toString(), ViewTexts.of(root).containsAll(texts.toList()))
    }

    @Test
    fun theMainPageShowsTheCategoriesAndTheBooks() {
        // There is one category with one child, and the home answer holds one guji book and one
        // course; the test expects both names, so both lists must be rendered.
        server.answer("/fees/lhl/guji/category", "{\"code\":\"200\",\"data\":{\"result\":[" +
                "{\"id\":\"1\",\"name\":\"易經\",\"children\":[{\"id\":\"11\",\"name\":\"周易\"}]}]}}")
        server.answer("/fees/lhl/course/home", "{\"code\":\"200\",\"data\":{\"list\":{" +
                "\"guji\":[{\"id\":\"7\",\"name\":\"滴天髓\",\"flag\":\"0\"}]," +
                "\"course\":{\"list\":[{\"id\":\"9\",\"name\":\"八字入門\"}]}}}}")
        val page = open(BookCourseMainActivity::class.java) {
            AppServices.getInstance().featureProvider.openBookCourseMain(it)
        }
        shows(page, "滴天髓", "八字入門")
    }

    @Test
    fun aBookTappedOpensItsChapterList() {
        // a book with the module route that opens it
        server.answer("/fees/lhl/guji/category", "{\"code\":\"200\",\"data\":{\"result\":[]}}")
        // The content field is a JSON string nested inside the JSON answer, hence the double
        // escaping; its data value 7 is the ID the chapter list is expected to receive.
        server.answer("/fees/lhl/course/home", "{\"code\":\"200\",\"data\":{\"list\":{\"guji\":[{\"id\":\"7\",\"name\":\"滴天髓\"," +
                "\"flag\":\"0\",\"content_type\":\"model\",\"content\":\"{\\\"modulename\\\":\\\"book\\\",\\\"data\\\":\\\"7\\\"}\"}]}}}")
        val page = open(BookCourseMainActivity::class.java) {
            AppServices.getInstance().featureProvider.openBookCourseMain(it)
        }
        shows(page, "滴天髓")
        val found = ArrayList<View>()
        page.window.decorView.findViewsWithText(found, "滴天髓", View.FIND_VIEWS_WITH_TEXT)
        // This walks up from the last view holding the title to its first clickable ancestor,
        // since the text view itself may not take clicks; first() throws if no ancestor is
        // clickable.
        generateSequence(found.last()) { it.parent as? View }.first { it.isClickable }.performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(BookChapterListActivity::class.java.name, started.component!!.className)
        assertEquals("7", started.getStringExtra("ID"))
    }
}
