package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.perpetualcalendar.R;

/**
 * 卡片管理：its list (CardsManageFragment) needs the drag-sort list view and is not in the build,
 * so the page shows its title alone.
 */
@Route(path = "/calendar/act/cardsmanager")
public class CardsManageActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitle(R.string.alc_card_title_manage);
    }
}
