/*
 * Builds two styled text blocks for one two-hour period of a day: a detail block with the period's
 * cyclical name, time span, omen icon, star spirit, five-element sound, animal and travel advice,
 * and a health block. The static instance factory stores its parameters in the arguments bundle,
 * and onViewCreated reads them back. It then loads the day's almanac data for the timestamp and
 * appends each styled line through append and appendLn, which hand off to SpanUtil. The period
 * index picks an entry from several arrays, so it has to be a valid index for every one of them.
 */
package com.velviria.almanac.perpetualcalendar.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacCalendar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.fragment.AlcBaseAdFragment;
import com.velviria.almanac.modelnterface.module.weather.bean.WethHours;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.view.SpanUtil;

import health.route.HealthRouter;

import java.util.Calendar;

/**
 * 时辰详解Fragment，包括12时辰 + 12养生
 */
public class ShichenDetailFragment extends AlcBaseAdFragment {

    /**
     * Period index read from "ext_data_2", defaulting to 0. It is used directly as an index into
     * cyclicalTimes, shichenxiongji and several resource arrays.
     */
    private int mShichen;
    /**
     * Millis of the day being described. It falls back to the current time when there are no
     * arguments or the key is missing.
     */
    private long mTimestamp;

    private WethHours mOneHours = null;
    private Lunar mCurrentLunar = null;
    private String mCityName = "";

    public ShichenDetailFragment() {
        super();
    }

    /**
     * Packs each parameter under the keys ext_data to ext_data_4, which onViewCreated reads back.
     * The WethHours and Lunar values go in as Serializable.
     */
    public static ShichenDetailFragment instance(long timestamp, WethHours wethHours,
                                                 int index, Lunar current, String cityname) {
        ShichenDetailFragment fragment = new ShichenDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ext_data", timestamp);
        bundle.putSerializable("ext_data_1", wethHours);
        bundle.putInt("ext_data_2", index);
        bundle.putSerializable("ext_data_3", current);
        bundle.putString("ext_data_4", cityname);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle inState) {

        final int layoutId = R.layout.alc_shichen_detail;
        View view = inflater.inflate(layoutId, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle inState) {
        super.onViewCreated(view, inState);

        mTimestamp = System.currentTimeMillis();

        if (getArguments() != null) {
            mTimestamp = getArguments().getLong("ext_data", System.currentTimeMillis());
            mOneHours = (WethHours) getArguments().getSerializable("ext_data_1");
            mShichen = getArguments().getInt("ext_data_2", 0);
            mCurrentLunar = (Lunar) getArguments().getSerializable("ext_data_3");
            mCityName = getArguments().getString("ext_data_4");
        }

        TextView textDetail = (TextView) view.findViewById(R.id.alc_shichen_text_detail);
        TextView textYangsheng = (TextView) view.findViewById(R.id.alc_shichen_text_yangsheng);

        // Calendar for the stored timestamp in the default time zone, used to look up that day's
        // almanac data.
        Calendar when = Calendar.getInstance();
        when.clear();
        when.setTimeInMillis(mTimestamp);
        HuangLi dayVariant = AlmanacDataManager.getAlmanacDataVariant(getActivity(), when);
        final int[] shichenxiongji = dayVariant.shichenxiongji;
        // Cyclical names for the hours of that solar date, indexed by mShichen for the title line.
        final String[] cyclicalTimes = AlmanacCalendar.getCyclicalTimes(dayVariant.solarYear, dayVariant.solarMonth, dayVariant.solarDay);

        textYangsheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HealthRouter.openMain(getActivity(), System.currentTimeMillis());
            }
        });

        SpannableStringBuilder string = new SpannableStringBuilder();
        // Dark red used for every span in the detail block.
        int mPrimaryColor = Color.rgb(118, 11, 0);// 主题颜色
        // The title line is enlarged 1.4 times and has no newline, so the time span follows on the
        // same line.
        append(string, getString(R.string.alc_shichen_label_shichen, cyclicalTimes[mShichen]), new ForegroundColorSpan(mPrimaryColor), new RelativeSizeSpan(1.4f));
        {// 时辰对应的时间段，子时为23:00到00:59
            int start = 0;
            int end = 0;
            // For example, mShichen 3 gives start 5 and end 6, which produces "05:00－06:59". Index
            // 0 is a special case because its period crosses midnight.
            if (mShichen == 0) {
                start = 23;
                end = 0;
            } else {
                start = mShichen * 2 - 1;
                end = mShichen * 2;
            }
            // Hours below 10 get a leading zero, and full-width spaces pad both sides.
            append(string, String.format("　%s:00－%s:59　",
                    (start < 10 ? "0" + start : String.valueOf(start)), (end < 10 ? "0" + end : String.valueOf(end))), new ForegroundColorSpan(mPrimaryColor));
        }
        // Only a value of -1 shows the ill-omened icon; any other value shows the auspicious one.
        int jishen = (shichenxiongji[mShichen] == -1) ? R.drawable.alc_shichen_ic_xiong : R.drawable.alc_shichen_ic_ji;
        // ImageSpan draws the drawable in place of the placeholder text "jixiong". The alignment
        // value 1 is DynamicDrawableSpan.ALIGN_BASELINE.
        appendLn(string, "jixiong", new ImageSpan(getActivity(), jishen, 1));
        appendLn(string, getString(R.string.alc_shichen_xingshen, AlmanacTextUtils.getZhiRiXingShen(getActivity(), dayVariant.cyclicalDay, mShichen)), new ForegroundColorSpan(mPrimaryColor));
        ////天干纳音

        String currentTianGanNaYIn = Lunar.getNaYingWuXingFromCyclica(Lunar.getCyclicalTime(mCurrentLunar, mShichen));
        // Every "#" in the sound text is shown as a space.
        if (currentTianGanNaYIn.contains("#")) {
            currentTianGanNaYIn = currentTianGanNaYIn.replaceAll("#", " ");
        }
        appendLn(string, getString(R.string.alc_shichen_wuxing, currentTianGanNaYIn), new ForegroundColorSpan(mPrimaryColor));
        ///生肖
        int mShengXiao = (mShichen + 6) % 12;
        appendLn(string, getString(R.string.alc_shichen_shengxiao, getResources().getStringArray(R.array.oms_mmc_animals)[mShengXiao]), new ForegroundColorSpan(mPrimaryColor));

        // The last detail line uses append, so the block does not end with a newline.
        append(string, getString(R.string.alc_shichen_chuxing, getActivity().getResources().getStringArray(R.array.alc_shichen_chuxing)[mShichen]), new ForegroundColorSpan(mPrimaryColor));

        textDetail.setText(string);

        ///////养生
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The same variable is reused for the green colour of the health block.
        mPrimaryColor = Color.rgb(66, 113, 11);// 主题颜色
        // Health title enlarged 1.3 times, with its name taken from the di_zhi array at mShichen.
        appendLn(sb, getString(R.string.alc_shichen_label_yangsheng, getResources().getStringArray(R.array.oms_mmc_di_zhi)[mShichen]), new ForegroundColorSpan(mPrimaryColor), new RelativeSizeSpan(1.3f));
        appendLn(sb, getString(R.string.alc_shichen_qiguan, getResources().getStringArray(R.array.alc_ys_qiguan)[mShichen]), new ForegroundColorSpan(mPrimaryColor));
        appendLn(sb, getString(R.string.alc_shichen_yi, getResources().getStringArray(R.array.alc_ys_yi)[mShichen]), new ForegroundColorSpan(mPrimaryColor));
        appendLn(sb, getString(R.string.alc_shichen_ji, getResources().getStringArray(R.array.alc_ys_ji)[mShichen]), new ForegroundColorSpan(mPrimaryColor));
        append(sb, getString(R.string.alc_health_from_shichen), new ForegroundColorSpan(mPrimaryColor));
        textYangsheng.setText(sb);
    }

    private void append(SpannableStringBuilder builder, String text, Object... spans) {
        SpanUtil.append(builder, text, spans);
    }

    /**
     * The newline is added before the spans are applied, so each span also covers it.
     */
    private void appendLn(SpannableStringBuilder builder, String text, Object... spans) {
        append(builder, text + "\n", spans);
    }

}
