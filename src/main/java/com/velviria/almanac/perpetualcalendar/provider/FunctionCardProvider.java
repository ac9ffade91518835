/*
 * Shows a fixed row of shortcuts inside one list item: weather, daily fortune, daily sign and a
 * full-screen ad entry. All click listeners are attached once in the holder constructor and
 * setData binds nothing, so the layout alone supplies what is shown. The ad entry calls
 * showFullScreenAd on the outer adapter, which depends on the Context given to the constructor.
 */
package com.velviria.almanac.perpetualcalendar.provider;

import adapter.ItemAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.navigation.AppNavigator;
import app.route2.ServiceViewFactory;
import app.router.WeatherRouter;
import app.sdk.OnlineParams;
import app.urls.EventTracker2;
import com.velviria.almanac.base.pay.UnlockManager;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.bean.card.FunctionItemBean;

import almanac.navigation.AlmanacJumper;
import jump.CalendarActivityProvider;

import oms.mmc.holder.MMCBaseHolder;

import ad.AdCallback;

import app.util4.ContactsStorage;

public class FunctionCardProvider extends ItemAdapter<FunctionItemBean, FunctionCardProvider.FunctionCardHolder> {

    /**
     * Kept for showFullScreenAd, which casts it to Activity, so the adapter must be constructed
     * with an Activity.
     */
    private Context context;
    public FunctionCardProvider(Context context) {
        super(R.layout.alc_card_function_item);
        this.context = context;
    }

    @Override
    protected FunctionCardHolder createHolder(View itemView) {
        return new FunctionCardHolder(itemView);
    }

    class FunctionCardHolder extends MMCBaseHolder<FunctionItemBean> {

        public FunctionCardHolder(View itemView) {
            super(itemView);

            itemView.findViewById(R.id.alc_card_function_weather).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker2.onEvent(getContext(), "天气");
                    WeatherRouter.openDetail(getContext());

                }
            });
            itemView.findViewById(R.id.alc_card_function_dailyYunShi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker2.onEvent(getContext(), "每日运势");
                    // ts is the current time in whole seconds, e.g. 1700000000123 ms becomes
                    // 1700000000, and it is used only when the detail screen opens.
                    long ts = System.currentTimeMillis()/1000;
                    String yunShiContractsJson = ContactsStorage.getContactsJson(getContext());
                    YunshiContacts yunShi = new YunshiContacts();
                    if(yunShi.toBean(yunShiContractsJson) == null){ //未设置运势默认档案
                        AlmanacJumper.openYunshi(getContext());
                    }else {
                        AlmanacJumper.openDetail(getContext(), ts, getContext().getString(R.string.alc_card_title_yunshi));
                    }
                }
            });
            itemView.findViewById(R.id.alc_card_function_dailyQian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker2.onEvent(getContext(), "每日一签");
                    CalendarActivityProvider.openDailySign(getContext());
                }
            });

            itemView.findViewById(R.id.alc_card_function_fullAd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second argument is the fallback URL for the online parameter. The ad
                    // request starts before the web page opens, and every AdCallback method is
                    // empty, so the page never waits on the ad result.
                    String url = OnlineParams.getInstance().getParamLegacy(getContext(),
                            "calendar_card_today_recommend", "https://forecast.example/forecastlunhuishubundle/index.html?channel=kjyx_app_gm_20600007410462_tc");
                    EventTracker2.onEvent(getContext(), "大屏广告");
                    showFullScreenAd();
                    AppNavigator.openWebPage(getContext(), url);
                }
            });

        }

        /**
         * Nothing to bind: the content comes from the layout, and the click handlers come from the
         * constructor.
         */
        @Override
        public void setData(FunctionItemBean data) {

        }
    }

    @Override
    protected void onBindItem(FunctionCardHolder holder, FunctionItemBean item, int position) {
        super.onBindItem(holder, item, position);
    }


    /**
     * Skipped for ad-VIP users. Otherwise it requests the FULL_CALENDAR_FUNCTION_ITEM placement
     * with its two network ids and tag from the stored context cast to Activity. All four
     * callbacks leave state unchanged.
     */
    private void showFullScreenAd() {
        if(!UnlockManager.isAdVip(context)) {
            FbFullScreenAdInfo adInfo = FbFullScreenAdInfo.FULL_CALENDAR_FUNCTION_ITEM;
            ServiceViewFactory.openFromActivity((Activity) context, adInfo.getFacebookId(), adInfo.getGoogleId(), adInfo.getAdTag(), new AdCallback() {
                @Override
                public void onStillLoading() {

                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }
    }
}
