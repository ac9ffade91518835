/*
 * Page counters, all 0 by default, with two checks for whether more pages remain.
 */
package com.velviria.almanac.base.bean

import kotlin.math.max

class Pager {
    val current_page = 0 //当前页
    val next_page = 0 //下一页
    val prev_page = 0//上一页
    val first_page = 0 //首页
    val last_page = 0//尾页
    val page_size = 0//每页显示数量
    val total_page = 0//总页数
    val total_count = 0//总数据条数

    /**
     * False when both counts are 0 or on the last page, e.g. page 3 of 3.
     */
    fun hasNext(): Boolean {
        return current_page < total_page
    }

    companion object{
         val SIZE = 10 //每页数量
    }
    /**
     * A current below 1 counts as 1: current 2, size 10, total 25 gives 20 < 25, true.
     */
    fun checkTotalCount(current: Int, size: Int = SIZE): Boolean {
        return max(1, current) * size < total_count
    }

}
