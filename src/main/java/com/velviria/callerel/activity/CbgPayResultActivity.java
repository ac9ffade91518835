/*
 * Shows the result of a goods purchase: onCreate reads the purchased ShengPinBaseInfo and the
 * "serviceid" text from the starting Intent, puts both into a formatted message, and wires the
 * back button to close the screen.
 */
package com.velviria.callerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * Shown after goods are paid for: the goods and the days of the chosen package ("serviceid").
 */
public class CbgPayResultActivity extends BaseMMCFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        setContentView(R.layout.cbg_activity_pay_result);
        // Either extra may be missing; each null is replaced before formatting so getString still
        // gets two non-null arguments for its two placeholders.
        ShengPinBaseInfo goods = (ShengPinBaseInfo) getIntent().getSerializableExtra("shengpinbaseinfo");
        String days = getIntent().getStringExtra("serviceid");
        ((TextView) findViewById(R.id.cbg_top_title)).setText(R.string.cbg_pay_result_title);
        ((TextView) findViewById(R.id.cbg_pay_result_tv)).setText(
                getString(R.string.cbg_pay_result_msg, goods == null ? "" : goods.getGoods_name(), days == null ? "" : days));
        findViewById(R.id.cbg_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
