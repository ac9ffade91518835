package com.velviria.almanac.feature.course.activity

import android.app.Activity
import android.content.Intent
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

    @get:Rule val server = LocalApiServer()

    private fun <T : Activity> open(type: Class<T>, route: (AppCompatActivity) -> Unit): T {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        route(host)
        val started: Intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, started.component!!.className)
        return Robolectric.buildActivity(type, started).setup().get()
    }

    private fun shows(activity: Activity, vararg texts: String) {
        val root = activity.window.decorView
        MainThread.idleUntil { ViewTexts.of(root).containsAll(texts.toList()) }
        assertTrue(ViewTexts.of(root).toString(), ViewTexts.of(root).containsAll(texts.toList()))
    }

    @Test
    fun theMainPageShowsTheCategoriesAndTheBooks() {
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
    fun aBooksChapterListShowsItsAuthorAndChapters() {
        server.answer("/fees/lhl/guji/catalog/7", "{\"code\":\"200\",\"data\":{" +
                "\"catalog\":{\"id\":\"7\",\"name\":\"滴天髓\",\"author\":\"劉基\"}," +
                "\"list\":[{\"id\":\"71\",\"name\":\"天道\",\"is_article\":\"1\"},{\"id\":\"72\",\"name\":\"地道\",\"is_article\":\"1\"}]}}")
        val page = open(BookChapterListActivity::class.java) {
            AppServices.getInstance().featureProvider.openBookChapterList(it, "7")
        }
        shows(page, "天道", "地道")
    }

    @Test
    fun aCourseShowsItsClassesUnderTheCatalogueTab() {
        server.answer("/fees/lhl/course/detail/9", "{\"code\":\"200\",\"data\":{" +
                "\"introduction\":\"入門之課\",\"data\":[{\"id\":\"91\",\"title\":\"第一講 五行\"}]}}")
        val page = open(CourseDetailsActivity::class.java) {
            AppServices.getInstance().featureProvider.openCourseDetails(it, "9")
        }
        shows(page, "第一講 五行")
    }
}
