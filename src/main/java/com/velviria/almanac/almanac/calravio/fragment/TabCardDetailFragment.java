/*
 * Shows the explanation text for one aspect of an almanac day in a single TextView. newInstance
 * stores the tab type and a timestamp as arguments, and onViewCreated reads them back, loads the
 * almanac data for that day and passes the text view to one builder. setYiJi and setShengsha split
 * the day's hash-joined terms and hand them, with parallel key and explanation lists from
 * resources, to initView. setPz builds its entries directly from indexes in the data.
 */
package com.velviria.almanac.almanac.calravio.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.fragment.AlcBaseAdFragment;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.view.SpanUtil;

import app.util4.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TabCardDetailFragment extends AlcBaseAdFragment {

    /**
     * Read from the arguments in onViewCreated; every builder switches on it to choose what to
     * show.
     */
    private TType mType = null;
    private AlmanacData mAlmanacData = null;

    /**
     * Tab kinds; each one selects a builder in onViewCreated and travels through the Bundle as a
     * Serializable.
     */
    public enum TType {
        YI, JI,
        PZ,
        JISHEN, XIONGSHEN
    }

    /**
     * For JISHEN or XIONGSHEN, fills keyArray and valueArray from a matching pair of resource
     * arrays, so a term and its explanation share an index. Any other type leaves the lists empty
     * and the terms null, so initView appends nothing.
     */
    private void setShengsha(TextView textView) {
        String[] mShenSha;
        List<String> keyArray = new ArrayList<String>();
        List<String> valueArray = new ArrayList<String>();
        switch (mType) {
            case JISHEN:
                // 取出
                String[] shenshahs = getResources().getStringArray(R.array.almanac_jishen_yichu_key);
                for (String ss : shenshahs) {
                    keyArray.add(ss);
                }
                // 取内容
                String[] analysis = getResources().getStringArray(R.array.almanac_jishen_yichu_value);
                for (String s : analysis) {
                    valueArray.add(s);
                }

                // An empty or null jishen string gives null terms instead of a split, and initView
                // then shows nothing.
                if (!TextUtils.isEmpty(mAlmanacData.jishen)) {
                    mShenSha = AlmanacTextUtils.splitByHash(mAlmanacData.jishen);
                } else {
                    mShenSha = null;
                }
                break;
            case XIONGSHEN:
                String[] xiongshenhs = getResources().getStringArray(R.array.almanac_xiongshen_yiji_key);
                for (String ss : xiongshenhs) {
                    keyArray.add(ss);
                }

                // 取内容
                String[] analysisArr = getResources().getStringArray(R.array.almanac_xiongshen_yiji_value);
                for (String s : analysisArr) {
                    valueArray.add(s);
                }

                if (!TextUtils.isEmpty(mAlmanacData.xiongshen)) {
                    mShenSha = AlmanacTextUtils.splitByHash(mAlmanacData.xiongshen);
                } else {
                    mShenSha = null;
                }
                break;
            default:
                mShenSha = null;
                break;
        }
        initView(keyArray, valueArray, mShenSha, textView);
    }

    /**
     * Appends the terms in order. A term found at index i of keyArray is shown at 1.2 times size,
     * followed by valueArray.get(i) in alc_back_font colour; for example, a term at key index 3
     * gets value 3. A term not found is appended plain with a line break. indexOf returns the
     * first match, so with duplicate keys the earliest explanation wins.
     */
    private void initView(List<String> keyArray, List<String> valueArray, String[] mShenSha, TextView view) {
        if (mShenSha == null || mShenSha.length <= 0) {
            return;
        }

        for (int i = 0; i < mShenSha.length; i++) {

            int index = keyArray.indexOf(mShenSha[i]);
            if (index == -1) {
                view.append(mShenSha[i]);
                view.append("\n");
            } else {
                int color = getResources().getColor(R.color.alc_back_font);
                SpannableStringBuilder sbBuilder = new SpannableStringBuilder();
                SpanUtil.append(sbBuilder, mShenSha[i], new RelativeSizeSpan(1.2f));
                SpanUtil.append(sbBuilder, valueArray.get(index), new ForegroundColorSpan(color));
                SpanUtil.append(sbBuilder, "");
                view.append(sbBuilder);
            }

        }
    }

    /**
     * Keys are almanac_yiji_list followed by almanac_yiji_list2, and values are the two analysis
     * arrays in the same order. A key and its explanation share an index only while each list
     * matches its analysis array in length. For example, with 50 entries in the first list, the
     * second list starts at index 50 and pairs with the first entry of almanac_yiji_analysis2.
     */
    private void setYiJi(TextView v) {
        String[] mYiJi = null;
        // 数组取出
        List<String> keyArray = new ArrayList<String>();
        String[] yiji = getResources().getStringArray(R.array.almanac_yiji_list);
        String[] yiji2 = getResources().getStringArray(R.array.almanac_yiji_list2);
        for (String s : yiji) {
            keyArray.add(s);
        }
        for (String s : yiji2) {
            keyArray.add(s);
        }

        List<String> valueArray = new ArrayList<String>();
        // 取内容
        String[] analysis = getResources().getStringArray(R.array.almanac_yiji_analysis);
        String[] analysis2 = getResources().getStringArray(R.array.almanac_yiji_analysis2);
        for (String s : analysis) {
            valueArray.add(s);
        }
        for (String s : analysis2) {
            valueArray.add(s);
        }
        switch (mType) {
            case YI:
                // YI reads yidata and JI reads jidata; each is turned into a string and split by
                // hash, and an empty string yields null and no output.
                if (!TextUtils.isEmpty(mAlmanacData.yidata.toString())) {
                    mYiJi = AlmanacTextUtils.splitByHash(mAlmanacData.yidata.toString());
                } else {
                    mYiJi = null;
                }

                break;
            case JI:
                if (!TextUtils.isEmpty(mAlmanacData.jidata.toString())) {
                    mYiJi = AlmanacTextUtils.splitByHash(mAlmanacData.jidata.toString());
                } else {
                    mYiJi = null;
                }
                break;
            default:
                mYiJi = null;
                break;
        }
        initView(keyArray, valueArray, mYiJi, v);
    }

    /**
     * Builds three label and description pairs. Two indexes come from Lunar.getTianGanIndex and
     * Lunar.getDiZhiIndex applied to cyclicalDay, and the third is the stored jianchu value. Each
     * index selects the same position in a label array and its description array, so an index past
     * an array's end throws ArrayIndexOutOfBoundsException.
     */
    private void setPz(TextView v){
        int mTextColor = getResources().getColor(R.color.alc_card_tabcard_content_color);
        // 天干
        int tgIndex = Lunar.getTianGanIndex(mAlmanacData.cyclicalDay);
        String tg = getResources().getStringArray(R.array.alc_pz_gan_label)[tgIndex];
        String tgdesc = getResources().getStringArray(R.array.alc_pz_gan_desc)[tgIndex];

        // 地支
        int dzIndex = Lunar.getDiZhiIndex(mAlmanacData.cyclicalDay);
        String dz = getResources().getStringArray(R.array.alc_pz_zhi_label)[dzIndex];
        String dzdesc = getResources().getStringArray(R.array.alc_pz_zhi_desc)[dzIndex];


        // 建除
        int jianchuIndex = mAlmanacData.jianchu;
        // Full-width commas in the jianchu label become spaces before display.
        String jc = getResources().getStringArray(R.array.alc_pz_jianchu_label)[jianchuIndex].replaceAll("，", " ");
        String jcdesc = getResources().getStringArray(R.array.alc_pz_jianchu_desc)[jianchuIndex];

        SpannableStringBuilder sbBuilder = new SpannableStringBuilder();
        // Each label is enlarged 1.2 times and its description is coloured with
        // alc_card_tabcard_content_color; all three pairs go into one builder that is appended at
        // once.
        SpanUtil.append(sbBuilder, tg, new RelativeSizeSpan(1.2f));
        SpanUtil.append(sbBuilder, tgdesc, new ForegroundColorSpan(mTextColor));
        SpanUtil.append(sbBuilder, "");
        SpanUtil.append(sbBuilder, dz, new RelativeSizeSpan(1.2f));
        SpanUtil.append(sbBuilder, dzdesc, new ForegroundColorSpan(mTextColor));
        SpanUtil.append(sbBuilder, "");
        SpanUtil.append(sbBuilder, jc, new RelativeSizeSpan(1.2f));
        SpanUtil.append(sbBuilder, jcdesc, new ForegroundColorSpan(mTextColor));
        v.append(sbBuilder);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied
        // against the container.
        return inflater.inflate(R.layout.alc_fragment_tabdetails, null);
    }

    /**
     * Stores the type under "ext_data" and the time in milliseconds under "ext_data_1";
     * onViewCreated reads the same keys, so they must change together.
     */
    public static TabCardDetailFragment newInstance(TType type, long time) {
        TabCardDetailFragment frg = new TabCardDetailFragment();
        Bundle data = new Bundle();
        data.putSerializable("ext_data", type);
        data.putLong("ext_data_1", time);
        frg.setArguments(data);

        return frg;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // With no arguments the time stays at now, and getLong also falls back to now when
        // "ext_data_1" is absent.
        long ts = System.currentTimeMillis();
        if (getArguments() != null) {
            mType = (TType) getArguments().getSerializable("ext_data");
            ts = getArguments().getLong("ext_data_1", System.currentTimeMillis());
        }
        Calendar calday = Calendar.getInstance();
        calday.clear();
        calday.setTimeInMillis(ts);

        // YI, JI and PZ read yidata, jidata, cyclicalDay and jianchu, so they load the full data.
        // JISHEN and XIONGSHEN load the simple form, from which their builder reads jishen or
        // xiongshen.
        if (TType.YI == mType || TType.JI == mType || TType.PZ == mType) {
            mAlmanacData = AlmanacDataManager.getAlmanacData(getActivity(), calday);
        } else {
            mAlmanacData = AlmanacDataManager.getSimpleAlmanacData(getActivity(), calday);
        }
        TextView analysisV = (TextView) findViewById(R.id.alc_tabcard_analysis_text);
        // The two shensha tabs get an introductory paragraph and a blank line before the term
        // list, because text is appended in call order.
        if (TType.JISHEN == mType) {
            analysisV.append(getResources().getString(R.string.almanac_jishen_yichu_analysis));
            analysisV.append("\n\n");
        }
        if (TType.XIONGSHEN == mType) {
            analysisV.append(getResources().getString(R.string.almanac_xiongshen_yiji_analysis));
            analysisV.append("\n\n");
        }

        switch (mType) {
            case YI:
            case JI:
                setYiJi(analysisV);
                break;
            case JISHEN:
            case XIONGSHEN:
                setShengsha(analysisV);
                break;
            case PZ:
                setPz(analysisV);
                break;
            default:
                break;
        }

        // YI and JI end with four line breaks, then a declaration title and content unless
        // AppConfig.languageSetting is 4.
        if (TType.YI == mType || TType.JI == mType) {
            analysisV.append("\n\n\n\n");
            if(AppConfig.languageSetting != 4){
                SpannableString declare = new SpannableString(getString(R.string.alc_yiji_declare_title));
                analysisV.append(declare);
                analysisV.append("\n");
                analysisV.append(getString(R.string.alc_yiji_declare_content));
                analysisV.append("\n\n");
            }
        }
    }

}
