/*
 * Adapter for the Discovery card lists. It delegates each row to the DiscoverItemManager
 * singleton, which creates a view object for the row's PageResult and binds it to the holder. View
 * types and layouts come from the MultiTypeSupport passed to the constructor.
 */
package com.velviria.almanac.discovery.adapter;

import android.content.Context;

import app.model2.ListItem;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.MultiTypeAdapter;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.MultiTypeSupport;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.PageResult;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import discovery.DiscoverItemManager;

/**
 * @desp 发现页adapter
 **/
public class DicoveryAdapter extends MultiTypeAdapter<PageResult<ListItem>> {
    private static final String TAG = "DicoveryAdapter";

    public DicoveryAdapter(Context context, MultiTypeSupport<PageResult<ListItem>> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    /**
     * A new view object is requested from the manager for every bind, then bound with the holder,
     * the bean and its position.
     */
    @Override public void convertView(ViewHolder holder, int position, PageResult<ListItem> bean) {
        new StringBuilder().append("convertView :").append(bean.getTotal());
        DiscoverItemManager.getInstance().createView(mContext, bean).bind(holder, bean, position);
    }
}
