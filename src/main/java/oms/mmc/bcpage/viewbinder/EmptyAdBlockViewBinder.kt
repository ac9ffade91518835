/*
 * Placeholder row for ModelPlaceholder items that inflates the empty ad-block layout and sets
 * nothing on it when bound.
 */
package oms.mmc.bcpage.viewbinder

import oms.mmc.bcpage.R
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.ModelPlaceholder

open class EmptyAdBlockViewBinder :
    oms.mmc.fast.multitype.MultiTypeViewBinder<ModelPlaceholder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_ad_empty_block
    }

    override fun onBindViewHolder(holder: RViewHolder, item: ModelPlaceholder) {}

}
