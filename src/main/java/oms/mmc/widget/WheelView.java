/*
 * Shows a vertical column of item views taken from an AbstractWheelAdapter, rebuilt from scratch
 * whenever the current item, the visible count, the cyclic flag or the adapter's data change.
 * Touches drive the position: onTouchEvent adds up the vertical drag and moves currentItem one
 * step per item height through setCurrentItem. setCurrentItem clamps or wraps the index and
 * notifies the listeners. Three listener lists are filled by addChangingListener or
 * addWheelListener, and each list is copied before it is walked, so a listener may add another
 * during a callback.
 */
package oms.mmc.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.widget.wheel.AbstractWheelAdapter;

/**
 * A picker wheel: the current item in the middle with its neighbours above and below. Dragging
 * moves one item per item height; a cyclic wheel goes round from the last item to the first.
 */
public class WheelView extends LinearLayout {

    /** Marks a listener that addWheelListener takes; it is registered under each kind it implements. */
    public interface WheelListener {
    }

    public interface OnWheelChangedListener extends WheelListener {
        void onValueChanged(WheelView wheel, int oldValue, int newValue);
    }

    public interface OnWheelScrollListener extends WheelListener {
        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }

    public interface WheelChangeListener extends WheelListener {
        void onWheelChanged(WheelView wheel);

        void onWheelScrollFinished(WheelView wheel);
    }

    private AbstractWheelAdapter viewAdapter;
    private int currentItem;
    /**
     * rebuild draws visibleItems / 2 rows on each side of the current one, so an even count draws
     * one row more than asked: 4 gives 5 rows, the same as 5.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * Y of the previous touch event, used to measure each move's distance.
     */
    private float lastY;
    /**
     * Drag distance not yet turned into item steps, kept below one item height after each move;
     * its sign gives the direction.
     */
    private float dragY;

    /**
     * Filled by addChangingListener and addWheelListener and never emptied in this class.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<WheelChangeListener> wheelChangeListeners = new ArrayList<>();

    /**
     * Rechecks the current item against the new count, so the position clamps or wraps if the data
     * shrank, then redraws the rows.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        // Detaches from the old adapter so that its data changes stop redrawing this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Brings currentItem into the new adapter's range; with an empty adapter it is left
        // unchanged and rebuild shows nothing.
        setCurrentItem(currentItem);
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out of range, a cyclic wheel wraps round and another stops at its first or last item. The
     * change listeners hear of each new value.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no items, the index is kept as it is and no listener is told.
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            // For 10 items, a cyclic wheel turns -1 into 9 and 12 into 2, while any other wheel
            // turns -1 into 0 and 12 into 9. The double modulo is needed because Java's % keeps
            // the sign of a negative index.
            index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        // Setting the index the wheel already shows causes no redraw and no listener calls.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            // Walking a copy lets a listener add listeners during the call without a
            // ConcurrentModificationException.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onValueChanged(this, old, index);
            }
            for (WheelChangeListener listener : new ArrayList<>(wheelChangeListeners)) {
                listener.onWheelChanged(this);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * An object implementing several kinds goes into each matching list; adding it twice makes it
     * called twice.
     */
    public void addWheelListener(WheelListener listener) {
        if (listener instanceof OnWheelChangedListener) {
            changingListeners.add((OnWheelChangedListener) listener);
        }
        if (listener instanceof OnWheelScrollListener) {
            scrollingListeners.add((OnWheelScrollListener) listener);
        }
        if (listener instanceof WheelChangeListener) {
            wheelChangeListeners.add((WheelChangeListener) listener);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Lays out visibleItems rows around the current one; rows past the ends of a wheel that is not
     * cyclic keep their place but stay empty.
     */
    private void rebuild() {
        // Every call drops all the row views and asks the adapter for new ones.
        removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int half = visibleItems / 2;
        for (int i = -half; i <= half; i++) {
            // With 5 visible rows, current item 0 and 10 items, i runs from -2 to 2 and gives the
            // indexes -2 to 2. A cyclic wheel turns -2 and -1 into 8 and 9; otherwise those two
            // rows are hidden.
            int index = currentItem + i;
            boolean inRange = index >= 0 && index < count;
            if (cyclic) {
                index = ((index % count) + count) % count;
                inRange = true;
            }
            // A row outside the items still gets item 0's view, made INVISIBLE rather than GONE,
            // so it keeps its height and the current row stays in the middle.
            View item = viewAdapter.getItem(inRange ? index : 0, this);
            item.setVisibility(inRange ? VISIBLE : INVISIBLE);
            // The current row is fully opaque and every other row is faded to 0.4.
            item.setAlpha(i == 0 ? 1f : 0.4f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int getItemHeight() {
        // Uses the first row's laid-out height. Before layout, when that height is 0, it falls
        // back to an equal share of the wheel's height, and to 0 if that is unknown too, in which
        // case dragging moves nothing.
        if (getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
            return getChildAt(0).getHeight();
        }
        return visibleItems > 0 ? getHeight() / visibleItems : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event away from the children means the rows never get touches; all of them
        // go to onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragY = 0;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once it has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragY += event.getY() - lastY;
                lastY = event.getY();
                int height = getItemHeight();
                // Dragging down brings the earlier items into the middle.
                while (height > 0 && Math.abs(dragY) >= height) {
                    // With 40 px rows, a drag of +95 px steps twice towards earlier items and
                    // leaves dragY at 15.
                    int step = dragY > 0 ? -1 : 1;
                    dragY += step * height;
                    int next = currentItem + step;
                    // At the ends of a wheel that is not cyclic, the step is used up but the item
                    // stays, so dragging past the end moves nothing.
                    if (cyclic || (next >= 0 && next < getItemsCount())) {
                        setCurrentItem(next);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both end the scroll, so a start sent on DOWN is always followed by
                // a finish.
                for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                    listener.onScrollingFinished(this);
                }
                for (WheelChangeListener listener : new ArrayList<>(wheelChangeListeners)) {
                    listener.onWheelScrollFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
