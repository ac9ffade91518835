package app.weather3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherDbHelperTest {

    @Test
    public void newDatabaseHasTheWeatherTableAndKeepsARow() {
        WeatherDbHelper helper = new WeatherDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("begin_time", 100L);
        values.put("end_time", 200L);
        values.put("title", "Rainstorm");
        values.put("contentext", "Heavy rain tonight");
        assertTrue(db.insert("weather_data", null, values) > 0);
        try (Cursor c = db.query("weather_data", new String[]{"title", "end_time"}, "begin_time = ?",
                new String[]{"100"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Rainstorm", c.getString(0));
            assertEquals(200L, c.getLong(1));
        }
        helper.close();
    }
}
