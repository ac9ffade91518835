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
public class PaiPanActivity extends BaseMMCActionBarActivity {

    private BaZiPayHelper mPayService;
    private PersonMap mPersonMap;
    private OrderPrivileges mOrderPrivileges;

    public BaZiPayHelper getPayService() {
        return mPayService;
    }

    public OrderPrivileges getGlobalPersonOrderMap() {
        return mOrderPrivileges;
    }

    public PersonMap getGlobalPersonMap() {
        return mPersonMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayService = (BaZiPayHelper) getVersionHelper().createPayVersion(this, "bazi_pay_version_helper");
        mPayService.onActivityCreate(savedInstanceState);
        mPersonMap = PayManager.getCurrentPerson(this);
        mOrderPrivileges = new OrderPrivileges(this, mPersonMap);
        BaziPersonAnalyzeBinding binding = BaziPersonAnalyzeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.bazi_paipan_title);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(GeRenMingPanFragment.getInstance());
        adapter.addFragment(DaYunLiuNianProFragment.getInstance());
        adapter.addFragment(BaZiMingGongFragment.getInstance());
        adapter.addFragment(ShiShenXiangJieFragment.getInstance());
        adapter.setTitles(getResources().getStringArray(R.array.bazi_paipan_tabs));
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
    }
}
