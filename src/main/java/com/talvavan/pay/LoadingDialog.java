/*
 * Shows a loading dialog that the back key and outside touches can't cancel. Its one tip text can
 * be changed with setTip after construction.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 加载中
 */
public class LoadingDialog extends PayDialog {
    private TextView tipView;

    public LoadingDialog(Activity activity) {
        super(activity);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pay_dialog_loading, null);
        setContentView(contentView);
        tipView = findViewById(R.id.vPayLoadingTipTv);
        this.setCancelable(false);
    }

    public void setTip(String tip) {
        // Set in initView, so this is null only if the layout lacks that view id.
        if (tipView != null) {
            tipView.setText(tip);
        }
    }
}
