package oms.mmc.almanac.gm.garratix.bean

import java.io.Serializable

/**
 * 凡机 解签 明细
 */
data class Oneself(var fanshizuoshi: QianContent?, var jieqian: QianContent?, var qianwen: QianContent?): Serializable
