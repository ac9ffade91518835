package com.velviria.almanac.main.data

import java.io.Serializable

//声音选项
data class NotifyVoice(
    var id: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var file: String? = null
) : Serializable
