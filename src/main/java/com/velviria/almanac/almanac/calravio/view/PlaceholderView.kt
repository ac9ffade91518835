/*
 * A card with no content of its own: binding and clicks go straight to BaseCardView, so it only
 * fills a slot in the list.
 */
package com.velviria.almanac.almanac.calravio.view

import android.content.Context
import android.view.View
import card.BaseCardView
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder

class PlaceholderView(context: Context) : BaseCardView(context) {

    override fun bind(holder: ViewHolder?, data: Any?, position: Int) {
        super.bind(holder, data, position)
    }
    
    override fun onClick(v: View?) {
        super.onClick(v)
    }
}
