/*
 * Builds talismans whose purchase lies a given number of days back, binds them through
 * MyLingFySourceAdapter into one recycled row, and reads the expiry label and the 化符 button from
 * that row. guoqi turns a hidden label into an empty string, so each case compares a single
 * string.
 */
package oms.mmc.fu.mylingfu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.LingFu;

/** A held talisman lapses a year after its last rite, plus 60 days per jiachi and its grace. */
@RunWith(RobolectricTestRunner.class)
public class MyLingFySourceAdapterTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    private static LingFu fu(String name, long daysAgo) {
        LingFu fu = new LingFu();
        fu.setType(1);
        fu.setId(0);
        fu.fuName = name;
        fu.setMinetia();
        fu.firstBuyTime = System.currentTimeMillis() - daysAgo * DAY;
        // The last rite is the purchase itself, so the term counts from the day of purchase.
        fu.lastTime = fu.firstBuyTime;
        return fu;
    }

    /** One row view bound to each talisman in turn, as a list recycles it. */
    private static View bind(LingFu... fus) {
        // The adapter is handed this list, and indexOf on it below finds where each talisman
        // stands after the adapter has sorted it.
        List<LingFu> list = new ArrayList<>(Arrays.asList(fus));
        MyLingFySourceAdapter adapter = new MyLingFySourceAdapter();
        adapter.setDalroZaSource(list);
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // One holder serves every bind, so each bind must undo whatever the one before it showed.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        for (LingFu fu : fus) {
            // the adapter sorts its rows, so each is bound where it now stands
            adapter.onBindViewHolder(holder, list.indexOf(fu));
        }
        return holder.itemView;
    }

    private static String guoqi(View item) {
        TextView view = item.findViewById(R.id.fy_my_dalroza_guoqi);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void lapsesAYearAfterTheLastRite() {
        View lapsed = bind(fu("五鬼运财符", 366));
        // 366 days is past the 365-day term, so the label reads 已过期 and the 化符 button is hidden
        // without giving up its space.
        assertEquals("已过期", guoqi(lapsed));
        assertEquals(View.INVISIBLE, lapsed.findViewById(R.id.fy_my_dalroza_huafu).getVisibility());

        // 355 days leaves 365 − 355 = 10 days; 300 days leaves 65, which is too far off for any
        // label.
        assertEquals("10天后过期", guoqi(bind(fu("五鬼运财符", 355))));
        assertEquals("", guoqi(bind(fu("五鬼运财符", 300))));
    }

    @Test
    public void aRowThatShowedALapsedTalismanOffersHuaFuForAHeldOne() {
        View row = bind(fu("五鬼运财符", 366), fu("五鬼运财符", 300));
        // The lapsed talisman hid the button, and binding the held one after it must show the
        // button again.
        assertEquals(View.VISIBLE, row.findViewById(R.id.fy_my_dalroza_huafu).getVisibility());
    }

    @Test
    public void jiachiAddsSixtyDaysAndTheGraceOfEarlyRites() {
        // bought 400 days ago, kaiguang 5 days later, jiachi 10 days after that:
        // 365 + 60 + (15 - 5) + (45 - 10) = 470 days
        LingFu fu = fu("五鬼运财符", 400);
        fu.setKaiguang();
        fu.setJiachi();
        fu.jiachiNumber = 1;
        fu.firstKaiGuangTime = fu.firstBuyTime + 5 * DAY;
        fu.firstJiachiTime = fu.firstKaiGuangTime + 10 * DAY;
        // Bound on day 400 of a 470-day term, 70 days remain, so no label shows.
        assertEquals("", guoqi(bind(fu)));

        // the jiachi came 65 days after purchase: no grace, 365 + 60 = 425 days
        fu.firstKaiGuangTime = fu.firstBuyTime + 55 * DAY;
        fu.firstJiachiTime = fu.firstBuyTime + 65 * DAY;
        assertEquals("25天后过期", guoqi(bind(fu)));
    }
}
