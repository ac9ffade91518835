/*
 * Wraps a Feast with a FestivalType, that type's text, and the Calendar and Lunar date it falls
 * on. One constructor copies an existing Feast's id, level, types and name. The other builds an
 * entry from a bare name, with zeroed base fields and id -1. isJieQi, jieQiIndex and isSubscribed
 * start as false, -1 and false and are set by callers.
 */
package com.velviria.almanac.base.bean

import com.velviria.alg.lunar.Lunar
import com.velviria.feast.core.Feast
import java.util.Calendar

open class NewFeast : Feast {
    constructor(type: FestivalType, feast: Feast, calendar: Calendar, lunar: Lunar) : super(
        feast.id,
        feast.level,
        feast.festivalType,
        feast.dateType,
        feast.name
    ) {
        this.type = type
        this.typeName = type.text
        this.calendar = calendar
        this.lunar = lunar
        this.id = feast.id
    }

    constructor(type: FestivalType, feastName: String, calendar: Calendar, lunar: Lunar) : super(
        0,
        0,
        0,
        0,
        feastName
    ) {
        // -1 sets name-only entries apart from copied ones, which keep the source Feast's id.
        this.id = -1
        this.type = type
        this.typeName = type.text
        this.calendar = calendar
        this.lunar = lunar
    }

    val type: FestivalType
    val typeName: String
    val calendar: Calendar
    val lunar: Lunar

    var isJieQi = false
    var jieQiIndex = -1

    var isSubscribed = false //是否是已订阅的节日

}
