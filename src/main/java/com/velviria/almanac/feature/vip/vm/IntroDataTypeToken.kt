/*
 * Captures the full generic type BaseBean<VipIntroData>, which JsonConverter needs to parse the
 * VIP home response.
 */
package com.velviria.almanac.feature.vip.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.feature.vip.bean.VipIntroData

class IntroDataTypeToken : TypeToken<BaseBean<VipIntroData>>()
