/*
 * Holds six nullable chart sections with private setters, so outside code can read them but not
 * assign them. One section uses MinZuTeDian, which holds a list of points. The other five share
 * XianTian, whose fields are all nullable, so readers must check each field they use.
 */
package com.velviria.almanac.base.bean

class UserChart {

    var mingZhuTeDian: MinZuTeDian? = null
        private set

    var xianTianCaiYun: XianTian? = null
        private set

    var xianTianYinYuan: XianTian? = null
        private set

    var xianTianZiNvYuan: XianTian? = null
        private set

    var xianTianShiYe: XianTian? = null
        private set

    var xianTianMingJu: XianTian? = null
        private set

    class MinZuTeDian {

        var pointList: List<String>? = null
            private set

    }

    /**
     * Numeric-looking values such as score and level stay strings, and the list fields may be null
     * rather than empty.
     */
    class XianTian {

        var score: String? = null
            private set

        var level: String? = null
            private set

        var tag: String? = null
            private set

        var way: String? = null
            private set

        var ability: String? = null
            private set

        var moneyWay: String? = null
            private set

        var advantage: List<String>? = null
            private set

        var shortcoming: List<String>? = null
            private set

        var fitType: String? = null
            private set

        var lovePattern: String? = null
            private set

        var analysis: String? = null
            private set

        var work: List<String>? = null
            private set

        var valuePerson: List<String>? = null
            private set
    }


}
