package com.velviria.user_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import androidx.room.Room;

import com.google.gson.Gson;
import com.velviria.user_lib.databases.UserFileDataBase;
import com.velviria.user_lib.entity.UserFile;
import com.velviria.user_lib.entity.UserMan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * User files saved through the Room database that app.user.UserSession builds.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFileDataBaseTest {

    private UserFileDataBase db;

    @Before
    public void open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserFileDataBase.class, "user_file")
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    private UserFile file(String id, String name, UserMan couple) {
        return new UserFile(id, name, "197705100400", 1, null, null, null, null, null, 0,
                Arrays.asList(new UserMan("200306192000", 1, 1, 1, "child")), 1, 1, couple, null, null, null,
                null, null, 1, null, null, 0, null, null, 0, "u1", null, false);
    }

    @Test
    public void savedFileKeepsItsFieldsAndRelativesAndReplacesTheSameId() {
        db.userDataBase().insert(file("528", "first", new UserMan("198010180700", 1, 0, 1, "wife")));
        db.userDataBase().insert(file("528", "second", null));
        db.userDataBase().insert(file("600", "other", null));

        Cursor c = db.getOpenHelper().getReadableDatabase()
                .query("SELECT username, birthday, gender, child, couple, user_id FROM user_file WHERE file_user_id = ?", new Object[]{"528"});
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("second", c.getString(0));
        assertEquals("197705100400", c.getString(1));
        assertEquals(1, c.getInt(2));
        UserMan[] child = new Gson().fromJson(c.getString(3), UserMan[].class);
        assertEquals("child", child[0].getUsername());
        assertEquals("200306192000", child[0].getBirthday());
        assertNull(c.getString(4));
        assertEquals("u1", c.getString(5));
        c.close();

        Cursor all = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM user_file");
        all.moveToFirst();
        assertEquals(2, all.getInt(0));
        all.close();
    }
}
