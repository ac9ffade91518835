/*
 * Pages through a RecyclerView adapter's items one at a time. It keeps only three view holders
 * (current, previous and next) and rebinds them around the current position, rather than creating
 * one view per item. Horizontal drags are intercepted once they pass the touch slop. On the first
 * move of a drag, prepareTurn draws the current page and the neighbour in the drag direction into
 * two bitmaps, which the AnimationProvider renders while the finger moves and then animates
 * through the shared Scroller after release. computeScroll feeds the scroller's offsets to the
 * provider and, when the end point is reached, commits bindIndex as the new position. An adapter
 * must be set before paging, and the bitmaps exist only after the first layout with a non-zero
 * size.
 */
package com.velviria.almanac.almanac.calravio.view.huangli;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.animation.AnimationProvider;
import com.velviria.almanac.almanac.animation.CurlAnimationProvider;
import com.velviria.almanac.almanac.animation.NoneAnimationProvider;
import com.velviria.almanac.almanac.animation.ScrollAnimationProvider;
import com.velviria.almanac.almanac.animation.SlideAnimationProvider;

/**
 * 滑动控件
 */
public class PageWidget extends FrameLayout {

    /**
     * Keys into viewHolders. Because of the order in which initPages adds the children, the
     * current page is drawn on top.
     */
    private final int indexCurrent = 0;
    private final int indexPrev = 1;
    private final int indexNext = 2;
    private SparseArray<RecyclerView.ViewHolder> viewHolders = new SparseArray<>();
    /**
     * Position the three holders are bound around. During a turn it moves ahead of position, which
     * only catches up when the animation finishes or is aborted.
     */
    private int bindIndex = 0;// 目前绑定的位置
    private int position = 0;// 当前的页面

    /**
     * Holds the bindIndex from before the latest prepareTurn, so a cancelled drag can restore it.
     */
    private int oldIndex = 0; // 之前的索引位置

    /**
     * Becomes true once a drag passes the slop horizontally. While it is true, dispatchDraw paints
     * the animation provider instead of the child views.
     */
    private Boolean moved = false;
    private Boolean isNext = false;
    private Boolean isCancelled = false;
    /**
     * Set when the drag direction has no page to turn to. On release, no animation is started.
     */
    private Boolean atEdge = false;
    private int downX = 0, downY = 0;
    /**
     * A value of 0,0 marks the first move event after the drag was recognised, which is where the
     * direction is decided.
     */
    private int lastX = 0, lastY = 0;
    private Boolean isRunning = false;

    /**
     * These bitmaps are sized to the widget in RGB_565, created once after layout, and handed to
     * whichever provider is active.
     */
    Bitmap currentBitmap = null;
    Bitmap nextBitmap = null;

    Scroller scroller;

    private AnimationProvider animationProvider;

    public PageWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(getContext(), new LinearInterpolator());
        // The slide animation is the default until setPageMode replaces it.
        animationProvider = new SlideAnimationProvider();
    }

    /**
     * 初始化页面
     */
    private void initPages() {
        // Needs at least one item. Otherwise it does nothing, and the adapter observer retries on
        // onChanged while the widget has no children.
        if (adapter == null || adapter.getItemCount() == 0) return;
        viewHolders.put(indexCurrent, adapter.createViewHolder(this, 0));
        viewHolders.put(indexPrev, adapter.createViewHolder(this, 0));
        viewHolders.put(indexNext, adapter.createViewHolder(this, 0));
        // Bitmaps need a real size, so this waits for a layout pass with non-zero width and
        // height. The listener then removes itself, so it runs only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getWidth() == 0 || getHeight() == 0) return;
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
                nextBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
                if (animationProvider != null) {
                    animationProvider.setBitmaps(currentBitmap, nextBitmap, getWidth(), getHeight());
                }
                // Rebinds the pages now that the bitmaps exist and can be handed to the provider.
                jumpToPosition(position);
            }
        });
        bindPages(position);

        View nextView = viewHolders.get(indexNext).itemView;
        ViewGroup.LayoutParams params = nextView.getLayoutParams();
        // FrameLayout stacks children in the order they are added. Next goes in first, then
        // previous, and current is added last so it is drawn on top. Views without layout params
        // get full width and wrap-content height.
        addView(nextView, params == null ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : params);

        View prevView = viewHolders.get(indexPrev).itemView;
        params = prevView.getLayoutParams();
        addView(prevView, params == null ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : params);

        View currentView = viewHolders.get(indexCurrent).itemView;
        params = currentView.getLayoutParams();
        addView(currentView, params == null ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : params);

        requestLayout();
    }

    /**
     * 绑定页面
     */
    private void bindPages(int position) {
        // Nothing is bound before initPages has created the holders.
        if (viewHolders.get(indexCurrent) == null) return;
        // Neighbour positions are clamped to the item range. For example, with 5 items at position
        // 4, next is bound to item 4 as well; at position 0, previous is bound to item 0.
        adapter.onBindViewHolder(viewHolders.get(indexCurrent), Math.max(0, position));
        adapter.onBindViewHolder(viewHolders.get(indexNext), Math.min(adapter.getItemCount() - 1, position + 1));
        adapter.onBindViewHolder(viewHolders.get(indexPrev), Math.max(0, position - 1));
    }

    private void setPosition(int position, boolean isSilence) {
        String.format("scrollToPosition(position:%s, total:%s)", position, adapter.getItemCount());
        if (adapter == null) {
            throw new NullPointerException("\u8bf7\u5148\u8bbe\u7f6eHuangLiPageAdapter");
        }
        int oldIndex = this.position;
        // Clamps the position into 0 to count-1. For example, with 10 items, 12 becomes 9 and -3
        // becomes 0.
        this.position = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        if (this.position < adapter.getItemCount()) {
            // Clearing moved makes dispatchDraw show the child views again.
            moved = false;
        }
        // 更新绑定页面
        if (!isSilence) {
            // Silent calls come from computeScroll and abortScroll. There, prepareTurn (or a
            // cancel) has already bound the holders around bindIndex, so no rebind is needed.
            bindIndex = this.position;
            bindPages(bindIndex);
        }
        if (pageChangeListener != null && oldIndex != position) {
            pageChangeListener.onPageChanged(this.position);
        }
    }

    /**
     * to is +1 or -1. The current holder and the neighbour in that direction are drawn into the
     * bitmaps before bindPages rebinds them around the new index; in the other order, the
     * snapshots would show the wrong pages.
     */
    private void prepareTurn(int to) {
        if (currentBitmap == null) {
            return;
        }
        Canvas nextCanvas = new Canvas(nextBitmap);
        Canvas currentCanvas = new Canvas(currentBitmap);
        // Stores the old bindIndex in oldIndex and steps within range. For example, with 10 items,
        // 3 becomes 4, while 9 stays at 9.
        bindIndex = Math.max(0, Math.min((oldIndex = bindIndex) + to, adapter.getItemCount() - 1));
        viewHolders.get(indexCurrent).itemView.draw(currentCanvas);
        if (to == 1) {
            viewHolders.get(indexNext).itemView.draw(nextCanvas);
        } else {
            viewHolders.get(indexPrev).itemView.draw(nextCanvas);
        }
        bindPages(bindIndex);
    }

    private boolean hasNext() {
        if (adapter == null) return false;
        // Tested against the committed position, not bindIndex.
        return adapter.getItemCount() > 0 && position < adapter.getItemCount() - 1;
    }

    private boolean hasPrevious() {
        if (adapter == null) return false;
        return adapter.getItemCount() > 0 && position > 0;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame moves the provider's touch point. When the final x
        // and y are reached, bindIndex is committed silently, which also clears moved.
        if (scroller.computeScrollOffset()) {
            float x = scroller.getCurrX();
            float y = scroller.getCurrY();
            animationProvider.setTouchPoint(x, y);
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                setPosition(bindIndex, true);
                isRunning = false;
                String.format("onPageChangeFinish(oldIndex: %s, position: %s)", oldIndex, position);
            }
            postInvalidate();
        }

        super.computeScroll();
    }

    /**
     * Jumps an unfinished animation to its end state and commits the page. It is called on
     * ACTION_DOWN so that a new touch starts from a settled page.
     */
    public void abortScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            int x = scroller.getFinalX();
            int y = scroller.getFinalY();
            this.animationProvider.setTouchPoint(x, y);
            setPosition(bindIndex, true);
            isRunning = false;
            this.postInvalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!moved) {
            super.dispatchDraw(canvas);
            return;
        }
        // During a drag or settle animation, the children are not drawn; the provider paints the
        // bitmaps over white.
        canvas.drawColor(Color.WHITE);
        if (isRunning) {
            animationProvider.drawMoving(canvas);
        } else {
            animationProvider.drawStatic(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * 跳转到指定页面
     */
    public void jumpToPosition(int position) {
        setPosition(position, false);
    }

    /**
     * 获取缓存Holder
     */
    public RecyclerView.ViewHolder getCacheHolder() {
        return viewHolders.get(indexCurrent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String.format("onDraw(isNext:%s, isRuning:%s)", isNext, isRunning);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no adapter or no items, every touch goes to the children.
        if (adapter == null || adapter.getItemCount() == 0) return false;
        int eventX = (int) ev.getX();
        int eventY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture lets the parent intercept again until a horizontal drag is
                // recognised.
                getParent().requestDisallowInterceptTouchEvent(false);
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                moved = false;
                isNext = false;
                isCancelled = false;
                isRunning = false;
                lastX = lastY = 0;
                this.atEdge = false;
                if (this.animationProvider != null) {
                    this.animationProvider.setDownPosition(downX, downY);
                    this.abortScroll();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ViewConfiguration config = ViewConfiguration.get(getContext());
                final int touchSlop = config.getScaledTouchSlop();
                int absMoveX = Math.abs(downX - eventX);
                int absMoveY = Math.abs(downY - eventY);
                // Intercepts only when horizontal movement is past the slop and larger than
                // vertical movement. For example, with a slop of 8, dx 20 and dy 5 intercepts, but
                // dx 20 and dy 25 does not. The parent is then blocked from taking the gesture.
                boolean intercept = absMoveX > touchSlop && absMoveX > absMoveY;
                if (intercept) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return intercept;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The provider receives every touch point, including the down and up events.
        animationProvider.setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                String.format("onTouchEvent: -> ACTION_DOWN(x:%s, y:%s)", x, y);
                // Consuming the down event makes the following move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                String.format("onTouchEvent: -> ACTION_MOVE(x:%s, y:%s)", x, y);
                ViewConfiguration config = ViewConfiguration.get(getContext());
                final int touchSlop = config.getScaledTouchSlop();
                // Once moved is set, it stays true until the next ACTION_DOWN or a committed page.
                if (!moved) {
                    int absMoveX = Math.abs(downX - x);
                    int absMoveY = Math.abs(downY - y);
                    moved = absMoveX > touchSlop && absMoveX > absMoveY;
                }
                if (moved) {
                    if (lastX == 0 && lastY == 0) {
                        // 初始化状态
                        // 判断往后
                        isNext = x - downX <= 0;
                        isCancelled = false;
                        if (isNext) {
                            // With no page in the drag direction, nothing is prepared and lastX
                            // stays 0. Every later move re-enters this branch, and release skips
                            // the animation.
                            if (!hasNext()) {
                                atEdge = true;
                                return true;
                            }
                            prepareTurn(1);
                            String.format("onPageChanging(oldIndex: %s, position: %s)", oldIndex, position);
                            animationProvider.setDirection(AnimationProvider.Direction.next);
                        } else {
                            if (!hasPrevious()) {
                                atEdge = true;
                                return true;
                            }
                            prepareTurn(-1);
                            String.format("onPageChanging(oldIndex: %s, position: %s)", oldIndex, position);
                            animationProvider.setDirection(AnimationProvider.Direction.pre);
                        }
                    } else {
                        // 判断是否取消
                        isCancelled = isNext ? x - lastX > 0 : x - lastX < 0;
                        // Only the latest step counts. For a next turn, any step to the right
                        // marks the drag as cancelled, even after a long leftward drag.
                        animationProvider.setRunning(isCancelled);
                    }
                    lastX = x;
                    lastY = y;
                    // Switches dispatchDraw to the provider's moving frame.
                    isRunning = true;
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                String.format("onTouchEvent: -> ACTION_UP(x:%s, y:%s)", x, y);
                // A tap that never passed the slop ends without a turn.
                if (!moved) {
                    return true;
                }
                if (isCancelled) {
                    // Undoes prepareTurn, so the animation commits the original page.
                    bindIndex = oldIndex;
                    bindPages(bindIndex);
                }
                if (!atEdge) {
                    isRunning = true;
                    // The provider sets up the scroller, and computeScroll then drives the frames
                    // and commits the page.
                    animationProvider.startAnimation(this.scroller);
                    postInvalidate();
                } else {
                    // No turn was prepared, so this simply returns to drawing the children.
                    moved = false;
                    postInvalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 页面变化监听器
     */
    private PageChangeListener pageChangeListener;

    /**
     * 适配器对象
     */
    private RecyclerView.Adapter adapter;

    /**
     * Clears existing children and stores the adapter before building the pages. The observer only
     * reacts to onChanged, and only while there are no children, which covers an adapter that was
     * empty at first. After that, data changes and range events do not rebind the pages.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.removeAllViews();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (PageWidget.this.getChildCount() == 0) {
                    PageWidget.this.initPages();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {

            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onStateRestorationPolicyChanged() {

            }
        });
        this.adapter = adapter;
        this.initPages();
    }

    /**
     * 设置页面变化监听器
     */
    public void setPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Mode 1 is slide, 2 is none and 3 is scroll; any other value gives curl. If layout has
     * already created the bitmaps, the new provider gets them here; otherwise the layout listener
     * hands them over later.
     */
    public void setPageMode(int pageMode) {
        switch (pageMode) {
            case 1:
                this.animationProvider = new SlideAnimationProvider();
                break;
            case 2:
                this.animationProvider = new NoneAnimationProvider();
                break;
            case 3:
                this.animationProvider = new ScrollAnimationProvider();
                break;
            default:
                this.animationProvider = new CurlAnimationProvider();
                break;
        }
        if (currentBitmap != null) {
            animationProvider.setBitmaps(currentBitmap, nextBitmap, getWidth(), getHeight());
        }
    }

    /**
     * Receives the clamped position after a jump or a completed turn.
     */
    public interface PageChangeListener {
        /**
         * 页面发生改变
         *
         * @param position 页面index
         */
        void onPageChanged(int position);
    }
}
