/*
 * Formats Ma Zu result rows for the shared result page, reporting csv/mazuqian.csv from getAppId.
 * In each row array, columns 0 and 1 give the title and column 2 the subtitle. Column 3 gives the
 * poem and column 4 an HTML explanation under the mzlq_jie_yue heading. getLineCount returns 5,
 * the number of columns read.
 */
package com.velviria.almanac.almanac.calravio.mazulingqian.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.garratix.fragment.ResultFragment.ResultAdapter;

import oms.mmc.util.BrowserUtil;

class MaZuResultAdapter extends ResultAdapter {
    final ResultFragment resultFragment;

    MaZuResultAdapter(ResultFragment fragment) {
        fragment.super();
        resultFragment = fragment;
    }

    @Override
    public CharSequence getTitle() {
        return resultFragment.getMMCApplication().getString(R.string.mzlq_app_name);
    }

    @Override
    public CharSequence getPoemTitle(String[] item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // No localized prefix is added here; the number and title are joined by a full-width
        // space.
        builder.append(item[0] + "　");
        builder.append(item[1]);
        return builder;
    }

    @Override
    public CharSequence getPoemSubtitle(String[] item) {
        return item[2];
    }

    @Override
    public CharSequence[] getPoemLines(String[] item) {
        String line = item[3];
        // Lines are split on the full-width comma and item[3] is left unchanged, so "甲，乙" gives
        // two lines.
        return line.split("，");
    }

    @Override
    public String getAppId() {
        return "csv/mazuqian.csv";
    }

    @Override
    public CharSequence getExplain(String[] item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buildTitle(resultFragment.getMMCApplication().getString(R.string.mzlq_jie_yue) + "\n"));
        // Column 4 is parsed as HTML, so its tags become spans rather than visible text; a row
        // with fewer than five columns throws from here to the caller.
        builder.append(Html.fromHtml(item[4]));
        return builder;
    }

    private SpannableString buildTitle(String title) {
        SpannableString builder = new SpannableString(title);
        builder.setSpan(new AbsoluteSizeSpan(BrowserUtil.dipToPx(resultFragment.getMMCApplication(), 18.0F)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public int getLineCount() {
        return 5;
    }
}
