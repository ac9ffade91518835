package com.velviria.almanac.expansion

import com.velviria.almanac.fateYunshi.bean.JieQiHealth
import com.velviria.almanac.util.res.GsonUtils

/**
 * 节气养生数据的JSON形式（节气详情页按 SolarTermsHealthData 解析）
 */
fun toLabel(health: JieQiHealth): String = GsonUtils.toJson(health)
