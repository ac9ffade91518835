package oms.mmc.app.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.fortune.OrderPrivileges;
import app.pay.BaZiPayHelper;
import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.TabFragmentPagerAdapter;
import oms.mmc.app.eightcharacters.databinding.BaziPersonAnalyzeBinding;
import oms.mmc.app.eightcharacters.fragment.BaZiFragmentFactory;
import oms.mmc.app.eightcharacters.fragment.DayunLiuNianFragment;
import oms.mmc.app.eightcharacters.fragment.MeiRiYunChengFragment;
import oms.mmc.app.eightcharacters.fragment.MeiYueYunChengFragment;
import oms.mmc.app.eightcharacters.utils.PayManager;

/**
 * 运程指导: today's, this month's, this year's and the ten-year fortune as tabs. "openInnerMoudle"
 * (or a numeric "tab") picks the tab; "openLiuNian" 2021 shows the 2021 year page, else 2020.
 */
public class YunChengZhiDaoActivity extends BaseMMCActionBarActivity {

    private BaZiPayHelper mPayService;
    private OrderPrivileges mOrderPrivileges;

    public BaZiPayHelper getPayService() {
        return mPayService;
    }

    public OrderPrivileges getGlobalPersonOrderMap() {
        return mOrderPrivileges;
    }

    /**
     * Reloads the default person and its orders, e.g. after a purchase.
     */
    public void getTheNewPerson() {
        mOrderPrivileges = new OrderPrivileges(this, PayManager.getCurrentPerson(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayService = (BaZiPayHelper) getVersionHelper().createPayVersion(this, "bazi_pay_version_helper");
        mPayService.onActivityCreate(savedInstanceState);
        getTheNewPerson();
        BaziPersonAnalyzeBinding binding = BaziPersonAnalyzeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.bazi_yunchengzhidao_title);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(MeiRiYunChengFragment.getInstance());
        adapter.addFragment(MeiYueYunChengFragment.getInstance());
        adapter.addFragment(BaZiFragmentFactory.getFragment(getIntent().getIntExtra("openLiuNian", 0) == 2021 ? 1 : 0));
        adapter.addFragment(DayunLiuNianFragment.getInstance());
        adapter.setTitles(getResources().getStringArray(R.array.bazi_yunchengzhidao_tabs));
        binding.baZiPersonAnalyzeViewPager.setAdapter(adapter);
        binding.baZiPersonAnalyzeTabLayout.setupWithViewPager(binding.baZiPersonAnalyzeViewPager);
        binding.baZiPersonAnalyzeViewPager.setCurrentItem(tabIndex());
    }

    int tabIndex() {
        String tab = getIntent().getStringExtra("tab");
        if (!TextUtils.isEmpty(tab) && TextUtils.isDigitsOnly(tab)) {
            return Integer.parseInt(tab);
        }
        return getIntent().getIntExtra("openInnerMoudle", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPayService.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayService.onActivityDestroy();
        BaZiFragmentFactory.clearCache();
    }
}
