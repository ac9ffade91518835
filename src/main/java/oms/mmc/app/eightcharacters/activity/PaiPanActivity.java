/*
 * Sets up the chart screen. On creation it reads the current person from PayManager and builds
 * that person's OrderPrivileges from it. It then passes the title, the tab names and four tab
 * pages to showTabs. The person and the privileges are exposed through the two getters.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;

import app.fortune.OrderPrivileges;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.BaZiMingGongFragment;
import oms.mmc.app.eightcharacters.fragment.DaYunLiuNianProFragment;
import oms.mmc.app.eightcharacters.fragment.GeRenMingPanFragment;
import oms.mmc.app.eightcharacters.fragment.ShiShenXiangJieFragment;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.user.PersonMap;

/**
 * 四柱排盘: the chart, the decades and years, the life palace and the ten gods as tabs;
 * "openInnerMoudle" (or a numeric "tab") picks the tab.
 */
public class PaiPanActivity extends BaziTabsActivity {

    private PersonMap mPersonMap;
    private OrderPrivileges mOrderPrivileges;

    public OrderPrivileges getGlobalPersonOrderMap() {
        return mOrderPrivileges;
    }

    public PersonMap getGlobalPersonMap() {
        return mPersonMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null until these lines run, and they are set only here, so a change of
        // current person reaches this page only when the page is created again.
        mPersonMap = PayManager.getCurrentPerson(this);
        mOrderPrivileges = new OrderPrivileges(this, mPersonMap);
        showTabs(R.string.bazi_paipan_title, R.array.bazi_paipan_tabs,
                GeRenMingPanFragment.getInstance(),
                DaYunLiuNianProFragment.getInstance(),
                BaZiMingGongFragment.getInstance(),
                ShiShenXiangJieFragment.getInstance());
    }
}
