/*
 * Page type 1001 with its own layout and no bound entry: the base onViewCreated returns before
 * binding for this class, and setLunar does nothing. Its own onViewCreated stops early without a
 * context or for an ad-VIP user, and does nothing further after those checks.
 */
package com.velviria.almanac.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.almanac.base.pay.UnlockManager;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;

public class HuangLiDailyAdFragment extends HuangLiDailyBaseFragment {

    public static HuangLiDailyAdFragment  newInstance() {
        return new HuangLiDailyAdFragment();
    }

    @Override
    protected int getType() {
        return 1001;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_daily_content_ad, null);
    }

    @Override
    protected void setLunar(HuangLiDailyBean item) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null) {
            return;
        }
        if (UnlockManager.isAdVip(getContext())) {
            return;
        }
    }

}
