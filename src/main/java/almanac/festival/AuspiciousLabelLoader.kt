/*
 * Builds the auspicious labels for a date: it reads label names from a string array, keeps the
 * positions returned by the dispatcher, matches them against the day's yi entries, then scores
 * each match and sorts by score. If a birthday is given and its zodiac clashes with the day's, the
 * list comes back empty.
 */
package almanac.festival

import android.content.Context
import android.util.SparseArray
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.base.R
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.zeri.AuspiciousLabel
import com.velviria.almanac.expansion.ListJoiner
import compare.TimeComparison
import score.ScoreCalculator
import services.AppServices
import java.util.Calendar

/**
 * 获取吉利标签数据
 */
object AuspiciousLabelLoader {
    fun getAuspiciousLabels(context: Context, date: Calendar, birthday: Calendar?): List<AuspiciousLabel> {
        val enLabels = context.resources.getStringArray(R.array.almanac_yiji_list)
        // Only these positions are kept, and each one must be a valid index into enLabels or the
        // lookup below throws.
        val yiLabelIndex = AppServices.getInstance().actionDispatcher.getTimeIndexes(2)
        val yiLabels = SparseArray<String>()
        for (item in yiLabelIndex) {
            yiLabels.put(item, enLabels[item])
        }
        val highLabels: MutableList<AuspiciousLabel> = ArrayList()
        val data = AlmanacDataManager.getAlmanacDataWithCache(context, date, true)
        if (birthday != null) {
            // 当日生肖与出生年生肖相冲时不返回标签
            val animalIndex = (data.animal + 6) % 12
            val birthdayAnimalIndex = Lunar.getAnimalIndex(birthday[Calendar.YEAR])
            if (animalIndex == birthdayAnimalIndex) {
                return highLabels
            }
        }
        // A null split result falls back to an empty list, so no labels are produced.
        val yi = ListJoiner.split(data.yidata?.toString(), "#") ?: ArrayList()
        val temp: MutableList<String> = ArrayList()
        for (y in yi) {
            // Entries that are not among the allowed label names are dropped, but a name repeated
            // in yi is kept each time it appears.
            if (ListJoiner.indexOfValue(yiLabels, y) != -1) {
                temp.add(y)
            }
        }
        for (y in temp) {
            val ql = AuspiciousLabel()
            ql.labelParentIndex = 2
            ql.labelIndex = ListJoiner.indexOfValue(yiLabels, y)
            ql.name = y
            ql.score = ScoreCalculator.calculateScore(data, y)
            highLabels.add(ql)
        }
        if (highLabels.size > 1) {
            highLabels.sortWith(ScoreComparator())
        }
        return highLabels
    }

    /**
     * Swapping the arguments sorts the list in the reverse of TimeComparison.compareScores's
     * order.
     */
    internal class ScoreComparator : Comparator<AuspiciousLabel> {
        override fun compare(o1: AuspiciousLabel, o2: AuspiciousLabel): Int {
            return TimeComparison.compareScores(o2.score, o1.score)
        }
    }
}
