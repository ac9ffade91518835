/*
 * Holds optional female and male strings, each defaulting to null when omitted.
 */
package com.velviria.almanac.almanac.bean

data class PersonalAdvice(val female: String? = null,
                          val male: String? = null)
