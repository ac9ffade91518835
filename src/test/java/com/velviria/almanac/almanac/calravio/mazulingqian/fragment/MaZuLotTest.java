package com.velviria.almanac.almanac.calravio.mazulingqian.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.mazulingqian.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.util.ChineseConverter;

/** The result page reads the lot that was drawn, the last of the sixty too. */
@RunWith(RobolectricTestRunner.class)
public class MaZuLotTest {

    @Test
    public void theSixtiethLotShowsItsOwnPoem() throws Exception {
        Activity draw = Robolectric.buildActivity(MainActivity.class).setup().get();
        draw.findViewById(R.id.garratix_enter_measure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlayFragment play = null;
        for (Fragment f : ((FragmentActivity) draw).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayFragment) play = (PlayFragment) f;
        }
        Bundle args = new Bundle();
        args.putInt("qian_index", 60); // as the draw hands on its lot
        play.onGoResultFragment(args);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(MainThread.idleUntil(() -> draw.findViewById(R.id.txv_explain) != null
                && ((TextView) draw.findViewById(R.id.txv_explain)).getText().length() > 0));
        ViewGroup poem = draw.findViewById(R.id.garratix_group_poem);
        String title = ChineseConverter.toSimplified(((TextView) poem.getChildAt(0)).getText().toString());
        assertTrue(title, title.startsWith("第六十签"));
    }
}
