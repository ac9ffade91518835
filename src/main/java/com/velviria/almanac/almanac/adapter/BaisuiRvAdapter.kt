/*
 * Binds each BaisuiBean row to the alc_item_baisui layout, filling age, birthday, gangzhi and
 * animal text and toggling a vertical connector line by position.
 */
package com.velviria.almanac.almanac.adapter

import android.view.View
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.BaisuiBean
import com.velviria.almanac.base.adapter.BaseRvAdapter
import java.util.HashMap

class BaisuiRvAdapter : BaseRvAdapter<BaisuiBean>() {


    override fun addTypeMap(mTypeMap: HashMap<Int, Int>) {
    }

    override fun getDefaultLayout(): Int {
        return R.layout.alc_item_baisui
    }


    override fun onDataUpdate(holder: BaseRvAdapter.Bra, position: Int, any: BaisuiBean) {

        holder.getTextView(R.id.vTvAge).text = any.age.toString()
        holder.getTextView(R.id.vTvBirthday).text = any.birthday.toString()
        holder.getTextView(R.id.vTvGangzhi).text = any.gangzhi
        holder.getTextView(R.id.vTvAnimal).text = any.animal
        // Both branches set visibility because recycled holders keep their previous state; with 5
        // items the line is hidden only at position 4.
        if(position == getMList().size-1){//最后一个，不显示竖线
            holder.getView<View>(R.id.vVLine).visibility = View.GONE;
        }else{
            holder.getView<View>(R.id.vVLine).visibility = View.VISIBLE;
        }

    }
}
