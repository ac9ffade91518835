/*
 * Gson type token for parsing an ad content's extend JSON as a string list.
 */
package com.velviria.almanac.almanac.vm

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<MutableList<String>>()
