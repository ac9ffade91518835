/*
 * Gson type token describing a list of CompassParseData entries.
 */
package com.velviria.almanac.almanac.luopan.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.almanac.bean.CompassParseData

class CompassParseListType : TypeToken<List<CompassParseData>>()
