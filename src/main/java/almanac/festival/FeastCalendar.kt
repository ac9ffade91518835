/*
 * Collects the festivals from the given day through the end of its month into FeastDetails, one
 * per festival, each stamped with its day's solar date. The passed calendar is advanced in place.
 * For example, starting on day 30 of a 31-day month, two days are read and the calendar ends on
 * the next month's first day.
 */
package almanac.festival

import android.content.Context
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.FeastDetails
import java.util.Calendar

object FeastCalendar {
    fun getMonthFeasts(context: Context, calendar: Calendar): List<FeastDetails> {
        // 当前月剩余的天数
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)
        // Days with a null festival list add nothing, so the result may be empty.
        val list: MutableList<FeastDetails> = mutableListOf()

        // 遍历当前月，取出节日
        for (i in 0..max) {
            // 获取万年历的数据
            val data = AlmanacDataManager.getAlmanacData(context, calendar)
            val festivalList = data.festivalList
            if (festivalList != null) {
                for (feast in festivalList) {
                    val f = FeastDetails(feast)
                    f.year = data.solarYear
                    f.month = data.solarMonth
                    f.day = data.solarDay
                    f.calendar = data.solar

                    list.add(f)
                }
            }
            calendar.add(Calendar.DATE, 1)
        }
        return list
    }
}
