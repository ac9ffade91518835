package com.velviria.almanac.almanac.shichen.ui

import festival.FreshFestivals
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import services.AppServices
import java.util.Calendar

/** The hours page, opened through the almanac service, lists the twelve double hours with a page each. */
@RunWith(RobolectricTestRunner::class)
class ShiChenDetailsUITest {

    @get:Rule val beijing = BeijingTime()

    @Before
    fun freshFestivals() = FreshFestivals.forget()

    @Test
    fun listsTheTwelveHoursWithAPageEach() {
        val app = RuntimeEnvironment.getApplication()
        val day = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 10, 10, 0) }
        AppServices.getInstance().actionDispatcher.openShiChen(app, day.timeInMillis)
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(ShiChenDetailsUI::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(12, page.dataBinding.adapter!!.itemCount)
        assertEquals(12, page.dataBinding.viewPager.adapter!!.itemCount)
    }
}
