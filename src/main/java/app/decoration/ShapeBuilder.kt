/*
 * Builds grid and linear divider decorations, each sized in dp through its setSizeDp call.
 */
package app.decoration

import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.bus.divider.LinearDecoration

object ShapeBuilder {

    /** 网格分割线 */
    fun createGridDecoration(width: Float, height: Float) = GridDecoration().setSizeDp(width, height)

    /** 线性分割线 */
    fun createLinearDecoration(size: Float) = LinearDecoration().setSizeDp(size)

}
