/*
 * Binds each material entry to an icon-only grid cell: no title is set, only the image loaded from
 * the item's URL, and tapping that image passes the activity and the item to the MaterialAction
 * given at construction.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.imageload.ImageLoader2;

import calravio.ui.MaterialAction;

public class GridIconMoreAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {
    private final Activity activity;
    private final MaterialAction clickItemInterface;

    public GridIconMoreAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, MaterialAction clickItemInterface) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickItemInterface = clickItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalraVioEntity.MaterialBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);

        ImageLoader2.getInstance().displayImage(activity, item.getImg_url(), imageView, 0);
        // Reassigned on each bind so a recycled view holder never keeps a listener for an item it
        // no longer shows; the item parameter is final so this anonymous listener can capture it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemInterface.show2(activity, item);
            }
        });
    }
}
