/*
 * Holds one record whose fields are all nullable: text fields, a Long date, a list of number
 * strings and five nested haul/index objects that are Serializable too.
 */
package com.velviria.almanac.almanac.bean

import java.io.Serializable

data class OldYunshiBeanItem(
        val analysis: String?,
        val bad: String?,
        val body: OldYunshiBody?,
        val color: String?,
        val complex: OldYunshiComplex?,
        val date: Long?,
        val day: String?,
        val dress: String?,
        val food: String?,
        val good: String?,
        val love: OldYunshiLove?,
        val money: OldYunshiMoney?,
        val number: List<String>?,
        val work: OldYunshiWork?
) : Serializable
