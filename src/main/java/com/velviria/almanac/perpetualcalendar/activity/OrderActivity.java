/*
 * Lists paid orders. It inflates the order layout, sets the order menu title and then asks the
 * alcOrderList view to start loading, passing the activity.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.databinding.AlcActivityOrderBinding;

/**
 * 已支付的订单
 */
@Route(path = "/calendar/act/order")
public class OrderActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcActivityOrderBinding binding = AlcActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitle(R.string.user_menu_order);
        // This runs after setContentView, so the list is already part of the window when loading
        // begins.
        binding.alcOrderList.startLoadData(this);
    }
}
