/*
 * Groups an index, a Context and a Calendar into one mutable object with public fields.
 */
package app.calendar.model;

import android.content.Context;

import java.util.Calendar;

public class CalendarParams {
    public int index;

    public Context context;

    public Calendar calendar;

    public CalendarParams(int index, Context context, Calendar calendar) {
        this.index = index;
        this.context = context;
        this.calendar = calendar;
    }

}
