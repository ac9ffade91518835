/*
 * Turns touches on a DragSortListView into sort drags, horizontal slides and tap-to-remove.
 * onTouch feeds each event to a GestureDetector that calls back into this class. While a
 * sort-mode-1 drag is live, it also feeds a second detector that reacts only to flings.
 * findPositionAt finds the row under the finger and the handle view inside it, and stores that
 * row's left/top, which callers subtract from touch coordinates before startDrag. The dragging
 * flag marks a horizontal slide: onScroll sets it, and a fling, ACTION_UP or ACTION_CANCEL clears
 * it. It also picks the flag bits startDrag passes to the list.
 */
package listview;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velviria.almanac.perpetualcalendar.view.dragsort.DragSortListView;
import com.velviria.almanac.perpetualcalendar.view.dragsort.DragSortTouchBase;

public class DragSortTouchHandler extends DragSortTouchBase
    implements View.OnTouchListener, GestureDetector.OnGestureListener {
  /**
   * Receives every accepted event in onTouch and calls this class's own OnGestureListener methods.
   */
  private GestureDetector gestureDetector;
  /**
   * Fed only during a live sort-mode-1 drag; long press is turned off on it, so only
   * ExtGestureListener's fling handling matters.
   */
  private GestureDetector longPressDetector;
  private DragSortListView listView;
  private int touchSlop;
  /**
   * 0 starts a drag in onDown, 1 on a vertical move past touchSlop, 2 in onLongPress; any non-zero
   * value also lets a horizontal move start a slide in onScroll.
   */
  private int dragMode = 0;
  private boolean sortEnabled = true;
  private boolean dragEnabled = false;
  /**
   * True while the current drag is a horizontal slide; it chooses startDrag's flag bits and gates
   * the fling and ACTION_UP checks.
   */
  private boolean dragging = false;
  /**
   * Set on each down; cleared when a vertical move on a long-press handle passes touchSlop, after
   * which onScroll starts nothing until the next down.
   */
  private boolean tracking;
  /**
   * Horizontal drag position reported by onDrag during a slide, compared against the list width on
   * ACTION_UP and in onFling.
   */
  private int slideOffset;
  private int sortMode;
  /**
   * Flat list positions, headers included, found at the last down; -1 means the touch missed the
   * handle.
   */
  private int touchedPosition = -1;
  private int longPressPosition = -1;
  private int tapPosition = -1; // for tapHandle
  private int tapHandleId;
  private int dragHandleId;
  private int flingHandleId;
  /**
   * Reused buffer for getLocationOnScreen in findPositionAt.
   */
  private int[] screenLocation = new int[2];
  /**
   * Left and top of the row last matched by findPositionAt, subtracted from touch coordinates to
   * give row-relative drag points.
   */
  private int touchOffsetX;
  private int touchOffsetY;
  /**
   * Down point recorded in onTouch and used as the drag start in onLongPress.
   */
  private int downX;
  private int downY;
  /**
   * Result of the last listView.startDrag call; cleared on ACTION_UP and ACTION_CANCEL.
   */
  private boolean inDrag = false;
  /**
   * Minimum horizontal fling speed, in pixels per second, that ExtGestureListener acts on.
   */
  private float slideThreshold = 500F;
  private ExtGestureListener gestureListener = new ExtGestureListener();

  /**
   * All handle ids default to 0, which findPositionAt treats as the whole row; drag mode 0 and
   * sort mode 1.
   */
  public DragSortTouchHandler(DragSortListView dragSortListView) {
    this(dragSortListView, 0, 0, 1);
  }

  public DragSortTouchHandler(DragSortListView dragSortListView, int dragHandleId, int dragMode,
      int sortMode) {
    this(dragSortListView, dragHandleId, dragMode, sortMode, 0);
  }

  public DragSortTouchHandler(DragSortListView dragSortListView, int dragHandleId, int dragMode,
      int sortMode, int tapHandle) {
    this(dragSortListView, dragHandleId, dragMode, sortMode, tapHandle, 0);
  }

  public DragSortTouchHandler(DragSortListView dragSortListView, int dragHandleId, int dragMode,
      int sortMode, int tapHandleId, int flingHandleId) {
    super(dragSortListView);
    this.listView = dragSortListView;
    this.gestureDetector = new GestureDetector(dragSortListView.getContext(), this);
    this.longPressDetector = new GestureDetector(dragSortListView.getContext(), this.gestureListener);
    // With long press off, this detector only contributes the flings that ExtGestureListener
    // overrides.
    this.longPressDetector.setIsLongpressEnabled(false);
    ViewConfiguration localViewConfiguration = ViewConfiguration.get(dragSortListView.getContext());
    this.touchSlop = localViewConfiguration.getScaledTouchSlop();
    this.dragHandleId = dragHandleId;
    this.tapHandleId = tapHandleId;
    this.flingHandleId = flingHandleId;
    setSortMode(sortMode);
    setDragMode(dragMode);
  }

  /**
   * Only during a horizontal slide is the drag point's x kept, as the slide distance checked on
   * release and fling.
   */
  @Override
  public void onDrag(View view, Point curPoint, Point touchPoint) {
    if ((this.dragEnabled) && (this.dragging)) {
      this.slideOffset = curPoint.x;
    }
  }

  public int getDragPosition(MotionEvent ev) {
    return findPositionAt(ev, this.dragHandleId);
  }

  public int getFlingPosition(MotionEvent ev) {
    return findPositionAt(ev, this.flingHandleId);
  }

  public void setDragHandleId(int id) {
    this.dragHandleId = id;
  }

  public void setDragMode(int dragMode) {
    this.dragMode = dragMode;
  }

  public void setFlingHandleId(int id) {
    this.flingHandleId = id;
  }

  @Override
  public boolean onDown(MotionEvent ev) {
    // In sort mode 0 the tap handle under the finger is remembered for onSingleTapUp.
    if ((this.dragEnabled) && (this.sortMode == 0)) {
      this.tapPosition = findPositionAt(ev, this.tapHandleId);
    }
    this.touchedPosition = getTouchPosition(ev);
    // Drag mode 0 starts at once, using the row offsets that findPositionAt just stored via
    // getTouchPosition.
    if ((this.touchedPosition != -1) && (this.dragMode == 0)) {
      startDrag(this.touchedPosition, (int) ev.getX() - this.touchOffsetX, (int) ev.getY() - this.touchOffsetY);
    }
    // Per-gesture state is reset after the possible mode-0 start, so that call sees dragging as
    // the previous gesture's release left it.
    this.dragging = false;
    this.tracking = true;
    this.slideOffset = 0;
    this.longPressPosition = getLongPressPosition(ev);
    return true;
  }

  /**
   * Ignored here; flings are handled by ExtGestureListener on the second detector.
   */
  @Override
  public final boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
    return false;
  }

  @Override
  public void onLongPress(MotionEvent ev) {
    // Drag mode 2 gives haptic feedback and starts from the down point recorded in onTouch.
    if ((this.touchedPosition != -1) && (this.dragMode == 2)) {
      this.listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
      startDrag(this.touchedPosition, this.downX - this.touchOffsetX, this.downY - this.touchOffsetY);
    }
  }

  @Override
  public boolean onScroll(MotionEvent ev1, MotionEvent ev2, float distanceX, float distanceY) {
    int x1 = (int) ev1.getX();
    int y1 = (int) ev1.getY();
    int x2 = (int) ev2.getX();
    int y2 = (int) ev2.getY();
    // Drag start is the current event's point relative to the touched row's left/top.
    int x1Touch = x2 - this.touchOffsetX;
    int y1Touch = y2 - this.touchOffsetY;
    if ((this.tracking) && (!this.inDrag)) {
      if ((this.touchedPosition != -1) || (this.longPressPosition != -1)) {
        if (this.touchedPosition != -1) {
          // Example with touchSlop 8: in drag mode 1 a 12 px vertical move starts a sort drag; a
          // 12 px horizontal move with small vertical change falls to the slide branch if
          // dragEnabled.
          if ((this.dragMode == 1) && (Math.abs(y2 - y1) > this.touchSlop) && (this.sortEnabled))
            startDrag(this.touchedPosition, x1Touch, y1Touch);
          else if (this.dragMode != 0 && Math.abs(x2 - x1) > this.touchSlop && this.dragEnabled) {
            // Setting dragging before startDrag makes it pass slide bits 0x1 and 0x2 instead of
            // 0xC.
            this.dragging = true;
            startDrag(this.longPressPosition, x1Touch, y1Touch);
          }
        } else if (this.longPressPosition != -1) {
          if (Math.abs(x2 - x1) > this.touchSlop && this.dragEnabled) {
            this.dragging = true;
            startDrag(this.longPressPosition, x1Touch, y1Touch);
          } else if (Math.abs(y2 - y1) > this.touchSlop) {
            // A vertical move on a long-press handle ends tracking, so no drag starts in this
            // gesture.
            this.tracking = false;
          }
        }
      }
    }
    return false;
  }

  @Override
  public void onShowPress(MotionEvent ev) {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent ev) {
    if ((this.dragEnabled) && (this.sortMode == 0) && (this.tapPosition != -1)) {
      // The flat position is turned into an item index by subtracting headers, e.g. 1 header and
      // flat 4 → item 3.
      this.listView.removeItem(this.tapPosition - this.listView.getHeaderViewsCount());
    }
    return true;
  }

  @Override
  public boolean onTouch(View view, MotionEvent ev) {
    // Nothing is handled while the list has drag off or is intercepting; returning false leaves
    // every event to the list.
    if ((this.listView.isDragEnabled()) && (!this.listView.isIntercepting())) {
      this.gestureDetector.onTouchEvent(ev);
      // The fling detector sees events only after a sort-mode-1 drag has actually started.
      if ((this.dragEnabled) && (this.inDrag) && (this.sortMode == 1)) {
        this.longPressDetector.onTouchEvent(ev);
      }
      int action = ev.getAction() & 0xFF;
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          this.downX = (int) ev.getX();
          this.downY = (int) ev.getY();
          break;
        case MotionEvent.ACTION_UP:
          if ((this.dragEnabled) && (this.dragging)) {
            // Example: width 720, slideOffset -400 → 400 > 360, so the slide ends with zero
            // velocity; at -300 it would not.
            int offset = this.slideOffset < 0 ? -this.slideOffset : this.slideOffset;
            if (offset > this.listView.getWidth() / 2) {
              this.listView.stopDragWithVelocity(true, 0F);
            }
          }
          // falls through to reset the drag state
        case MotionEvent.ACTION_CANCEL:
          this.dragging = false;
          this.inDrag = false;
          break;
        default:
          break;
      }
    }
    return false;
  }

  public void setDragEnabled(boolean dragEnabled) {
    this.dragEnabled = dragEnabled;
  }

  public void setSortMode(int sortMode) {
    this.sortMode = sortMode;
  }

  public void setSortEnabled(boolean sortEnabled) {
    this.sortEnabled = sortEnabled;
  }

  /**
   * Flag bits: 0xC when sorting is on and no slide is active, 0x1 and 0x2 when a slide is active
   * with drag enabled. The two tests exclude each other through dragging, so at most one group is
   * set, possibly none. The position loses the header count before reaching the list.
   */
  public boolean startDrag(int position, int x, int y) {
    int deltaMotion = 0;
    if ((this.sortEnabled) && (!this.dragging)) {
      deltaMotion |= 0xC;
    }
    if ((this.dragEnabled) && (this.dragging)) {
      deltaMotion |= 0x1;
      deltaMotion |= 0x2;
    }
    this.inDrag = this.listView.startDrag(position - this.listView.getHeaderViewsCount(), deltaMotion, x, y);
    return this.inDrag;
  }

  public int getTouchPosition(MotionEvent event) {
    return getDragPosition(event);
  }

  /**
   * Only sort mode 1 has a long-press row, found with flingHandleId; other modes return -1, so
   * onScroll's long-press branch never runs for them.
   */
  public int getLongPressPosition(MotionEvent event) {
    return this.sortMode == 1 ? getFlingPosition(event) : -1;
  }

  /**
   * Rejects misses, header and footer rows, then checks that the raw screen point lies inside the
   * handle view. Handle id 0 means the row itself. Left and top edges are exclusive, so a touch
   * exactly on them returns -1. Example: 2 headers, getCount 10, 1 footer → only flat positions 2
   * to 8 can match.
   */
  public int findPositionAt(MotionEvent event, int handleId) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    int flatPosition = this.listView.pointToPosition(x, y);
    int headerViewsCount = this.listView.getHeaderViewsCount();
    int footerViewsCount = this.listView.getFooterViewsCount();
    int itemCount = this.listView.getCount();
    if (flatPosition != -1 && flatPosition >= headerViewsCount && flatPosition < itemCount - footerViewsCount) {
      // getChildAt covers only visible rows, so the index is taken relative to the first visible
      // position.
      View item = this.listView.getChildAt(flatPosition - this.listView.getFirstVisiblePosition());
      int rawX = (int) event.getRawX();
      int rawY = (int) event.getRawY();
      View itemHandle;
      if (handleId == 0) {
        itemHandle = item;
      } else {
        itemHandle = item.findViewById(handleId);
      }
      // A row without a view of that handle id yields null and thus -1.
      if (itemHandle != null) {
        itemHandle.getLocationOnScreen(this.screenLocation);
        if (rawX > this.screenLocation[0] && rawY > this.screenLocation[1]) {
          int offsetX = rawX - this.screenLocation[0];
          int offsetY = rawY - this.screenLocation[1];
          if (offsetX < itemHandle.getWidth() && offsetY < itemHandle.getHeight()) {
            this.touchOffsetX = item.getLeft();
            this.touchOffsetY = item.getTop();
            return flatPosition;
          }
        }
      }
    }
    return -1;
  }

  /**
   * Reacts to flings fed from longPressDetector during a horizontal slide.
   */
  class ExtGestureListener extends GestureDetector.SimpleOnGestureListener {
    public ExtGestureListener() {
    }

    @Override
    public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
      if ((DragSortTouchHandler.this.dragEnabled) && (DragSortTouchHandler.this.dragging)) {
        // Example: width 1000 → margin 200; a fling at 800 px/s ends the slide if slideOffset >
        // -200, one at -800 px/s needs slideOffset < 200. Slower flings stop nothing but still
        // clear dragging below.
        int rightMargin = DragSortTouchHandler.this.listView.getWidth() / 5;
        if (velocityX > DragSortTouchHandler.this.slideThreshold) {
          if (DragSortTouchHandler.this.slideOffset > -rightMargin) {
            DragSortTouchHandler.this.listView.stopDragWithVelocity(true, velocityX);
          }
        } else if ((velocityX < -DragSortTouchHandler.this.slideThreshold) && (DragSortTouchHandler.this.slideOffset < rightMargin)) {
          DragSortTouchHandler.this.listView.stopDragWithVelocity(true, velocityX);
        }
        DragSortTouchHandler.this.dragging = false;
      }
      return false;
    }
  }
}
