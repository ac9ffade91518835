/*
 * Pairs a FeiXingMode with an Int img; only textColor is mutable, and equality is by identity.
 */
package com.velviria.almanac.base.bean.setting

import com.velviria.almanac.setting.FeiXingMode

class FeiXingModeData(val mode: FeiXingMode, val img: Int, var textColor: Int)
