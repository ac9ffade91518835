/*
 * Fills each list item with one ad view built from the bound FbFullScreenAdInfo's two placement
 * ids, unless the user is ad-VIP.
 */
package com.velviria.almanac.perpetualcalendar.provider;

import adapter.ItemAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.route2.ServiceViewFactory;
import com.velviria.almanac.base.pay.UnlockManager;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;

import oms.mmc.holder.MMCBaseHolder;

public class FullScreenAdProvider extends ItemAdapter<FbFullScreenAdInfo, FullScreenAdProvider.FullScreenAdHolder> {


    /**
     * layoutId is the item layout, and its root view must be a LinearLayout for the cast in
     * setData.
     */
    public FullScreenAdProvider(@NonNull int layoutId) {
        super(layoutId);
    }

    @Override
    protected FullScreenAdHolder createHolder(View itemView) {
        return new FullScreenAdHolder(itemView);
    }

    @Override
    protected void onBindItem(FullScreenAdHolder holder, FbFullScreenAdInfo item, int position) {
        super.onBindItem(holder, item, position);
    }

    class FullScreenAdHolder extends MMCBaseHolder<FbFullScreenAdInfo>{

        public FullScreenAdHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(FbFullScreenAdInfo data) {
            ViewGroup container = (LinearLayout) itemView;
            // The child-count check means a recycled holder keeps its first ad view and ignores
            // later data, and an ad-VIP user gets an empty container.
            if (container.getChildCount() == 0 && !UnlockManager.isAdVip(getContext())) {
                container.addView(ServiceViewFactory.createSecondView(getContext(), data.getFacebookId(), data.getGoogleId()));
            }
        }
    }
}
