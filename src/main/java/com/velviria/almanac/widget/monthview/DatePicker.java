/*
 * Hosts a calendar as a vertical stack of a week header above a date grid, built by
 * setCalendarMode either as the HORSE pair or the month pair. Most setters forward to whichever
 * grid exists and do nothing when none has been built, so setCalendarMode must run first. Touches
 * are mapped from the zoomed, translated space back to the grid's own and handed to it directly,
 * while interception lets ancestor scrollers take a gesture depending on its direction and the
 * zoom.
 */
package com.velviria.almanac.widget.monthview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.velviria.almanac.base.bean.DateImageResp;
import com.velviria.almanac.widget.monthview.cons.DPMode;
import com.velviria.almanac.widget.monthview.cons.Mode;
import decor.DPDecor;

/**
 * 日期选择器
 *
 */
public class DatePicker extends LinearLayout {

    /**
     * At most one pair is non-null, weekLabel with monthView or horseWeek with horseCalendar;
     * setCalendarMode clears all four before building one.
     */
    private WeekLabelLayout weekLabel;
    private HorseWeekLayout horseWeek;
    private MonthView monthView;
    private HorseCalendarView horseCalendar;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 设置当前日期
     *
     * @param year  年
     * @param month 月，取值范围0~11
     * @param date  日
     */
    public void setDate(int year, int month, int date) {
        // Only the month is clamped to 0..11, e.g. 12 becomes 11 and -1 becomes 0; year and day
        // pass through unchanged.
        if (month < 0) {
            month = 0;
        } else if (month > 11) {
            month = 11;
        }
        if (horseCalendar != null) {
            horseCalendar.setDate(year, month, date);
        }
        if (monthView != null) {
            monthView.setDate(year, month, date);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Position of the last ACTION_DOWN, compared on ACTION_MOVE to tell a horizontal drag from a
     * vertical one.
     */
    private float horizontalDownX = 0;
    private float horizontalDownY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While zoomed in, every event is intercepted and both parent and grandparent are told not
        // to intercept, so panning the enlarged calendar stays here; the grandparent is
        // dereferenced, so two ancestor levels are required.
        if (getScaleX() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                horizontalDownX = ev.getX();
                horizontalDownY = ev.getY();

                // Each gesture starts by letting ancestors intercept again, clearing any block
                // left from the previous gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move is horizontal when its x distance from the down point exceeds its y
                // distance; from (100,100) to (140,120) gives 40 against 20, so ancestors are
                // blocked, while a mostly vertical drag lets them scroll.
                if (Math.abs(ev.getX() - horizontalDownX) > Math.abs(ev.getY() - horizontalDownY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    private float offsetX = 0;
    private float offsetY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Events other than ACTION_DOWN and ACTION_UP are consumed without being forwarded, so the
        // grids only see press and release.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }

        float cx = 0;
        float cy = 0;
        // The offset depends on the zoom band; a scale of exactly 2, or 1 and below, takes the
        // last branch. Heights use integer division, e.g. height 900 above scale 2 gives cy = 600.
        if (getScaleX() > 2) {
            cx = getWidth();
            cy = getHeight() * 2 / 3;
        } else if (getScaleX() > 1 && getScaleX() < 2) {
            cx = getWidth() * 1 / 4;
            cy = getHeight() * 1 / 5;
        } else {
            cx = getWidth() / 2;
            cy = getHeight() / 3;
        }

        requestDisallowInterceptTouchEvent(true);

        // 将触摸点换算回缩放、平移前的坐标，再分发给日历视图
        final MotionEvent tempMotionEvent = MotionEvent.obtain(event);
        // At scale 1.5 with width 1080, height 900 and no translation, cx = 270 and cy = 180, so a
        // touch at (100, 50) becomes (370/1.5, 230/1.5), about (246.7, 153.3).
        tempMotionEvent.setLocation((tempMotionEvent.getX() + cx - getTranslationX()) / getScaleX(),
                (tempMotionEvent.getY() + cy - getTranslationY()) / getScaleY());

        if (monthView != null) {
            monthView.onTouchEvent(tempMotionEvent);
        }
        if (horseCalendar != null) {
            horseCalendar.onTouchEvent(tempMotionEvent);
        }
        return false;
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
        if (monthView != null) {
            monthView.postInvalidate();
        }
        if (horseCalendar != null) {
            horseCalendar.postInvalidate();
        }
    }

    public void setBitmapList(DateImageResp dateResp) {
        // getDefault() is called on dateResp, so it must be non-null while the month grid exists;
        // the HORSE grid receives the whole response.
        if (monthView != null) {
            monthView.setBitmapList(dateResp.getDefault());
        }
        if (horseCalendar != null) {
            horseCalendar.setBitmapList(dateResp);
        }
    }

    /**
     * 设置日历模式
     *
     * @param mode 模式
     */
    public void setCalendarMode(Mode mode) {
        // Views from the previous mode are discarded and new ones created, so decor, mode,
        // listeners and display flags set earlier are lost and must be applied again afterwards.
        removeAllViews();
        weekLabel = null;
        horseWeek = null;
        monthView = null;
        horseCalendar = null;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (mode == Mode.HORSE) {
            horseWeek = new HorseWeekLayout(getContext());
            addView(horseWeek, lp);
            horseCalendar = new HorseCalendarView(getContext());
            addView(horseCalendar, lp);
        } else {
            weekLabel = new WeekLabelLayout(getContext());
            addView(weekLabel, lp);
            monthView = new MonthView(getContext());
            addView(monthView, lp);
        }
    }

    public void setDPDecor(DPDecor decor) {
        if (horseCalendar != null) {
            horseCalendar.setDPDecor(decor);
        }
        if (monthView != null) {
            monthView.setDPDecor(decor);
        }
    }

    /**
     * 设置是否显示农历日期
     * <p>
     * =true：显示农历日期
     * =false:不显示农历日期
     */
    public void setLunarDayDisplay(boolean lunarDayDisplay) {
        if (horseCalendar != null) {
            horseCalendar.setLunarDayDisplay(lunarDayDisplay);
        }
        if (monthView != null) {
            monthView.setLunarDayDisplay(lunarDayDisplay);
        }
    }

    /**
     * 设置模式
     *
     * @param mode 模式
     */
    public void setMode(DPMode mode) {
        if (horseCalendar != null) {
            horseCalendar.setDPMode(mode);
        }
        if (monthView != null) {
            monthView.setDPMode(mode);
        }
    }

    /**
     * 设置监听
     *
     * @param listener 回调接口
     */
    public void setOnDateChangeListener(MonthView.OnDateChangeListener listener) {
        // Only the month grid takes this listener; in HORSE mode the call has no effect.
        if (monthView != null) {
            monthView.setOnDateChangeListener(listener);
        }
    }

    /**
     * 设置监听
     *
     * @param listener 回调接口
     */
    public void setOnDatePickedListener(OnDatePickedListener listener) {
        // The grid must already be in DPMode.SINGLE, so call setMode(DPMode.SINGLE) after
        // setCalendarMode and before this, or a RuntimeException is thrown and no listener is set.
        if (monthView != null) {
            if (monthView.getDPMode() != DPMode.SINGLE) {
                throw new RuntimeException("Current DPMode does not SINGLE! Please call setMode set DPMode to SINGLE!");
            }
            monthView.setOnDatePickedListener(listener);
        }

        if (horseCalendar != null) {
            if (horseCalendar.getDPMode() != DPMode.SINGLE) {
                throw new RuntimeException("Current DPMode does not SINGLE! Please call setMode set DPMode to SINGLE!");
            }
            horseCalendar.setOnDatePickedListener(listener);
        }
    }

    @Override
    public void setScaleX(float scaleX) {
        // Above scale 1 the grids drop their hardware layer and are drawn directly at the enlarged
        // size instead of from a cached texture; at 1 or below the hardware layer returns. The
        // layer changes before the scale is applied.
        if (scaleX > 1) {
            if (monthView != null) {
                monthView.setLayerType(View.LAYER_TYPE_NONE, null);
            }
            if (horseCalendar != null) {
                horseCalendar.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        } else {
            if (monthView != null) {
                monthView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            if (horseCalendar != null) {
                horseCalendar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        super.setScaleX(scaleX);
    }

    /**
     * 设置是否显示农历干支：年、月、日
     */
    public void setShowGanzhi(boolean showGanzhi) {
        // The ganzhi, huangdao, jianchu and nianba flags reach only the month grid and are ignored
        // in HORSE mode.
        if (monthView != null) {
            monthView.setShowGanzhi(showGanzhi);
        }
    }

    /**
     * 设置是否显示黄道黑道
     */
    public void setShowHuangDao(boolean showHuangDao) {
        if (monthView != null) {
            monthView.setShowHuangDao(showHuangDao);
        }
    }

    /**
     * 设置是否显示建除
     */
    public void setShowJianChu(boolean showJianChu) {
        if (monthView != null) {
            monthView.setShowJianChu(showJianChu);
        }
    }

    /**
     * 设置是否显示今年八字信息
     */
    public void setShowNianBa(boolean showNianBa) {
        if (monthView != null) {
            monthView.setShowNianBa(showNianBa);
        }
    }

    /**
     * 设置是否显示显示今天的日期标注
     * <p>
     * =true：显示今天日期标注
     * =false：不显示今天日期标注
     */
    public void setTodayDisplay(boolean todayDisplay) {
        if (horseCalendar != null) {
            horseCalendar.setTodayDisplay(todayDisplay);
        }
        if (monthView != null) {
            monthView.setTodayDisplay(todayDisplay);
        }
    }
}
