package oms.mmc.fast.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate

/**
 * 用布局 id 建 Item 的 ViewBinder，配合 [RAdapter] 注册使用
 */
abstract class MultiTypeViewBinder<T> : ItemViewDelegate<T, RViewHolder>() {

    abstract fun getLayoutRes(): Int

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RViewHolder {
        return RViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), parent, false))
    }
}
