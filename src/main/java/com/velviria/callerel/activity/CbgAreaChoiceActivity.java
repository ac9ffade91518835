/*
 * Collects the delivery address on one form and returns it to the caller with result code 2.
 * Province and city are required, and the OK button ignores taps until both are filled. District
 * may be left empty and is then sent as an empty string. Leaving by the back button finishes with
 * no result set.
 */
package com.velviria.callerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velviria.callerel.R;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * The delivery area of a goods order: province, city and district, handed back with result code 2
 * (the order dialog reads area, country, province, city and district).
 */
public class CbgAreaChoiceActivity extends BaseMMCFragmentActivity {

    /**
     * This differs from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can tell an
     * entered address from a cancel.
     */
    public static final int RESULT_AREA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has its own top bar, cbg_top_title and cbg_back_btn, which are set up just
        // below.
        requestTopView(false);
        setContentView(R.layout.cbg_activity_area_choice);
        ((TextView) findViewById(R.id.cbg_top_title)).setText(R.string.cbg_area_choice_title);
        findViewById(R.id.cbg_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText province = findViewById(R.id.cbg_area_province);
        final EditText city = findViewById(R.id.cbg_area_city);
        final EditText district = findViewById(R.id.cbg_area_district);
        findViewById(R.id.cbg_area_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No message is shown when a required field is empty; the tap simply does nothing.
                if (TextUtils.isEmpty(province.getText()) || TextUtils.isEmpty(city.getText())) {
                    return;
                }
                Intent data = new Intent();
                // area is always 0, and country comes from a string resource, so only the three
                // text fields vary with input.
                data.putExtra("area", 0);
                data.putExtra("country", getString(R.string.cbg_area_country));
                data.putExtra("province", province.getText().toString());
                data.putExtra("city", city.getText().toString());
                data.putExtra("district", district.getText().toString());
                setResult(RESULT_AREA, data);
                finish();
            }
        });
    }
}
