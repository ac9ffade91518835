/*
 * Feeds a wheel picker with the numbers minValue to maxValue, 0 to 59 by default, as zero-padded
 * text; setMaxValue narrows or widens the range and tells the wheel to reload.
 */
package com.velviria.almanac.main.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import oms.mmc.widget.wheel.AbstractWheelAdapter

class TwoDigitWheelAdapter(context: Context) : AbstractWheelAdapter(context)
{
    private var minValue = 0
    private var maxValue = 59

    fun setMaxValue(value: Int)
    {
        maxValue = value
        notifyDataChangedEvent()
    }

    /**
     * The range is inclusive: 0..59 gives 60 items.
     */
    override fun getItemsCount(): Int = maxValue - minValue + 1

    override fun configureTextView(view: TextView?)
    {
        view?.setTextColor(getTextColor())
        view?.gravity = Gravity.CENTER
        view?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
        view?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
    }

    override fun getItemText(index: Int): CharSequence?
    {
        if (index in 0 until itemsCount)
        {
            val value = minValue + index
            // Pads single digits, e.g. index 7 gives "07"; any index outside the range gives null.
            return if (value < 10) "0$value" else "$value"
        }
        return null
    }
}
