/*
 * Subclassing TypeToken captures the ExtraData type so Gson's fromJson can deserialize into it.
 */
package com.velviria.almanac.feature.vip.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.feature.vip.binder.VipNewUserBinder

class ExtraDataTypeToken : TypeToken<VipNewUserBinder.ExtraData>()
