/*
 * Binds one year block of a TongSheng chart inside a list. onCreateViewHolder inflates the layout
 * and attaches a ContentAdapter and a NianYunAdapter once per holder. onBindViewHolder fills nine
 * direction labels from nianSui.chunGeng.fangWei, then pushes chunGeng.content and nianYun.dec
 * into those two nested lists. Whether the nested lists or two lock icons show depends on the VIP
 * state of the contact behind the live archive record, and tapping either lock logs an event and
 * opens the pay screen.
 */
package com.velviria.almanac.perpetualcalendar.binder

import app.urls.EventTracker
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.Content
import com.velviria.almanac.base.bean.Dec
import com.velviria.almanac.base.bean.TongShengPaiPan
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.ext.join
import com.velviria.almanac.ext.joinWithComma
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockNianyuanItemBinding
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYearBinding
import com.velviria.almanac.perpetualcalendar.databinding.TongshengBlockYearContentItemBinding
import app.vip.ArchivesRepository
import vip.VipManager

class TongShengYearBinder : ItemViewBinder<TongShengYearBinder.TongShengYearItem, RecyclerHolder>() {
    override fun onBindViewHolder(holder: RecyclerHolder, item: TongShengYearItem) {
        // With no chart data the bind returns before touching any view, so a recycled holder keeps
        // the texts and visibility of the item it last showed.
        item.data ?: return
        val binding = holder.binding as TongshengBlockYearBinding
        val data2 = item.data ?: return
        // fangWei must hold at least nine entries, with index 0 going to tvfangwei01 through index
        // 8 to tvfangwei09; a null nianSui, chunGeng or fangWei throws a NullPointerException, and
        // a shorter list throws an index exception.
        binding.tvfangwei01.text = data2.nianSui!!.chunGeng!!.fangWei!![0]
        binding.tvfangwei02.text = item.data!!.nianSui!!.chunGeng!!.fangWei!![1]
        binding.tvfangwei03.text = item.data!!.nianSui!!.chunGeng!!.fangWei!![2]
        binding.tvfangwei04.text = item.data!!.nianSui!!.chunGeng!!.fangWei!![3]
        binding.tvfangwei05.text = item.data!!.nianSui!!.chunGeng!!.fangWei!![4]
        binding.tvfangwei06.text = item.data!!.nianSui!!.chunGeng!!.fangWei!![5]
        binding.tvfangwei07.text = item.data!!.nianSui!!.chunGeng!!.fangWei!![6]
        binding.tvfangwei08.text = item.data!!.nianSui!!.chunGeng!!.fangWei!![7]
        binding.tvfangwei09.text = item.data!!.nianSui!!.chunGeng!!.fangWei!![8]
        (binding.rvContent.adapter as ContentAdapter?)
                ?.resetNotify(item.data!!.nianSui!!.chunGeng!!.content)
        (binding.rvNianYun.adapter as NianYunAdapter?)
                ?.resetNotify(item.data!!.nianSui!!.nianYun!!.dec)

        // Both locks send the same event name and open the same pay flow, and the listeners are
        // set again on every bind; holder.context must be an Activity or the cast throws.
        binding.ivLock1.onClick {
            EventTracker.onEvent(holder.context, "V560_tongsheng_pay_button")
            VipManager.openPay(holder.context as Activity)
        }
        binding.ivLock2.onClick {
            EventTracker.onEvent(holder.context, "V560_tongsheng_pay_button")
            VipManager.openPay(holder.context as Activity)
        }
        // The detailed content is only shown once the current record is unlocked
        binding.run {
            // The live record must already have a value, since its id is read with a non-null
            // assertion. Both branches set all four views, one branch being the mirror of the
            // other, so a recycled holder never keeps the previous item's lock state.
            if (VipManager.isContactVip(VipManager.loadContact(ArchivesRepository.getLiveRecord().value!!.id))) {
                ivLock1.visibility = View.GONE
                ivLock2.visibility = View.GONE
                rvContent.visibility = View.VISIBLE
                rvNianYun.visibility = View.VISIBLE
            } else {
                ivLock1.visibility = View.VISIBLE
                ivLock2.visibility = View.VISIBLE
                rvContent.visibility = View.GONE
                rvNianYun.visibility = View.GONE
            }
        }
    }

    /**
     * The nested adapters are created here rather than in onBindViewHolder, so each bind only
     * swaps their data through resetNotify.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = TongshengBlockYearBinding.inflate(inflater, parent, false)
        binding.rvContent.adapter = ContentAdapter()
        binding.rvNianYun.adapter = NianYunAdapter()
        return RecyclerHolder(binding)
    }

    /**
     * Renders each year-luck entry as a title, an optional tip line built from its tags and a
     * body.
     */
    private class NianYunAdapter : BaseRecyclerAdapter<Dec>() {
        override fun onBindViewHolder(holder: RecyclerHolder, bean: Dec) {
            val binding = holder.binding as TongshengBlockNianyuanItemBinding
            binding.tvTitle.text = bean.title
            // The tip is shown only when the item has tags and hidden otherwise.
            if (bean.tag != null) {
                binding.tvTip.text = joinWithComma(bean.tag)
                binding.tvTip.visibility = View.VISIBLE
            } else {
                binding.tvTip.visibility = View.GONE
            }
            // Every string in dec goes on its own row of the body.
            binding.tvContent.text = join(bean.dec, "\n")
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerHolder {
            val binding = TongshengBlockNianyuanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecyclerHolder(binding)
        }
    }

    /**
     * Renders each content entry as a title and a body with one row per dec string, with no tip
     * line.
     */
    private class ContentAdapter : BaseRecyclerAdapter<Content>() {
        override fun onBindViewHolder(holder: RecyclerHolder, bean: Content) {
            val binding = holder.binding as TongshengBlockYearContentItemBinding
            binding.tvTitle.text = bean.title
            binding.tvContent.text = join(bean.dec, "\n")
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerHolder {
            val binding = TongshengBlockYearContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecyclerHolder(binding)
        }
    }

    /**
     * almanacData is carried with the item but is not read anywhere in this binder; only data
     * drives the block.
     */
    data class TongShengYearItem(val almanacData: AlmanacData? = null, val data: TongShengPaiPan? = null) {
        override fun toString(): String = "Item(almanacData=$almanacData, data=$data)"
    }
}
