package com.velviria.almanac.almanac.calravio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.util4.ContactsStorage;

/** The fortune contact form refuses a birth in the future and stores nothing. */
@RunWith(RobolectricTestRunner.class)
public class YunshiContactsActivityTest {

    private static YunshiContactsActivity fill(String name, Calendar birth) {
        YunshiContactsActivity activity = Robolectric.buildActivity(YunshiContactsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.alc_yunshi_contact_name_edit)).setText(name);
        ((RadioGroup) activity.findViewById(R.id.alc_yunshi_contact_sex_rg)).check(R.id.alc_yunshi_contact_woman_rb);
        activity.datePickerListener(1, (TextView) activity.findViewById(R.id.alc_yunshi_contact_bir_text), birth);
        activity.findViewById(R.id.alc_yunshi_contact_text).performClick();
        return activity;
    }

    @Test
    public void aBirthInTheFutureIsRefused() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, 1);
        YunshiContactsActivity activity = fill("李四", birth);

        assertNull(ContactsStorage.getContactsJson(activity));
        assertFalse(activity.isFinishing());
    }
}
