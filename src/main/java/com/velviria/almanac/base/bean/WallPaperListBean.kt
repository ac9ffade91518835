/*
 * Groups a nullable list of WallPaper entries under a name and type.
 */
package com.velviria.almanac.base.bean

import java.util.ArrayList

data class WallPaperListBean(
        var list: ArrayList<WallPaper>?,
        var name: String?,
        var type: Int?
)
