/*
 * Puts one talisman in the left slot of a row and renders the row through ItemAdapter with
 * DadeFuyunItemsCreator. The test then checks the name, the mark chosen from the mask and the free
 * flag, the empty centre and right slots, and that clicks come back as the same LingFu. The two
 * fields record what the listener receives.
 */
package oms.mmc.fu.ui.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.LingFu;
import ui.adapter.ItemAdapter;

/** A talisman row shows each card with its strongest mark, hides empty slots, and hands clicks on. */
@RunWith(RobolectricTestRunner.class)
public class DadeFuyunItemsCreatorTest {

    private LingFu clicked;
    private LingFu asked;

    @Test
    public void rowShowsCardsAndHandsClicksOn() {
        LingFu fu = new LingFu();
        fu.setType(1);
        fu.setId(5);
        fu.fuName = "八方来财符";
        fu.mask = LingFu.MASK_NEW | LingFu.MASK_HOT;
        fu.setFree();
        DadeFuyunItemsCreator.DalroZaWrapper row = new DadeFuyunItemsCreator.DalroZaWrapper();
        // Only left is set; centre and right stay null.
        row.left = fu;

        ItemAdapter<DadeFuyunItemsCreator.DalroZaWrapper> adapter = new ItemAdapter<>(
                LayoutInflater.from(RuntimeEnvironment.getApplication()),
                new DadeFuyunItemsCreator(new DadeFuyunItemsCreator.ItemActionListener() {
                    public void showTip(View view, LingFu tag) {
                    }

                    public void onClick(View view, LingFu tag) {
                        clicked = tag;
                    }

                    public void onQing(View view, LingFu tag) {
                        asked = tag;
                    }
                }));
        adapter.setData(Collections.singletonList(row));
        // No convertView is passed, so the row is built fresh for position 0.
        View view = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));

        assertEquals("八方来财符", ((TextView) view.findViewById(R.id.fy_dadefuyun_item_box_name_left)).getText().toString());
        // hot wins over free and new
        ImageView marks = view.findViewById(R.id.fy_dadefuyun_marks_left);
        assertEquals(R.drawable.fy_dade_hot, shadowOf(marks.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view.findViewById(R.id.fy_dadefuyun_item_box_centre).getVisibility());
        // Empty slots are hidden in two ways: the centre box is GONE, while the right qing text is
        // INVISIBLE and keeps its space.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.fy_dadefuyun_item_qing_right_text).getVisibility());

        // A click on the card box goes to onClick and a click on the qing text goes to onQing;
        // assertSame shows that the very object in the row is passed on.
        view.findViewById(R.id.fy_dadefuyun_item_box_left).performClick();
        view.findViewById(R.id.fy_dadefuyun_item_qing_left_text).performClick();
        assertSame(fu, clicked);
        assertSame(fu, asked);
    }
}
