/*
 * Wraps the list of ad blocks under the data key as a Serializable object.
 */
package oms.mmc.repository.dto.model

import java.io.Serializable

data class AdDataModel(
        var data: List<AdBlockModel>
) : Serializable
