/*
 * Finds the Gregorian moments whose year, month, day and hour stem-branch pillars equal the given
 * eight characters. findYearStartTimes first lists, for each year from 1900 to 2099, the moment of
 * solar term index 2 whose lunar cyclical year matches the year pillar. The month pillar is then
 * checked against the twelve months derived from the year stem. The month branch picks a window
 * between two solar terms in each candidate year. Each day in that window is matched on its day
 * pillar, and each of its twelve two-hour slots on the hour pillar. getBranchOrder is a separate
 * helper that orders branches by stem parity.
 */
package oms.mmc.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.velviria.alg.lunar.Lunar
import oms.mmc.numerology.LunarCalendar

/**
 * @Desc 输入八字（查询出生时辰）
 */
object GanZhiTimeFinder {
    // 天干序列
    private val heavenlyStems = arrayListOf(
        "甲", "乙", "丙", "丁", "戊",
        "己", "庚", "辛", "壬", "癸"
    )

    // 地支序列
    private val earthlyBranches = arrayListOf(
        "子", "丑", "寅", "卯", "辰", "巳",
        "午", "未", "申", "酉", "戌", "亥"
    )

    /**
     * 根据年干计算十二个月的月干支（从寅月开始）
     */
    private fun getMonthGanZhiPairs(leftText: String): List<Pair<String, String>> {
        // 计算偏移量
        val offset = (heavenlyStems.indexOf(leftText) + 1) * 2

        // 计算十二个月份的天干地支组合
        return (1..12).map { monthNumber ->
            val tianGanIndex = (offset + monthNumber) % 10 - 1 // 天干手轮
            // When (offset + month) % 10 is 0, the index is -1. For example, yearGan 戊 gives
            // offset 10, so month 10 gives -1, which wraps to 9 (癸).
            val finalLeftTextIndex = if (tianGanIndex < 0) tianGanIndex + 10 else tianGanIndex
            // Month 1 maps to branch index 2 (寅), and month 12 maps to 13 − 12 = 1 (丑). With
            // yearGan 甲, offset 2 gives 丙寅 first and 丁丑 last.
            val diZhiIndex = ((monthNumber - 1) + 2).let {
                if (it >= earthlyBranches.size) it - earthlyBranches.size else it
            }
            heavenlyStems[finalLeftTextIndex] to earthlyBranches[diZhiIndex]
        }
    }

    /**
     * 根据天干获取时辰地支的排列顺序
     */
    fun getBranchOrder(tg: String): List<String> {
        val offset = heavenlyStems.indexOf(tg) // 阳干
        // An odd stem index keeps the odd-index branches 丑卯巳未酉亥, and an even one keeps 子寅辰午申戌. The
        // return@forEachIndexed calls act as a continue.
        val isOdd = offset % 2 != 0  // 阴干

        // 按索引的奇偶筛选地支
        val evenIndexSortList = ArrayList<String>(earthlyBranches.size / 2).apply {
            earthlyBranches.forEachIndexed { index, s ->
                if (isOdd) {
                    if (index % 2 == 0) return@forEachIndexed
                    add(s)
                } else {
                    if (index % 2 != 0) return@forEachIndexed
                    add(s)
                }
            }
        }

        // 轮换的位置
        val mark = (offset / 2) + 1
        // The result is the reversed list rotated right by mark. mark stays within 1..5 for any
        // listed stem, so both loops stay in bounds. For example, 丙 (index 2) gives mark 2 and
        // reversed 戌申午辰寅子, so the result is 寅子戌申午辰.
        val evenIndexSortListReverse = evenIndexSortList.asReversed()
        val evenIndexComplete = ArrayList<String>(6)

        // 先取逆向数组末尾的 mark 个元素
        for (i in (mark - 1) downTo 0) {
            evenIndexComplete.add(evenIndexSortListReverse[(evenIndexSortListReverse.size - 1) - i])
        }

        // 再按顺序取逆向数组前面的元素
        for (i in mark until evenIndexSortListReverse.size) {
            evenIndexComplete.add(evenIndexSortListReverse[i - mark])
        }
        return evenIndexComplete
    }

    // 定义查询的起始年份和结束年份
    private val startYear = 1900
    /**
     * The year scan runs from startYear up to but not including endYear, so it covers 1900 through
     * 2099.
     */
    private val endYear = 2100


    /**
     * 查询特定的年、月、日和时辰的公历对应范围
     * (根据输入的年月日时干支，获取出生年份对应的开始时间戳，再按日、时干支筛选)
     *
     * @param yearGan 年的天干
     * @param yearZhi 年的地支
     * @param monthGan 月的天干
     * @param monthZhi 月的地支
     * @param dayGan 日的天干
     * @param dayZhi 日的地支
     * @param hourGan 时辰的天干
     * @param hourZhi 时辰的地支
     * @return 合适出生时辰
     */
    fun findMatchingTimes(
        context: Context,
        yearGan: String, yearZhi: String,
        monthGan: String, monthZhi: String,
        dayGan: String, dayZhi: String,
        hourGan: String, hourZhi: String
    ): List<Long> {
        val timeList = mutableListOf<Long>()

        // 查询年柱对应的公历年份开始时间戳（根据年柱查询）
        val startTimeList = findYearStartTimes(context, yearGan, yearZhi).takeIf { it.isNotEmpty() } ?: return timeList

        // 判断月份的天干地支是否匹配（根据年柱判断）
        val monthGanZhiPairs = getMonthGanZhiPairs(leftText = yearGan).map { (gan, zhi) -> "$gan$zhi" }
        // The month pillar must be one of the twelve derived from yearGan. Passing this check also
        // guarantees monthZhi is a real branch, so its index below is never -1.
        val isGanZhiMatch = monthGanZhiPairs.contains("$monthGan$monthZhi")
        if (!isGanZhiMatch) return timeList

        // 获取月支对应的“序号”
        val branchOrder = earthlyBranches.indexOf(monthZhi)

        // 月份序号修正（寅对应的是正月）
        val finalBranchOrder = (branchOrder - 2).let { if (it < 0) it + 12 else it }

        // 定义格式化日期的格式
        val formatTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        // 遍历每个年份的开始日期
        startTimeList.forEach { startTime ->
            // 节气时间戳列表
            val solarTermList = ArrayList<Calendar>(12)

            // 获取年份
            val year = Calendar.getInstance().apply {
                timeInMillis = startTime
            }.get(Calendar.YEAR)

            // 循环生成当年的节气时间（从索引 2 开始，每隔一个取一个）
            for (solarTermIndex in 2 until 24 step 2) {
                // Indices 2, 4, …, 22 give 11 entries for this year. The two next-year entries
                // make 13, so finalBranchOrder (0..11) plus one always stays in range.
                solarTermList.add(Lunar.getSolarTermCalendar(year, solarTermIndex)) // 获取当年的节气（2月开始）
            }
            // 添加下一年的第一个节气
            solarTermList.add(Lunar.getSolarTermCalendar(year + 1, 0)) // 获取下一年的节气
            solarTermList.add(Lunar.getSolarTermCalendar(year + 1, 2))

            // 根据月支获取当前的节气时间
            val currTime = solarTermList[finalBranchOrder]
            // For example, 寅 maps to 0 and spans this year's terms 2 and 4. 丑 maps to 11 and spans
            // next year's terms 0 and 2.
            val nextTime = solarTermList[finalBranchOrder + 1]

            // 初始化循环日期，从月首开始
            val calendar = Calendar.getInstance().apply {
                // The day loop starts on the day of the month's opening term.
                timeInMillis = currTime.timeInMillis
                // Stepping back one day lets the first iteration land on the opening term's own
                // day at midnight.
                add(Calendar.DAY_OF_YEAR, -1)
            }

            // 遍历当前月份的每一天，查找符合条件的时间（从首个节气当天到下个节气当天，最多 33 天）
            repeat(33) {
                // 加一天
                calendar.add(Calendar.DAY_OF_YEAR, 1)

                // 设置为当天的 0 点时间
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                // return@repeat only skips this iteration. Days only move forward, so every later
                // iteration skips too, and at most 33 days are checked.
                if (calendar.timeInMillis >= nextTime.timeInMillis) return@repeat

                // 获取当前日期对应的农历
                val lar = LunarCalendar.calendarToLunar(calendar, false)

                // 获取当前日期的日干支
                val currDateGanZhi = Lunar.getLunarDayGanzhi(context, lar)

                // 如果根据日的干支查找，日干支相同
                val isMatchingDateGanZhi = (dayGan + dayZhi) == currDateGanZhi
                // Days past the next term are skipped above.
                if (isMatchingDateGanZhi) {
                    // 遍历时辰地支列表，若时辰干支对应，记录时间戳
                    for (i in earthlyBranches.indices) {
                        // 获取当前时辰的干支表示
                        val hourGanZhi = Lunar.getTianGanString(context, lar.cyclicalTime + i) + earthlyBranches[i].toString()

                        val currHourGanZhi = hourGan + hourZhi

                        // 如果根据时辰的干支查找，时辰干支相同
                        val isMatchingHourGanZhi = hourGanZhi == currHourGanZhi
                        // Branch index i sets the hour to 2 × i, so 子 starts at 00:00, 丑 at 02:00
                        // and 亥 at 22:00.
                        if (isMatchingHourGanZhi) {
                            // 记录日期
                            val hourCalendar = Calendar.getInstance().apply {
                                timeInMillis = calendar.timeInMillis
                                set(Calendar.HOUR_OF_DAY, i * 2) // 加上对应的时辰
                            }

                            // Hours before the opening term or from the next term on have another month pillar.
                            if (hourCalendar.timeInMillis >= currTime.timeInMillis && hourCalendar.timeInMillis < nextTime.timeInMillis) {
                                timeList.add(hourCalendar.timeInMillis)
                            }
                        }
                    }
                }
            }
        }

        // 打印查询到的时间列表
        LogUtil.log("Alder", "四柱=====>$yearGan$yearZhi ${monthGan}$monthZhi ${dayGan}$dayZhi ${hourGan}${hourZhi}   \n合适的时辰=======")
        timeList.forEach {
            LogUtil.log("Alder", formatTime.format(it))
        }
        // Years come in ascending order, and within each year the days and then the hours ascend,
        // so the returned timestamps are in ascending order.
        return timeList
    }

    // 查询特定年份天干地支对应的年份立春时间戳
    fun findYearStartTimes(context: Context, yearGan: String, yearZhi: String): List<Long> {
        // Each year adds at most one timestamp: the moment of its term index 2, and only when the
        // cyclical year at that moment spells yearGan followed by yearZhi.
        val startTimeList = mutableListOf<Long>()     // 年份的开始时间戳
        val yearGZ = "$yearGan$yearZhi"  // 天干地支
        // 遍历每个年份
        for (year in startYear..<endYear) {
            // 获取当年的立春开始时间
            val startTimeAB = Lunar.getSolarTermCalendar(year, 2) // 获取当年的节气（2月）

            // 获取该时间对应的农历年
            val lunarYear = LunarCalendar.solarToLunar(startTimeAB).cyclicalYear // 获取对应的农历

            // 当前日期农历年份干支
            val lunarGanZhi = Lunar.getCyclicalString(context, lunarYear)

            // 根据查询年支判断
            val isMarchYearGanZhi = yearGZ == lunarGanZhi
            if (isMarchYearGanZhi) {
                startTimeList.add(startTimeAB.timeInMillis)
            }
        }
        // 对当前查询时间戳序列按照时间戳的先后顺序升序排序 1900 - 2100
        startTimeList.sort()
        return startTimeList
    }
}
