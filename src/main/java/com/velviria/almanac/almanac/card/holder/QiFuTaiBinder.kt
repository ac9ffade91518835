/*
 * Binds the prayer-platform card: each QiFuTaiCardItem carries one QiFuTaiItem whose fields fill
 * the card's text views and icon. Tapping the card records a VIP event and opens the prayer
 * platform. Views are found through RecyclerHolder lookups by id, so a field whose view is missing
 * is skipped. onCreateViewHolder also stores the current AdConfig2 value in a field shared by
 * every holder this binder creates.
 */
package com.velviria.almanac.almanac.card.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import model.ratio.Ratio as BaseCardItem
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcCardQifutaiBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.QifuCardBean
import com.velviria.almanac.util.res.ResourceUtils.getFormattedString as formatString
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.util.AdConfig2
import app.imageload.ImageLoader2
import app.urls.EventTracker
import app.push.VipHelper

/**
 * 祈福台卡片
 */
class QiFuTaiBinder : ItemViewBinder<QiFuTaiBinder.QiFuTaiCardItem, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: QiFuTaiCardItem) {
        val mContext = holder.itemView.context
        // This is null when the view's context is not an Activity; the image load then gets a null
        // activity and the click does nothing.
        val activity = mContext as? Activity
        // A null or empty signNum gives a blank label; otherwise the count is placed into the
        // lj_format_qifu string.
        holder.getTextView(R.id.vTvNum)?.text =
            if (item.qifuItem?.signNum.isNullOrEmpty()) "" else {
                val formatQif = formatString(R.string.lj_format_qifu, item.qifuItem?.signNum)
                formatQif
            }
        holder.getTextView(R.id.vTvName)?.text = item.qifuItem?.name
        holder.getTextView(R.id.vTvDay)?.text = item.qifuItem?.day
        holder.getTextView(R.id.vTvContent)?.text = item.qifuItem?.content
        holder.getTextView(R.id.vTvStatus)?.text = item.qifuItem?.status
        ImageLoader2.getInstance()
            .load(activity, item.qifuItem?.img, holder.getImageView(R.id.vIvIcon), 0)

        holder.itemView.setOnClick {
            activity?.run {
                // The event is sent before navigating and is tagged with the item name, which may
                // be null.
                EventTracker.onVipEvent(this, "V543_huangli_qifutai", item.qifuItem?.name)
                VipHelper.openQiFuTai(this)
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(AlcCardQifutaiBinding.inflate(inflater, parent, false).apply {
            this@QiFuTaiBinder.qifuToday = AdConfig2.getQifuToday()
        })
    }

    /**
     * Overwritten each time a holder is created.
     */
    private var qifuToday: QifuCardBean? = null

    class QiFuTaiCardItem(val qifuItem: QiFuTaiItem? = null, ranking: Float = 0F) :
        BaseCardItem(ranking)


    /**
     * Display fields default to empty strings, so an item built without arguments binds blank
     * text. signNum is the only nullable display field, and it drives the blank check above.
     */
    data class QiFuTaiItem(
        var name: String = "",
        var day: String = "",
        var img: String = "",
        var content: String = "",
        var status: String = "",
        var signNum: String? = null,
        var mengdingName: String? = null,
        var mendingUrl: String? = null
    )

}
