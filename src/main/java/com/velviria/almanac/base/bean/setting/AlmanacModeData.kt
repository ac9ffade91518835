/*
 * Pairs an AlmanacMode with an Int img; only textColor is mutable, and equality is by identity.
 */
package com.velviria.almanac.base.bean.setting

import com.velviria.almanac.almanac.AlmanacMode

class AlmanacModeData(val mode: AlmanacMode, val img: Int, var textColor: Int)
