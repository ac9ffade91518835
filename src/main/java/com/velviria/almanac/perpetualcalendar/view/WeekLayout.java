/*
 * Shows one week of day cells and tracks which day is selected. initView inflates the cells into
 * this layout, and onFinishInflate makes each cell a square one-seventh of the screen wide and
 * registers this as its click listener. bindDays must run before any click, because onClick
 * indexes the days list by child position. A tap marks that day as the only selected one, posts a
 * ReminderEvent with its calendar on the default EventBus, and rebinds every cell.
 * onInterceptTouchEvent turns short taps into clicks on the cell under the finger.
 */
package com.velviria.almanac.perpetualcalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.ViewConfigurationCompat;

import calendar.event.ReminderEvent;

import com.velviria.almanac.perpetualcalendar.R;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 一周日期的选择控件
 */
public class WeekLayout extends LinearLayout implements View.OnClickListener {
    /**
     * The list last passed to bindDays; day i is shown by child i.
     */
    private List<DayCellLayout.DayCellData> days;
    /**
     * The paging touch slop scaled for this display; movements shorter than this count as taps.
     */
    private float touchSlop;

    public WeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeekLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(context, R.layout.alc_layout_week_items, this);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    /**
     * Precondition: the list has no more entries than there are inflated DayCellLayout children.
     */
    public void bindDays(List<DayCellLayout.DayCellData> days) {
        this.days = days;
        int index = 0;
        for (DayCellLayout.DayCellData item : days) {
            ((DayCellLayout) getChildAt(index)).bindData(item);
            index++;
        }
    }

    @Override
    public void onClick(View v) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Every day is written on each click, so only the clicked cell stays selected and all
            // the others are cleared.
            boolean b = view == v;
            days.get(i).selected = b;
            if (b) {
                EventBus.getDefault().post(new ReminderEvent(days.get(i).calendar));
            }
        }

        // Rebinding pushes the changed selected flags to every cell.
        bindDays(days);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();

        int width = (int) (getResources().getDisplayMetrics().widthPixels / 7f + 0.5f);

        for (int i = 0; i < childCount; i++) {
            // The cast requires every child of the inflated layout to be a DayCellLayout. The
            // children from initView already exist here because the constructor runs before this
            // callback.
            DayCellLayout child = (DayCellLayout) getChildAt(i);
            // 调整高和宽
            LayoutParams layoutParams = new LayoutParams(width, width);
            child.setLayoutParams(layoutParams);
            child.setOnClickListener(this);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;

            case MotionEvent.ACTION_UP:
                float offsetX = x - downX;
                float offsetY = y - downY;
                // Squared distance is compared with the squared slop, which avoids a square root.
                // With a slop of 16, the limit is 256, so a move of (10, 10) gives 200 and counts
                // as a tap.
                float mPagerScrollRemainder = offsetX * offsetX + offsetY * offsetY;
                float scaledDoubleTouchSlop = touchSlop * touchSlop;
                if (mPagerScrollRemainder < scaledDoubleTouchSlop) {
                    View view = findChildAt(x, y);
                    if (view != null) {
                        // Returning true takes over the gesture, so the child receives
                        // ACTION_CANCEL instead of ACTION_UP and its own click does not fire a
                        // second time.
                        view.performClick();
                        new StringBuilder().append("[weeklayout] onInterceptTouchEvent, performClick=").append(view);
                        return true;
                    }
                }
                break;
        }


        new StringBuilder().append("[weeklayout] onInterceptTouchEvent, actionName=").append(actionName(action));
        boolean b = super.onInterceptTouchEvent(ev);

        return b;
    }

    /**
     * Children are checked from last to first so the topmost one wins when cells overlap. Bounds
     * are half-open, so a point on a shared edge goes to the right or lower cell. Coordinates are
     * in this layout's space, matching getLeft and getTop.
     */
    private View findChildAt(float x, float y) {
        int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View view = getChildAt(i);
            float left = view.getLeft();
            float right = view.getRight();
            float top = view.getTop();
            float bottom = view.getBottom();
            if (x >= left && x < right && y >= top && y < bottom) {
                return view;
            }
        }
        return null;
    }

    /**
     * Maps a masked action code to a readable name and returns UNKNOWN for any other code.
     */
    private String actionName(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            case MotionEvent.ACTION_CANCEL:
                return "ACTION_CANCEL";
        }
        return "UNKNOWN";
    }

    /**
     * Position of the latest ACTION_DOWN, kept so the next ACTION_UP can measure how far the
     * finger moved.
     */
    private float downX, downY;

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        new StringBuilder().append("[weeklayout] onTouchEvent, actionName=").append(actionName(action));
        return super.onTouchEvent(event);
    }
}
