package oms.mmc.fast.multitype

import com.drakeet.multitype.MultiTypeAdapter

/**
 * 多类型列表的适配器
 */
open class RAdapter : MultiTypeAdapter() {

    /**
     * 换成新的列表并整体刷新
     */
    open fun swapData(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
