/*
 * Dialog dismiss listener whose onDismiss does nothing.
 */
package com.velviria.almanac.main

import com.velviria.almanac.main.dialog.HomeRecommendDialog

class DismissListener : HomeRecommendDialog.DismissListener {
    override fun onDismiss() { /* 忽略 */
    }
}
