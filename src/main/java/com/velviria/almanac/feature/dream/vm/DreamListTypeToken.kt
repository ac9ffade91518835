/*
 * Keeps the BaseBean<List<Dream>> generic type at runtime for parsing dream search results.
 */
package com.velviria.almanac.feature.dream.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.bean.dream.Dream

class DreamListTypeToken : TypeToken<BaseBean<List<Dream>>>()
