/*
 * Gson type token for parsing an ad block's extend JSON as a HuangLiTypeBlockFilter.
 */
package com.velviria.almanac.almanac.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.almanac.bean.HuangLiTypeBlockFilter

class FilterTypeToken : TypeToken<HuangLiTypeBlockFilter>()
