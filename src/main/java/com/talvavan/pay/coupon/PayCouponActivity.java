/*
 * Hosts PayCouponFragment below a top bar that shows the coupon title, goes back from its left
 * button and hides its right button. The activity's intent extras become the fragment's arguments,
 * so the pay parameters, currency and price given to the activity reach the fragment unchanged.
 */
package com.talvavan.pay.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvavan.pay.R;

import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.widget.MMCTopBarView;

public class PayCouponActivity extends BaseFragmentActivity {

    protected MMCTopBarView mTopBarView;
    protected PayCouponFragment mCouponFragment;

    private void setupTop() {
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTopBarView.getTopTextView().setText(R.string.pay_activity_coupon_title);
        mTopBarView.getRightButton().setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main_activity);
        mTopBarView = findViewById(R.id.pay_top_bar);
        // Must follow findViewById, because setupTop uses mTopBarView.
        setupTop();
        Bundle bundle = getIntent().getExtras();
        mCouponFragment = (PayCouponFragment) Fragment.instantiate(getActivity(), PayCouponFragment.class.getName(), bundle);
        replaceFragmentNo(R.id.pay_container, mCouponFragment);
    }
}
