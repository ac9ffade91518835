/*
 * Builds a HunjiashuView in code, fills it from the intent's five extras and makes it the whole
 * content under the 婚嫁书 title.
 */
package com.velviria.almanac.almanac.zeri;

import android.content.Intent;
import android.os.Bundle;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.view.HunjiashuView;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

/**
 * 婚嫁书 card: ext_data_1 and ext_data_2 the two names, ext_data_3 and ext_data_4 their birthdays,
 * ext_data_5 the wedding day's Lunar.
 */
public class HunjiashuActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitle(R.string.almanac_hunjiashu_title);
        Intent intent = getIntent();
        HunjiashuView view = new HunjiashuView(this, null);
        // A missing birthday extra arrives as 0 and a missing ext_data_5 as null; the cast fails
        // if that extra holds anything other than a Lunar.
        view.setDateInfo(intent.getStringExtra("ext_data_1"), intent.getStringExtra("ext_data_2"),
                intent.getLongExtra("ext_data_3", 0), intent.getLongExtra("ext_data_4", 0),
                (Lunar) intent.getSerializableExtra("ext_data_5"));
        setContentView(view);
    }
}
