/*
 * Wraps a YunshiData payload with ret, msg, subCode and subMsg status fields, all nullable; equals
 * and hashCode are written out to compare all five.
 */
package com.velviria.almanac.almanac.calravio.bean

import java.io.Serializable

//测算
data class NewYunshiBean(
    val data: YunshiData?,
    val msg: String?,
    val ret: Int?,
    val subCode: String?,
    val subMsg: String?
):Serializable {
    override fun toString(): String {
        return "NewYunshiBean(data=$data, msg=$msg, ret=$ret, subCode=$subCode, subMsg=$subMsg)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewYunshiBean

        if (data != other.data) return false
        if (msg != other.msg) return false
        if (ret != other.ret) return false
        if (subCode != other.subCode) return false
        if (subMsg != other.subMsg) return false

        return true
    }

    override fun hashCode(): Int {
        // data.hashCode() on a nullable value gives 0 for null, so an all-null bean hashes to 0;
        // with only ret = 1 the steps give 0, 0, 1, 31, 961.
        var result = data.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (ret ?: 0)
        result = 31 * result + (subCode?.hashCode() ?: 0)
        result = 31 * result + (subMsg?.hashCode() ?: 0)
        return result
    }
}
