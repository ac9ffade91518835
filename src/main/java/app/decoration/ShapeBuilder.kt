package app.decoration

import com.velviria.almanac.divider.GridDecoration
import com.velviria.almanac.divider.LinearDecoration

object ShapeBuilder {

    /** 网格分割线 */
    fun createGridDecoration(width: Float, height: Float) = GridDecoration().setSizeDp(width, height)

    /** 线性分割线 */
    fun createLinearDecoration(size: Float) = LinearDecoration().setSizeDp(size)

}
