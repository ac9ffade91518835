/*
 * Base for eight-characters tab pages. onCreate creates the pay helper and passes it the saved
 * state, and a subclass then calls showTabs. showTabs inflates the page, puts the given fragments
 * into a ViewPager titled from a string array, and selects the tab named by the intent. Activity
 * results and destruction are forwarded to the pay helper so its state follows the activity's.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.pay.BaZiPayHelper;
import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.adapter.TabFragmentPagerAdapter;
import oms.mmc.app.eightcharacters.databinding.BaziPersonAnalyzeBinding;

/**
 * An eight-characters page whose parts are tabs: the pay helper its fragments share, and the tab
 * that "openInnerMoudle" (or a numeric "tab") picks.
 */
public abstract class BaziTabsActivity extends BaseMMCActionBarActivity {

    private BaZiPayHelper mPayService;

    public BaZiPayHelper getPayService() {
        return mPayService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created right after super.onCreate, so a subclass that calls
        // super.onCreate first has it set before its fragments exist.
        mPayService = (BaZiPayHelper) getVersionHelper().createPayVersion(this, "bazi_pay_version_helper");
        mPayService.onActivityCreate(savedInstanceState);
    }

    void showTabs(int titleRes, int tabsRes, Fragment... fragments) {
        BaziPersonAnalyzeBinding binding = BaziPersonAnalyzeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(titleRes);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        // Fragments are added in argument order, and the titles come from the string array in its
        // own order, so the two must line up.
        for (Fragment fragment : fragments) {
            adapter.addFragment(fragment);
        }
        adapter.setTitles(getResources().getStringArray(tabsRes));
        binding.baZiPersonAnalyzeViewPager.setAdapter(adapter);
        binding.baZiPersonAnalyzeTabLayout.setupWithViewPager(binding.baZiPersonAnalyzeViewPager);
        binding.baZiPersonAnalyzeViewPager.setCurrentItem(tabIndex());
    }

    int tabIndex() {
        String tab = getIntent().getStringExtra("tab");
        // A digits-only tab string wins, so "2" opens the third tab; an empty or non-numeric one,
        // such as "two", falls back to the int extra openInnerMoudle, and to tab 0 if that is also
        // absent.
        if (!TextUtils.isEmpty(tab) && TextUtils.isDigitsOnly(tab)) {
            return Integer.parseInt(tab);
        }
        return getIntent().getIntExtra("openInnerMoudle", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results lets the pay helper receive the outcome of flows it launched from
        // this activity.
        mPayService.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayService.onActivityDestroy();
    }
}
