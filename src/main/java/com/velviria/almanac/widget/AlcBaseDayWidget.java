/*
 * A base for one-day widgets whose canUpdate returns true, so every update broadcast that
 * AlcBaseWidget accepts rebuilds the widget.
 */
package com.velviria.almanac.widget;

import android.content.Context;
import android.content.Intent;

/**
 * 
 * 适合创建一天的widget基类
 * 
 */
public abstract class AlcBaseDayWidget extends AlcBaseWidget {

    @Override
    protected boolean canUpdate(Context context, Intent intent) {
        return true;
    }
}
