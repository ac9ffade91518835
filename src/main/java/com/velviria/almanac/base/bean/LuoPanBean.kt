/*
 * Serializable holder for a nullable list of LuoPan entries, each made of string fields.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

class LuoPanBean : Serializable {

    var data: List<LuoPan>? = null

    /**
     * Each property starts null and has a private setter, so outside code can only read it.
     */
    class LuoPan {
        var title: String? = null
            private set
        var img: String? = null
            private set
        var type: String? = null
            private set
        var sort: String? = null
            private set
        var id: String? = null
            private set
        var tag: String? = null
            private set
        var thumbnail: String? = null
            private set
    }
}
