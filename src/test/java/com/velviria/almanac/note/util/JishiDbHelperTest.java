/*
 * Checks the schema that JishiDbHelper creates on a fresh database by inserting a jishi row with
 * only c_id and c_type and reading its c_a_type back.
 */
package com.velviria.almanac.note.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notes database of a fresh install takes a note written without a remind type, as one with no reminder. */
@RunWith(RobolectricTestRunner.class)
public class JishiDbHelperTest {

    @Test
    public void aNoteWithoutARemindTypeIsStoredWithNoReminder() {
        SQLiteDatabase db = new JishiDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("c_id", "note-1");
        values.put("c_type", YueLiEnum.NoteType.JISHI.ordinal());
        // insert returns -1 on failure, so this also checks that no other column is required.
        long id = db.insert("jishi", null, values);
        assertNotEquals(-1, id);

        Cursor cursor = db.rawQuery("SELECT c_a_type FROM jishi WHERE c_id = ?", new String[]{"note-1"});
        cursor.moveToFirst();
        // c_a_type was never set, so the value read is the column's default, which must equal the
        // ordinal of RemindType.NULL.
        assertEquals(YueLiEnum.RemindType.NULL.ordinal(), cursor.getInt(0));
        cursor.close();
        db.close();
    }
}
