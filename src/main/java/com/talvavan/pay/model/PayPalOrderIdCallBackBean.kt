package com.talvavan.pay.model

import java.io.Serializable

//得到paypal订单id的回调
data class PayPalOrderIdCallBackBean(
    var channelId: String = "",
    var v3OrderId: String = "",//v3版本的orderId
    var payPalOrderId: String = ""//paypal订单号
) : Serializable
