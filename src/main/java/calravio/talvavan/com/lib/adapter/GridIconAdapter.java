/*
 * Binds each material entry to a grid cell: its title goes into the text view, its image URL is
 * loaded into the icon, and a tap on the icon forwards the activity and the item to the
 * MaterialAction given at construction.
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

public class GridIconAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {
    private final Activity activity;
    private final MaterialAction clickItemInterface;

    public GridIconAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, MaterialAction clickItemInterface) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickItemInterface = clickItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalraVioEntity.MaterialBean item) {
        helper.setText(R.id.tv_text, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_icon);

        ImageLoader2.getInstance().displayImage(activity, item.getImg_url(), imageView, 0);
        // The listener is set again on every bind, so a recycled cell replaces the previous item's
        // listener and a tap always reaches the item currently shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemInterface.show2(activity, item);
            }
        });
    }
}
