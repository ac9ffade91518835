/*
 * Holds one titled widget group whose items are nested as a list of rows; every field is nullable.
 */
package com.velviria.almanac.base.bean

data class WidgetListBean(
    var id:Int?,
    var list:List<List<WidgetItemBean>>?,
    var title:String?,
    var sign:String?,
    var status:Int?
)
