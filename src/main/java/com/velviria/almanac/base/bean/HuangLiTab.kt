/*
 * Fixed tab set; each object pairs a display label with a type key.
 */
package com.velviria.almanac.base.bean

/**
 * 黄历Tab集合
 */
open class HuangLiTab(val tab:String, val type:String) {
    object HuangLi : HuangLiTab("黃曆", "huangli")
    object YunChengShu : HuangLiTab("運程", "ycs")
    object ShengXiao : HuangLiTab("生肖", "shengxiao")
}
