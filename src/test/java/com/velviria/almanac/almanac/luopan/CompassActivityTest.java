/*
 * Drives the compass screen under Robolectric. A hand-registered orientation sensor feeds headings
 * to the dial, and a local API server supplies the compass list and its picture as one solid
 * colour. The test sets the view model's audio data directly, and FreshFestivals.forget runs
 * before each test. The pixel helper renders a view into a bitmap to read a single colour.
 */
package com.velviria.almanac.almanac.luopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.velviria.almanac.almanac.luopan.vm.CompassViewModel;
import com.velviria.almanac.base.bean.AudioSource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.Calendar;
import java.util.Collections;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** The compass screen opens on the chosen day, draws the compass disk, and its dial reads the heading the phone's sensor reports. */
@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void showsTheDayAndTheHeadingOfTheSensor() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Registers a TYPE_ORIENTATION sensor with the shadow manager so that the activity finds
        // one to listen to, and events are then pushed by hand.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.FEBRUARY, 10);
        // The DATE extra holds the day as milliseconds, and the title must show it as year, month
        // and day with the month and day padded to two digits.
        Intent intent = new Intent(context, CompassActivity.class).putExtra("DATE", day.getTimeInMillis());
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(R.id.titleText);
        assertEquals("2024年02月10日", title.getText().toString());

        // The first value of an orientation event is the azimuth in degrees, so 90 must read as 东
        // followed by 90.
        SensorEvent event = SensorEventBuilder.newBuilder(orientation, new float[]{90f, 0f, 0f}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        TextView direction = activity.findViewById(R.id.tvCompassDirection);
        assertTrue(direction.getText().toString(), direction.getText().toString().startsWith("东 90"));
        // just west of north reads north, not northwest
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{350f, 0f, 0f}).build());
        // A reading of 350 still starts with 北, so north reaches at least that far to the west of
        // 0.
        assertTrue(direction.getText().toString(), direction.getText().toString().startsWith("北 350"));
    }

    /** The compass the server lists first is drawn as a disk in the square kept for it under the title, from its top row to its bottom row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the disk is drawn
    @Config(qualifiers = "w360dp-h720dp") // a phone's width: the disk fills its square
    public void drawsTheCompassDiskInItsSquare() throws Exception {
        // The picture is a 300 by 300 square in one opaque colour, so any pixel of the drawn disk
        // can be compared with that exact value.
        server.answerPicture("/img/sanhe.png", 300, 300, 0xFFC88A3C);
        // The compass list names a single entry, and its img field is the server's URL for that
        // picture.
        server.answer("/luopan/pic", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"type\":\"1\",\"tag\":\"sanhe\",\"img\":\""
                + server.url("/img/sanhe.png") + "\"}]}");
        Context context = RuntimeEnvironment.getApplication();
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class, new Intent(context, CompassActivity.class)).setup().visible().get();

        View square = activity.findViewById(R.id.vCompassMeasureHelper);
        View compass = activity.findViewById(R.id.compassView);
        // off the disk's centre lines and the pointer over its top
        int x = square.getWidth() / 4;
        // Waits until the AI button is shown and a pixel three quarters of the way down the square
        // has the picture's colour, which means the disk is loaded and drawn.
        MainThread.idleUntil(() -> activity.findViewById(R.id.btnAiCompass).getVisibility() == View.VISIBLE
                && pixel(compass, x, square.getTop() + square.getHeight() * 3 / 4) == 0xFFC88A3C);
        // A pixel one row below the square's top and another two rows above its bottom both carry
        // the colour, so the disk spans the square's full height.
        assertEquals(Integer.toHexString(pixel(compass, x, square.getTop() + 1)), 0xFFC88A3C, pixel(compass, x, square.getTop() + 1));
        assertEquals(Integer.toHexString(pixel(compass, x, square.getBottom() - 2)), 0xFFC88A3C, pixel(compass, x, square.getBottom() - 2));
        // Just below the square the colour is gone, so the disk does not spill past its square.
        assertNotEquals(0xFFC88A3C, pixel(compass, x, square.getBottom() + 1));
    }

    /** The audio items the page's view model publishes are shown in the page's audio strip. */
    @Test
    public void showsTheAudioItemsOfItsViewModel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class, new Intent(context, CompassActivity.class)).setup().get();
        AudioSource audio = new Gson().fromJson("{\"title\":\"风水入门\",\"number\":\"3\"}", AudioSource.class);
        // A ViewModelProvider on the same activity returns the same view model, so the item is
        // published straight into the one the screen observes.
        new ViewModelProvider(activity).get(CompassViewModel.class).getAudiosLiveData().setValue(Collections.singletonList(audio));

        ViewAnimator strip = activity.findViewById(R.id.blockFmData);
        // The strip may fill only after posted work runs, so the test waits until it has children
        // and the displayed child carries the item's title.
        assertTrue(MainThread.idleUntil(() -> strip.getChildCount() > 0
                && "风水入门".contentEquals(((TextView) strip.getChildAt(strip.getDisplayedChild()).findViewById(R.id.tvFmName)).getText())));
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    /**
     * Returns 0 for a point outside the view's current size, which includes the state before
     * layout when width and height are 0. Otherwise it draws the whole view into a new ARGB_8888
     * bitmap and reads that point.
     */
    private static int pixel(View view, int x, int y) {
        if (view.getWidth() <= x || view.getHeight() <= y) {
            return 0;
        }
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(x, y);
    }
}
