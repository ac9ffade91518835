/*
 * Nested adapter for a grid of ad cells. Each MaterialBean is drawn in the row layout's adLayout
 * view through showAd, and a click on that cell passes the same bean to the MaterialAction's show2
 * with the stored Activity. The caller chooses the row layout, so one adapter serves several grid
 * styles.
 */
package calravio.talvavan.com.lib.adapter;

import calravio.ui.MaterialAction;

import android.app.Activity;
import android.view.View;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.weight.AdLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GridAdAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {
    private Activity activity;
    private MaterialAction clickItemInterface;

    public GridAdAdapter(Activity context, int layoutResId, List<CalraVioEntity.MaterialBean> data, MaterialAction clickItemInterface) {
        super(layoutResId, data);
        this.activity = context;
        this.clickItemInterface = clickItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalraVioEntity.MaterialBean item) {
        AdLayout adLayout = helper.getView(R.id.adLayout);
        adLayout.showAd(activity, item);
        // A fresh listener is set on every bind, so a recycled cell reports the bean it is
        // currently showing.
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemInterface.show2(activity, item);
            }
        });
    }

}
