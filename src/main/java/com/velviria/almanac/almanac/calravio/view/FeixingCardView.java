/*
 * Fills a 3x3 flying-star card from an AlmanacData item and opens the detail page on tap. fillCard
 * looks up three TextViews per cell by building id names at run time. Two of them show one digit
 * each from the year and month values returned by AlmanacDataManager.getLunarInfo. The third shows
 * the name of the cell's star number. The year, month and day descriptions come from the middle
 * digit or cell, and bind keeps the data so onClick can pass its solar time to AlmanacJumper.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.ResourceUtils;

import app.model.HuangLiItem;
import app.urls.EventTracker2;

import card.BaseCardView;

import almanac.navigation.AlmanacJumper;

public class FeixingCardView extends BaseCardView {

    private String[] numberNames;
    private AlmanacData almanacData;
    private String[] feixingDesc;

    public FeixingCardView(Context context) {
        super(context);
        numberNames = ResourceUtils.getStringArray4(R.array.alc_card_number_string2);
        feixingDesc = ResourceUtils.getStringArray4(R.array.alc_data_feixing_desc);
    }

    /**
     * Converts the one-character result of digitAt back to an int. For num <= 0 it returns num
     * itself.
     */
    private int parseDigit(int num, int index) {
        return Integer.valueOf(digitAt(num, index));
    }

    /**
     * For a positive num, returns the decimal digit at position index. For example,
     * digitAt(123456789, 4) is "5". Any num <= 0 is returned whole as a string.
     */
    private String digitAt(int num, int index) {
        if (num <= 0)
            return String.valueOf(num);
        return String.valueOf(String.valueOf(num).charAt(index));
    }

    private void fillCard(View itemView, AlmanacData data) {
        int[][] feixing = data.feixing;
        int[] lunarInfo = AlmanacDataManager.getLunarInfo(getContext(), data.lunar);
        // i runs 0..8 in row order, so i == 4 is the centre cell. Each cell needs views named
        // alc_card_feixing_item_<i>_0 to _2 in the layout.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int i = row * 3 + col;
                String idName0 = String.format("alc_card_feixing_item_%d_%d", i, 0);
                int id0 = ResourceUtils.getIdId(getContext(), idName0);
                String idName1 = String.format("alc_card_feixing_item_%d_%d", i, 1);
                int id1 = ResourceUtils.getIdId(getContext(), idName1);
                String idName2 = String.format("alc_card_feixing_item_%d_%d", i, 2);
                int id2 = ResourceUtils.getIdId(getContext(), idName2);
                TextView tv0 = (TextView) itemView.findViewById(id0);
                TextView tv1 = (TextView) itemView.findViewById(id1);
                TextView tv2 = (TextView) itemView.findViewById(id2);

                // A positive lunarInfo value must have at least nine digits, or charAt throws for
                // the later cells.
                tv0.setText(digitAt(lunarInfo[0], i));
                tv1.setText(digitAt(lunarInfo[1], i));
                // feixing values are used directly as indexes into numberNames.
                tv2.setText(numberNames[feixing[row][col]]);
            }
        }

        TextView tvYear = (TextView) itemView.findViewById(R.ViewIds.alc_card_feixing_year_text);
        TextView tvMonth = (TextView) itemView.findViewById(R.ViewIds.alc_card_feixing_month_text);
        TextView tvDay = (TextView) itemView.findViewById(R.ViewIds.alc_card_feixing_day_text);
        // The year and month descriptions use digit 4, the centre cell. For 123456789 that digit
        // is 5, giving index 4. A digit of 0, or a value of 0, gives -1, which is clamped to 0
        // below.
        int yearIndex = parseDigit(lunarInfo[0], 4) - 1;
        int monthIndex = parseDigit(lunarInfo[1], 4) - 1;
        if (yearIndex == -1)
            yearIndex = 0;
        if (monthIndex == -1)
            monthIndex = 0;
        tvYear.setText(feixingDesc[yearIndex]);
        tvMonth.setText(feixingDesc[monthIndex]);

        // The day description uses the centre star value minus one, so that value must be at least
        // 1.
        tvDay.setText(feixingDesc[feixing[1][1] - 1]);
    }


    @Override
    public void bind(ViewHolder holder, Object item, int position) {
        // The item is cast without a check, and the data is stored so onClick can read its solar
        // time later.
        almanacData = ((HuangLiItem) item).data;
        View feixingView = holder.getView(R.ViewIds.alc_feixing_card);
        feixingView.setOnClickListener(this);
        fillCard(holder.itemView, almanacData);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.ViewIds.alc_feixing_card) {
            EventTracker2.trackFeixingCardClick(getContext());
            AlmanacJumper.openFeixinDetail(almanacData.solar.getTimeInMillis());
        }
    }
}
