package com.velviria.almanac.expansion

import com.velviria.almanac.util.res.GsonUtils

/**
 * 对象的JSON形式（供克隆时重新解析）
 */
fun Any.getExtendJson(): String? = GsonUtils.toJson(this)
