package cardbean

import com.velviria.almanac.base.bean.CalendarCardBean

/**
 * The perpetual calendar's important-days card: one entry per day (name, time, days to go).
 */
class ImportantBean(val items: MutableList<CalendarCardBean.CalendarCardKind>)
