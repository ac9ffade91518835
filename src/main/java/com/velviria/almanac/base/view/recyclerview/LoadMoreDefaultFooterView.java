/*
 * Footer view that shows the state of a load-more request by toggling four inflated child groups:
 * waiting, loading, failed and no more data. It listens for refresh events and maps each one to a
 * state, so exactly one child group is visible while the footer itself is shown. A finish that
 * reports more data hides the whole footer instead.
 */
package com.velviria.almanac.base.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velviria.almanac.base.R;

import app.listener.refresh.LoadMoreEvent;
import app.listener.refresh.OnRefreshStateListener;

public class LoadMoreDefaultFooterView extends RelativeLayout implements OnRefreshStateListener {
    private ViewGroup loadingView;
    private ViewGroup loadFailView;
    private ViewGroup loadEndView;
    private ViewGroup loadWaitView;

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadMoreDefaultFooterView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.alc_load_more_default_view, this);
        loadWaitView  = findViewById(R.id.load_more_load_wait_view);
        loadingView  = findViewById(R.id.load_more_loading_view);
        loadFailView  = findViewById(R.id.load_more_load_fail_view);
        loadEndView  = findViewById(R.id.load_more_load_end_view);
    }

    // state: 1 wait, 2 loading, 3 load failed, 4 load end
    private void updateState(int state) {
        // A finish with more data may have hidden the footer, so it is made visible again before a
        // child is chosen. A state outside 1 to 4 leaves all four children gone.
        setVisibility(View.VISIBLE);
        loadWaitView.setVisibility(state == 1?View.VISIBLE:View.GONE);
        loadingView.setVisibility(state == 2?View.VISIBLE:View.GONE);
        loadFailView.setVisibility(state == 3?View.VISIBLE:View.GONE);
        loadEndView.setVisibility(state == 4?View.VISIBLE:View.GONE);
    }

    @Override
    public void onRefreshStart(LoadMoreEvent event) {
        updateState(2);
    }

    @Override
    public void onRefreshFinish(LoadMoreEvent event, boolean hasMore) {
        // When there is no more data, the footer stays visible with the end view; otherwise the
        // footer is hidden until the next refresh event shows it again.
        if (!hasMore) {
            updateState(4);
        }else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onRefreshError(LoadMoreEvent event) {
        updateState(3);
    }

    @Override
    public void onRefreshCancel(LoadMoreEvent event) {
        updateState(1);
    }
}
