/*
 * Binds the shared result page to Huang Da Xian content by setting the title, reporting app id
 * "38" and supplying a HuangDaXianResultAdapter that formats each drawn row.
 */
package com.velviria.almanac.almanac.calravio.huangdaxianlingqian.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

/**
 * 黄大仙灵签结果页
 */
public class ResultFragment extends com.velviria.almanac.almanac.garratix.fragment.ResultFragment {
    @Override
    protected void setupTopTitle(TextView vTitle) {
        vTitle.setText(R.string.hdxlq_app_name);
    }

    @Override
    protected String getGarraTixAppId() {
        return "38";
    }

    @Override
    protected ResultAdapter getResultAdapter() {
        // A new adapter is created on every call, and each one holds this fragment as its
        // enclosing instance.
        return new HuangDaXianResultAdapter(this);
    }

    @Override
    public void onDataLoadComplete() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public String getFragmentName() {
        return "HuangDaXianGarraTix_Result";
    }
}
