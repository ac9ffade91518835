/*
 * Checks the lucky-day screen through the app's routes under Robolectric, with AsyncTask work run
 * on the calling thread so each screen's data is ready after one looper idle. The first test opens
 * the main screen, finds a matter by its label, taps it, and reads the date list that the tap
 * starts. The second opens the date list for every matter of every group and fails with the names
 * of all that listed no day. collect flattens a window's view tree into its TextViews, and find
 * and names read from that flat list.
 */
package com.velviria.almanac.almanac.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import almanac.navigation.AlmanacJumper;
import app.almanac4.YijiTabs;
import festival.FreshFestivals;

/** The lucky-day screen, opened by its route, lists the matters; picking one lists its days, and each finds some. */
@RunWith(RobolectricTestRunner.class)
public class ZeRiMainActivityTest {

    @Before
    public void setUp() throws Exception {
        FreshFestivals.forget();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void pickingAMatterListsItsDays() {
        Application app = RuntimeEnvironment.getApplication();
        AlmanacJumper.openZeriMain(app);
        Intent main = shadowOf(app).getNextStartedActivity();
        // The route is checked through the started intent's component before the activity is built
        // from that same intent.
        assertEquals(ZeRiMainActivity.class.getName(), main.getComponent().getClassName());
        ZeRiMainActivity activity = Robolectric.buildActivity(ZeRiMainActivity.class, main).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        assertTrue(names(texts), names(texts).contains("择吉日"));
        TextView matter = find(texts, "嫁娶");
        assertNotNull(names(texts), matter);

        ((View) matter.getParent()).performClick();
        // The tap is made on the label's parent view, and the date screen is built from the intent
        // that tap started.
        Intent date = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZeriDateActivity.class.getName(), date.getComponent().getClassName());
        ZeriDateActivity dates = Robolectric.buildActivity(ZeriDateActivity.class, date).setup().visible().get();
        RecyclerView list = dates.findViewById(R.id.alc_zeri_date_rv);
        list.scrollToPosition(1); // past the header with the range and birth dates
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cleared so the second search sees only the date screen's texts.
        texts.clear();
        collect(dates.getWindow().getDecorView(), texts);
        // 平吉 must be a whole text of its own; a grade shown only inside a longer line does not
        // count.
        assertNotNull(names(texts), find(texts, "平吉"));
    }

    /** Every matter the lists offer finds days within the half year searched: days whose 宜 name it. */
    @Test
    public void everyMatterOfferedFindsItsDays() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> none = new ArrayList<>();
        for (ZeriTabInfo tab : YijiTabs.getTabs(app, true)) {
            for (ZeriType matter : tab.getZeriTypeList()) {
                AlmanacJumper.openZeriDate(app, matter);
                ZeriDateActivity dates = Robolectric.buildActivity(ZeriDateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView list = dates.findViewById(R.id.alc_zeri_date_rv);
                // A matter fails only when the adapter's data is empty after one idle; names are
                // gathered so that one run reports every matter without days.
                if (((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) {
                    none.add(matter.name);
                }
                dates.finish();
            }
        }
        assertTrue(none.toString(), none.isEmpty());
    }

    private static TextView find(List<TextView> texts, String text) {
        for (TextView t : texts) {
            if (t.getText().toString().equals(text)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Joins every collected text into one string for assertion messages.
     */
    private static String names(List<TextView> texts) {
        List<String> out = new ArrayList<>();
        for (TextView t : texts) {
            out.add(t.getText().toString());
        }
        return out.toString();
    }

    /**
     * Depth-first, adding a TextView before descending, so texts keep tree order; the two checks
     * are separate, so a view that is both is handled by each.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
