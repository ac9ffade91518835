/*
 * Supplies the Huang Da Xian text for the shared result page, reporting csv/huangdaxianqian.csv
 * from getAppId and turning each row's String array into the title, subtitle, poem lines and a
 * styled explanation. Columns 0 and 1 form the title after a localized prefix, and column 2 is the
 * subtitle. Column 3 holds the poem and column 4 the background text. Columns 5 to 14 hold ten
 * guidance entries, each paired with an hdxlq_index label. getLineCount returns 15, the number of
 * columns read.
 */
package com.velviria.almanac.almanac.calravio.huangdaxianlingqian.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.garratix.fragment.ResultFragment.ResultAdapter;

import app.text.SpannableFormatter;

import oms.mmc.util.BrowserUtil;

class HuangDaXianResultAdapter extends ResultAdapter {
    final ResultFragment resultFragment;
    SpannableFormatter textFormatter;

    HuangDaXianResultAdapter(ResultFragment fragment) {
        // fragment.super() makes the fragment the enclosing instance of the inner ResultAdapter,
        // which Java requires before the fields are assigned.
        fragment.super();
        resultFragment = fragment;
        // Created once and reused for every parse call in getExplain.
        textFormatter = new SpannableFormatter(fragment.getMMCApplication());
    }

    @Override
    public CharSequence getTitle() {
        return resultFragment.getMMCApplication().getString(R.string.hdxlq_app_name);
    }

    @Override
    public CharSequence getPoemTitle(String[] item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(resultFragment.getMMCApplication().getString(R.string.hdxlq_di));
        // A full-width space separates the number in column 0 from the title in column 1, giving
        // the prefix, then "1", then the space, then the title.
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
        // Full stops are removed and the cleaned text is written back into item[3], so the
        // caller's row is changed; the rest is split on the enumeration comma, so "甲、乙。" gives
        // ["甲", "乙"].
        line = line.replace("。", "");
        item[3] = line;
        return line.split("、");
    }

    @Override
    public String getAppId() {
        return "csv/huangdaxianqian.csv";
    }

    @Override
    public CharSequence getExplain(String[] item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Any exception, such as a row shorter than 15 columns or fewer than ten index labels, is
        // printed and the text built so far is returned.
        try {
            String[] indexes = resultFragment.getResources().getStringArray(R.array.hdxlq_index);
            builder.append(buildTitle(resultFragment.getMMCApplication().getString(R.string.hdxlq_qian_bei_jing) + "\n"));
            builder.append(textFormatter.parse(item[4] + "\n\n"));
            builder.append(buildTitle(resultFragment.getMMCApplication().getString(R.string.hdxlq_tag_zhi_dian) + "\n"));
            // Label i pairs with column i + 5, so labels 0 to 9 meet columns 5 to 14.
            for (int i = 0; i < 10; i++) {
                builder.append(textFormatter.parse(indexes[i] + item[i + 5] + "\n"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * Styles the whole heading, including its trailing newline, as black and bold at 18 dp
     * converted to pixels.
     */
    private SpannableString buildTitle(String title) {
        SpannableString builder = new SpannableString(title);
        builder.setSpan(new AbsoluteSizeSpan(BrowserUtil.dipToPx(resultFragment.getMMCApplication(), 18.0F)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public int getLineCount() {
        return 15;
    }

    @Override
    public void bindResult(String[] item) {
        super.bindResult(item);
    }
}
