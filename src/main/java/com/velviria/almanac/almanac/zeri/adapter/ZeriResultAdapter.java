/*
 * Feeds ResultData.Item rows into a BaseQuickAdapter list and leaves all row drawing to one shared
 * ZeriResultBinder. When the binder reports a collect toggle, the adapter redraws only that row.
 */
package com.velviria.almanac.almanac.zeri.adapter;

import almanac.ui.ZeriResultBinder;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velviria.almanac.almanac.zeri.bean.ResultData;

public class ZeriResultAdapter extends BaseQuickAdapter<ResultData.Item, BaseViewHolder> {
    ZeriResultBinder zeriResultItemBuilder;

    public ZeriResultAdapter(@LayoutRes int layoutResId, ZeriResultBinder zeriResultItemBuilder) {
        super(layoutResId);
        this.zeriResultItemBuilder = zeriResultItemBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultData.Item item) {
        // The listener calls notifyItemChanged with the position the binder hands back, so convert
        // runs again for that row and shows its new collected state.
        zeriResultItemBuilder.bindView(helper.itemView, helper.getLayoutPosition(), item, new ZeriResultBinder.CollectResultListener() {
            @Override
            public void onCollected(int position) {
                notifyItemChanged(position);
            }
        }, true);
    }
}
