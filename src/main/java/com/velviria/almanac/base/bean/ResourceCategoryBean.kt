/*
 * Pairs a drawable resource id with a string resource id; extra is the only settable field.
 */
package com.velviria.almanac.base.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ResourceCategoryBean(@field:DrawableRes @param:DrawableRes val resource: Int,
                           @field:StringRes @param:StringRes val text: Int) {
    var extra: String? = null

}
