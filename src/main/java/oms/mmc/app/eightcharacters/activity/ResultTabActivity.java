/*
 * Builds the answer page: after the layout and title are set, a pager adapter gets one
 * ResultFragment carrying an empty ResultData and is attached to the pager. The two flags are
 * static, so every instance shares them and they keep their value between openings until code
 * changes them.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.TabFragmentPagerAdapter;
import oms.mmc.app.eightcharacters.base.BaziBaseActivity;
import oms.mmc.app.eightcharacters.fragment.ResultFragment;
import result.ResultData;

/**
 * The answer page of one order from the jiehuo order list, opened with the order's "_OrderId" and
 * "_QuestionId", holding the answer in a ResultFragment. The opener sets the static flags before it
 * starts the page.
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
        // The layout must be set before the pager is looked up, or findViewById returns null and
        // setAdapter throws.
        setContentView(R.layout.bazi_jiehuo_zhuanqu_activity_tab_result);
        setupTitle(R.string.bazi_jiehuozhuanqu_title);
        // No file loads an order's answer: the page holds an answer with no items.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ResultFragment.getInstance().setDatas(new ResultData()));
        ((ViewPager) findViewById(R.id.baZiPersonAnalyzeViewPager)).setAdapter(adapter);
    }
}
