package oms.mmc.almanac.gm.garratix.bean

import java.io.Serializable

/**
 * 解签 解列 文案
 */
data class QianContent(var lists: List<String>?, var title: String?): Serializable
