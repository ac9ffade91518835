/*
 * Builds a row of two equal-width text tabs and keeps exactly one selected once setDirectLogin has
 * run. A click selects the tapped tab and then tells the listener which way was chosen.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.talvavan.login.R;

/**
 * The two login-way tabs: code login (direct) and account login.
 */
public class LogintabLayout extends LinearLayout implements View.OnClickListener {

    public interface WayChangeListener {
        void loginDirect(boolean direct);
    }

    private final TextView directTab;
    private final TextView accountTab;
    private WayChangeListener wayChangeListener;

    public LogintabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The direct tab is added first, so it sits at the start of the row; neither tab is
        // selected until setDirectLogin is called.
        directTab = addTab(context, R.string.talvavan_login_tab_quick);
        accountTab = addTab(context, R.string.talvavan_login_tab_account);
    }

    private TextView addTab(Context context, int textId) {
        TextView tab = new TextView(context);
        tab.setText(textId);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(this);
        // Width 0 with weight 1 makes both tabs share the row's width equally.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    public void setWayChange(WayChangeListener listener) {
        this.wayChangeListener = listener;
    }

    public void setDirectLogin(boolean direct) {
        directTab.setSelected(direct);
        accountTab.setSelected(!direct);
    }

    public void hideTabs() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the direct tab counts as the account tab. The listener fires on
        // every click, even on the tab already selected, but not when setDirectLogin is called
        // directly.
        boolean direct = v == directTab;
        setDirectLogin(direct);
        if (wayChangeListener != null) {
            wayChangeListener.loginDirect(direct);
        }
    }
}
