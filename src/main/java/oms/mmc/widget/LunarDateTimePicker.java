/*
 * Wraps a LunarDateTimeView in a focusable, full-width pop-up that closes itself once a date is
 * set. The first constructor listens through this class's own onDateSet. The second presets 1
 * January of a year and listens through a lambda that also passes on whether the hour is known.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A LunarDateTimeView in a pop-up window: the chosen date goes to the listener and the window
 * closes.
 */
public class LunarDateTimePicker extends PopupWindow implements LunarDateTimeView.SolarDateSetListener {

    private LunarDateTimeView.SolarDateSetListener listener;

    public LunarDateTimePicker(Activity activity, LunarDateTimeView.SolarDateSetListener listener) {
        // The last argument makes the window focusable, so it takes key and touch input while it
        // is shown.
        super(new LunarDateTimeView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        ((LunarDateTimeView) getContentView()).setOnDateSetListener(this);
        // A transparent background lets setOutsideTouchable close the window when the user touches
        // outside it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * Opens on 1 January of the given solar year; the listener also hears whether the hour is known.
     */
    public LunarDateTimePicker(Activity activity, int year, LunarDateTimeView.KnownHourDateSetListener listener) {
        super(new LunarDateTimeView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LunarDateTimeView view = (LunarDateTimeView) getContentView();
        view.setDateTime(1, year, 1, 1, 0);
        view.setOnDateSetListener((LunarDateTimeView.KnownHourDateSetListener) (v, type, y, month, day, hour, format, isKnown) -> {
            // Dismissing first closes the pop-up before the caller's code runs, whatever that code
            // does.
            dismiss();
            listener.onDateSetWithKnownHour(v, type, y, month, day, hour, format, isKnown);
        });
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    @Override
    public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String format) {
        dismiss();
        listener.onDateSet(view, type, year, month, day, hour, format);
    }
}
