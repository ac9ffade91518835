package com.velviria.almanac.base.util

import java.io.Serializable

/**
 *
 * 返回的数据对象
 */


data class CoroutineResultBean<T>(
    /**
     * 数据对象
     */
    val bean: T?,
    /**
     * 是否请求成功
     */
    val isSuccess: Boolean,
    /**
     * 若isSuccess==false 失败的错误信息
     */
    val msg: String? = null,
    /**
     * 若isSuccess==false 失败的错误码
     */
    val errorCode: Int = 0
) : Serializable
