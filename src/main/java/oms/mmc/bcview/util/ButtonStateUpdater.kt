/*
 * Listener for a MultiAsyncTask that reads the normal and checked drawables filled by the two load
 * tasks. On finish it turns them into a checked-state selector and sets it as the button's top
 * drawable, along with the data title.
 */
package oms.mmc.bcview.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.Button
import display.DensityUtil as DensityUtils
import kotlin.jvm.internal.Ref
import oms.mmc.fast.base.util.MultiAsyncTask
import oms.mmc.repository.dto.model.BCData

class ButtonStateUpdater(
    private val normal: Ref.ObjectRef<Drawable>,
    private val checked: Ref.ObjectRef<Drawable>,
    private val data: BCData,
    private val index: Int,
    private val button: Button
) : MultiAsyncTask.TaskListener {
    override fun onCancelled() {
        // do nothing
    }

    override fun onFinish() {
        // If either load left its holder empty, the button is left unchanged.
        if (normal.element == null || checked.element == null) return
        with(StateListDrawable()) stateList@{
            addState(intArrayOf(android.R.attr.state_checked), checked.element)
            addState(intArrayOf(-android.R.attr.state_checked), normal.element)
            // The size value is halved and then converted from dp: width "88" gives dp2px(44), and
            // text that will not parse gives 0. A missing value gives 24dp, or 44dp for index 2.
            val bWidth = data.width?.let { DensityUtils.dp2px((it.toIntOrNull() ?: 0) / 2) } ?: if (index != 2) DensityUtils.dp2px(24) else DensityUtils.dp2px(44)
            val bHeight = data.height?.let { DensityUtils.dp2px((it.toIntOrNull() ?: 0) / 2) } ?: if (index != 2) DensityUtils.dp2px(24) else DensityUtils.dp2px(44)
            setBounds(0, 0, bWidth, bHeight)

            // 设置button
            with(button) {
                compoundDrawablePadding = DensityUtils.dp2px(2)
                // Drawables set this way need bounds, which setBounds above supplies.
                setCompoundDrawables(null, this@stateList, null, null)
                text = data.title
            }
        }
    }

}
