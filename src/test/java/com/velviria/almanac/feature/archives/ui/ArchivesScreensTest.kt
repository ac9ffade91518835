/*
 * Drives the 档案 list and picker screens against the StandInApi rule. The first test saves a new
 * record through the form, reopens the list from the same intent, and taps the record's row to
 * check the live record in ArchivesRepository. The second test adds a profile through ApiClient
 * and checks the picker's result intent. rows waits until a list holds and lays out a given number
 * of rows, and rowOf finds the row whose texts include a name. Both depend on the tall screen
 * configured below so that every row is attached.
 */
package com.velviria.almanac.feature.archives.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.vip.ArchivesRepository
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.base.api.ApiClient
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * 档案, with the stand-in server: a record saved on the list screen the feature route opens is listed after the
 * example when the screen opens again, and a picked one is handed on; the picker lists the records under its edit
 * row and answers the picked record to its caller.
 */
// a tall screen, so that every row of the short lists is laid out
@Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ArchivesScreensTest {

    /**
     * JUnit needs the rule on the getter, which is what get: targets for a Kotlin property.
     */
    @get:Rule val server = StandInApi()

    private fun rows(activity: Activity, count: Int): RecyclerView {
        // Takes the first RecyclerView in the window; !! fails the test at once if the screen has
        // none.
        val list = findList(activity.window.decorView)!!
        // Waits until both the adapter count and the laid-out children reach count, since rowOf
        // searches only attached children.
        MainThread.idleUntil { (list.adapter?.itemCount ?: 0) >= count && list.childCount >= count }
        // A further 100 ms lets row binding that runs after layout finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is android.view.ViewGroup) {
            // Returns the first list found depth-first and stops the search there.
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun rowOf(list: RecyclerView, name: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { ViewTexts.of(it).contains(name) }

    @Test
    fun aSavedRecordIsListedWhenThePageOpensAgainAndAPickedOneIsHandedOn() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppServices.getInstance().featureProvider.openArchivesMain(host)
        val started = shadowOf(host).nextStartedActivity
        val form = Robolectric.buildActivity(ArchivesMainUI::class.java, started).setup().get()
        form.findViewById<EditText>(R.id.etName).setText("赵六")
        form.findViewById<View>(R.id.etBirthday).performClick()
        // The birthday field opens a popup window; confirming it without changes accepts whatever
        // date it shows.
        val picker = shadowOf(form.application).latestPopupWindow.contentView
        picker.findViewById<View>(R.id.lunar_date_confirm_btn).performClick()
        form.findViewById<View>(R.id.btnSave).performClick()
        // Saving finishes the form; the wait covers the work between the tap and that point.
        assertTrue(MainThread.idleUntil { form.isFinishing })

        // Building the same intent again is the page opening a second time; the list must now hold
        // the example and the saved record, so two rows are awaited.
        val screen = Robolectric.buildActivity(ArchivesMainUI::class.java, started).setup().get()
        val list = rows(screen, 2)
        rowOf(list, "赵六").performClick()
        assertEquals("赵六", ArchivesRepository.getLiveRecord().value?.name)
        // The live record must be the saved one, not the entry whose id is example.
        assertTrue(ArchivesRepository.getLiveRecord().value?.id != "example")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun thePickerAnswersThePickedRecord() {
        // The record is created through the API before the picker opens, so its id is known for
        // the result check.
        val record = ApiClient.addUserProfile(RecordModel().apply { name = "李四"; gender = "male" })
        val intent: Intent = AppServices.getInstance().featureProvider.buildArchivesPickerIntent(null, true)
        val picker = Robolectric.buildActivity(ArchivesPickerUI::class.java, intent).setup().get()

        val list = rows(picker, 2)
        assertTrue(ViewTexts.of(list).toString(), ViewTexts.of(list).contains("李四"))

        rowOf(list, "李四").performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The Data extra is text holding the record; searching for the id in quotes stops a longer
        // id that contains it from matching.
        assertTrue(shadowOf(picker).resultIntent.getStringExtra("Data")!!.contains("\"${record.id}\""))
    }
}
