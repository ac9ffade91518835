/*
 * Builds a list card that hosts one ad view and reports the outcome to a listener supplied by the
 * caller. The constructor reads the online parameter "ad_random_key" to get a type value. It also
 * starts a five-second timeout on a Handler, which reports failure code 2. bind takes the Facebook
 * and Google ad ids from the item's extra and, unless the user is an ad VIP, adds an ad view from
 * ServiceViewFactory to the empty item container. That ad view's callbacks show or collapse the
 * row, pass the result to the outer listener and clear pending messages on the same handler.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velviria.almanac.action.appgm.OnlineDataBean;
import com.velviria.almanac.base.pay.UnlockManager;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;

import app.model.HuangLiItem;
import app.route2.ServiceViewFactory;
import app.sdk.OnlineParams;

import card.BaseCardView;

import oms.mmc.gmad.base.BaseAdView;

/**
 * 广告控件
 */
public class AdCardView extends BaseCardView {
    /**
     * These ids are kept across binds and start as empty strings. An item without an
     * FbFullScreenAdInfo extra therefore reuses the ids from the previous bind, or passes empty
     * strings on the first one.
     */
    private String facebookId = "";
    private String googleId = "";
    private BaseAdView.AdViewListener listener;
    private Gson gson = new Gson();
    private int adType;
    private Handler handler ;

    public AdCardView(Context context, final BaseAdView.AdViewListener adListener) {
        super(context);
        // If the online parameter is absent, the fallback JSON applies. Gson parse failures below
        // are printed and swallowed rather than thrown.
        String json = OnlineParams.getInstance().getParamLegacy(context, "ad_random_key", "{\"type\":0}");
        OnlineDataBean bean = null;
        try {
            bean = gson.fromJson(json, OnlineDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or malformed value also gives type 0.
        adType = bean == null ? 0 : bean.getType();
        listener = adListener;
        // The no-argument Handler uses the Looper of the thread running the constructor, so the
        // timeout callback runs on that thread. That thread must have a Looper, such as the main
        // thread.
        handler= new Handler();
        // 5秒内广告未加载则视为失败
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeMessages(0);
                if (adListener != null) {
                    adListener.onAdFailed(2);
                }
            }
        }, 5000);
    }

    @Override
    public void bind(final ViewHolder holder, Object item, int position) {
        super.bind(holder, item, position);

        if (item instanceof HuangLiItem) {
            // extra is cast without a type check, so it must be null or an FbFullScreenAdInfo; any
            // other type throws ClassCastException here.
            FbFullScreenAdInfo fbFullScreenAdInfo = (FbFullScreenAdInfo)(((HuangLiItem) item).extra);
            if(fbFullScreenAdInfo!=null){
                facebookId = fbFullScreenAdInfo.getFacebookId();
                googleId = fbFullScreenAdInfo.getGoogleId();
            }
        }

        LinearLayout itemView = (LinearLayout) holder.getItemView();
        // An ad view is only added while the container is empty. Rebinding a recycled row that
        // already holds an ad view adds no second one, and that row keeps the ids it was built
        // with.
        if (itemView.getChildCount() == 0) {
            if (!UnlockManager.isAdVip(getContext())) {
                // The callbacks below use the bind-time holder, so they act on the row the ad was
                // created for.
                View view = ServiceViewFactory.createViewWithData(getContext(), facebookId, googleId, new BaseAdView.AdViewListener() {
                    @Override
                    public void onAdFailed(int errorCode) {
                        super.onAdFailed(errorCode);
                        holder.itemView.setVisibility(View.GONE);
                        // The cast requires the row's layout params to be
                        // RecyclerView.LayoutParams. Margins are zeroed so the GONE row does not
                        // leave its top and bottom margins as a gap.
                        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = 0;
                        holder.itemView.setLayoutParams(layoutParams);
                        listener.onAdFailed(errorCode);
                        handler.removeMessages(0);
                    }

                    @Override
                    public void onLoadAdView() {
                        super.onLoadAdView();
                        // If the outer listener throws here, the exception is printed, and
                        // removeMessages after it is not reached.
                        try{
                            holder.itemView.setVisibility(View.VISIBLE);
                            listener.onLoadAdView();
                            handler.removeMessages(0);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                itemView.addView(view);
            }
        }
    }
}
