/*
 * Gson type token for a BaseBean whose payload is a String.
 */
package com.velviria.almanac.almanac.luopan.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.bean.BaseBean

class BaseBeanStringType : TypeToken<BaseBean<String>>()
