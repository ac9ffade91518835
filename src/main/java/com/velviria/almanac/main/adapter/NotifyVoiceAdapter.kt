/*
 * Lists notification sounds as a single-choice list keyed by the sound id held in currentVoice.
 * Binding picks an icon by id and marks the name, icon and check views selected only on the row
 * whose id equals currentVoice. A row click stores its id, which redraws every row so the earlier
 * choice clears, and then passes the chosen item to onItemCheck.
 */
package com.velviria.almanac.main.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.main.R
import com.velviria.almanac.main.data.NotifyVoice
import com.velviria.almanac.main.databinding.MainItemVoiceBinding

class NotifyVoiceAdapter(val onItemCheck: (NotifyVoice) -> Unit) : BaseBindingAdapter<NotifyVoice, MainItemVoiceBinding>()
{
    @SuppressLint("NotifyDataSetChanged")
    var currentVoice = 0
        set(value)
        {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding
    {
        return MainItemVoiceBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, binding: MainItemVoiceBinding, data: NotifyVoice)
    {
        binding.tvName.text = data.name

        // Ids -2, -1 and 0 get the mute, vibrate and default selector icons; any other id uses the
        // music icon.
        when (data.id)
        {
            -2 -> binding.ivIcon.setImageResource(R.drawable.main_selector_voice_mute)
            -1 -> binding.ivIcon.setImageResource(R.drawable.main_selector_voice_vibrate)
            0 -> binding.ivIcon.setImageResource(R.drawable.main_selector_voice_default)
            else -> binding.ivIcon.setImageResource(R.drawable.main_selector_voice_music)
        }

        binding.tvName.isSelected = currentVoice == data.id
        binding.ivIcon.isSelected = currentVoice == data.id
        binding.ivCheck.isSelected = currentVoice == data.id

        binding.root.onClick {
            currentVoice = data.id
            onItemCheck(data)
        }
    }
}
