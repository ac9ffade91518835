/*
 * Shows archive records as rows, marking the record that ArchivesRepository holds as live and
 * showing name, birthday, a gender avatar and bought services. A tap and a long press both go to
 * onItemLongClick, and the Boolean tells them apart: true for a long press, false for a tap. The
 * menu button opens PayMenuDialog for the row's record.
 */
package com.velviria.almanac.feature.archives.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.parseDate
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.archives.dialog.PayMenuDialog
import com.velviria.almanac.feature.databinding.ArchivesItemUserBinding
import app.vip.ArchivesRepository
import ui.text.appendColored

/**
 * 档案列表 Adapter
 */
class ArchivesAdapter(
    val onItemLongClick: (Boolean, RecordModel) -> Unit,
) : BaseBindingAdapter<RecordModel, ArchivesItemUserBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ArchivesItemUserBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: RecyclerHolder,
        binding: ArchivesItemUserBinding,
        data: RecordModel,
    ) {
        // The tvSimple tag shows only on the record whose id is "example".
        binding.tvSimple.isVisible = data.id == "example"
        // The live record's value must be non-null here, or the !! throws NullPointerException
        // while binding.
        binding.ivCheck.isSelected = data.id == ArchivesRepository.getLiveRecord().value!!.id
        binding.tvName.text = data.name
        // The birthday is stored as yyyyMMddHHmmss, so "19900315083000" shows as "1990年03月15日08时";
        // a null birthday, or a null from the parse step, leaves the text null.
        binding.tvBirthday.text = data.birthday?.parseDate("yyyyMMddHHmmss")
            ?.formatDate("yyyy年MM月dd日HH时")

        // 如果是男，使用男的头像
        if (data.isMale) {
            binding.ivAvatar.setImageResource(R.mipmap.archives_avatar_man)
            binding.ivSex.setImageResource(R.drawable.alc_icon_male)
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.archives_avatar_woman)
            binding.ivSex.setImageResource(R.drawable.alc_icon_female)
        }

        val isPurchased = ArchivesRepository.isPurchased(data)
        // The buy section shows only for a record that is not purchased and has at least one
        // service.
        binding.clBuy.isVisible = !isPurchased && data.services != null
                && !data.services?.list.isNullOrEmpty()
        // Service titles follow the prefix in color, one space apart, for example "已购项目：A B"; with
        // no services only the prefix shows.
        val pays = SpannableStringBuilder("已购项目：")
        data.services?.list?.forEachIndexed { index, _it ->
            if (index > 0) {
                pays.append(" ")
            }
            appendColored(pays, _it.title, Color.parseColor("#ff825a"))
        }
        binding.tvPayServices.text = pays
        binding.btnMenus.setClickListener {
            PayMenuDialog.newInstance(data)
                .showNow(it)
        }

        binding.root.setOnLongClickListener {
            onItemLongClick(true, data)
            // Returning true consumes the long press, so the tap listener below does not also
            // fire.
            true
        }
        binding.root.setClickListener {
            onItemLongClick(false, data)
        }
    }
}
