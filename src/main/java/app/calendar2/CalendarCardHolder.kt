package app.calendar2

import com.velviria.almanac.base.bean.CalendarCardBean

/**
 * @param cards 日历卡片样式
 */
class CalendarCardHolder (
    val cards: MutableList<CalendarCardBean.CalendarCardKind>? = null
)
