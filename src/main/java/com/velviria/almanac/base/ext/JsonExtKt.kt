/*
 * Serializes any object to JSON with a fresh default Gson instance.
 */
package com.velviria.almanac.base.ext

import com.google.gson.Gson

fun Any.toJsonString(): String {
    return Gson().toJson(this)
}
