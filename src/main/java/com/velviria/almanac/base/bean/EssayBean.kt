/*
 * Mutable holder for one page of essays, with paging counters and a nullable list.
 */
package com.velviria.almanac.base.bean

/**
 * One page of the information server's essays (`/app/information/essay`, `ApiClient.loadEssays`).
 */
class EssayBean {
    var data: DataBean? = null

    class DataBean {
        var current_page = 0
        var total_page = 0
        var list: MutableList<Essay>? = null

        /**
         * Page 2 of 3 gives true, while 3 of 3 or the defaults 0 and 0 give false.
         */
        fun hasNext(): Boolean {
            return current_page < total_page
        }

        class Essay {
            var title: String? = null
            var created_at: String? = null
            var keywords: String? = null
            var url: String? = null
        }
    }
}
