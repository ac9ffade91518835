/*
 * Pairs a Feast with optional FestivalsBody info and a mutable date; year, month and day start at
 * 1, and calendar starts at the current time.
 */
package com.velviria.almanac.base.bean

import com.velviria.almanac.base.algorithmic.modul.FestivalsBody
import com.velviria.feast.core.Feast
import java.util.Calendar

class FeastDetails(val feast: Feast,var info:FestivalsBody?=null){
    var year = 1
    var month = 1
    var day = 1
    var calendar: Calendar = Calendar.getInstance()

}
