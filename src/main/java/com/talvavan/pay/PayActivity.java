/*
 * Hosts the payment screen. It sets up a top bar, binds tracking to the activity, and places
 * either the Google Pay fragment or the regular payment fragment in the container, chosen by a
 * flag in the launch extras. The back flag gates every back press, whether from the system or from
 * the top bar's left button. While the flag is false, back opens a confirm dialog; only confirming
 * sets the flag, stores a result and then goes back for real. Activity results and restarts are
 * passed on to the hosted fragment.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvavan.pay.gm.BraraTraFragment;

import app.sdk.UmengAnalytics;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.widget.MMCTopBarView;

public class PayActivity  extends BaseFragmentActivity {
    protected BaseFragment mPayFragment;
    protected MMCTopBarView mTopBarView;
    public final static int DEFAULT_RESULT = Activity.RESULT_CANCELED;
    // 是否可以back
    protected boolean back = false;

    // 不保存实例状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Logs the confirm or cancel choice under the same event id to both UmengAnalytics and
     * PayStatistics, with a label telling which button was pressed.
     */
    private void collectBack(boolean confirm) {
        String componentName = confirm ? "确定" : "取消";
        UmengAnalytics.onEventWithValue(getActivity(), "V3_Pay_GoBack", componentName);
        PayStatistics.trackEvent("V3_Pay_GoBack", componentName);
    }

    protected void cancel() {
        final CancelConfirmDialog dialog = new CancelConfirmDialog(getActivity());
        dialog.setMessage(R.string.pay_user_cancel_tip);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectBack(true);

                // back must be set before the onBackPressed call below; otherwise that call would
                // open this dialog again instead of leaving.
                back = true;
                dialog.dismiss();
                Intent data = new Intent();
                // The result code is RESULT_OK, not RESULT_CANCELED, so the caller has to read the
                // pay_status extra to tell this exit apart.
                data.putExtra("pay_status", 4);
                getActivity().setResult(Activity.RESULT_OK, data);
                onBackPressed();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectBack(false);

                // Choosing to stay only closes the dialog; back stays false, so the next back
                // press asks again.
                back = false;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reaching the activity are also handed to the hosted fragment by hand.
        if (mPayFragment != null) {
            mPayFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (back) {
            super.onBackPressed();
        } else {
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main_activity);
        mTopBarView = findViewById(R.id.pay_top_bar);
        PayStatistics.bindActivity(getActivity());
        setupTop();

        // getExtras is used without a null check, so the launching intent must carry extras; the
        // same bundle becomes the fragment's arguments.
        Bundle extras = getIntent().getExtras();
        boolean isGooglePay = extras.getBoolean("com_velviria_pay_is_google_pay");
        if (isGooglePay) {
            mPayFragment = (BraraTraFragment) Fragment.instantiate(getActivity(), BraraTraFragment.class.getName(), extras);
        } else {
            mPayFragment = (PayFragment) Fragment.instantiate(getActivity(), PayFragment.class.getName(), extras);
        }
        replaceFragmentNo(R.id.pay_container, mPayFragment);
    }

    private void setupTop() {
        // The left button goes through onBackPressed, so it shows the same confirm dialog as the
        // system back key.
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView topView = mTopBarView.getTopTextView();
        topView.setText(R.string.pay_activity_title);
        mTopBarView.getRightButton().setVisibility(View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only PayFragment is told about a restart; BraraTraFragment is not.
        if (mPayFragment instanceof PayFragment) {
            ((PayFragment) mPayFragment).onRestart();
        }
    }
}
