/*
 * Adapter that picks a layout for each row: the MultiTypeSupport gives each item a view type, and
 * the same type is turned back into a layout id when a holder is created.
 */
package com.velviria.almanac.base.view.recyclerview.recyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

public abstract class MultiTypeAdapter<T> extends CommonAdapter<T> {
    private MultiTypeSupport<T> multiTypeView;
    public MultiTypeAdapter(Context context, MultiTypeSupport<T> multiTypeView) {
        // The -1 layout id is never inflated, because onCreateViewHolder is overridden.
        super(context, -1);
        this.multiTypeView = multiTypeView;
    }
    @Override
    public int getItemViewType(int position) {
        return multiTypeView.getItemViewType(position,mDatas.get(position));
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = multiTypeView.getLayoutId(viewType);
        return ViewHolder.getViewHolder(mContext,parent,layoutId);
    }
}
