/*
 * One widget item record where every field may be null; rule_config stays a raw string and is not
 * parsed here.
 */
package com.velviria.almanac.base.bean

data class WidgetItemBean(
        var app_id: String?,
        var content: String?,
        var content_type: String?,
        var desc: String?,
        var id: Int?,
        var img: String?,
        var is_vip: Int?,
        var rule_config: String?,
        var sign: String?,
        var size: Int?,
        var sort: Int?,
        var title: String?,
        var type_id: Int?
)
