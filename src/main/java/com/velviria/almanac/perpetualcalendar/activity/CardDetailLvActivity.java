/*
 * Screen for the "/calendar/act/carddetaillv" route that inflates the card-detail layout binding
 * and uses its root as the whole content view, setting no title and binding no data.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.perpetualcalendar.databinding.AlcActivityCarddetailBinding;

/**
 * 卡片详情列表：no file fills its list, so it shows the empty list.
 */
@Route(path = "/calendar/act/carddetaillv")
public class CardDetailLvActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AlcActivityCarddetailBinding.inflate(getLayoutInflater()).getRoot());
    }
}
