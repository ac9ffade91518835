/*
 * Sets up the fortune screen: onCreate builds the current person's OrderPrivileges, then hands
 * four tab pages to showTabs, with the year page coming from BaZiFragmentFactory. onDestroy
 * empties that factory's cache.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;

import app.fortune.OrderPrivileges;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.BaZiFragmentFactory;
import oms.mmc.app.eightcharacters.fragment.DayunLiuNianFragment;
import oms.mmc.app.eightcharacters.fragment.MeiRiYunChengFragment;
import oms.mmc.app.eightcharacters.fragment.MeiYueYunChengFragment;
import oms.mmc.app.eightcharacters.utils.PayManager;

/**
 * 运程指导: today's, this month's, this year's and the ten-year fortune as tabs. "openInnerMoudle"
 * (or a numeric "tab") picks the tab; "openLiuNian" 2021 shows the 2021 year page, else 2020.
 */
public class YunChengZhiDaoActivity extends BaziTabsActivity {

    private OrderPrivileges mOrderPrivileges;

    public OrderPrivileges getGlobalPersonOrderMap() {
        return mOrderPrivileges;
    }

    /**
     * Reloads the default person and its orders, e.g. after a purchase.
     */
    public void getTheNewPerson() {
        // Each call replaces the privileges object with one built from whoever PayManager holds as
        // the current person at that moment.
        mOrderPrivileges = new OrderPrivileges(this, PayManager.getCurrentPerson(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTheNewPerson();
        // An openLiuNian of 2021 asks the factory for page 1. A missing extra, which is read as 0,
        // or any other year such as 2022 gives page 0.
        showTabs(R.string.bazi_yunchengzhidao_title, R.array.bazi_yunchengzhidao_tabs,
                MeiRiYunChengFragment.getInstance(),
                MeiYueYunChengFragment.getInstance(),
                BaZiFragmentFactory.getFragment(getIntent().getIntExtra("openLiuNian", 0) == 2021 ? 1 : 0),
                DayunLiuNianFragment.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaZiFragmentFactory.clearCache();
    }
}
