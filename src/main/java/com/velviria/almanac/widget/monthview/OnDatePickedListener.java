package com.velviria.almanac.widget.monthview;

import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.base.bean.DateJumpAction;

/**
 * Callback for a single date selection; setOnDatePickedListener accepts it only in SINGLE mode.
 */
public interface OnDatePickedListener {

    /**
     * 选中日期
     *
     * @param date            日期
     * @param isAllowBack     是否可以返回日期所在的界面
     * @param isAllowSlide    是否可以滑动日期
     * @param dateJumpAction  点击当前日期所执行的动作
     */
    public void onDatePicked(AlmanacDay date, boolean isAllowBack, boolean isAllowSlide, DateJumpAction dateJumpAction);
}
