/*
 * Adapts ItemData rows, from a layout id or a fixed view, into VoidHolder. It adds no binding of
 * its own.
 */
package adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import model.ItemData;
import oms.mmc.holder.VoidHolder;

public class VoidAdapter extends ItemAdapter<ItemData, VoidHolder> {
    public VoidAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    public VoidAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected VoidHolder createHolder(View inflate) {
        return new VoidHolder(inflate);
    }
}
