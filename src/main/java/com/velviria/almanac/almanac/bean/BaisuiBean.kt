/*
 * Holds an age, an Int birthday and nullable gangzhi and animal strings.
 */
package com.velviria.almanac.almanac.bean

data class BaisuiBean(
    var age: Int,
    var birthday: Int,
    var gangzhi: String?,
    var animal: String?
)
