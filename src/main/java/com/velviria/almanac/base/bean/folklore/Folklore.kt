/*
 * Serializable record of one folklore entry, holding its module, module description, shi_chen
 * value and content text.
 */
package com.velviria.almanac.base.bean.folklore

import java.io.Serializable

/**
 * Every field defaults to null, so an empty instance can be built first and filled in later.
 */
data class Folklore(
    var module: String? = null,
    var module_desc: String? = null,
    var shi_chen: String? = null,// 时辰
    var content: String? = null
) : Serializable
