/*
 * Closed set of day categories, each a singleton carrying the Chinese display label shown for it.
 */
package com.velviria.almanac.almanac.zeri.vm

sealed class DayType(val label: String) {
    object LegalHoliday : DayType("法定假日")
    object Saturday : DayType("周六")
    object Sunday : DayType("周日")
    object Weekend : DayType("周末")
    object Workday : DayType("工作日")
    object Festival : DayType("节日")
}
