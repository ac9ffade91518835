/*
 * Style-one page. newInstance puts the entry in the arguments under the base key. setLunar derives
 * almanac data from the entry's seconds timestamp times 1000. It then writes the cyclical year,
 * "年", the lunar month and the lunar day into a single text view. The layout is inflated without a
 * parent, so the root's XML layout params are not applied.
 */
package com.velviria.almanac.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import java.util.Calendar;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;

public class HuangLiDailyOneFragment extends HuangLiDailyBaseFragment {

    public static HuangLiDailyOneFragment newInstance(HuangLiDailyBean item) {
        HuangLiDailyOneFragment fragment = new HuangLiDailyOneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_DAILY_BEAN, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_daily_content_one, null);
    }


    @Override
    protected void setLunar(HuangLiDailyBean item) {
        TextView week = (TextView) findViewById(R.id.alc_home_daily_lunar_day);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.getTime() * 1000);
        AlmanacData brif = AlmanacDataManager.getBasicAlmanacData(getActivity(), calendar);
        week.setText(brif.cyclicalYearStr + "年" + brif.lunarMonthStr + brif.lunarDayStr);
    }
}
