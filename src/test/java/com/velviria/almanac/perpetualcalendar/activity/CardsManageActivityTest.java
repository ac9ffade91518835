/*
 * Opens 卡片管理 from a plain host activity through CardsManagerNavigator and reads the request code
 * and intent it started for a result. The test then builds CardsManageActivity from that intent
 * and lays out the drag list by hand. Adds and moves go through the list, and the saved order is
 * read back with CardStore.loadCardsString. The second test builds the screen with no intent and
 * checks the drag guide popup on a fresh store.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;
import com.velviria.almanac.perpetualcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import calendar.nav.CardsManagerNavigator;
import cards.CardStore;

/** 卡片管理, opened by its route, lists the cards; adding one and dragging one are saved, and the caller is told; on the first visit a guide shows how to drag. */
@RunWith(RobolectricTestRunner.class)
public class CardsManageActivityTest {

    @Test
    public void cardsAreListedAndAnAddAndAMoveAreSaved() {
        // A plain activity is used as the caller, so its shadow records the start-for-result call.
        Activity host = Robolectric.setupActivity(Activity.class);
        CardsManagerNavigator.openCardsManager(host);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        // The navigator starts the screen for a result with this request code.
        assertEquals(597, opened.requestCode);
        CardsManageActivity page = Robolectric.buildActivity(CardsManageActivity.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DragSortListView list = page.findViewById(R.id.alc_base_listview);
        // The list is measured and laid out at a fixed 1080×3000, so it creates row views for
        // getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        // eight cards in use, the divider, then the one unused card (节日)
        assertEquals(10, list.getCount());
        assertEquals("今日", ((TextView) list.getChildAt(0).findViewById(R.id.alc_card_manager_item_name_text)).getText().toString());
        // Row 9 is the last row, the unused card; its add button moves that card into use.
        list.getChildAt(9).findViewById(R.id.alc_card_manager_item_add_image).performClick();
        // The saved string holds card ids, each followed by a comma, in display order; after the
        // add it holds nine.
        assertEquals("0,1,16,26,23,15,25,13,6,", CardStore.loadCardsString(page));

        // Moving position 2 to position 1 swaps the second and third ids, so 1,16 becomes 16,1.
        list.moveItem(2, 1);
        assertEquals("0,16,1,26,23,15,25,13,6,", CardStore.loadCardsString(page));
        // nothing goes above 今日
        list.moveItem(3, 0);
        assertEquals("0,16,1,26,23,15,25,13,6,", CardStore.loadCardsString(page));

        page.finish();
        // Finishing reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void onTheFirstVisitTheDragGuidePointsAtARow() {
        Robolectric.buildActivity(CardsManageActivity.class).setup().visible();
        // One second of looper time lets the guide, which is shown after setup, appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        View up = guide.getContentView().findViewById(R.id.alc_calendar_guide_card_up_image);
        View down = guide.getContentView().findViewById(R.id.alc_calendar_guide_card_down_image);
        // the guide covers the window, its two pictures above and below the row it leaves clear
        assertEquals(guide.getContentView().getHeight(), ((View) up.getParent()).getHeight());
        int[] above = new int[2];
        int[] below = new int[2];
        up.getLocationOnScreen(above);
        down.getLocationOnScreen(below);
        // The up picture's bottom is at or above the down picture's top, leaving the gap between
        // them for the row.
        assertTrue(above[1] + up.getHeight() <= below[1]);
    }
}
