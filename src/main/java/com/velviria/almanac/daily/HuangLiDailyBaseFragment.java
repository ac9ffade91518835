/*
 * Base class shared by the daily pages. After the view is created it finds the common views, takes
 * the entry from the arguments or from saved state, and fills the image, texts, yi/ji badge and
 * solar date. It then calls the subclass's setLunar for the lunar part. Subclasses supply the
 * layout, getType and setLunar, and pass the entry in under TAG_DAILY_BEAN. The ad page subclass
 * skips all of this.
 */
package com.velviria.almanac.daily;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.util.res.ResourceUtils;

import java.io.Serializable;
import java.util.Calendar;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;
import oms.mmc.util.ChineseConverter;

import app.imageload.ImageLoader2;
import app.util4.AppConfig;

import app.calendar.CalendarUtils;

public abstract class HuangLiDailyBaseFragment extends AlcBaseFragment {

    protected static final String TAG_DAILY_BEAN = "tag_daily_bean";

    protected abstract int getType();
    protected abstract void setLunar(HuangLiDailyBean item);

    private ImageView mImage;
    private TextView mSolarDay;
    private TextView mSolarYearAndMonth;
    private TextView mWeek;
    private TextView mYiJi;
    private TextView mYiJiContent;
    private TextView mDailyContent;
    private TextView mDailyAuthor;
    private View root;

    private HuangLiDailyBean mData;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad page has none of these views and no entry argument, so binding stops here for it.
        if (this instanceof HuangLiDailyAdFragment) {
            return;
        }

        initView();

        // Requires arguments, which each subclass newInstance sets. A saved entry, when present,
        // replaces this one so a recreated page keeps its state.
        mData = (HuangLiDailyBean) getArguments().getSerializable(TAG_DAILY_BEAN);
        if (savedInstanceState != null) {
            Serializable tempData = savedInstanceState.getSerializable(TAG_DAILY_BEAN);
            if (tempData != null) {
                mData = (HuangLiDailyBean) savedInstanceState.getSerializable(TAG_DAILY_BEAN);
            }
        }
        initData();
    }

    public View getContentView() {
        return root;
    }

    private void initView() {
        mImage = (ImageView) findViewById(R.id.alc_fragment_home_daily_image);
        mSolarDay = (TextView) findViewById(R.id.alc_fragment_home_daily_day);
        mSolarYearAndMonth = (TextView) findViewById(R.id.alc_home_daily_month_and_year);
        mWeek = (TextView) findViewById(R.id.alc_fragment_home_daily_week);
        mYiJi = (TextView) findViewById(R.id.alc_home_daily_yi_ji);
        mYiJiContent = (TextView) findViewById(R.id.alc_home_daily_title);
        mDailyContent = (TextView) findViewById(R.id.alc_home_daily_content);
        mDailyAuthor = (TextView) findViewById(R.id.alc_home_daily_author);
        root = findViewById(R.id.alc_fragment_home_daily_root);
    }

    private void initData() {
        // A null entry leaves every view as inflated.
        if (mData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mData.getImg())) {
            ImageLoader2.getInstance().loadImage(mData.getImg(), mImage);
        }
        String title = mData.getBody();
        // For language type 0, author, title and body go through ChineseConverter; any other type
        // shows them unchanged.
        if (AppConfig.getLanguageType(getActivity()) == 0) {
            mDailyAuthor.setText(ChineseConverter.convert(mData.getAuthor()));
            mYiJiContent.setText(ChineseConverter.convert(mData.getTitle()));
            mDailyContent.setText(ChineseConverter.convert(title));
        } else {
            mDailyAuthor.setText(mData.getAuthor());
            mYiJiContent.setText(mData.getTitle());
            mDailyContent.setText(title);
        }

        // Type 1 gets the yi text and background; every other type gets the ji pair.
        setYiJi(mData.getType() == 1);
        setSoloar();
        setLunar(mData);
        adaptiveTextSize();
    }

    private void setSoloar() {
        // Entry time is in seconds, so it is multiplied by 1000 for Calendar. DAY_OF_WEEK runs 1
        // to 7, so subtracting 1 indexes the 7-entry array from 0, with Sunday (1) giving index 0.
        long seconds = mData.getTime();
        String formatTime = CalendarUtils.formatTime(seconds, "yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        mSolarYearAndMonth.setText(formatTime);
        mSolarDay.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        String[] arrays = getStringArray(R.array.almanac_week_cn);
        String week = arrays[(calendar.get(Calendar.DAY_OF_WEEK) - 1)];
        mWeek.setText(week);
    }

    private void adaptiveTextSize() {
        String author = mDailyContent.getText().toString();
        // Shortens the shown body text in the content view: 43 or more characters become the
        // first 40 plus "...". Example: 50 chars show 40 and "...".
        if (author.length() >= 43) {
            author = author.substring(0, 40) + "...";
            mDailyContent.setText(author);
        }
    }

    private void setYiJi(boolean isYi) {
        if (isYi) {
            mYiJi.setText(R.string.almanac_huangli_yi);
            mYiJi.setBackground(ResourceUtils.getDrawable2(R.drawable.alc_home_daily_yi_bg));
        } else {
            mYiJi.setText(R.string.almanac_huangli_ji);
            mYiJi.setBackground(ResourceUtils.getDrawable2(R.drawable.alc_home_daily_ji_bg));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same entry that onViewCreated reads back, which may be null when the argument
        // held none.
        outState.putSerializable(TAG_DAILY_BEAN, mData);
    }
}
