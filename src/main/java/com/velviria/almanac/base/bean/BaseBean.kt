/*
 * Wraps a JSON response's code, msg and data, and httpCheck is true only when code equals the
 * string "200".
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

/**
 * 接口返回的Json数据基本格式
 */
class BaseBean<T> : Serializable {
    var code: String? = null
        private set
    var msg: String? = null
        private set
    var data: T? = null
        private set

    /**
     * 返回码是否为 200
     */
    fun httpCheck(): Boolean {
        return "200" == code
    }

}
