/*
 * Builds a text analysis of one day's almanac entries: the duty star spirit, the day's stem and
 * branch with their five elements, nayin, lunar mansion and jianchu officer. onCreate reads the
 * timestamp and initView loads the lite almanac data. Each section is appended to one TextView, so
 * the order of calls sets the on-screen order. setText formats every line as an enlarged title
 * followed by coloured body text. Descriptions are found by matching the first string-array entry
 * that starts with the day's value.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.util.view.SpanUtil;

import java.util.Calendar;

/**
 * 二十八星宿
 */
@Route(path = "/calendar/act/xingxiu")
public class XingxiuDetailActivity extends AlcBaseAdActivity {
    private long mTimestamp;
    private TextView mAnalysis = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_fragment_tabdetails);
        setupTitle(R.string.alc_card_title_xingxiu);
        // Falls back to now when the intent has no "ext_data" extra.
        mTimestamp = System.currentTimeMillis();
        if (getIntent() != null) {
            mTimestamp = getIntent().getLongExtra("ext_data", System.currentTimeMillis());
        }
        mAnalysis = findViewById(R.id.alc_tabcard_analysis_text);
        initView();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(mTimestamp);
        AlmanacData data = AlmanacDataManager.getAlmanacDataLite(this, calendar);
        // The duty-spirit section is appended before the five-elements and mansion sections.
        setupZhiRiXingShen(data);
        setupWuXing(data);
    }

    /**
     * Appends rather than replaces: the title is drawn at 1.2 times the text size, the body in the
     * content colour, and a newline follows.
     */
    private void setText(String title, String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.alc_card_tabcard_content_color));
        SpanUtil.append(sb, title, new RelativeSizeSpan(1.2f));
        SpanUtil.append(sb, text, textColorSpan);
        mAnalysis.append(sb);
        mAnalysis.append("\n");
    }

    private void setupWuXing(AlmanacData data) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpanUtil.append(sb, getString(R.string.almanac_wuxingjianchu_title), new RelativeSizeSpan(1.2f));
        mAnalysis.append(sb);
        mAnalysis.append("\n");

        // gz holds the heavenly-stem text and gzWuXing the earthly-branch text of the day's
        // cyclical index.
        String gz = Lunar.getTianGanString(Lunar.getTianGanIndex(data.cyclicalDay));
        String gzWuXing = Lunar.getDiZhiString(Lunar.getDiZhiIndex(data.cyclicalDay));
        String xingxiu = data.xingXiuStr;
        String jianchu = data.jianChuStr;

        String nayinwuxing = data.nayinwuxingStr;
        String nayin = nayinwuxing;
        // Only text before the first '#' is shown; for example "A#B" gives "A".
        if (nayinwuxing.contains("#")) {
            nayin = nayinwuxing.substring(0, nayinwuxing.indexOf("#"));
        }

        String ganStr = getString(R.string.alc_xingxiu_detail_gan, gz, data.tianGanWuXingStr);
        // The first five characters become the title and the rest the body, so the formatted
        // string must have at least five characters.
        setText(ganStr.substring(0, 5), ganStr.substring(5, (ganStr.length())));
        String zhiStr = getString(R.string.alc_xingxiu_detail_zhi, gzWuXing, data.diZhiWuXingStr);
        setText(zhiStr.substring(0, 5), zhiStr.substring(5, (zhiStr.length())));
        setText(getString(R.string.alc_xingxiu_detail_nayin), nayin);
        setText(getString(R.string.alc_xingxiu_detail_xingxiu), xingxiu);
        setText(getString(R.string.alc_xingxiu_detail_jianchu), jianchu);
        mAnalysis.append("\n");

        //XINGXIU
        String[] astrology28 = getResources().getStringArray(R.array.almanac_xingxiu_analysis);
        // If no entry starts with the mansion name, only a blank line is added; otherwise the text
        // after the first '#' is shown.
        for (int i = 0; i < astrology28.length; i++) {
            String s = astrology28[i];
            if (s.startsWith(xingxiu)) {
                String xingxiuAnalysis = s;
                if (s.contains("#")) {
                    xingxiuAnalysis = s.substring(s.indexOf("#") + 1, s.length());
                }
                setText(xingxiu + "：", xingxiuAnalysis);
                break;
            }
        }
        mAnalysis.append("\n");

        //JIANCHU
        int index = 0;
        String[] chuzhis = getResources().getStringArray(R.array.almanac_jianchu_analysis);
        for (int i = 0; i < chuzhis.length; i++) {
            String s = chuzhis[i];
            if (s.startsWith(jianchu)) {

                String jianchuAnalysis = s;
                if (s.contains("#")) {
                    jianchuAnalysis = s.substring(s.indexOf("#") + 1, s.length());
                }

                setText(jianchu + "：", jianchuAnalysis);
                index = i;
                break;
            }
        }

        mAnalysis.append("\n");
        String[] jianchuLabel = getResources().getStringArray(R.array.alc_pz_jianchu_label);
        String[] jianchuChuzhi = getResources().getStringArray(R.array.alc_pz_jianchu_desc);
        // The label and description arrays are indexed in parallel with the analysis array, so
        // they must be at least as long.
        String label = jianchuLabel[index];
        String chuzhi = jianchuChuzhi[index];
        setText(getResources().getString(R.string.almanac_huangli_baiji)+"：", label + "："+chuzhi);

        mAnalysis.append("\n");
    }

    private void setupZhiRiXingShen(AlmanacData data) {
        String zhiri = data.xingshenStr;
        String[] xingshenAnalysis = getResources().getStringArray(R.array.almanac_zhirixingshen_analysis);
        String zhirixingshenText = "";
        for (int i = 0; i < xingshenAnalysis.length; i++) {
            String s = xingshenAnalysis[i];
            // Unlike the other lookups, the whole matching entry is shown, including any '#' part;
            // the text stays empty if nothing matches.
            if (s.startsWith(zhiri)) {
                zhirixingshenText = s;
                break;
            }
        }
        // The title and the analysis are appended as two separate calls, so they land on separate
        // lines.
        setText(getString(R.string.almanac_huangli_zhirixingchen), "");
        setText("", zhirixingshenText);
        mAnalysis.append("\n");
    }
}
