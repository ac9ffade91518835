package oms.mmc.app.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.pay.BaZiPayHelper;
import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.TabFragmentPagerAdapter;
import oms.mmc.app.eightcharacters.databinding.BaziPersonAnalyzeBinding;
import oms.mmc.app.eightcharacters.fragment.CaiYunAnalyzeFragment;
import oms.mmc.app.eightcharacters.fragment.HunLianJianYiFragment;
import oms.mmc.app.eightcharacters.fragment.JianKangYangShengFragment;
import oms.mmc.app.eightcharacters.fragment.ShiYeDevelopFragment;
import oms.mmc.app.eightcharacters.fragment.XingGeFenXiFragment;

/**
 * 个人分析: character, wealth, love, career and health analyses as tabs; "openInnerMoudle" (or a
 * numeric "tab") picks the tab.
 */
public class GeRenFenxiActivity extends BaseMMCActionBarActivity {

    private BaZiPayHelper mPayService;

    public BaZiPayHelper getPayService() {
        return mPayService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayService = (BaZiPayHelper) getVersionHelper().createPayVersion(this, "bazi_pay_version_helper");
        mPayService.onActivityCreate(savedInstanceState);
        BaziPersonAnalyzeBinding binding = BaziPersonAnalyzeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.bazi_gerenfenxi_title);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(XingGeFenXiFragment.getInstance());
        adapter.addFragment(CaiYunAnalyzeFragment.getInstance());
        adapter.addFragment(HunLianJianYiFragment.getInstance());
        adapter.addFragment(ShiYeDevelopFragment.getInstance());
        adapter.addFragment(JianKangYangShengFragment.getInstance());
        adapter.setTitles(getResources().getStringArray(R.array.bazi_gerenfenxi_tabs));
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
