/*
 * Drives the fortune contact form through fill, which types a name, picks the woman button, hands
 * a birth date to datePickerListener as the picker would, and taps save. A birth a year ahead must
 * bring a toast, store no contacts and keep the form open. The same form then gets a birth 29
 * years back, must close, and a fresh form must show the saved name.
 */
package com.velviria.almanac.almanac.calravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.util4.ContactsStorage;

/** The fortune contact form refuses a birth in the future and stores nothing; a past birth it saves, and shows when opened again. */
@RunWith(RobolectricTestRunner.class)
public class YunshiContactsActivityTest {

    private static YunshiContactsActivity fill(String name, Calendar birth) {
        YunshiContactsActivity activity = Robolectric.buildActivity(YunshiContactsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.alc_yunshi_contact_name_edit)).setText(name);
        ((RadioGroup) activity.findViewById(R.id.alc_yunshi_contact_sex_rg)).check(R.id.alc_yunshi_contact_woman_rb);
        // The date goes straight to the form's listener with the birth text view, bypassing any
        // date dialog.
        activity.datePickerListener(1, (TextView) activity.findViewById(R.id.alc_yunshi_contact_bir_text), birth);
        activity.findViewById(R.id.alc_yunshi_contact_text).performClick();
        return activity;
    }

    @Test
    public void aBirthInTheFutureIsRefusedAndAPastOneSaved() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, 1);
        YunshiContactsActivity activity = fill("李四", birth);

        assertEquals(activity.getString(R.string.alc_health_add_contact_birth_more_than), ShadowToast.getTextOfLatestToast());
        // Nothing reaches storage when the birth is refused.
        assertNull(ContactsStorage.getContactsJson(activity));
        assertFalse(activity.isFinishing());

        // The birth was one year ahead; moving it back 30 years leaves it 29 years in the past.
        birth.add(Calendar.YEAR, -30);
        activity.datePickerListener(1, (TextView) activity.findViewById(R.id.alc_yunshi_contact_bir_text), birth);
        activity.findViewById(R.id.alc_yunshi_contact_text).performClick();
        // A successful save finishes the form.
        assertTrue(activity.isFinishing());
        // A new instance reads the stored contact, so the name must come back from storage and not
        // from the first form.
        YunshiContactsActivity again = Robolectric.buildActivity(YunshiContactsActivity.class).setup().get();
        assertEquals("李四", ((EditText) again.findViewById(R.id.alc_yunshi_contact_name_edit)).getText().toString());
    }
}
