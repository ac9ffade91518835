/*
 * A RecyclerView that, once setNeedInterceptTouchEvent(true) is called, decides during each
 * gesture whether its parent may take over vertical touches. onInterceptTouchEvent follows the
 * finger's Y position from DOWN through MOVE and records the decision in
 * isNeedInterceptTouchEvent. If the first visible item is not position 0, it always blocks the
 * parent. Otherwise it blocks the parent only while the list is not flush at the top or the finger
 * is moving up. onTouchEvent clears the flag and the block on UP or CANCEL. With the switch off,
 * both methods simply defer to the superclass.
 */
package com.velviria.almanac.perpetualcalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velviria.almanac.base.view.SubscribeRecyclerView;

import oms.mmc.util.LogUtil;

public class CalendarRecyclerView extends SubscribeRecyclerView {

    /**
     * True means the parent has been asked not to intercept. It is written by both touch methods,
     * and DOWN, UP and CANCEL reset it to false.
     */
    private boolean isNeedInterceptTouchEvent = false;
    /**
     * Updated on every MOVE, so each yDiff is the change since the previous event rather than
     * since DOWN.
     */
    private float mLastMotionY;
    private float mInitialMotionY;

    public CalendarRecyclerView(Context context) {
        super(context);
    }

    public CalendarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Masks off the pointer-index bits first, so secondary-pointer actions such as
     * ACTION_POINTER_DOWN fall through to "UNKNOWN".
     */
    private String getActionName(int action) {
        String eventName;
        final int masked = action & MotionEvent.ACTION_MASK;
        switch (masked) {
            case MotionEvent.ACTION_UP:
                eventName = "ACTION_UP";
                break;
            case MotionEvent.ACTION_DOWN:
                eventName = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_MOVE:
                eventName = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_CANCEL:
                eventName = "ACTION_CANCEL";
                break;
            default:
                eventName = "UNKNOWN";
                break;
        }
        return eventName;
    }

    /**
     * Master switch for all of the custom handling, false by default.
     */
    private boolean isNeed = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isNeed) {
            return super.onInterceptTouchEvent(event);
        }
        LogUtil.log("[alclist] onInterceptTouchEvent, event name=" + getActionName(event.getAction()));
        // The cast requires a LinearLayoutManager to be set. Any other manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // An empty list reports RecyclerView.NO_POSITION (-1), which is not 0, so the parent is
        // also blocked when there are no items.
        boolean disallowIntercept = layoutManager.findFirstVisibleItemPosition() != 0;
        if (disallowIntercept) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                isNeedInterceptTouchEvent = false;
                mInitialMotionY = event.getY();
                mLastMotionY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float eventY = event.getY();
                final float yDiff = eventY - mLastMotionY;
                if (getChildCount() != 0) {
                    // At the very top, only an upward finger move keeps the gesture: last Y 300
                    // and new Y 290 give yDiff -10, so the parent is blocked. A downward move lets
                    // the parent intercept. If item 0 is partly scrolled off (top not 0), the list
                    // always keeps the gesture.
                    if (getChildAt(0).getTop() == 0) {
                        isNeedInterceptTouchEvent = yDiff < 0;
                    } else {
                        isNeedInterceptTouchEvent = true;
                    }
                }
                mLastMotionY = eventY;
                break;
            }
            case MotionEvent.ACTION_UP:
                isNeedInterceptTouchEvent = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isNeedInterceptTouchEvent = false;
                break;
        }
        if(getChildCount() != 0){
            int scrollY = getChildAt(0).getTop();
            new StringBuilder().append("[alclist] onInterceptTouchEvent scrollY= ").append(scrollY);
        }
        // This runs for every action, including DOWN where the flag has just been cleared, so each
        // gesture starts with the parent allowed to intercept.
        getParent().requestDisallowInterceptTouchEvent(isNeedInterceptTouchEvent);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isNeed) {
            return super.onTouchEvent(event);
        }
        LogUtil.log("[alclist] onTouchEvent, event name=" + getActionName(event.getAction()));
        // 另手指抬起，取消该动作事件。
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                isNeedInterceptTouchEvent = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                isNeedInterceptTouchEvent = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setNeedInterceptTouchEvent(boolean isNeed) {
        this.isNeed = isNeed;
    }
}
