/*
 * A RadioGroup subclass holding an optional group reference and a mutable list of radio buttons,
 * with layout params taken unchanged from RadioGroup's own generation.
 */
package oms.mmc.bcview.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

class BCNavigation @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : RadioGroup(context, attrs) {

    var vBCNavigationGroup: RadioGroup? = null
    var vBCNavigationTabList: MutableList<RadioButton> = mutableListOf()

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return super.generateLayoutParams(attrs)
    }

    companion object
}
