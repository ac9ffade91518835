/*
 * Style-two page. newInstance hands the entry over through the arguments, as the style-one page
 * does. setLunar splits the lunar date: the month and day go into one view, and the cyclical year
 * plus "年" into another. It also shows an English weekday abbreviation taken from an array indexed
 * by DAY_OF_WEEK minus 1. Unlike the style-one page, it inflates with the container and
 * attachToRoot false, so the layout params from the XML root apply.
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

public class HuangLiDailyTwoFragment extends HuangLiDailyBaseFragment {

    public static HuangLiDailyTwoFragment newInstance(HuangLiDailyBean item) {
        HuangLiDailyTwoFragment fragment = new HuangLiDailyTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_DAILY_BEAN, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_daily_content_two, container, false);
    }


    @Override
    protected void setLunar(HuangLiDailyBean baseBean) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(baseBean.getTime() * 1000);
        AlmanacData brif = AlmanacDataManager.getBasicAlmanacData(getActivity(), calendar);
        TextView mLunarDay = (TextView) findViewById(R.id.alc_home_daily_lunar_day);
        TextView mLunarYear = (TextView) findViewById(R.id.alc_home_daily_lunar_year);
        mLunarDay.setText(brif.lunarMonthStr + brif.lunarDayStr);
        mLunarYear.setText(brif.cyclicalYearStr + "年");
        TextView mWeekEn = (TextView) findViewById(R.id.alc_home_daily_ween_en);
        String[] arrays = getStringArray(R.array.almanac_week_en_abb);
        // DAY_OF_WEEK is 1 to 7, so Sunday (1) reads index 0 and Saturday (7) reads index 6.
        mWeekEn.setText(arrays[(calendar.get(Calendar.DAY_OF_WEEK) - 1)]);
    }
}
