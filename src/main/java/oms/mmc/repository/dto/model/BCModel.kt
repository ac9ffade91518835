/*
 * Serializable response envelope: optional BCTimingModel data, a message and a code.
 */
package oms.mmc.repository.dto.model

import java.io.Serializable

data class BCModel(
    var data: BCTimingModel?,
    var msg: String,
    var code: Int
): Serializable
