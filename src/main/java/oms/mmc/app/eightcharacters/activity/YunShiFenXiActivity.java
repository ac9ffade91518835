/*
 * Opens its parent's fortune screen on tab 2 unless the caller chose a tab, then replaces the
 * title.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;

import oms.mmc.app.eightcharacters.R;

/**
 * 运势分析: the yearly fortune. Its year page casts its host to YunChengZhiDaoActivity, so this is
 * that host opened on the year tab.
 */
public class YunShiFenXiActivity extends YunChengZhiDaoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate, which builds the tabs; a caller's own value stays.
        if (!getIntent().hasExtra("openInnerMoudle")) {
            getIntent().putExtra("openInnerMoudle", 2);
        }
        super.onCreate(savedInstanceState);
        setTitle(R.string.bazi_yunshifenxi_title);
    }
}
