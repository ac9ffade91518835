/*
 * Turns an OkHttp response body into T with a new Gson, streaming from the body's character
 * stream. An explicit type takes precedence over clazz.
 */
package com.velviria.almanac.base.ext

import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import app.download.ResponseParser

import okhttp3.Response

class GsonResponseConverter<T>(private val type: Type?) : ResponseParser<T> {

    private var clazz: Class<T>? = null
    override fun parse(response: Response): T? {
        // A missing body gives null without reading or closing the response.
        val body = response.body ?: return null
        val gson = Gson()
        val jsonReader = JsonReader(body.charStream())
        val clazz = this.clazz
        val value: T? = if (type != null) {//TypeToken
            gson.fromJson<T>(jsonReader, type)
        } else if (clazz != null) {// clazz
            gson.fromJson<T>(jsonReader, clazz)
        } else {// 未指定类型时，取父类的泛型参数
            val genType = GsonResponseConverter::class.java.genericSuperclass as ParameterizedType?
            val params = genType!!.actualTypeArguments
            val type: Type = params[0]
            gson.fromJson(jsonReader, type)
        }
        // Closes the response once parsing returns, which releases its body.
        response.close()
        return value
    }

}
