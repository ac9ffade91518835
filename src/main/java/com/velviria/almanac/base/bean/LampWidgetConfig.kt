/*
 * Mutable lamp widget settings: ids, light and star images with their style ids, and a background
 * colour.
 */
package com.velviria.almanac.base.bean

data class LampWidgetConfig(var lampId: String? = null,
                            var listId: String? = null,
                            var lightImage: String? = null,
                            var lightId: Int = -1,//灯光样式id
                            var starImage: String? = null,
                            var starId: Int = -1, //星光样式id
                            var bgColor: Int = -2)
