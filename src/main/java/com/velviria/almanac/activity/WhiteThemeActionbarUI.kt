/*
 * Open activity base that uses android white for layout ids and calls setTheme(true) on any
 * titleHelper after either setContentView overload.
 */
package com.velviria.almanac.activity

import android.view.View
import com.velviria.almanac.base.activity.FullActionBarUI

open class WhiteThemeActionbarUI : FullActionBarUI() {

    override fun setContentView(layoutResId: Int) {
        super.setFullDefaultContentView(android.R.color.white, layoutResId)
        titleHelper?.setTheme(true)
    }

    override fun setContentView(view: View) {
        // The View overload uses the plain superclass setContentView, not
        // setFullDefaultContentView.
        super.setContentView(view)
        titleHelper?.setTheme(true)
    }
}
