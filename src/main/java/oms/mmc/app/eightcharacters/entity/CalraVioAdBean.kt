/*
 * Serializable holder of an ad's content type and content, plus a settable title.
 */
package oms.mmc.app.eightcharacters.entity

import java.io.Serializable

data class CalraVioAdBean(
    val contentType: String,
    val content: String,
) : Serializable {
    var title: String? = null
}
