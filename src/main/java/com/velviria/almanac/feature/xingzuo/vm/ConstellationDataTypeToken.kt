/*
 * Captures the nested BaseBean generic type so the JSON converter can rebuild it at runtime.
 */
package com.velviria.almanac.feature.xingzuo.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.bean.constellation.ConstellationData

class ConstellationDataTypeToken : TypeToken<BaseBean<BaseBean<ConstellationData>>>()
