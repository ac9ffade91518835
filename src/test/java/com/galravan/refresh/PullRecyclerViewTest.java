package com.galravan.refresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullRecyclerViewTest {

    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static TextView hint(PullRecyclerView view) {
        return (TextView) view.getChildAt(1);
    }

    @Test
    public void anEmptyListShowsTheHintAndAListHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullRecyclerView view = new PullRecyclerView(activity);
        Adapter adapter = new Adapter();
        view.bindAdapter(adapter);
        view.setEmptyHint("没有内容");
        final List<String> requests = new ArrayList<>();
        view.setPullListener((isRefresh, page) -> {
            requests.add(isRefresh + ":" + page);
            return null;
        });

        view.startRefresh();
        view.loadFinish(true, true);
        assertEquals(View.VISIBLE, hint(view).getVisibility());
        assertEquals("没有内容", hint(view).getText().toString());

        adapter.count = 10;
        view.loadFinish(true, true);
        assertEquals(View.GONE, hint(view).getVisibility());

        // An error while items are shown keeps the list instead of the hint.
        view.pullError(false, "网络错误", 500);
        assertEquals(View.GONE, hint(view).getVisibility());
        assertEquals("[true:1]", requests.toString());
    }
}
