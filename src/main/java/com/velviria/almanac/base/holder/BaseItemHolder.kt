/*
 * Keeps the ViewBinding a holder was built from, passing its root view to the RViewHolder
 * constructor.
 */
package com.velviria.almanac.base.holder

import androidx.viewbinding.ViewBinding

import oms.mmc.fast.multitype.RViewHolder

open class BaseItemHolder {

    /**
     * 适用不使用DataBinding的Holder.
     */
    class SelfRViewHolder<T : ViewBinding>(viewBinding: T) :
        RViewHolder(viewBinding.root) {
        var viewBinder: T = viewBinding

    }
}
