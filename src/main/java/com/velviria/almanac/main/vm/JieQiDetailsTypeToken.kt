/*
 * Captures BaseBean<JieQiDetailsData> as a runtime generic type for JSON conversion.
 */
package com.velviria.almanac.main.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.main.data.JieQiDetailsData

class JieQiDetailsTypeToken : TypeToken<BaseBean<JieQiDetailsData>>()
