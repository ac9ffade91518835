package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.base.BaziBaseActivity;

/**
 * The answer page of one order from the jiehuo order list, opened with the order's "_OrderId" and
 * "_QuestionId". The opener sets the static flags before it starts the page.
 */
public class ResultTabActivity extends BaziBaseActivity {

    /**
     * Whether the tip dialog shows once the reader scrolls to the end of a result.
     */
    public static boolean ShowTipDialog = true;
    /**
     * Whether the asker's details are already saved.
     */
    public static boolean HasSaveUserInformation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazi_jiehuo_zhuanqu_activity_tab_result);
        setupTitle(R.string.bazi_jiehuozhuanqu_title);
    }
}
