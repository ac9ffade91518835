/*
 * Nullable haul and index strings for OldYunshiBeanItem's complex field; Serializable.
 */
package com.velviria.almanac.almanac.bean

import java.io.Serializable

data class OldYunshiComplex(
        val haul: String?,
        val index: String?
) : Serializable
