package com.velviria.almanac.feature.archives.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.vip.ArchivesRepository
import com.velviria.almanac.feature.R
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import services.AppServices
import java.time.Duration

/**
 * 档案: the list screen the feature route opens shows the pay server's records after the example and hands a
 * picked one on; the picker lists them under its edit row and answers the picked record to its caller.
 */
// a tall screen, so that every row of the short lists is laid out
@Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ArchivesScreensTest {

    @get:Rule val server = LocalApiServer()

    @Before
    fun records() {
        server.answer("/order_app/records") { request ->
            // a new record is answered with its id
            if (request.requestMethod == "POST") "{\"id\":\"r3\"}"
            else "{\"list\":[{\"id\":\"r1\",\"name\":\"李四\",\"gender\":\"male\"},{\"id\":\"r2\",\"name\":\"王五\",\"gender\":\"female\"}]}"
        }
    }

    private fun rows(activity: Activity): RecyclerView {
        val list = findList(activity.window.decorView)!!
        MainThread.idleUntil { (list.adapter?.itemCount ?: 0) >= 3 && list.childCount >= 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun rowOf(list: RecyclerView, name: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { ViewTexts.of(it).contains(name) }

    @Test
    fun theListShowsTheRecordsAndAPickedOneIsHandedOn() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppServices.getInstance().featureProvider.openArchivesMain(host)
        val started = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(ArchivesMainUI::class.java, started).setup().get()

        val list = rows(screen)
        val texts = ViewTexts.of(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("李四", "王五")))

        rowOf(list, "王五").performClick()
        assertEquals("r2", ArchivesRepository.getLiveRecord().value?.id)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRecordSavedOnTheListScreenClosesItAndShowsInTheList() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppServices.getInstance().featureProvider.openArchivesMain(host)
        val screen = Robolectric.buildActivity(ArchivesMainUI::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = rows(screen)

        screen.findViewById<EditText>(R.id.etName).setText("张三")
        screen.findViewById<View>(R.id.etBirthday).performClick()
        shadowOf(screen.application).latestPopupWindow.contentView.findViewById<View>(R.id.lunar_date_confirm_btn).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()

        assertTrue(MainThread.idleUntil { screen.isFinishing })
        assertEquals("r3", ArchivesRepository.getLiveRecord().value?.id)
        assertTrue(MainThread.idleUntil { ViewTexts.of(list).contains("张三") })
    }

    @Test
    fun thePickerAnswersThePickedRecord() {
        val intent: Intent = AppServices.getInstance().featureProvider.buildArchivesPickerIntent(null, true)
        val picker = Robolectric.buildActivity(ArchivesPickerUI::class.java, intent).setup().get()

        val list = rows(picker)
        assertTrue(ViewTexts.of(list).toString(), ViewTexts.of(list).contains("李四"))

        rowOf(list, "李四").performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(shadowOf(picker).resultIntent.getStringExtra("Data")!!.contains("\"r1\""))
    }
}
