package oms.mmc.almanac.gm.garratix.bean

import java.io.Serializable

/**
 * 灵签 详情
 */
data class GarraTixDetail(var oneself: Oneself?, var master: Master?): Serializable
