/*
 * Mutable widget settings (style, icon, content type, colours); a data class, so compared and
 * copied by value.
 */
package com.velviria.almanac.base.bean

data class GarraTixWidgetConfig(var style: Int = 0,
                                var icon: String? = null,
                                var contentType: String? = null,
                                var bgColor: Int = -2,
                                var textColor: Int = -2)
