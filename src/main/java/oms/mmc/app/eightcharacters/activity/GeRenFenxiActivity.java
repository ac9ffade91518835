/*
 * Shows the personal-analysis tabs, with the fragments listed in the order that fixes their tab
 * index, 0 to 4.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.CaiYunAnalyzeFragment;
import oms.mmc.app.eightcharacters.fragment.HunLianJianYiFragment;
import oms.mmc.app.eightcharacters.fragment.JianKangYangShengFragment;
import oms.mmc.app.eightcharacters.fragment.ShiYeDevelopFragment;
import oms.mmc.app.eightcharacters.fragment.XingGeFenXiFragment;

/**
 * 个人分析: character, wealth, love, career and health analyses as tabs; "openInnerMoudle" (or a
 * numeric "tab") picks the tab.
 */
public class GeRenFenxiActivity extends BaziTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first because it creates the pay helper. For example, tab "3" or
        // openInnerMoudle 3 opens ShiYeDevelopFragment, the fourth fragment listed.
        showTabs(R.string.bazi_gerenfenxi_title, R.array.bazi_gerenfenxi_tabs,
                XingGeFenXiFragment.getInstance(),
                CaiYunAnalyzeFragment.getInstance(),
                HunLianJianYiFragment.getInstance(),
                ShiYeDevelopFragment.getInstance(),
                JianKangYangShengFragment.getInstance());
    }
}
