/*
 * Binds LuckListData rows to the luck-picture layout, loading the cover image with Glide and
 * showing the first part of the payment time.
 */
package com.velviria.almanac.almanac.adapter

import android.app.Activity
import com.bumptech.glide.Glide
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.adapter.BaseRvAdapter
import com.velviria.almanac.base.bean.LuckListData
import java.util.HashMap

class MyLuckPicRvAdapter : BaseRvAdapter<LuckListData>() {


    override fun addTypeMap(mTypeMap: HashMap<Int, Int>) {
    }

    override fun getDefaultLayout(): Int {
        return R.layout.alc_item_my_luck_pic
    }


    override fun onDataUpdate(holder: BaseRvAdapter.Bra, position: Int, any: LuckListData) {

        // Nothing is bound when the context is null or is not an Activity.
        if(mContext==null)   return

        if(mContext is Activity){
            val strImg = any.image_url ?: ""  //当为null 的时候 为空

            val back = strImg.replace("\\", "")
            // Backslashes are stripped from the URL before loading, and a null image_url loads an
            // empty string.
            mContext?.let { Glide.with(it).load((any.image_url ?: "").replace("\\", "")).into(holder.getImageView(R.id.vImgCover)) }

            any.paid_at?.let {
                // This return exits onDataUpdate itself. A paid_at containing a space shows only
                // the text before the first space; one without a space leaves the time text
                // unchanged.
                if(it.indexOf(" ")==-1) return

                val split = it.split(" ");
                var paidTime = holder.getTextView(R.id.vTvTime)
                paidTime.text = split[0]
            }
        }
    }

}
