/*
 * Builds in code a white, vertical stack of black text lines: title, score and date, then a nested
 * column for the detail rows. Callers fill it through the setters, and share then passes the whole
 * view, with its hosting Activity, to GarraTixHelper.shareView.
 */
package com.velviria.almanac.almanac.zeri.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.garratix.GarraTixHelper;
import com.velviria.almanac.almanac.zeri.bean.ZeriDetailItemData;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

/**
 * The picture of a chosen hour that 吉时详情 shares: title, score, the day and its detail rows.
 */
public class ZeriShareView extends LinearLayout {
    private final TextView mTitleTv;
    private final TextView mScoreTv;
    private final TextView mDateTv;
    private final LinearLayout mDetailLayout;

    public ZeriShareView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mTitleTv = addText(this);
        mScoreTv = addText(this);
        mDateTv = addText(this);
        mDetailLayout = new LinearLayout(context);
        mDetailLayout.setOrientation(VERTICAL);
        addView(mDetailLayout);
    }

    /**
     * Every line, detail rows included, is a plain black TextView appended at the end of the given
     * parent.
     */
    private TextView addText(LinearLayout parent) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.BLACK);
        parent.addView(tv);
        return tv;
    }

    public void setScore(int score) {
        mScoreTv.setText(String.valueOf(score));
    }

    public void setTitleText(String title) {
        mTitleTv.setText(title);
    }

    public void setDate(AlmanacData data) {
        // solarMonth is zero-based, hence the + 1: a data month of 0 prints as 1月.
        mDateTv.setText(data.solarYear + "年" + (data.solarMonth + 1) + "月" + data.solarDay + "日 " + data.lunarMonthStr + data.lunarDayStr);
    }

    /**
     * One title line and one detail line per entry, in the map's order.
     */
    public void setDetailData(boolean isAllDay, ArrayMap<String, ZeriDetailItemData> details) {
        // Clearing first means each call replaces the earlier rows instead of appending to them.
        mDetailLayout.removeAllViews();
        for (ZeriDetailItemData item : details.values()) {
            addText(mDetailLayout).setText(item.getTitle());
            addText(mDetailLayout).setText(item.getDetail());
        }
    }

    public void share() {
        // The context must be an Activity, since the constructor's context is cast to one here.
        GarraTixHelper.shareView((Activity) getContext(), this);
    }
}
