/*
 * Shows the double-hours of a chosen day as a grid of earthly-branch labels above a ViewPager,
 * with one detail fragment per label. onCreate takes the timestamp from the intent, gets the solar
 * date from the almanac data and converts it to lunar to find the current double-hour, then reads
 * cached weather JSON. The grid and the pager share the same ShichenItem objects. A page swipe or
 * grid tap rewrites every item's selected flag and refreshes the grid, and the grid's cell binding
 * then moves the pager to the selected item. Hourly weather reaches the fragments only when the
 * day is today and exactly 24 hourly entries exist.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.weather.bean.WethAll;
import com.velviria.almanac.modelnterface.module.weather.bean.WethHours;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.fragment.ShichenDetailFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ui.adapter.BaseViewHolder2;
import ui.adapter.ItemAdapter;
import app.weather2.WethUtils;

/**
 * 时辰详情
 */
@Route(path = "/calendar/act/shichendetail")
public class ShichenDetailActivity extends AlcBaseAdActivity {

    private long mTimestamp;
    private GridView mShichenGv = null;
    private ViewPager mViewPager = null;

    private WethAll mWethAll = null;
    private String mCityName;
    private Lunar mCurrentLunar;
    private boolean isCurrentMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_shichen_detail);
        setupTitle(R.string.almanac_huangli_shichen);
        // Falls back to the current time when there is no intent or no "ext_data" extra.
        mTimestamp = System.currentTimeMillis();
        if (getIntent() != null) {
            mTimestamp = getIntent().getLongExtra("ext_data", System.currentTimeMillis());
        }

        Calendar current = Calendar.getInstance();
        current.clear();
        current.setTimeInMillis(mTimestamp);
        // The solar year, month and day are taken from the almanac data variant, not read straight
        // from the Calendar.
        HuangLi almanacDataVariant = AlmanacDataManager.getAlmanacDataVariant(this, current);
        int year = almanacDataVariant.solarYear;
        int month = almanacDataVariant.solarMonth;
        int day = almanacDataVariant.solarDay;

        Calendar nowCalendar = Calendar.getInstance();
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        // Despite its name, the flag is true only when year, month and day all match today.
        if (year == nowYear && month == nowMonth && day == nowDay){
            isCurrentMonth = true;
        }else {
            isCurrentMonth = false;
        }

        // getInstance keeps the current clock time and set only replaces the date, so the lunar
        // hour found below follows the present time of day, not the hour in mTimestamp.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month,day);
        mCurrentLunar = LunarCalendarUtils.solarToLunar(calendar);
        String weatherJson = WethUtils.getLastDetail(this);
        // With no cached weather, fragments get null weather and an empty city name.
        if (!TextUtils.isEmpty(weatherJson)) {
            mWethAll = new WethAll().toBean(weatherJson);
            mCityName = mWethAll.getCity();
        } else {
            mWethAll = null;
            mCityName = "";
        }

        mShichenGv = findViewById(R.id.alc_shichen_grid);
        mViewPager = findViewById(R.id.alc_shichen_viewpager);
        mViewPager.setOffscreenPageLimit(2);
        final List<ShichenItem> items = new ArrayList<>();
        String[] diZhis = getResources().getStringArray(R.array.oms_mmc_di_zhi);
        int lunarTime = mCurrentLunar.getLunarTime();
        for (int i = 0; i < diZhis.length; i++) {
            ShichenItem item = new ShichenItem();
            item.index = i;
            item.text = diZhis[i];
            // lunarTime picks the current item by index: for example, lunarTime 3 marks the fourth
            // label as both current and selected.
            if (i == lunarTime) {
                item.current = true;
                item.selected = true;
            }
            items.add(item);
        }
        // 晚子时（12）归入第一项子时
        if (lunarTime == 12) {
            items.get(0).current = true;
            items.get(0).selected = true;
        }
        final ItemAdapter<ShichenItem> mAdapter = new ItemAdapter<>(getLayoutInflater(), new ShichenGridAdapter());
        mAdapter.setData(items);
        //viewpager
        ShichenPagerAdapter shichenPagerAdapter = new ShichenPagerAdapter(getSupportFragmentManager());
        // The pager's list holds the same ShichenItem references as the grid, so flag changes made
        // here are seen by both.
        shichenPagerAdapter.updateData(items);
        mViewPager.setAdapter(shichenPagerAdapter);
        mViewPager.setOffscreenPageLimit(12);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Items were built in order, so a page position equals item.index.
                for (ShichenItem item : items) {
                    if (item.index == position) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
                // Rebinding calls setCurrentItem for the selected cell, which is the page already
                // showing.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //gridview
        mShichenGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap only updates flags; the pager follows when the invalidated grid rebinds
                // and onUpdateView moves it to the selected cell.
                for (ShichenItem item : items) {
                    if (item.index == position) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
                mAdapter.notifyDataSetInvalidated();
            }
        });
        mShichenGv.setAdapter(mAdapter);
    }

    /**
     * Builds one fragment per item; position doubles as the branch index passed to the fragment.
     */
    private class ShichenPagerAdapter extends FragmentStatePagerAdapter {

        private List<ShichenItem> items = new ArrayList<>();

        public ShichenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            WethHours weths = null;
            // Example: position 4 reads hourly entry 8, which is the first hour of that
            // double-hour.
            if (isCurrentMonth && mWethAll != null && mWethAll.oneday != null && mWethAll.oneday.size() == 24) {
                // 24 小时数据，每个时辰取其两小时中的第一个
                weths = mWethAll.oneday.get(position * 2);
                // For the current double-hour, live temperature, name and id overwrite fields of
                // the hourly entry itself, so the object inside mWethAll.oneday is changed.
                if (items.get(position).current) {
                    if (mWethAll.current != null){
                        weths.setTempCurrent(mWethAll.current.getTempCurrent());
                        weths.setName(mWethAll.current.getName());
                        weths.setId(mWethAll.current.getId());
                    }
                }
            }
            return ShichenDetailFragment.instance(mTimestamp, weths, position, mCurrentLunar,mCityName);
        }

        /**
         * Clears first so a repeated call replaces the list rather than adding duplicates.
         */
        public void updateData(List<ShichenItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }


    /**
     * index is the grid and page position, current marks the double-hour the lunar time points at,
     * and selected marks the cell whose page is shown.
     */
    private class ShichenItem {
        public int index;
        public String text;
        public boolean selected = false;
        public boolean current = false;
    }

    private class ShichenGridAdapter extends BaseViewHolder2<ShichenItem> {

        @Override
        public View onCreateView(LayoutInflater inflater, int position, ShichenItem item) {
            return inflater.inflate(R.layout.alc_shichen_grid_item, null);
        }

        @Override
        public void onUpdateView(View view, int position, ShichenItem model) {
            super.onUpdateView(view, position, model);
            TextView textView = (TextView) view.findViewById(R.id.alc_shichen_item_text);
            textView.setText(model.text);
            // Background shows whether the cell is current; selection is shown separately through
            // the view's selected state.
            if (model.current) {
                textView.setBackgroundResource(R.drawable.alc_shape_shichen_grid_item_green_bg);
            } else {
                textView.setBackgroundResource(R.drawable.alc_shape_shichen_grid_item_green_uncurrent);
            }
            // Binding a selected cell is what moves the pager when the grid changes.
            if (model.selected) {
                mViewPager.setCurrentItem(position);
            }
            textView.setSelected(model.selected);
        }
    }
}
