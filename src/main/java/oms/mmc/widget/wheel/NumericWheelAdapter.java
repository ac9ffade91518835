/*
 * Shows a consecutive range of integers, one per row, and tells observers when the upper end
 * changes.
 */
package oms.mmc.widget.wheel;

import android.content.Context;

/**
 * The numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter extends AbstractWheelAdapter {

    private final int minValue;
    private int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        // With minValue 1 and maxValue 12 this gives 12 items. If maxValue falls below minValue,
        // the count is zero or negative.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Index 0 maps to minValue, so with minValue 1, index 11 shows "12".
        return String.valueOf(minValue + index);
    }
}
