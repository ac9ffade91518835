/*
 * Groups four lists, caiyun, jiankang, shiye and zonghe, in one immutable data class.
 */
package com.velviria.almanac.base.bean

data class QifuFateBean(val caiyun: List<Caiyun>,
                        val jiankang: List<Jiankang>,
                        val shiye: List<Shiye>,
                        val zonghe: List<Zonghe>)
