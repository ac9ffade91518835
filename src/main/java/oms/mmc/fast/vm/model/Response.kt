/*
 * Holds one request result: nullable data plus an optional throwable, where isSuccessful is true
 * exactly when throwable is null.
 */
package oms.mmc.fast.vm.model

import java.io.Serializable

/**
 * description: 请求结果类
 */
class Response<T>(
    var data: T?,
    throwable: Throwable?
) : Serializable {
    var throwable: Throwable?
    var core = 0
    var msg: String = ""
    val isSuccessful: Boolean
        get() = throwable == null

    init {
        this.throwable = throwable
    }
}
