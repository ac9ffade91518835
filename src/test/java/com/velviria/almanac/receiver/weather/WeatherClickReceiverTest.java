/*
 * Sends the weather notification's click broadcast explicitly to WeatherClickReceiver, with a JSON
 * payload naming the zeri module. The main looper then delivers it, and the receiver must have
 * started ZeRiMainActivity.
 */
package com.velviria.almanac.receiver.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.velviria.almanac.almanac.zeri.ZeRiMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on a block of the weather notification opens the module that the block names. */
@RunWith(RobolectricTestRunner.class)
public class WeatherClickReceiverTest {

    @Test
    public void aTappedBlockOpensItsModule() {
        Application app = RuntimeEnvironment.getApplication();
        // as the notification's block sends it: the block's click extra under "Data"
        app.sendBroadcast(new Intent("com.velviria.action.weather.click")
                .setComponent(new ComponentName(app, WeatherClickReceiver.class))
                .putExtra("Data", "{\"modulename\":\"zeri\"}"));
        // sendBroadcast only queues delivery here; idling the main looper runs onReceive before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns null when nothing was started, hence the check with a
        // message before the component is read.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was opened", started);
        assertEquals(ZeRiMainActivity.class.getName(), started.getComponent().getClassName());
    }
}
