package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.databinding.AlcFootballMoreFragmentBinding;

/**
 * 足彩：its match list (FootballMoreItemFragment) is not in the build, so the pager stays empty.
 */
@Route(path = "/calendar/act/football")
public class FootballMoreActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AlcFootballMoreFragmentBinding.inflate(getLayoutInflater()).getRoot());
        setupTitle(R.string.alc_card_title_football);
    }
}
