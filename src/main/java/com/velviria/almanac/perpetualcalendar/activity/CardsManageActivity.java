/*
 * Hosts CardsManageFragment in a FrameLayout built in code, so the screen needs no layout file.
 * onCreate creates the container and commits the fragment into it. finish first lets the fragment
 * run handleFinish, but only while the fragment has a view.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.fragment.CardsManageFragment;

/**
 * 卡片管理：hosts CardsManageFragment; on leaving, the fragment sets RESULT_OK when the saved cards changed.
 */
@Route(path = "/calendar/act/cardsmanager")
public class CardsManageActivity extends AlcBaseAdActivity {

    private CardsManageFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a container id, and generateViewId gives one that cannot
        // clash with the ids in the resource table.
        container.setId(View.generateViewId());
        setContentView(container);
        setupTitle(R.string.alc_card_title_manage);
        mFragment = new CardsManageFragment();
        getSupportFragmentManager().beginTransaction().replace(container.getId(), mFragment).commit();
    }

    @Override
    public void finish() {
        if (mFragment.getView() != null) {
            mFragment.handleFinish();
        }
        super.finish();
    }
}
