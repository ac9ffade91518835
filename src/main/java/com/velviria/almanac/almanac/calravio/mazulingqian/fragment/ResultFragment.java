/*
 * Shows the Ma Zu result page using app id "34", a MaZuResultAdapter for the row text and the
 * garratix_fragment_result layout. After the base activity setup, it looks up the vClAdView
 * container. For users without ad VIP status, it adds a view built from the MATIVE_BAISUI_BOTTOM
 * Facebook and Google ids.
 */
package com.velviria.almanac.almanac.calravio.mazulingqian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.pay.UnlockManager;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;

import app.route2.ServiceViewFactory;

public class ResultFragment extends com.velviria.almanac.almanac.garratix.fragment.ResultFragment {

    private LinearLayout vClAdView;

    @Override
    protected String getGarraTixAppId() {
        return "34";
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        return inflater.inflate(R.layout.garratix_fragment_result, null);
    }

    @Override
    protected void setupTopTitle(TextView vTitle) {
        vTitle.setText(R.string.mzlq_app_name);
    }

    @Override
    protected ResultAdapter getResultAdapter() {
        return new MaZuResultAdapter(this);
    }

    @Override
    public void onDataLoadComplete() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fetched after the base setup; the layout must contain vClAdView, since addView is called
        // on it directly.
        vClAdView = (LinearLayout) findViewById(R.id.vClAdView);

        // 进结果页面看广告
        FbFullScreenAdInfo bottomInfo = FbFullScreenAdInfo.MATIVE_BAISUI_BOTTOM;
        String facebookId = bottomInfo.getFacebookId();
        String googleId = bottomInfo.getGoogleId();
        // VIP users get no ad view, and the container stays empty.
        if (!UnlockManager.isAdVip(getContext())) {  //没有vip则显示广告
            View adView = ServiceViewFactory.createFirstView(getActivity(), facebookId, googleId);
            vClAdView.addView(adView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public String getFragmentName() {
        return "MaZuGarraTix_Result";
    }

}
