/*
 * An exception that holds a user-facing message, which is also passed to Exception, and an
 * optional numeric code.
 */
package com.velviria.almanac.mvp.exception

class DataCheckException(val error:String= "服务器繁忙，请稍后再试", val code:Int? = null):Exception(error) {

}
