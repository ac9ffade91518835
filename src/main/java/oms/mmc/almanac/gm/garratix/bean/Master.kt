package oms.mmc.almanac.gm.garratix.bean

import java.io.Serializable

/**
 * 圣机 解签 明细
 */
data class Master(var title: String?, var dec: String?): Serializable
