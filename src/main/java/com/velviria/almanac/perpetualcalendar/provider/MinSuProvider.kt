/*
 * Renders a card whose holder lists essays in a nested vertical RecyclerView. The provider makes a
 * MinSuHolder for each card view. On each setData call, the holder builds its list and adapter
 * once, sets the empty/loading box from the adapter's current count and the incoming essays, then
 * hands the essays to the adapter. Each row shows an essay's title, creation time and keywords,
 * and opens the essay's url through AppNavigator when tapped.
 */
package com.velviria.almanac.perpetualcalendar.provider

import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar2.EssayHolder
import app.navigation.AppNavigator
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.EssayBean
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.AlcCalendarCardMinsuItemBinding
import com.velviria.almanac.widget.EmptyAndLoadView
import oms.mmc.holder.MMCBaseHolder

class MinSuProvider : ItemAdapter<EssayHolder, MinSuProvider.MinSuHolder>(R.layout.alc_calendar_card_minsu) {

    private lateinit var adapterBinding: AlcCalendarCardMinsuItemBinding

    override fun createHolder(view: View): MinSuHolder {
        return MinSuHolder(view)
    }

    override fun onItemClick2(v: View, holder: MinSuHolder) {
        super.onItemClick2(v, holder)
    }

    inner class MinSuHolder(view: View) : MMCBaseHolder<EssayHolder>(view) {
        private var rvZiXun: RecyclerView? = null
        private var zxAdapter: EssayAdapter? = null

        override fun setData(t: EssayHolder) {
            // The list view and adapter are set up on the first bind only; later binds of the same
            // holder reuse them.
            if (zxAdapter == null) {
                rvZiXun = findViewById<RecyclerView>(R.id.rvZiXun).also {
                    it.layoutManager = LinearLayoutManager(it.context)
                    zxAdapter = EssayAdapter()
                    it.adapter = zxAdapter
                }
            }

            // Elvis binds tighter than ==, so a missing adapter counts as zero items. The count is
            // read before resetNotify, so it reflects the previous bind. With no earlier rows,
            // non-empty essays show loading and null or empty essays show the empty tip; with
            // earlier rows, loading is shown.
            if (zxAdapter?.itemCount ?: 0 == 0) {
                if (t.essays != null && !t.essays.isNullOrEmpty()) {
                    findViewById<EmptyAndLoadView>(R.id.vEmptyBox).showLoading()
                } else {
                    findViewById<EmptyAndLoadView>(R.id.vEmptyBox).showEmptyTip()
                }
            } else {
                findViewById<EmptyAndLoadView>(R.id.vEmptyBox).showLoading()
            }
            zxAdapter?.resetNotify(t.essays)
        }
    }

    private inner class EssayAdapter : BaseRecyclerAdapter<EssayBean.DataBean.Essay>() {

        override fun onBindViewHolder(holder: RecyclerHolder, bean: EssayBean.DataBean.Essay) {
            val adapterBinding = AlcCalendarCardMinsuItemBinding.bind(holder.itemView)
            adapterBinding.tvTitle.text = bean.title
            adapterBinding.tvDate.text = bean.created_at ?: ""
            adapterBinding.tvContent.text = bean.keywords
            // The listener is set on every bind, so a recycled row opens the url of the essay now
            // bound to it.
            holder.itemView.setOnClickListener {
                AppNavigator.openWebUrl(bean.url)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            // Each inflation replaces adapterBinding, while onBindViewHolder binds the views of
            // the holder it is given.
            adapterBinding = AlcCalendarCardMinsuItemBinding.inflate(parent.layoutInflater, parent, false)
            return RecyclerHolder(adapterBinding)
        }
    }
}
