/*
 * Pairs one almanac day with the rectangle it occupies, both held in public fields set by the
 * constructor.
 */
package com.velviria.almanac.widget.monthview;

import android.graphics.Rect;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;

/**
 * 每天的区域
 */
public class DateBounds {
    public Rect bounds;
    public AlmanacDay date;

    public DateBounds(AlmanacDay date, Rect bounds) {
        this.date = date;
        this.bounds = bounds;
    }
}
