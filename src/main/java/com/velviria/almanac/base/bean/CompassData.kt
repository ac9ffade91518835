/*
 * Serializable holder for a nullable, mutable list of Compass items.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

class CompassData : Serializable {
    var data: MutableList<Compass>? = null
}
