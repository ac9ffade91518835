/*
 * Nullable haul and index strings for OldYunshiBeanItem's body field; Serializable.
 */
package com.velviria.almanac.almanac.bean

import java.io.Serializable

data class OldYunshiBody(
        val haul: String?,
        val index: String?
) : Serializable
