/*
 * Renders each HuangLiItem in a multi-type list by asking one shared HuangLiItemFactory for the
 * view that matches the item's key and binding that view to the holder. The constructor hands the
 * UI, hour-card and ad listeners to that factory once, so every view it returns reports through
 * the same callbacks. Binding positions 0 and 5 also logs an analytics event.
 */
package com.velviria.almanac.almanac.home.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.almanac.calravio.view.CardHourseViewView;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.MultiTypeAdapter;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.MultiTypeSupport;

import app.model.HuangLiItem;

import listener.HuangliItemListener;

import oms.mmc.gmad.base.BaseAdView;

import app.urls.EventTracker2;

public class HomeHuangAdapter extends MultiTypeAdapter<HuangLiItem> {


    private HuangLiItemFactory huangLiItemFactory;
    private FragmentManager mFragmentManager;

    public HomeHuangAdapter(Context context, MultiTypeSupport<HuangLiItem> multiTypeSupport, FragmentManager fragmentManager, HuangliItemListener huangLiUiCallback, CardHourseViewView.AnalysisDialogListener hourseCallback, BaseAdView.AdViewListener ad) {
        super(context, multiTypeSupport);
        mFragmentManager = fragmentManager;
        // The factory is created once per adapter, so every bind in convertView goes through this
        // instance and the listeners set below.
        huangLiItemFactory = new HuangLiItemFactory();
        huangLiItemFactory.setHourseCallback(hourseCallback);
        huangLiItemFactory.setHuangLiCallback(huangLiUiCallback);
        huangLiItemFactory.setAdViewListener(ad);
    }


    @Override
    public void convertView(ViewHolder viewHolder, int position, HuangLiItem getItem) {
        // This runs on every bind, not only the first, so scrolling item 0 or item 5 back into
        // view logs its event again.
        if (position == 0) {
            EventTracker2.onEvent(mContext, "显示黄历测算页的运势");
        } else if (position == 5) {
            EventTracker2.onEvent(mContext, "显示黄历测算页的底部");
        }
        // The item's key picks the view type from the factory, and the FragmentManager is passed
        // along for views that host fragments; position is forwarded to bind unchanged.
        huangLiItemFactory.getOrCreateView(mContext, getItem.key, mFragmentManager).bind(viewHolder, getItem, position);

    }
}
