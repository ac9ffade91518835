/*
 * Fills the month-level 通胜 block for the period the shown day falls in. The period index is worked
 * out as in the day binder. That riYueTongHui entry supplies the title, the change text and the
 * guiRen lines, which the private helpers format before they are written into
 * TongshengBlockMonthBinding. Two lock icons both log an event and start the purchase, and the VIP
 * status of the live record's contact decides whether the content or the locks are visible.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.urls.EventTracker
import app.calendar.CalendarUtils
import app.vip.ArchivesRepository
import vip.VipManager
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.TongShengPaiPan
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.ext.join
import com.velviria.almanac.ext.split
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockMonthBinding
import almanac.festival.FestivalCalculator
import java.util.Calendar

class TongShengMonthBinder : ItemViewBinder<TongShengMonthBinder.Item, RecyclerHolder>() {

    /**
     * Whenever data is set, almanacData must be set too, because the bind dereferences it with !!.
     */
    data class Item(var almanacData: AlmanacData? = null, var data: TongShengPaiPan? = null)

    override fun onBindViewHolder(holder: RecyclerHolder, item: Item) {

        /**
         * Without paipan data the holder keeps the content of its previous bind.
         */
        if (item.data == null) return

        /**
         * Same period index as the day binder, so both blocks read the same riYueTongHui
         * entry.
         */
        var periodIndex = FestivalCalculator.getJieQiIndex(item.almanacData!!) / 2 - 1
        /**
         * Jieqi indexes 0 and 1 give -1 here, which falls back to the paipan's last period.
         */
        if (periodIndex < 0) {
            periodIndex = item.data!!.riYueTongHui!!.dec!!.lastIndex
        }

        val jieInMonth: Calendar = item.almanacData!!.jieInMonth
        val day: Int = item.almanacData!!.solarDay
        val dayInMonth: Int = jieInMonth[Calendar.DAY_OF_MONTH]
        val l = CalendarUtils.compareDate(item.almanacData!!.solar, jieInMonth)

        if (l < 0) {
            val index: Int = item.data!!.riYueTongHui!!.dec?.get(periodIndex)!!.yueYun!!.dec!!.size
        }

        val binder = holder.binding as TongshengBlockMonthBinding
        /**
         * The whole period entry is used here, not one of its days, so the day offset plays no
         * part in what is shown.
         */
        val yueYun = item.data!!.riYueTongHui!!.dec?.get(periodIndex)!!

        /**
         * The title pieces have null and empty entries dropped, and the rest are shown one per
         * line.
         */
        binder.monthLayout.tvTitle.text = split(yueYun.title, "#").formatNonEmpty()
        /**
         * bianHua and guiRen must both be non-null, or these lines throw.
         */
        binder.monthLayout.tvTip.text = yueYun.bianHua!!.title
        binder.monthLayout.tvContent.text = join(yueYun.bianHua!!.dec, "\n")
        binder.monthLayout.tvGuiRenContent.text = formatContent(yueYun.guiRen!!.dec)

        binder.monthLayout.ivLock1.setOnClick {
            EventTracker.onEvent(holder.context, "V560_tongsheng_pay_button")
            VipManager.buyBazi(holder.context as Activity)
        }

        binder.monthLayout.ivLock2.setOnClick {
            EventTracker.onEvent(holder.context, "V560_tongsheng_pay_button")
            VipManager.buyBazi(holder.context as Activity)
        }

        // 是否归临解钥匙
        if (VipManager.isContactVip(VipManager.loadContact(ArchivesRepository.getLiveRecord().value!!.id))) {
            binder.monthLayout.ivLock1.visibility = View.GONE
            binder.monthLayout.ivLock2.visibility = View.GONE
            binder.monthLayout.tvContent.visibility = View.VISIBLE
            binder.monthLayout.tvGuiRenContent.visibility = View.VISIBLE
        } else {
            binder.monthLayout.ivLock1.visibility = View.VISIBLE
            binder.monthLayout.ivLock2.visibility = View.VISIBLE
            // INVISIBLE keeps the space of the change text under its lock, while GONE collapses
            // the guiRen block.
            binder.monthLayout.tvContent.visibility = View.INVISIBLE
            binder.monthLayout.tvGuiRenContent.visibility = View.GONE
        }

    }

    /**
     * A null list gives the network-error message. Otherwise null entries and the literal string
     * "null" are dropped, and the remaining lines are joined with newlines.
     */
    private fun formatContent(value: List<String?>?): String {
        if (value == null) {
            return "網絡出現問題 請稍後再試"
        }
        val list: ArrayList<String> = arrayListOf()
        for (i in value.indices) {
            if (value[i] != "null" && value[i] != null) {
                list.add(value[i]!!)
            }
        }
        return join(list, "\n")!!
    }

    /**
     * A null receiver gives the same error message. Otherwise null and empty pieces are dropped
     * before the rest are joined one per line.
     */
    private fun List<String?>?.formatNonEmpty(): String {
        if (this == null) {
            return "網絡出現問題 請稍後再試"
        }
        return join(filterNotNull().filter { it != "" }, "\n")!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val root = TongshengBlockMonthBinding.inflate(inflater, parent, false)
        return RecyclerHolder(root)
    }

}
