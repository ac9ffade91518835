package com.velviria.almanac.almanac.luopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.Calendar;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** The compass screen opens on the chosen day and its dial reads the heading the phone's sensor reports. */
@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void showsTheDayAndTheHeadingOfTheSensor() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.FEBRUARY, 10);
        Intent intent = new Intent(context, CompassActivity.class).putExtra("DATE", day.getTimeInMillis());
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(R.id.titleText);
        assertEquals("2024年02月10日", title.getText().toString());

        SensorEvent event = SensorEventBuilder.newBuilder(orientation, new float[]{90f, 0f, 0f}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        TextView direction = activity.findViewById(R.id.tvCompassDirection);
        assertTrue(direction.getText().toString(), direction.getText().toString().startsWith("东 90"));
    }
}
