/*
 * Models a daily and weekly fortune result whose properties have private setters, so code outside
 * each class can read them but cannot assign them. Today holds per-category Scores and Week holds
 * per-category Figures. Both are looked up by ScoreType, whose index selects a list position.
 * These lookups return null instead of throwing when the list is null or too short.
 */
package com.velviria.almanac.base.bean

import com.velviria.almanac.expansion.ListJoiner

class FortuneData {
    var today: Today? = null
        private set
    var week: Week? = null
        private set

    class Today {
        var generalComment: String? = null
            private set
        var figures: List<Any>? = null
            private set
        var labels: List<Any>? = null
            private set
        var negativeEnergy: List<String?>? = null
            private set
        var negativeType: String? = null
            private set
        var positiveEnergy: List<String?>? = null
            private set
        var positiveType: String? = null
            private set
        var scores: List<Scores>? = null
            private set
        var tag: String? = null
            private set
        var tips: List<Tips>? = null
            private set
        var goodLuck: GoodLuck? = null
            private set

        /**
         * A null list counts as size 0, so scores!! is only reached when the list exists; e.g.
         * three scores and key CaiYun (index 3) gives 3 > 3, which is false, so the method returns
         * null.
         */
        fun getScore(key: ScoreType): Scores? {
            if ((scores?.size ?: 0) > key.index) {
                return scores!![key.index]
            }
            return null
        }
    }

    class Week {
        var tag: String? = null
            private set
        var figures: List<Figures>? = null
            private set
        var labels: List<Any>? = null
            private set
        var mostTime: List<Any>? = null
            private set
        var yunShi: List<Any>? = null
            private set

        /**
         * With no argument it uses Zonghe (index 0), so it returns the first entry whenever the
         * list is non-empty.
         */
        fun getFigures(type: ScoreType = ScoreType.Zonghe): Figures? {
            if ((figures?.size ?: 0) > type.index) {
                return figures!![type.index]
            }
            return null
        }
    }

    /**
     * Each index is a position in the scores or figures lists, from 0 to 5; every constant carries
     * its own index, so reordering the constants does not change the lookups.
     */
    enum class ScoreType(val index: Int) {
        Zonghe(0), GanQing(1), ShiYe(2), CaiYun(3), ChuXing(4), JianKang(5)
    }

    class Figures {
        var title: String? = null
            private set
        var current: String? = null
            private set
        var labels: List<String>? = null
            private set
        var comment: List<String?>? = null
            private set
        var scores: List<Int>? = null
            private set
    }

    class Scores {
        var score = 0
            private set
        var title: String? = null
            private set
        var desc: List<String?>? = null
            private set

        /**
         * Joins desc with commas through ListJoiner on every read, and desc is passed as is even
         * when it is null.
         */
        val descStr: String
            get() {
                return ListJoiner.join(desc, ",")
            }
    }

    class Tips {
        var title: String? = null
            private set
        var value: String? = null
            private set
        var analysis: String? = null
            private set
    }

    class GoodLuck {
        var title: String? = null
            private set
        var dec: Desc? = null
            private set
    }

    class Desc {
        var title: String? = null
            private set
        var url: String? = null
            private set
        var content: String? = null
            private set
    }
}
