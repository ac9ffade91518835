/*
 * Gson TypeToken that captures the Extend type for parsing JSON into Extend.
 */
package com.velviria.almanac.main

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.bean.Extend

class ExtendTypeToken : TypeToken<Extend>()
