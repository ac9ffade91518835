/*
 * Holds a totalTip string and a list of ReportProduct entries, all nullable and read-only from
 * outside because their setters are private.
 */
package com.velviria.almanac.base.bean

class ReportProductBean {

    var totalTip: String? = null
        private set
    var list: List<ReportProduct>? = null
        private set

    class ReportProduct {
        var title: String? = null
            private set
        var subtitle: String? = null
            private set
        var url: String? = null
            private set
        var icon: String? = null
            private set
        /**
         * Counts are kept as strings, not numbers.
         */
        var evaluatedNum: String? = null
            private set
        var testedNum: String? = null
            private set
    }
}
