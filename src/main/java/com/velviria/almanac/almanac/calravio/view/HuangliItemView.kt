/*
 * A card that copies the almanac data from each bound HuangLiItem and, on the first bind that has
 * a holder, hands the vPwItem view to the listener's initHuangli once; later binds only replace
 * almanacData.
 */
package com.velviria.almanac.almanac.calravio.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import card.BaseCardView
import app.model.HuangLiItem
import listener.HuangliItemListener
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData

class HuangliItemView(context: Context, private var callback: HuangliItemListener?) : BaseCardView(context) {
    private var almanacData: AlmanacData? = null
    /**
     * Set as soon as a non-null holder is seen, even when callback is null, so initHuangli never
     * runs twice for this card.
     */
    private var inited = false
    @SuppressLint("SetTextI18n")
    override fun bind(holder: ViewHolder?, data: Any?, position: Int) {
        super.bind(holder, data, position)
        val item = data as HuangLiItem
        almanacData = item.data
        holder?.run {
            if (inited) {
                return
            }
            inited = true
            callback?.run {
                initHuangli(getView(R.id.vPwItem))
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }
}
