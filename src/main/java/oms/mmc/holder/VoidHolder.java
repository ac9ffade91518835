/*
 * Holder that binds nothing, since its setData ignores the item.
 */
package oms.mmc.holder;

import android.view.View;

import model.ItemData;

public class VoidHolder extends MMCBaseHolder<ItemData> {

    public VoidHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ItemData data) {

    }
}
