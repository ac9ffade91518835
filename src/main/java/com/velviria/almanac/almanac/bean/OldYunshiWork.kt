/*
 * Nullable haul and index strings for OldYunshiBeanItem's work field; Serializable.
 */
package com.velviria.almanac.almanac.bean

import java.io.Serializable

data class OldYunshiWork(
        val haul: String?,
        val index: String?
) : Serializable
