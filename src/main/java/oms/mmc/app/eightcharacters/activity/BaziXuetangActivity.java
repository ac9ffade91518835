/*
 * A two-tab screen that holds a "normal" fragment and a "professional" fragment in a ViewPager.
 * Both tapping a tab TextView and swiping the pager end in showPoint, which restyles the two tabs
 * so the selected one looks pressed. The pager adapter also acts as its page-change listener.
 * initViews must run before initDatas, because initDatas uses the pager and the tab views.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.base.BaziBaseActivity;
import oms.mmc.app.eightcharacters.fragment.BaziXuetangNormalFragment;
import oms.mmc.app.eightcharacters.fragment.BaziXuetangProfessionalFragment;

public class BaziXuetangActivity extends BaziBaseActivity {

    /**
     * List order sets the page index: 0 is the normal fragment and 1 is the professional fragment,
     * matching the positions that showPoint expects.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private ViewPager mViewPager;
    private BaziXuetangNormalFragment mNormalFragment;
    private BaziXuetangProfessionalFragment mProfessionalFragment;
    private TextView normalTv, professionalTv;
    private BaziXuetangPagerAdapter mMyViewPagerAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays a slide-to-the-right exit animation after the normal back handling.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private void initDatas() {
        mNormalFragment = new BaziXuetangNormalFragment();
        mProfessionalFragment = new BaziXuetangProfessionalFragment();
        mFragments.add(mNormalFragment);
        mFragments.add(mProfessionalFragment);
        mMyViewPagerAdapter = new BaziXuetangPagerAdapter(getSupportFragmentManager());
        // The adapter is also the page listener, so swiping updates the tab styles the same way
        // tapping does.
        mViewPager.setOnPageChangeListener(mMyViewPagerAdapter);
        mViewPager.setAdapter(mMyViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        // Styles the tabs for the first page directly instead of waiting for a page-change
        // callback.
        showPoint(0);
        normalTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap moves the pager and restyles the tabs right away.
                mViewPager.setCurrentItem(0);
                showPoint(0);
            }
        });
        professionalTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
                showPoint(1);
            }
        });

    }

    private void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.bazi_xuetang_viewpager_bazi_xuetang);
        normalTv = (TextView) findViewById(R.id.normal_textView_bazi_xuetang);
        professionalTv = (TextView) findViewById(R.id.professional_zixun_textView_bazi_xuetang);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestAds(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eightcharacters_bazi_xuetang_activity_layout);
        // Records an analytics event each time this screen is created.
        MobclickAgent.onEvent(getActivity(), "八字学堂");
        initViews();
        initDatas();
    }

    @Override
    protected void setupTopTitle(TextView title) {
        super.setupTopTitle(title);
        title.setText(R.string.eightcharacters_bazi_xuetang);
    }

    /**
     * For position 0 or 1, the chosen tab gets its pressed background with white text, and the
     * other tab gets its normal background with the main title color. Any other position leaves
     * both tabs as they are.
     */
    public void showPoint(int position) {
        int mainTitleColor = getResources().getColor(R.color.eightcharacters_color_title_main);
        int whiteTitleColor = getResources().getColor(R.color.oms_mmc_white);
        if (position == 0) {
            normalTv.setBackgroundResource(R.drawable.eightcharacters_btn_bazi_xuetang_1_pressed);
            normalTv.setTextColor(whiteTitleColor);
            professionalTv.setBackgroundResource(R.drawable.eightcharacters_btn_bazi_xuetang_2_normal);
            professionalTv.setTextColor(mainTitleColor);
        } else if (position == 1) {
            normalTv.setBackgroundResource(R.drawable.eightcharacters_btn_bazi_xuetang_1_normal);
            normalTv.setTextColor(mainTitleColor);
            professionalTv.setBackgroundResource(R.drawable.eightcharacters_btn_bazi_xuetang_2_pressed);
            professionalTv.setTextColor(whiteTitleColor);
        }
    }

    /**
     * Serves pages straight from mFragments, so getCount is that list's size, which is two here.
     */
    private class BaziXuetangPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        public BaziXuetangPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Forwards only positions 0 and 1 to showPoint.
            if (position == 0) {
                showPoint(0);
            } else if (position == 1) {
                showPoint(1);
            }
        }

    }

}
