package com.velviria.almanac.base.ext

import java.io.Serializable

/**
 * Holds a coroutine's outcome: on failure, bean is null and msg is set.
 */
data class CoroutineResultBean<T>(
    val bean: T?,
    val isSuccess: Boolean,
    val msg: String? = null,
    val errorCode: Int = 0
) : Serializable
