/*
 * Fills one day-level 通胜 block in a RecyclerView list from a TongShengPaiPan and the day's
 * AlmanacData. onBindViewHolder first picks a period from the jieqi index. It then picks the day
 * entry inside that period's yueYun list by counting days from the month's jie date, and writes
 * that entry's fields into the inflated TongshengBlockDayBinding. Whether the live record's
 * contact is VIP decides which of the tips text and the lock icon is visible, and tapping the lock
 * logs an event and starts the purchase.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.app.Activity
import android.content.Context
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
import com.velviria.almanac.base.ext.getColorCompat as color
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.ext.join
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockDayBinding
import almanac.festival.FestivalCalculator
import java.util.Calendar

class TongShengDayBinder : ItemViewBinder<TongShengDayBinder.Item, RecyclerHolder>() {

    /**
     * Whenever data is set, almanacData must be set too, because the bind dereferences it with !!.
     */
    data class Item(var almanacData: AlmanacData? = null, var data: TongShengPaiPan? = null, var isLock: Boolean = false)


    override fun onBindViewHolder(holder: RecyclerHolder, item: Item) {
        /**
         * Without paipan data the holder is not touched, so a recycled view keeps whatever a
         * previous bind wrote into it.
         */
        if (item.data == null) return

        /**
         * Integer division: a jieqi index of 5 gives 5/2-1 = 1, while 0 or 1 (小寒, 大寒) gives -1,
         * the paipan's last period (小寒 to 立春, which ends its 通胜 year). The same index picks the
         * period in the month binder.
         */
        var periodIndex = FestivalCalculator.getJieQiIndex(item.almanacData!!) / 2 - 1
        if (periodIndex < 0) {
            periodIndex = item.data!!.riYueTongHui!!.dec!!.lastIndex
        }

        val jieInMonth: Calendar = item.almanacData!!.jieInMonth

        /**
         * Offset of the day from the jie date of this month: solar day 20 with the jie on the 6th
         * gives index 14.
         */
        var index: Int = item.almanacData!!.solarDay - jieInMonth[Calendar.DAY_OF_MONTH]
        val l = CalendarUtils.compareDate(item.almanacData!!.solar, jieInMonth)
        /**
         * A date before the jie gives a negative offset, so the period's list length is added: day
         * 3, jie on the 6th and 30 entries give 3 - 6 + 30 = 27, counted back from the end of the
         * list.
         */
        if (l < 0) {
            val length: Int = item.data!!.riYueTongHui!!.dec?.get(periodIndex)!!.yueYun!!.dec!!.size
            index += length
        }

        val binder = holder.binding as TongshengBlockDayBinding
        /**
         * The computed index must fall inside the yueYun list, or this lookup throws.
         */
        val liunian = item.data!!.riYueTongHui!!.dec?.get(periodIndex)!!.yueYun!!.dec!![index]
        binder.dayLayout.tvTitle.text = liunian.title
        /**
         * 凶 is tested first, so a value containing both 凶 and 平 gets the ts_day_green background,
         * and a value with neither gets ts_day_red.
         */
        if (liunian.jiXiong!!.contains("凶")) {
            binder.dayLayout.tvjiXiong.setBackgroundColor(color(R.color.ts_day_green))
        } else if (liunian.jiXiong!!.contains("平")) {
            binder.dayLayout.tvjiXiong.setBackgroundColor(color(R.color.ts_day_ping))
        } else {
            binder.dayLayout.tvjiXiong.setBackgroundColor(color(R.color.ts_day_red))
        }
        binder.dayLayout.tvjiXiong.text = liunian.jiXiong


        binder.dayLayout.tvyiZuo.text = join(liunian.yiZuo, "、")

        binder.dayLayout.tvjiZuo.text = join(liunian.jiZuo, "、")

        binder.dayLayout.tvjiShi.text = join(liunian.jiShi, "\n")

        binder.dayLayout.tvFangwei.text = formatFangWei(holder.context, liunian.fangWei)


        binder.dayLayout.tvTips.text = join(liunian.jianYi, "\n")

        /**
         * The nine direction cells read fangWei positions 0 to 8 directly, so the list must be
         * non-null and hold at least nine entries.
         */
        binder.dayLayout.tvfangwei01.text = liunian.fangWei!![0]
        binder.dayLayout.tvfangwei02.text = liunian.fangWei!![1]
        binder.dayLayout.tvfangwei03.text = liunian.fangWei!![2]
        binder.dayLayout.tvfangwei04.text = liunian.fangWei!![3]
        binder.dayLayout.tvfangwei05.text = liunian.fangWei!![4]
        binder.dayLayout.tvfangwei06.text = liunian.fangWei!![5]
        binder.dayLayout.tvfangwei07.text = liunian.fangWei!![6]
        binder.dayLayout.tvfangwei08.text = liunian.fangWei!![7]
        binder.dayLayout.tvfangwei09.text = liunian.fangWei!![8]

        /**
         * The cast requires the holder's context to be an Activity.
         */
        binder.dayLayout.ivLock.setOnClick {
            EventTracker.onEvent(holder.context, "V560_tongsheng_pay_button")
            VipManager.buyBazi(holder.context as Activity)
        }

        // 是否归临解钥匙
        if (VipManager.isContactVip(VipManager.loadContact(ArchivesRepository.getLiveRecord().value!!.id))) {
            // This needs the live record to hold a value: for a VIP contact the suggestions show
            // and the lock hides, otherwise the other way round.
            binder.dayLayout.tvTips.visibility = View.VISIBLE
            binder.dayLayout.ivLock.visibility = View.GONE
        } else {
            binder.dayLayout.tvTips.visibility = View.GONE
            binder.dayLayout.ivLock.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the direction summary text, or returns a fixed network-error message when the list is
     * null.
     */
    private fun formatFangWei(context: Context, value: List<String>?): String {
        if (value == null) {
            return "網絡出現問題 請稍後再試"
        }
        val list: ArrayList<String> = arrayListOf()
        val fangweiArray = context.resources.getStringArray(R.array.tongsheng_fanwei)
        // Only slots 0 to 8 are read, each labelled with the string-array entry at the same
        // position. Empty slots are skipped without advancing the column count, so filled slots 0,
        // 2, 3 and 5 give "a:A     c:C     d:D\n" followed by "f:F".
        for (i in 0..8) {
            if (value[i] != "") {
                // three entries per line, based on how many were already added
                if (list.size % 3 == 0) {
                    list.add(value[i] + ":" + fangweiArray[i])
                } else if (list.size % 3 == 1) {
                    list.add("     " + value[i] + ":" + fangweiArray[i])
                } else {
                    list.add("     " + value[i] + ":" + fangweiArray[i] + "\n")
                }
            }
        }
        return join(list, "")!!
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        // The view is inflated with attachToRoot false because the RecyclerView attaches it
        // itself.
        val root = TongshengBlockDayBinding.inflate(inflater, parent, false)
        return RecyclerHolder(root)
    }


}
