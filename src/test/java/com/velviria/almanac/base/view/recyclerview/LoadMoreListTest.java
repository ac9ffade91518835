/*
 * Drives LoadMoreRecyclerViewContainer through one paging cycle on the almanac_yuyin_list layout.
 * A LoadMoreWrapper around ten fixed rows adds one footer item. Scrolling to the bottom hands the
 * handler a LoadMoreEvent, which the test keeps so it can finish that load later. Calling
 * onLoadMoreError and setHasMore(false) on the kept events moves the footer into its fail and end
 * states. Counting the recorded requests shows when further scrolling asks for another page and
 * when it does not.
 */
package com.velviria.almanac.base.view.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.listener.refresh.LoadMoreEvent;
import app.listener.refresh.OnLoadMoreListener2;

/** The load-more list of the voice list and the recycler screens: next page at the bottom, failure, retry, end. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreListTest {

    /**
     * Ten rows of 50 pixels give 500 pixels of content, more than the 200-pixel-high list. This
     * lets the list scroll and leaves the footer off screen at first.
     */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 10;
        }
    }

    @Test
    public void bottomLoadsNextPageFailureWaitsForTapAndLastPageEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.almanac_yuyin_list, null);
        LoadMoreRecyclerViewContainer container = root.findViewById(R.id.almanac_yuyin_load_more_container);
        RecyclerView list = root.findViewById(R.id.almanac_yuyin_load_more_recyclerview);
        final List<LoadMoreEvent> loads = new ArrayList<>();
        // Auto load is switched on so that reaching the bottom by scrolling alone requests the
        // next page. The handler only records each event it is given.
        container.setAutoLoadMore(true);
        container.setLoadMoreHandler(new OnLoadMoreListener2() {
            @Override
            public void onLoadMore(LoadMoreEvent loader) {
                loads.add(loader);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        LoadMoreWrapper<Object> wrapper = new LoadMoreWrapper<>(new Rows());
        list.setAdapter(wrapper);
        container.setRecyclerViewAdapter(wrapper);
        container.initLoadMoreView();
        // The count of 11 shows the container's footer is one extra item after the ten adapter
        // rows.
        assertEquals("ten rows and the footer", 11, wrapper.getItemCount());
        activity.setContentView(root);
        // The list is measured and laid out at 100 by 200 pixels before any scroll. Without a size
        // it would show no rows and scrolling would move nothing.
        layout(list);

        // A 10000-pixel scroll overshoots and stops at the end of the list, bringing the footer at
        // position 10 into view.
        list.scrollBy(0, 10000);
        assertEquals(1, loads.size());
        list.scrollBy(0, 10000);
        assertEquals("no second request while one is loading", 1, loads.size());

        View footer = list.getLayoutManager().findViewByPosition(10);
        View failed = footer.findViewById(R.id.load_more_load_fail_view);
        loads.get(0).onLoadMoreError();
        assertEquals(View.VISIBLE, failed.getVisibility());
        // Scrolling up 100 and back down reaches the bottom a second time. This shows that a
        // failed load asks for nothing more until the footer is clicked.
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        assertEquals("a failed page waits for a tap", 1, loads.size());
        footer.performClick();
        assertEquals(2, loads.size());

        // The second event, the one the tap produced, is closed with setHasMore(false), which must
        // switch the footer to its end view.
        loads.get(1).setHasMore(false);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        assertEquals("nothing is asked after the last page", 2, loads.size());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 200);
    }
}
