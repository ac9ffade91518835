package oms.mmc.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CancelConfirmDialogTest {

    @Test
    public void aSecondClickWithinTheIntervalIsDropped() {
        final int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(CancelConfirmDialog.MIN_INTERVAL - 1));
        view.performClick();
        assertEquals(1, clicks[0]);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
