/*
 * Binds AudioSource rows to an audio item layout showing a playing animation, the source title and
 * a formatted listener count.
 */
package com.velviria.almanac.almanac.adapter

import android.view.ViewGroup
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacLuopanAudioItemBinding
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.AudioSource
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.glide.loadSvga

class LuoPanAudioAdapter : BaseRecyclerAdapter<AudioSource>() {
    /**
     * Holds only the most recently inflated binding; onBindViewHolder uses the holder's own binding.
     */
    private lateinit var mainBinding: AlmanacLuopanAudioItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerHolder {
        mainBinding = AlmanacLuopanAudioItemBinding.inflate(parent.layoutInflater)
        return RecyclerHolder(mainBinding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, bean: AudioSource) {
        // Creates a fresh binding on the holder's own view instead of reading mainBinding, so each
        // row updates only its own views.
        AlmanacLuopanAudioItemBinding.bind(holder.itemView).apply {
            ivGif.loadSvga("playing.svga")
            tvFmName.text = bean.title
            // The listener count is formatted into the base_audio_listener_num string with
            // bean.number as its argument.
            tvListenerNum.text = holder.context.getString(R.string.base_audio_listener_num, bean.number)
        }
    }
}
