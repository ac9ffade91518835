/*
 * Takes every touch gesture away from its children and reads it itself. Moves beyond the system
 * touch slop drag the layout by changing its translation, and a gesture that never dragged calls
 * the listener when the finger lifts.
 */
package calravio.talvavan.com.lib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating entry that the finger can drag about its parent; a tap that does not move it is a
 * click.
 */
public class CanDragLayout extends FrameLayout {

    public interface DragLayoutClickListener {
        void onClick();
    }

    private final int touchSlop;
    private DragLayoutClickListener listener;
    private float downX;
    private float downY;
    private boolean dragged;

    public CanDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled touch slop: the distance in pixels a finger may wander before a move counts as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragLayoutClickListener(DragLayoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always true, so children never see touches and their own click handlers never fire; this
        // layout handles the whole gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the layout's own translation does not shift the
                // reference point while it moves.
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once dragging starts it stays on for the rest of the gesture. With a slop of 8,
                // a 5-pixel move does nothing and a 10-pixel move shifts the view the full 10.
                if (dragged || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragged = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    // Reset after each step so the next delta is measured from here and each move
                    // is added once.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && listener != null) {
                    listener.onClick();
                }
                return true;
            default:
                // ACTION_CANCEL lands here and gives no click; dragged is reset on the next down.
                return true;
        }
    }
}
