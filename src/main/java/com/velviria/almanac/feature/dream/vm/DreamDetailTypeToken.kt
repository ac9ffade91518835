/*
 * Keeps the BaseBean<Dream> generic type at runtime for parsing dream detail responses.
 */
package com.velviria.almanac.feature.dream.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.bean.dream.Dream

class DreamDetailTypeToken : TypeToken<BaseBean<Dream>>()
