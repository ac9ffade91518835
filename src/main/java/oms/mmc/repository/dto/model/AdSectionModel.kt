/*
 * Serializable holder for the AdContentModel list of one section.
 */
package oms.mmc.repository.dto.model

import java.io.Serializable

data class AdSectionModel(
    var data: List<AdContentModel>
): Serializable
