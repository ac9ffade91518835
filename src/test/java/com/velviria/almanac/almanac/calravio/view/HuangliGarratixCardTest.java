/*
 * Binds the 灵签 card into a ViewHolder on a plain activity after setting the region, taps its
 * button and builds the draw activity from the started intent. cardTitleInRegion checks the draw's
 * entry page and then returns the card title, so one call covers both the routing and the title.
 * The second test enters the draw, sets PlayFragment's private qianIndex by reflection and fires
 * the touch action. It then waits for the result page and checks the poem and reading. Poem lines
 * go through ChineseConverter.toSimplified first, so the comparison holds whether the shown text
 * is traditional or simplified.
 */
package com.velviria.almanac.almanac.calravio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.garratix.PlayFragment;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.util.res.AlmanacPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.util.ChineseConverter;

/** The almanac's 灵签 card is 黄大仙's in region 1 and 妈祖's elsewhere, and its button opens that temple's draw on its entry page. */
@RunWith(RobolectricTestRunner.class)
public class HuangliGarratixCardTest {

    private static String cardTitleInRegion(int region, Class<? extends Activity> expectedDraw) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The region is stored before the card is bound, so the title and the button both follow
        // it.
        AlmanacPreferences.setRegion(activity, region);
        ViewHolder holder = ViewHolder.getViewHolder(activity, new FrameLayout(activity), R.layout.alc_hl_garratix_card);
        // Bound with no item and position 0; the card works from the region alone.
        new HuangliGarratixCard(activity).bind(holder, null, 0);

        holder.getView(R.id.alc_huangli_qiuqian_btn).performClick();
        android.content.Intent draw = shadowOf(activity).getNextStartedActivity();
        // Region 1 must route to the 黄大仙 draw and any other region to 妈祖's, compared by class
        // name.
        assertEquals(expectedDraw.getName(), draw.getComponent().getClassName());
        Activity entry = Robolectric.buildActivity(expectedDraw, draw).setup().get();
        // The draw opens on its entry page: the enter button is visible and the introduction text
        // is filled.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.garratix_enter_measure).getVisibility());
        assertFalse(((TextView) entry.findViewById(R.id.garratix_introduce)).getText().toString().isEmpty());
        // The title is read after the click, from the same holder.
        return ((TextView) holder.getView(R.id.alc_hl_garratix_title)).getText().toString();
    }

    @Test
    public void regionOneDrawsAtHuangdaxianAnyOtherAtMazu() {
        assertEquals("黄大仙灵签", cardTitleInRegion(1,
                com.velviria.almanac.almanac.calravio.huangdaxianlingqian.MainActivity.class));
        assertEquals("妈祖灵签", cardTitleInRegion(0,
                com.velviria.almanac.almanac.calravio.mazulingqian.MainActivity.class));
    }

    /** A tap on the lot that flew out shows the lot's poem (its title and four lines) and its reading from the CSV, the last of the sixty too. */
    @Test
    public void aDrawnLotShowsItsPoemAndReading() throws Exception {
        Activity draw = Robolectric.buildActivity(com.velviria.almanac.almanac.calravio.mazulingqian.MainActivity.class).setup().get();
        draw.findViewById(R.id.garratix_enter_measure).performClick();
        // Runs the fragment transaction the enter tap queued, so the PlayFragment is attached
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        PlayFragment play = null;
        // Takes the PlayFragment from the activity's fragments; the last match wins.
        for (Fragment f : ((FragmentActivity) draw).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayFragment) play = (PlayFragment) f;
        }
        // qianIndex is private, so it is set by reflection; renaming the field breaks this test.
        Field lot = PlayFragment.class.getDeclaredField("qianIndex");
        lot.setAccessible(true);
        lot.setInt(play, 60); // the lot drawn, which the tap hands to the result page
        // Simulates the touch with an empty Bundle, as the view would report it.
        play.onAction("ACTION_ONTOUCH", new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the full-screen ad fails, then the result opens

        // Waits until the result's explanation view exists and has text.
        assertTrue(MainThread.idleUntil(() -> draw.findViewById(R.id.txv_explain) != null
                && ((TextView) draw.findViewById(R.id.txv_explain)).getText().length() > 0));
        TextView explain = draw.findViewById(R.id.txv_explain);
        ViewGroup poem = draw.findViewById(R.id.garratix_group_poem);
        assertTrue(ChineseConverter.toSimplified(((TextView) poem.getChildAt(0)).getText().toString()).matches("第六十签　.+"));
        // Child 4, the fourth line, must match the CSV's text for lot 60.
        assertEquals("若得此签非小可", ChineseConverter.toSimplified(((TextView) poem.getChildAt(4)).getText().toString()));
        // The reading must contain its 解曰 section.
        assertTrue(explain.getText().toString().contains("解曰"));
    }
}
