/*
 * Open activity base whose setContentView(layoutResId) passes the layout and alc_base_colorPrimary
 * to setFullDefaultContentView, then calls setTheme(false) on any titleHelper.
 */
package com.velviria.almanac.activity

import com.velviria.almanac.base.R
import com.velviria.almanac.base.activity.FullActionBarUI

open class ThemeActionbarUI : FullActionBarUI() {

    override fun setContentView(layoutResId: Int) {
        super.setFullDefaultContentView(R.color.alc_base_colorPrimary, layoutResId)
        titleHelper?.setTheme(false)
    }
}
