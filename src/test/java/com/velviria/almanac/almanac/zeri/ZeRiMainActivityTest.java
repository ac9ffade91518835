package com.velviria.almanac.almanac.zeri;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import festival.FreshFestivals;

/** The lucky-day screen opens on its 择吉日 tab, which lists the matters to pick a day for. */
@RunWith(RobolectricTestRunner.class)
public class ZeRiMainActivityTest {

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void opensOnTheMattersToPickADayFor() {
        ZeRiMainActivity activity = Robolectric.buildActivity(ZeRiMainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("择吉日"));
        assertTrue(texts.toString(), texts.contains("嫁娶"));
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
