/*
 * Adapts the shared DatePickerView to a zero-based calendar type by shifting the picker's own date
 * type by one in each direction, and exposes its type wheel. setWheelListener attaches one
 * listener to all six wheels, so a scroll on any of them reaches the caller.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.util.AttributeSet;

import oms.mmc.widget.DatePickerView;
import oms.mmc.widget.WheelView;

/**
 * The talisman dialogs' date wheels: a DatePickerView whose type counts 0 for solar and 1 for lunar.
 */
public class LunarDatePicker extends DatePickerView {

    public LunarDatePicker(Context context) {
        super(context);
    }

    public LunarDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getType() {
        // getType and setDateValues must stay inverse: type 1 is stored as date type 2 and read
        // back as 1.
        return getDateType() - 1;
    }

    public WheelView getTypeWheelView() {
        return getTypeView();
    }

    /**
     * Shows the values as given under the given type; they are not turned into the other calendar.
     */
    public void setDateValues(int type, int year, int month, int day, int hour) {
        setDateType(type + 1);
        // Only year through hour are taken from the caller; the minute wheel keeps its current
        // value.
        setDateTime(year, month, day, hour, getMinute());
    }

    /** The listener hears every wheel of the picker. */
    public void setWheelListener(WheelView.WheelChangeListener listener) {
        getTypeView().addWheelListener(listener);
        getYearWheelView().addWheelListener(listener);
        getMonthWheelView().addWheelListener(listener);
        getDayWheelView().addWheelListener(listener);
        getHourView().addWheelListener(listener);
        getMinuteView().addWheelListener(listener);
    }
}
