/*
 * Opens the hours page the way the app does, through the almanac service's openShiChen, then
 * builds the activity from the intent that call started. It idles the main looper two seconds so
 * the pager and its fragments settle. Each test fixes the clock with the rule first, then checks
 * which of the twelve pages is current, the texts of one page's fragment, or where the title bar
 * sits.
 */
package com.velviria.almanac.almanac.shichen.ui

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.velviria.almanac.almanac.shichen.fm.ShiChenDetailsFm
import festival.FreshFestivals
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.AppServices
import java.time.Duration
import java.util.Calendar

/** The hours page, opened through the almanac service, lists the twelve double hours with a page each. */
@RunWith(RobolectricTestRunner::class)
class ShiChenDetailsUITest {

    @get:Rule val beijing = BeijingTime()

    @Before
    fun freshFestivals() = FreshFestivals.forget()

    @Test
    fun listsTheTwelveHoursWithAPageEach() {
        // Double hours begin at 23, 1, 3, 5, 7, 9 and 11, so 11:30 falls in the seventh and the
        // pager should stand at index 6.
        beijing.timeNow(11, 30)
        val page = open()

        assertEquals(12, page.dataBinding.adapter!!.itemCount)
        assertEquals(12, page.dataBinding.viewPager.adapter!!.itemCount)
        // The page shown is the current hour's, at 11:30 the seventh, 午时 (庚午 on that 甲 day), titled with its name and giving its hours.
        assertEquals(6, page.dataBinding.viewPager.currentItem)
        assertEquals(listOf("庚午时", "11:00~12:59"), texts(page, 6))
    }

    @Test
    fun elevenAtNightOpensOnTheFirstHour() {
        // 23:00 to 00:59 is 子时, the first of the twelve.
        beijing.timeNow(23, 30)
        val page = open()

        assertEquals(0, page.dataBinding.viewPager.currentItem)
        assertEquals("23:00~00:59", texts(page, 0)[1])
    }

    /** The title bar (返回) stands at the top, over the hours. */
    @Test
    fun theTitleBarStandsOverTheHours() {
        val page = open()
        val bar = page.dataBinding.titleBar
        // Takes the view after the bar in their shared parent; the check needs the bar laid out
        // with a height and ending no lower than that view's top.
        val hours = (bar.parent as ViewGroup).getChildAt(1)
        assertTrue(bar.height > 0 && bar.bottom <= hours.top)
    }

    private fun open(): ShiChenDetailsUI {
        val app = RuntimeEnvironment.getApplication()
        val day = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 10, 10, 0) }
        AppServices.getInstance().actionDispatcher.openShiChen(app, day.timeInMillis)
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(ShiChenDetailsUI::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return page
    }

    /** The title and time lines of the hour page at the position. */
    private fun texts(page: ShiChenDetailsUI, position: Int): List<String> {
        // ViewPager2's fragment adapter tags each page's fragment f plus its item id, which equals
        // the position with default ids; only pages the pager has already created are found.
        val fm = page.supportFragmentManager.findFragmentByTag("f$position") as ShiChenDetailsFm
        val lines = (fm.viewBinding.root as ViewGroup).getChildAt(0) as ViewGroup
        return (0..1).map { (lines.getChildAt(it) as TextView).text.toString() }
    }
}
