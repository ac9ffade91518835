/*
 * Binds DimuBean rows to the alc_item_dimu layout with a name and an image.
 */
package com.velviria.almanac.almanac.adapter

import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.DimuBean
import com.velviria.almanac.base.adapter.BaseRvAdapter
import java.util.HashMap

class DimuRvAdapter : BaseRvAdapter<DimuBean>() {

    override fun addTypeMap(mTypeMap: HashMap<Int, Int>) {
    }

    override fun getDefaultLayout(): Int {
        return R.layout.alc_item_dimu
    }

    override fun onDataUpdate(holder: BaseRvAdapter.Bra, position: Int, any: DimuBean) {
        holder.getTextView(R.id.vTvName).text = any.name
        // imageUrl is passed to setImageResource, so it holds a drawable resource id, not a URL
        // string.
        holder.getImageView(R.id.vRimgDimu).setImageResource(any.imageUrl)
    }

}
