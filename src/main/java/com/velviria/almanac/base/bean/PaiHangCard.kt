/*
 * Card holding an Int type, an optional title and a list of ShengXiaoYunShi.PaiHangDetail.
 */
package com.velviria.almanac.base.bean

data class PaiHangCard(var type: Int = 0, var title: String? = null, var list: List<ShengXiaoYunShi.PaiHangDetail>)
