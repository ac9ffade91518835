/*
 * Base for garratix screens that routes navigation, sharing and bottom-bar setup through
 * GarraTixHelper, passing itself as the callback. The bottom bar is built lazily: a request with
 * isRequest true calls setupBottomBarView once a bar view exists, and after that later requests do
 * nothing. The info, mark, share and shop clicks open screens from the hosting activity, while
 * onClickFuYun, onClickShortcut and onClickZiwei are empty here for subclasses to fill.
 */
package com.velviria.almanac.almanac.garratix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.almanac.garratix.GarraTixHelper;
import com.velviria.almanac.base.AlmanacApplication;

import app.sdk.UmengAnalytics;

import share.ShareData;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.util.BrowserUtil;
import oms.mmc.widget.MMCBottomBarView;

/**
 * Base for garratix screens; bottom bar setup runs at most once per instance, guarded by
 * isSetupBottom.
 */
public abstract class BaseGarraTixFragment extends BaseMMCFragment implements GarraTixHelper.GarraTixCallback {
    private boolean isSetupBottom = false;

    public void addFragment(Fragment fragment) {
        addFragment(fragment, null);
    }

    /**
     * Only valid while attached and when the application object is an AlmanacApplication;
     * otherwise getActivity or the cast throws.
     */
    public AlmanacApplication getAlcApplication() {
        return (AlmanacApplication) getActivity().getApplication();
    }

    public String getPluginPackageName() {
        return null;
    }

    public void onClickFuYun() {
    }

    public void onClickInfo() {
        BrowserUtil.openInfo(getActivity());
    }

    public void onClickMark() {
        BrowserUtil.openMark(getActivity());
    }

    public void onClickShare() {
        GarraTixHelper.shareView(getActivity(), getView());
    }

    public void onClickShop() {
        // Tries the in-app shop activity by class name first. If starting it throws, for example
        // because no such activity exists, it falls back to BrowserUtil.openShop with the
        // analytics channel.
        Intent intent = new Intent();
        intent.setClassName(getActivity(), "oms.mmc.mall.shop.MallShopMainActivity");
        intent.putExtra("POSITION", 0);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            BrowserUtil.openShop(getActivity(), UmengAnalytics.getUmengChannel(getActivity()));
        }
    }

    public void onClickShortcut() {
    }

    public void onClickZiwei() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAds(false);
        requestAdsSize(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Consuming every touch on the root view keeps taps from passing through to views behind
        // it in the same container.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        return view;
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, null);
    }

    @Override
    public void requestBottomView(boolean isRequest) {
        super.requestBottomView(isRequest);
        // Only a request that finds a bar view sets it up. A null bar returns without touching the
        // flag, so a later request can still try again.
        if (isRequest && !isSetupBottom) {
            if (getBottomBarView() == null) {
                return;
            }
            setupBottomBarView(getBottomBarView());
        }
    }

    @Override
    protected void setupBottomBarView(MMCBottomBarView bottomBarView) {
        // The flag is set before the helper call, so a repeated request during or after setup
        // cannot build the bar a second time.
        if (isShowBottomView() && !isSetupBottom) {
            isSetupBottom = true;
            GarraTixHelper.showBottomBar(getActivity(), getFragmentName(), bottomBarView, this);
        }
    }

    @Override
    protected void setupTopRightBottom(Button button) {
        super.setupTopRightBottom(button);
        // The helper adjusts the top-right button after the base class has configured it, so its
        // changes take precedence.
        GarraTixHelper.updateButton(getActivity(), button);
    }

    public void addFragment(Fragment fragment, String pluginName) {
        GarraTixHelper.addFragment(getActivity(), fragment, pluginName);
    }

    public void onClickShare(ShareData shareData) {
        GarraTixHelper.shareViewWithCallback(getActivity(), getView(), shareData);
    }

    public void replaceFragment(Fragment fragment, String pluginName) {
        GarraTixHelper.replaceFragment(getActivity(), fragment, pluginName);
    }

    /**
     * Name passed to the helper whenever the bottom bar is set up.
     */
    @Override
    public abstract String getFragmentName();

    /**
     * Passes isHavePlugin to the helper's setupBottomBar instead of calling showBottomBar. Both
     * setup overloads share the same flag, so whichever runs first is the only one that takes
     * effect.
     */
    protected void setupBottomBarView(MMCBottomBarView bottomBarView, boolean isHavePlugin) {
        if (isShowBottomView() && !isSetupBottom) {
            isSetupBottom = true;
            GarraTixHelper.setupBottomBar(getActivity(), getFragmentName(), bottomBarView, isHavePlugin, this);
        }
    }

    /**
     * Same flow as the one-argument requestBottomView, but routes to the two-argument setup so the
     * plugin flag reaches the helper.
     */
    public void requestBottomView(boolean isRequest, boolean isHavePlugin) {
        super.requestBottomView(isRequest);
        if (isRequest && !isSetupBottom) {
            if (getBottomBarView() == null) {
                return;
            }
            setupBottomBarView(getBottomBarView(), isHavePlugin);
        }
    }
}
