/*
 * Shows one of four child panels inflated from a single footer layout and hides the rest,
 * according to an integer load state. Both constructors inflate the layout and cache the panels,
 * so setLoadState can switch them without looking them up again.
 */
package com.talvavan.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talvavan.pay.R.ViewIds;

public class FooterView extends RelativeLayout {

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private ViewGroup loadWaitView;
    private ViewGroup loadingView;
    private ViewGroup loadFailView;
    private ViewGroup loadEndView;

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.pay_footer_view, this);
        loadWaitView = findViewById(ViewIds.load_more_load_wait_view);
        loadingView = findViewById(ViewIds.load_more_loading_view);
        loadFailView = findViewById(ViewIds.load_more_load_fail_view);
        loadEndView = findViewById(ViewIds.load_more_load_end_view);
    }

    // state: 5 wait, 1 loading, 2 failed, 3 end
    public void setLoadState(int state) {
        // The footer itself is made visible first, in case a caller hid it. A state that matches
        // none of the four codes, such as 0, leaves all four panels GONE and shows an empty
        // footer.
        setVisibility(VISIBLE);
        loadWaitView.setVisibility(state == 5 ? VISIBLE : GONE);
        loadingView.setVisibility(state == 1 ? VISIBLE : GONE);
        loadFailView.setVisibility(state == 2 ? VISIBLE : GONE);
        loadEndView.setVisibility(state == 3 ? VISIBLE : GONE);
    }

}
