/*
 * Binds the hour card to today's almanac data inside a bare FrameLayout. It then drives the grid's
 * own adapter directly to check the titles of two of its cells.
 */
package com.velviria.almanac.almanac.calravio.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.model.HuangLiItem;

/** The almanac's hour card: a grid of cells, each a title under its value. */
@RunWith(RobolectricTestRunner.class)
public class CardHourseViewViewTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void theLuckyZodiacCellsAreTitledThreeAndSixHarmony() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Takes the layout id from the factory's layoutIds table at the ordinal of the ITEM_HOURSE
        // key, and pairs it with today's data and the same key.
        HuangLiItem item = new HuangLiItem(HuangLiItemFactory.getInstance().layoutIds[HuangLiItemFactory.HuangLiItemKey.ITEM_HOURSE.ordinal()],
                AlmanacDataManager.getAlmanacData(activity, Calendar.getInstance()), HuangLiItemFactory.HuangLiItemKey.ITEM_HOURSE);
        ViewHolder holder = ViewHolder.getViewHolder(activity, new FrameLayout(activity), item.position);
        new CardHourseViewView(activity, null).bind(holder, item, 0);
        RecyclerView grid = holder.getView(R.id.vRvHourseList);
        RecyclerView.Adapter cells = grid.getAdapter();
        // One cell holder of view type 0 is reused for both checks. Binding it again replaces its
        // title, so each assertion reads the latest bind.
        RecyclerView.ViewHolder cell = cells.createViewHolder(grid, 0);

        // Positions 4 and 5 are the fifth and sixth cells, and their titles must be 三合 and 六合.
        cells.bindViewHolder(cell, 4);
        assertEquals("三合", ((TextView) cell.itemView.findViewById(R.id.vTvTitle)).getText().toString());
        cells.bindViewHolder(cell, 5);
        assertEquals("六合", ((TextView) cell.itemView.findViewById(R.id.vTvTitle)).getText().toString());
    }
}
