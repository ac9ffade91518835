/*
 * Serializable data class pairing a nullable customer-service entry with a required
 * show_pray_entrance flag.
 */
package com.velviria.almanac.base.bean.qifu

import java.io.Serializable

data class SuperShieldConfigData(
    val pray_customer_service: SuperShieldConfigPrayCustomerService?,
    val show_pray_entrance: Boolean
) : Serializable
