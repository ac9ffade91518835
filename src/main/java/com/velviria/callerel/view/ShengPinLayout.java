/*
 * Builds a scaled box scene out of image views, adapter-made buttons and panels, a tip label and a
 * horizontal strip of adapter item views with a row of dots, and animates the strip and the board
 * over it. Callers set the adapter and listener first, then call setupViews; onLayout then sizes
 * every child from the view width against a 720-unit base. The status field moves from INIT_HALF
 * to SCROLL once startScrollAnimation or startEnterAnimation finishes, and the scroll animations
 * do nothing in INIT_HALF. The two touch handlers tell a tap from a drag: a tap calls the
 * listener, and a drag's release steps the strip one item. touchEnabled and currentPosition are
 * shared by the touch code and the animation callbacks, which turn touch off while they run and
 * back on when they end.
 */
package com.velviria.callerel.view;

import animation.AnimationListenerStub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.velviria.callerel.R;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.LogUtil;

import android.animation.IntEvaluator;
import animation.AnimationCallbacks;
import animation.AnimationSet;
import animation.FrameAnimator;
import animation.ObjectAnimatorWrapper;

import viewutil.WeatherServiceImpl;

public class ShengPinLayout extends FrameLayout {

    /**
     * Design sizes on a 720-wide base; setupView divides the real width by the first entry to get
     * the scale rate. The second entry is the box height and the third is the bottom view height.
     * At a width of 1080 the rate is 1.5, so the box is 1080 by 1273 (849 * 1.5 = 1273.5,
     * truncated).
     */
    private static final float[] boxSizes = new float[]{720f, 849f, 500f};
    private static final float[] boxOffsets = new float[]{0f, 0f};
    /**
     * Item width and height on the 720 base. At rate 1.5 an item is 870 by 1020.
     */
    private static final int[] itemSizes = new int[]{580, 680};
    /**
     * setupView reads only the first entry. It becomes itemRightMargin, and a quarter of that
     * becomes itemGap; at rate 1.5 these are 130 and 32.
     */
    private static final float[] spacingDp = new float[]{87f, 87f};
    /**
     * Width and height on the 720 base, used for both the light image and the board image.
     */
    private static final float[] bottomSizes = new float[]{720f, 1044f};
    private static final float[] zeroOffsets = new float[]{0f, 0f};
    private static final float[] tipSizes = new float[]{410f, 556f};
    /**
     * Gates both touch handlers and backToShengPin. Animations clear it while they run and set it
     * again in their end callbacks.
     */
    public boolean touchEnabled = true;
    public boolean canScroll = false;
    /**
     * Created by the adapter in initViews, so this stays null until setupViews has run.
     */
    public ViewGroup prevPanel = null;
    public ViewGroup nextPanel = null;
    /**
     * downX/downY are a moving reference point that the move handling shifts. startX/startY stay
     * at the point where the gesture began.
     */
    private float downX;
    private float downY;
    private float startX;
    private float startY;
    /**
     * The paging touch slop. A move must exceed it before it counts as either a horizontal or a
     * vertical gesture.
     */
    private int touchSlop;
    private int minFlingDistance;
    /**
     * Upper bound passed to computeCurrentVelocity when a drag is released.
     */
    private int maxFlingVelocity;
    private boolean isHorizontalScroll;
    private boolean isDragging;
    private int flingThreshold;
    private ShengPinAdapter<?> adapter = null;
    private Context context;
    /**
     * Makes addEndView append the end view to the strip at most once.
     */
    private boolean endViewAdded = false;
    private AnimHelper animHelper;
    /**
     * Height of the adapter's left button, read in setupView. The box, items, board and type label
     * are all offset from it.
     */
    private int topOffset = 0;
    /**
     * Item geometry derived in setupView from the scale rate. It stays zero until the first layout
     * with changed bounds, so the layout math before that gives zero sizes.
     */
    private int itemRightMargin = 0, itemGap = 0, itemWidth = 0, itemHeight = 0, itemTopMargin = 0;
    private Status status = Status.INIT_HALF;
    private float scale = 1.0f;
    /**
     * Child index in containerLayout of the item at the centre. It can point at the end view after
     * scrolling to the last child.
     */
    private int currentPosition = 0;
    /**
     * Time of the last ACTION_DOWN outside PREVIEW; a tap checks it against a 500 ms window.
     */
    private long lastClickTime = 0;
    /**
     * Set after a tap fires and cleared 350 ms later by a posted runnable.
     */
    private boolean clickCooldown = false;
    private OnShengPinListener listener = null;
    /**
     * -1 means no pointer is being tracked.
     */
    private int activePointerId = -1;
    private VelocityTracker velocityTracker;
    private View tagView = null;
    private TextView typeText = null;
    private ImageView boxImage = null;
    public ImageView giftImage = null;
    private View bottomView = null;
    private NestHorizontalScrollView scrollView = null;

    private FrameLayout containerLayout = null;

    private LinearLayout dotLayout = null;
    private ImageView boardImage = null;
    private ImageView lightImage = null;
    public ImageView qiyuanImage = null;
    private TextView tipText = null;
    private View rootView;
    /**
     * Static, so every instance shares it. setupView sets it to the dot row width divided by the
     * item count plus one, using integer division: a 300-pixel row with 4 items gives 60.
     */
    private static float dotSpacing = 35f;


    public ShengPinLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShengPinLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the view draw itself even though it is a FrameLayout. Focus goes to a descendant
        // only if none takes it first.
        setWillNotDraw(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        this.context = context;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        final float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        // Both distances are in dp, scaled by density: 400 dp here and 25 dp for flingThreshold
        // below.
        minFlingDistance = (int) (400 * density);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        flingThreshold = (int) (25 * density);
        animHelper = new AnimHelper();
    }

    /**
     * 把当前项移到末尾，并在当前位置插入新的项
     */
    private void addCurrentItem() {
        // The view at the centre index gets margins for the slot one past the last child, then the
        // insert below pushes it one index right. The new adapter view takes the centre index and
        // its current slot. The container's minimum width is then enlarged for the extra child,
        // and the listener, which must be set, hears about the change.
        View tmp_o = containerLayout.getChildAt(getCurrentPostion());
        FrameLayout.LayoutParams oParams = createItemParams(getContext());
        oParams = layoutItemParams(containerLayout.getChildCount(), oParams);
        oParams.rightMargin = itemRightMargin;
        tmp_o.setLayoutParams(oParams);
        View tmp = adapter.createItemView(getCurrentPostion(), containerLayout, null);
        FrameLayout.LayoutParams tmpParams = createItemParams(getContext());
        tmpParams = layoutItemParams(getCurrentPostion(), tmpParams);
        containerLayout.addView(tmp, getCurrentPostion(), tmpParams);
        updateContainerMinWidth();
        notifyGongQingEnd();
        notifyCentreChanged(getCurrentPostion());
    }

    private void showEndView() {
        addEndView();
    }

    private void resumeTouch() {
        enableTouch();
    }

    private void pauseTouch() {
        disableTouch();
    }

    /**
     * Total strip width is one item plus three right margins plus one gap and one item per child.
     * At rate 1.5 with 3 children that is 870 + 390 + 3 * 902 = 3966.
     */
    private int computeContainerWidth() {
        int w = itemWidth + itemRightMargin * 3;
        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            w += itemGap + itemWidth;
        }
        return w;
    }

    /**
     * Centres a dot row of (item count + 1) * dotSpacing inside a box 1.1 times the item size,
     * which is itself centred horizontally. The row sits below that box, raised by itemRightMargin
     * / 1.8.
     */
    private void layoutDots() {
        int dotLayoutWidth = (int) (itemWidth * 1.1f);
        int dotLayoutHeight = (int) (itemHeight * 1.1f);

        int dotLayoutLeft = (int) ((getWidth() - dotLayoutWidth) / 2f);
        int dotLayoutTop = (int) (itemTopMargin - itemHeight * 0.05f);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (dotLayoutLeft + (dotLayoutWidth - dotSpacing * (adapter.getItemCount() + 1)) / 2f);
        params.topMargin = (int) (dotLayoutTop + dotLayoutHeight - itemRightMargin / 1.8);
        dotLayout.setLayoutParams(params);
    }

    /**
     * TOP|LEFT gravity makes leftMargin and topMargin absolute offsets inside the parent, which is
     * what all the layout code here relies on.
     */
    private FrameLayout.LayoutParams createItemParams(Context context) {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    private void disableTouch() {
        touchEnabled = false;
    }

    private void enableTouch() {
        touchEnabled = true;
    }

    /**
     * Recycling returns the tracker to the system pool; the field is nulled so the next event
     * obtains a fresh one.
     */
    private void resetTouchState() {
        isDragging = false;
        isHorizontalScroll = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Acts only in SCROLL, and only the horizontal delta is used. A positive deltaX steps back one
     * item and a negative one steps forward. Touch is paused here and comes back through the
     * animation's end callback, or right away when scrollToNextItem returns null.
     */
    private void handleFling(float deltaX, float deltaY) {
        if (status == Status.SCROLL) {
            pauseTouch();
            AnimationSet animations = animHelper.scrollToNextItem(getCurrentCentre(), (int) deltaX);
            if (animations != null)
                animations.start();
            else
                resumeTouch();
        }
    }

    /**
     * 显示/隐藏dot
     *
     * @param isGone true:隐藏，false:显示
     */
    private void setDotsVisible(boolean isGone) {
        // Callers hide the dots while a scroll animation runs and show them again when it ends.
        dotLayout.setVisibility(isGone ? GONE : VISIBLE);
    }

    /**
     * Requires the adapter to be set. Later addView calls draw above earlier ones, so the board
     * covers the light, the qiyuan image, the strip and the box.
     */
    private void initViews(Context context) {
        // Touch stays off until an animation end callback turns it back on, for example at the end
        // of createShowAnim.
        disableTouch();
        FrameLayout.LayoutParams itemParams = createItemParams(context);

        //box
        boxImage = new ImageView(context);
        boxImage.setImageResource(R.drawable.cbg_detail_box);
        itemParams = createItemParams(context);
        addView(boxImage, itemParams);

        typeText = new TextView(context);
        typeText.setBackgroundResource(R.drawable.cbg_goods_item_effect_tag);
        typeText.setTextSize(14);
        typeText.setEms(1);//单字成列
        typeText.setLineSpacing(0.0f, 0.9f);
        typeText.setGravity(Gravity.CENTER);
        itemParams = createItemParams(context);
        addView(typeText, itemParams);

        tagView = adapter.createLeftButton(this);
        itemParams = createItemParams(context);
        addView(tagView, itemParams);

        giftImage = new ImageView(context);
        giftImage.setImageResource(R.drawable.cbg_gongxiao_btn);
        itemParams = createItemParams(context);
        addView(giftImage, itemParams);

        // Inflated without a parent, so its size and position come only from the params passed to
        // addView and from setupView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.cbg_layout_shengpin_container, null);
        scrollView = rootView.findViewById(R.id.cbg_sp_scrollView);
        containerLayout = rootView.findViewById(R.id.cbg_sp_container_ll);
        dotLayout = rootView.findViewById(R.id.cbg_sp_dot_layout);
        itemParams = createItemParams(context);
        addView(rootView, itemParams);

        bottomView = adapter.createRightButton(this);
        itemParams = createItemParams(context);
        addView(bottomView, itemParams);

        //启元 button
        qiyuanImage = new ImageView(context);
        qiyuanImage.setImageResource(R.drawable.cbg_qiyuan_btn);
        itemParams = createItemParams(context);
        addView(qiyuanImage, itemParams);

        //light
        lightImage = new ImageView(context);
        lightImage.setImageResource(R.drawable.cbg_sp_light_open);
        itemParams = createItemParams(context);
        addView(lightImage, itemParams);
        WeatherServiceImpl.setAlpha(lightImage, 0F);

        //board
        boardImage = new ImageView(context);
        boardImage.setImageResource(R.drawable.cbg_detail_box_board);
        itemParams = createItemParams(context);
        addView(boardImage, itemParams);

        // 提示文案
        tipText = new TextView(context);
        tipText.setTextColor(getResources().getColor(R.color.cbg_top_layout_title));
        tipText.setTextSize(14f);
        itemParams = createItemParams(context);
        tipText.setVisibility(INVISIBLE);     // 默认隐藏
        addView(tipText, itemParams);

        nextPanel = adapter.createNextPanel();
        itemParams = createItemParams(context);
        // The next panel spans the full width along the bottom edge. The prev panel below keeps
        // its own width and is centred at the bottom.
        itemParams.width = LayoutParams.MATCH_PARENT;
        itemParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        addView(nextPanel, itemParams);

        prevPanel = adapter.createPrevPanel();
        itemParams = createItemParams(context);
        itemParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        addView(prevPanel, itemParams);

        // 添加item
        int count = adapter.getItemCount();
        // Every item is bound with callReason 0 and its label hidden. With an empty adapter, a
        // single placeholder view from createItemView(0) goes into the strip and no dots are
        // created.
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                itemParams = createItemParams(context);
                View itemView = adapter.createItemView(i, null, containerLayout);
                containerLayout.addView(itemView, itemParams);
                adapter.bindItemView(i, itemView, bottomView, qiyuanImage, 0, false);
            }
            // set dot
            if (dotLayout.getChildCount() > 0)
                dotLayout.removeAllViews();

            // Creates count + 1 dots, the total that updateDots and setCurrentDotPosition also
            // work with.
            for (int j = 0; j <= count; j++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.sp_introductions_mei);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 10;
                dotLayout.addView(imageView, layoutParams);
            }
        } else {
            itemParams = createItemParams(context);
            View itemView = adapter.createItemView(0, null, containerLayout);
            containerLayout.addView(itemView, itemParams);
        }
    }

    /**
     * Only the second argument matters: it is true when its magnitude is above 6. The intercept
     * code passes the horizontal displacement here, so a horizontal move of at most 6 pixels
     * counts as not a fling.
     */
    private boolean isFlingVelocity(float x, float y) {
        return y > 6 || y < -6;
    }

    private void handlePointerUp(MotionEvent e) {
        final int pointerIndex = MotionEventCompat.getActionIndex(e);
        final int pointerId = MotionEventCompat.getPointerId(e, pointerIndex);
        // When the tracked pointer lifts, tracking moves to the other of the first two pointers.
        // The velocity samples are cleared so that the two fingers' movements are not mixed.
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            downY = MotionEventCompat.getY(e, newPointerIndex);
            activePointerId = MotionEventCompat.getPointerId(e, newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Keeps ancestors such as a scrolling parent from taking the rest of the gesture once a drag
     * has started.
     */
    private void requestParentDisallow(boolean b) {
        final ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(b);
        }
    }

    /**
     * The listener must be set. Callers pass -1 when no item is at the centre, for example after
     * reaching the end view or when the adapter is empty.
     */
    private void notifyCentreChanged(int index) {
        listener.onCentreChanged(index);
    }

    private void notifyGongQingEnd() {
        listener.onGongQingEnd(getCurrentPostion());
    }

    private void updateContainerMinWidth() {
        containerLayout.setMinimumWidth(computeContainerWidth());
    }

    private void addEndView() {
        // The end view takes the slot after the current last child and keeps a right margin, so
        // the strip can scroll past it.
        if (!endViewAdded) {
            endViewAdded = true;
            View endView = adapter.createEndView();
            FrameLayout.LayoutParams tmpParams = createItemParams(getContext());
            tmpParams = layoutItemParams(containerLayout.getChildCount(), tmpParams);
            tmpParams.rightMargin = itemRightMargin;
            containerLayout.addView(endView, tmpParams);

            updateContainerMinWidth();
        }
    }

    /**
     * The left margin is (itemWidth * index + (index + 4) * itemGap) * 1.1 minus a tenth of the
     * existing left margin, or of itemRightMargin when that margin is 0. For index 2 at rate 1.5:
     * (1740 + 192) * 1.1 - 13 = 2112. animateItemOffset uses the same formula for its end
     * position.
     */
    private FrameLayout.LayoutParams layoutItemParams(int index, FrameLayout.LayoutParams params) {
        int leftMargin = (int) ((itemWidth * index + (index + 4) * itemGap) * 1.1f - (params.leftMargin == 0 ? itemRightMargin : params.leftMargin) * 0.1f);
        params.width = itemWidth;
        params.height = itemHeight;
        params.leftMargin = leftMargin;
        params.topMargin = itemTopMargin;
        return params;
    }

    /**
     * The index and itemWidth arguments are not used. Each child is centred horizontally, so at
     * width 1080 the left margin is 540 - 435 = 105 and every item sits on the same spot until
     * setScrollStatus spreads them out.
     */
    private FrameLayout.LayoutParams layoutItemSize(int index, FrameLayout.LayoutParams params, float viewWidth, int itemWidth) {
        params.width = this.itemWidth;
        params.height = itemHeight;
        params.leftMargin = (int) (viewWidth / 2 - this.itemWidth / 2);
        params.topMargin = itemTopMargin;
        return params;
    }

    private View getCurrentCentre() {
        return containerLayout.getChildAt(getCurrentPostion());
    }

    private int getCurrentPostion() {
        return currentPosition;
    }

    private void updateDots() {
        if (dotLayout == null) {
            return;
        }
        // The target dot count is item count + 1. If more dots are needed, it adds them all when
        // the gap is at most 2 and only one when it is larger: 3 dots with 5 needed adds 2, with 7
        // needed adds 1. If fewer are needed, one dot is removed per call.
        int dotCount = adapter.getItemCount() + 1;
        int childCount = dotLayout.getChildCount();
        if (dotCount == childCount) {
            return;
        }

        if (dotCount > childCount) {
            int diff = dotCount - childCount;//差值
            if (diff > 2) {
                diff = 1;
            }
            for (int i = 0; i < diff; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.sp_introductions_mei);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 10;
                dotLayout.addView(imageView, layoutParams);
            }
        } else {
            dotLayout.removeViewAt(dotLayout.getChildCount() - 1);
        }
        setCurrentDotPosition(getCurrentPostion());
        layoutDots();
    }

    private void onFlingStart(Context context) {
    }

    /**
     * 设置dots当前选中的pos
     *
     * @param pos 选中的position
     */
    private void setCurrentDotPosition(int pos) {
        // Positions 0 to count are accepted; anything else, such as -1, leaves the dots as they
        // are. The chosen dot gets the putong image and all others get the mei image.
        final int count = adapter.getItemCount();
        if (pos < 0 || pos > count)
            return;
        for (int i = 0; i <= count; i++) {
            if (i == pos) {
                if (dotLayout != null && dotLayout.getChildAt(i) != null) {
                    ((ImageView) dotLayout.getChildAt(i)).setImageResource(R.drawable.sp_introductions_putong);
                }
            } else {
                if (dotLayout != null && dotLayout.getChildAt(i) != null) {
                    ((ImageView) dotLayout.getChildAt(i)).setImageResource(R.drawable.sp_introductions_mei);
                }
            }
        }
    }

    private void setCurrentPostion(int pos) {
        currentPosition = pos;
    }

    /**
     * Here listener is the caller's callback and ShengPinLayout.this.listener is the layout's own
     * listener. The child count is taken before any end view is added.
     */
    private void setScrollStatus(final AnimationCallbacks.AnimationListener listener) {
        updateContainerMinWidth();
        int count = containerLayout.getChildCount();
        AnimationSet animationSet = new AnimationSet();
        List<AnimationCallbacks> items = null;
        AnimationCallbacks animItem = null;
        // Walks the children from last to first. Every child except index 0 gets an offset
        // animation that moves it out of the shared centred slot. Index 0 stays put, and reaching
        // it appends the end view right away, so endViewAdded makes the later call from the last
        // item's end listener do nothing.
        for (int i = count; i > 0; ) {
            i--;
            if (i > 0) {
                animItem = animHelper.animateItemOffset(containerLayout.getChildAt(i), i, count);
                if (i == count - 1) {
                    //最后一个item
                    animItem.addListener(new AnimationListenerStub() {
                        @Override
                        public void onAnimationEnd(AnimationCallbacks animation) {
                            super.onAnimationEnd(animation);
                            addEndView();
                        }
                    });
                }
                if (items == null)
                    items = new ArrayList<AnimationCallbacks>();
                items.add(animItem);
            } else { // i == 0
                addEndView();
            }
        }
        // With more than one child, the finishing steps run when the offset set ends: the listener
        // is told the centre and cover state, the current item is rebound with its label, touch is
        // restored and the first dot is selected.
        if (items != null) {
            animationSet.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    notifyCentreChanged(getCurrentPostion());
                    ShengPinLayout.this.listener.onCoverOn(true);
                    adapter.bindItemView(getCurrentPostion(), getCurrentCentre(), bottomView, qiyuanImage, 0, true);
                    resumeTouch();
                    setDotsVisible(false);
                    setCurrentDotPosition(0);
                }
            });
            animationSet.addListener(listener);
            animationSet.playAll(items);
            animationSet.start();
        } else {
            notifyCentreChanged(getCurrentPostion());
            ShengPinLayout.this.listener.onCoverOn(true);
            adapter.bindItemView(getCurrentPostion(), getCurrentCentre(), bottomView, qiyuanImage, 0, true);
            resumeTouch();
            listener.onAnimationEnd(animationSet);
            setDotsVisible(false);
            setCurrentDotPosition(0);
        }
    }

    private void setStatus(Status s) {
        status = s;
    }

    /**
     * Needs measured children, so it runs from onLayout. Every size is the design size times rate
     * = width / 720. The setLayoutParams calls request another layout, but that pass sees
     * unchanged bounds, so it does not call back into this method.
     */
    private void setupView(Context context) {
        float viewWidth = getWidth();
        float rate = viewWidth / boxSizes[0];
        scale = rate;
        topOffset = tagView.getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) boxImage.getLayoutParams();
        int width = (int) (boxSizes[0] * rate);
        int height = (int) (boxSizes[1] * rate);
        int leftMargin = (int) (boxOffsets[0] * rate);
        // The box starts 20 pixels above the bottom of the tag view.
        int topMargin = (int) (boxOffsets[1] * rate) + topOffset - 20;          //box离上面的距离
        params.width = width;
        params.height = height;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        boxImage.setLayoutParams(params);

        //init
        itemWidth = (int) (itemSizes[0] * rate);
        itemHeight = (int) (itemSizes[1] * rate);

        itemRightMargin = (int) (spacingDp[0] * rate);
        itemGap = (int) (itemRightMargin * 0.25f);
        // itemTopMargin is twice the tag view height minus 150, so a 100-pixel tag gives 50.
        itemTopMargin = topOffset * 2 - 150;

        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) bottomView.getLayoutParams();
        bottomParams.topMargin = topMargin;
        // Centres the bottom view on the left quarter line of the width.
        bottomParams.leftMargin = (int) (viewWidth / 4) - bottomView.getMeasuredWidth() / 2;
        bottomParams.width = bottomView.getMeasuredWidth();
        bottomParams.height = (int) (boxSizes[2] * rate);
        bottomView.setLayoutParams(bottomParams);

        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootView.setLayoutParams(containerParams);

        //container
        updateContainerMinWidth();
        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            View view = containerLayout.getChildAt(i);
            FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutItemSize(i, childParams, viewWidth, view.getWidth());
            view.setLayoutParams(
                    childParams);
        }

        FrameLayout.LayoutParams typeTextParams = (FrameLayout.LayoutParams) typeText.getLayoutParams();
        typeTextParams.topMargin = topOffset - 15;
        typeTextParams.width = typeText.getMeasuredWidth();
        // The type label and the qiyuan image are both centred on the right quarter line, at width
        // - width / 4.
        typeTextParams.leftMargin = (int) (viewWidth - viewWidth / 4 - typeText.getWidth() / 2);
        typeText.setLayoutParams(typeTextParams);

        FrameLayout.LayoutParams qiyuanParams = (FrameLayout.LayoutParams) qiyuanImage.getLayoutParams();
        qiyuanParams.width = qiyuanImage.getMeasuredWidth();
        qiyuanParams.height = qiyuanImage.getMeasuredHeight();
        qiyuanParams.leftMargin = (int) (viewWidth - viewWidth / 4 - qiyuanImage.getWidth() / 2);
        qiyuanParams.topMargin = height - 156;
        qiyuanImage.setLayoutParams(qiyuanParams);


        //light
        FrameLayout.LayoutParams lightParams = (FrameLayout.LayoutParams) lightImage.getLayoutParams();
        lightParams.width = (int) (bottomSizes[0] * rate);
        lightParams.leftMargin = (int) (zeroOffsets[0] * rate);
        // The light is lifted by its own height, so at rest its bottom edge sits at topOffset.
        lightParams.topMargin = (int) (zeroOffsets[1] * rate - lightImage.getHeight()) + topOffset;
        lightImage.setLayoutParams(lightParams);
        WeatherServiceImpl.setPivotX(lightImage, lightImage.getWidth());
        WeatherServiceImpl.setPivotY(lightImage, lightImage.getHeight());

        //board
        FrameLayout.LayoutParams boardParams = (FrameLayout.LayoutParams) boardImage.getLayoutParams();
        boardParams.width = (int) (bottomSizes[0] * rate);
        boardParams.height = (int) (bottomSizes[1] * rate);
        boardParams.leftMargin = (int) (zeroOffsets[0] * rate);
        boardParams.topMargin = topOffset - 100;

        boardImage.setLayoutParams(boardParams);


        // dots
        int layoutWidth = (int) (itemWidth * 1.1f);
        int layoutHeight = (int) (itemHeight * 1.1f);

        int layoutLeft = (int) ((viewWidth - layoutWidth) / 2f);
        int layoutTop = (int) (itemTopMargin - itemHeight * 0.05f);
        if (adapter.getItemCount() > 0) {
            // Runs only when items exist, which also avoids dividing by zero. The resulting
            // spacing is used by layoutDots.
            dotSpacing = dotLayout.getWidth() / (adapter.getItemCount() + 1);
        }

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the dot row horizontally inside the 1.1x item box and puts it just below that
        // box.
        params2.leftMargin = (layoutWidth - dotLayout.getWidth() ) / 2 + layoutLeft;
        params2.topMargin = layoutTop + layoutHeight;
        dotLayout.setLayoutParams(params2);


        FrameLayout.LayoutParams giftParams = (FrameLayout.LayoutParams) giftImage.getLayoutParams();
        giftParams.topMargin = topMargin + layoutHeight / 7;
        // Aligns the gift image's right edge with the view's right edge using its measured width.
        giftParams.leftMargin = (int) (viewWidth - giftImage.getMeasuredWidth());
        giftParams.width = (int) (107 * rate);
        giftParams.height = (int) (212 * rate);
        giftImage.setLayoutParams(giftParams);

        // 提示文案
        FrameLayout.LayoutParams tipParams = (FrameLayout.LayoutParams) tipText.getLayoutParams();
        tipParams.width = layoutWidth - 150;

        tipParams.topMargin = (int) (topMargin + itemGap + layoutLeft - leftMargin + layoutHeight / 1.7);
        tipParams.gravity = Gravity.CENTER_HORIZONTAL;
        tipText.setLayoutParams(tipParams);
    }

    public void backToShengPin() {
        // Ignored while touch is off or in PREVIEW.
        if (touchEnabled && status != Status.PREVIEW) {
            listener.onShengPinBack();
        }
    }

    public void initStatus() {
        if (animHelper != null) {
            // animHelper is created in the constructor, so this check passes for any constructed
            // layout and the status returns to INIT_HALF.
            status = Status.INIT_HALF;
        }
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setRightPanelVisible(boolean isEnabled) {
        // A true argument hides the panel but leaves it clickable; false shows it and makes it not
        // clickable.
        nextPanel.setVisibility(isEnabled ? INVISIBLE : VISIBLE);
        nextPanel.setClickable(isEnabled);
    }

    public void setPrevPanelVisible(boolean isEnabled, boolean isPrevEnabled) {
        prevPanel.setVisibility(isEnabled ? INVISIBLE : VISIBLE);
        prevPanel.setClickable(isEnabled);
        // The second flag controls the qiyuan image: true hides it.
        qiyuanImage.setVisibility(isPrevEnabled ? INVISIBLE : VISIBLE);

    }

    public void setBottomVisible(boolean isEnabled) {
        bottomView.setVisibility(isEnabled ? INVISIBLE : VISIBLE);
    }

    public void setupViews() {
        // Must come after setAdapter, because initViews calls the adapter, and before the first
        // layout, because setupView reads the views it creates.
        initViews(getContext());
    }

    public void refreshCurrentItem() {
        adapter.bindItemView(getCurrentPostion(), getCurrentCentre(), bottomView, qiyuanImage, 0, true);
    }

    public void startEnterAnimation() {
        // In INIT_HALF the board plays its enter animation, and the status moves to SCROLL when
        // that ends. In any other status, a new item is inserted at the centre index right away
        // and bound with callReason 1.
        if (status == Status.INIT_HALF) {
            AnimationSet animationSet = animHelper.createBoardEnterAnim();
            animationSet.start();
            setDotsVisible(false);
            updateDots();
        } else {
            addCurrentItem();
            setDotsVisible(false);
            updateDots();
            listener.onGaiZiScrollFinish();
            adapter.bindItemView(getCurrentPostion(), getCurrentCentre(), bottomView, qiyuanImage, 1, true);
        }
    }

    public void scrollToLast() {
        // On success, touch comes back in the animation's end callback.
        pauseTouch();
        AnimationSet growAnim = animHelper.createScrollToLastAnim();
        // When no animation is returned (INIT_HALF), touch is resumed right away.
        if (growAnim != null)
            growAnim.start();
        else
            resumeTouch();
    }

    public void scrollToPosition(int pos) {
        pauseTouch();
        AnimationSet animation = animHelper.animateScrollToPosition(pos);
        // When no animation is returned (INIT_HALF, or a position past the last child), touch
        // is resumed right away.
        if (animation != null)
            animation.start();
        else
            resumeTouch();
    }

    public ShengPinAdapter<?> getAdapter() {
        return adapter;
    }

    public void startScrollAnimation(final AnimationCallbacks.AnimationListener listener) {
        // The caller's listener is passed on only when the adapter has items. With an empty
        // adapter it never gets onAnimationEnd.
        AnimationSet animationSet = animHelper.createShowAnim(listener);
        animationSet.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only for a vertical drag. A horizontal move is left to the children, such
        // as the scroll view.
        if (!touchEnabled) {
            return false;
        }

        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        // An up or cancel ends the whole gesture, so the drag state and the tracker are reset
        // before the next down.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // Release the drag.
            isDragging = false;
            isHorizontalScroll = false;
            activePointerId = -1;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            return false;
        }

        if (action != MotionEvent.ACTION_DOWN) {
            // 拖拽中的事件只在调试开关打开时直接拦截
            if (isDragging && LogUtil.DEBUG) {
                return true;
            }
            // Once a gesture is marked horizontal, it stays with the children until the next down.
            if (isHorizontalScroll) {
                return false;
            }
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // This local shadows the field of the same name.
                final int activePointerId = this.activePointerId;
                if (activePointerId == -1) {
                    // If we don't have a valid id, the touch down wasn't on
                    // content.
                    break;
                }

                final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                final float xDiff = x - downX;
                final float xMoveDiff = Math.abs(xDiff);
                final float yy = MotionEventCompat.getY(ev, pointerIndex);
                final float yMoveDiff = yy - downY;
                final float yStartDiff = Math.abs(yy - startY);

                /*
                 * case1: 当X轴方向速度大于0的时候，说明x轴移动了，那么不拦截手势
                 * case2：还没有 velocityX > 0 ， y轴移动了很大的距离，那么拦截手势
                 * case3：还没有 velocityX > 0 ， x轴移动了很大的距离，那么不拦截手势
                 */
                if (xDiff != 0 && !isFlingVelocity(downX, xDiff)) {
                    //case 1
                    downX = x;
                    downY = yy;
                    isHorizontalScroll = true;
                    return false;
                } else if (yStartDiff > touchSlop && yStartDiff * 0.5f > xMoveDiff) {
                    // case2
                    isDragging = true;
                    requestParentDisallow(true);
                    downX = x;
                    downY = yMoveDiff > 0 ? startY + touchSlop : startY - touchSlop;
                } else if (xMoveDiff > touchSlop) {
                    isHorizontalScroll = true;
                }
                if (isDragging) {
                    // Scroll to follow the motion event
                    downY = yy;
                }
                // break，不按ACTION_DOWN重置起点
                break;
            case MotionEvent.ACTION_DOWN: {
                // Remember location of down touch
                downX = startX = ev.getX();
                downY = startY = ev.getY();
                /*
                 * The only time we want to intercept motion events is if we are in the
                 * drag mode.
                 */
                this.activePointerId = MotionEventCompat.getPointerId(ev, 0);
                isHorizontalScroll = false;
                break;
            }
        }

        // Every event that reaches this point is added to the tracker, so onTouchEvent sees
        // velocity from the start of the gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        return isDragging;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout of the children depends on the view width, so it is redone only when the bounds
        // change.
        if (changed) {
            setupView(getContext());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is off, events go to the default FrameLayout handling and none of the state
        // here changes.
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }

        // A down that starts on a screen edge is not consumed, so the rest of that gesture does
        // not arrive here.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                downX = startX = event.getX();
                downY = startY = event.getY();
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                if (status != Status.PREVIEW)
                    lastClickTime = System.currentTimeMillis();
                break;
            }

            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                    final float x = MotionEventCompat.getX(event, pointerIndex);
                    final float xDiff = Math.abs(x - downX);
                    final float yy = MotionEventCompat.getY(event, pointerIndex);
                    final float yMoveDiff = Math.abs(yy - downY);
                    // A drag starts when the horizontal move exceeds the slop and is larger than
                    // the vertical move.
                    if (xDiff > touchSlop && xDiff > yMoveDiff) {
                        isDragging = true;
                        requestParentDisallow(true);
                        final float yDiff = yy - startY;
                        downY = yDiff > 0 ? startY + touchSlop : startY - touchSlop;
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                // Not else! Note that isDragging may have changed above.
                if (isDragging) {
                    // Scroll to follow the motion event
                    final int activePointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                    downY = MotionEventCompat.getY(event, activePointerIndex);
                }
                break;

            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                    // The flinging decision below uses only the positional delta, not this
                    // velocity.
                    int initialVelocity = (int) VelocityTrackerCompat.getYVelocity(velocityTracker, activePointerId);
                    activePointerId = -1;
                    resetTouchState();

                    onFlingStart(getContext());
                    handleFling(event.getX() - downX, event.getY() - downY);
                } else {
                    // 非拖拽时按点击处理，点击后350ms内不重复响应
                    if (System.currentTimeMillis() - lastClickTime > 500 || status != Status.PREVIEW && !clickCooldown) {
                        //若盒子不为空
                        if (adapter.getItemCount() > 0 && getCurrentPostion() < adapter.getItemCount()) {
                            listener.onTouchShengPin();
                        } else if (adapter.getItemCount() <= 0) {
                            listener.onTouchToBuyShengPin();
                        }
                        clickCooldown = true;
                        // Handler() binds to the current thread's looper, which is the UI thread
                        // for touch events, so the flag is cleared on that thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickCooldown = false;
                            }
                        }, 350);
                    }
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    // Release the drag.
                    activePointerId = -1;
                    resetTouchState();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newest pointer takes over tracking, and the reference point moves to where
                // it touched.
                final int index = MotionEventCompat.getActionIndex(event);
                final float x = MotionEventCompat.getX(event, index);
                final float y = MotionEventCompat.getY(event, index);
                downX = x;
                downY = y;
                activePointerId = MotionEventCompat.getPointerId(event, index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // After handlePointerUp may have switched the active pointer, the reference point
                // moves to that pointer's current position.
                handlePointerUp(event);
                downX = MotionEventCompat.getX(event, MotionEventCompat.findPointerIndex(event, activePointerId));
                downY = MotionEventCompat.getY(event, MotionEventCompat.findPointerIndex(event, activePointerId));
                break;
            }
        }
        // When touch is on, every event is consumed, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void setAdapter(ShengPinAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setOnShengPinListener(OnShengPinListener listener) {
        this.listener = listener;
    }

    public void setShengPinTipStatus(boolean visible) {
        if (visible) tipText.setVisibility(VISIBLE);
        else tipText.setVisibility(GONE);
    }

    public void setShengPinTipText(String text) {
        String prefix = getResources().getString(R.string.cbg_detail_gongxiao);
        tipText.setText(prefix + "\n\n" + text);
    }

    public void setShengPinTypeText(String text) {
        typeText.setText(text);
    }

    /**
     * INIT_HALF is the state before the items are spread out, and the scroll helpers return null
     * in it. SCROLL enables fling stepping. PREVIEW stops the tap timestamp from updating and
     * blocks backToShengPin.
     */
    public enum Status {
        INIT_HALF,
        INIT_FULL,
        SCROLL,
        PREVIEW
    }

    /**
     * Called from touch handling and from animation end callbacks. onCentreChanged receives -1
     * when no item is at the centre.
     */
    public interface OnShengPinListener {
        void onScrollOnePositionFinish();

        void onTouchShengPin();

        void onTouchToBuyShengPin();

        void onGaiZiScrollFinish();

        void onShengPinBack();

        void onScrollToPositionFinish();

        void onScrollToEndFinish();

        void onCoverOn(boolean isOn);

        void onCentreChanged(int currentPosition);

        void onGongQingEnd(int currentPosition);
    }

    /**
     * initViews calls createItemView(i, null, container), while addCurrentItem passes (position,
     * container, null). bindItemView gets callReason 1 after the enter animation or an inserted
     * item, and 0 otherwise.
     */
    public static abstract class ShengPinAdapter<T> {

        //圣品数量
        public abstract int getItemCount();

        public abstract View createEndView();

        public abstract View createLeftButton(ViewGroup parent);

        public abstract View createRightButton(ViewGroup parent);

        public abstract ViewGroup createNextPanel();

        public abstract ViewGroup createPrevPanel();

        public abstract View createItemView(int i, View view, ViewGroup parent);

        public abstract void bindItemView(int i, View view, View btnView, ImageView qiyuanView, int callReason, boolean showLabel);
    }

    /**
     * Builds every animation from the outer layout's views and item metrics, so its methods give
     * correct distances only after setupView has run.
     */
    private class AnimHelper {

        public AnimHelper() {
        }

        public ObjectAnimatorWrapper createBoardRiseAnim() {
            float destY = boardImage.getHeight() * 1.5f;
            // A positive translationY moves a view down. This moves the board down by 1.5 times
            // its height over 500 ms and holds it there at the final keyframe.
            return ObjectAnimatorWrapper.ofFloat(boardImage, "translationY", 0, destY, destY).setDuration(500);
        }

        public AnimationSet createBoardEnterAnim() {
            // The board first moves from 0.4 of its height back to rest, then down by 1.9 of its
            // height.
            setShengPinTipStatus(false);
            AnimationSet animationSet = new AnimationSet();
            float destY = boardImage.getHeight() * 1.9f;
            float boardTransY = boardImage.getHeight() * 0.4f;
            AnimationCallbacks animationBoard = ObjectAnimatorWrapper.ofFloat(boardImage, "translationY",
                    boardTransY, 0, 0).setDuration(500);
            AnimationCallbacks animationBoardRiseAnim = ObjectAnimatorWrapper.ofFloat(boardImage, "translationY",
                    0, destY, destY).setDuration(500);
            animationSet.playSequentially(animationBoard, animationBoardRiseAnim);
            animationSet.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    setStatus(Status.SCROLL);
                    showEndView();
                    notifyGongQingEnd();
                    notifyCentreChanged(getCurrentPostion());
                    listener.onCoverOn(true);

                    // Posting to the main looper defers the bind and the finish callback until
                    // after the current end dispatch returns.
                    android.os.Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.bindItemView(getCurrentPostion(), getCurrentCentre(), bottomView, qiyuanImage, 1, true);
                            listener.onGaiZiScrollFinish();
                        }
                    });
                }
            });
            return animationSet;
        }

        public ObjectAnimatorWrapper createBoardDropAnim() {
            float destY = boardImage.getHeight() * 0.4f;
            return ObjectAnimatorWrapper.ofFloat(boardImage, "translationY", 0, destY, destY).setDuration(500);
        }

        public ObjectAnimatorWrapper createLightFadeAnim() {
            // Alpha goes 0.2, then 1, then 0, so the light ends invisible.
            return ObjectAnimatorWrapper.ofFloat(lightImage, "alpha", 0.2F, 1F, 0F).setDuration(500);
        }

        public ObjectAnimatorWrapper createLightRiseAnim() {
            float destY = boardImage.getHeight() * 1.5f;
            return ObjectAnimatorWrapper.ofFloat(lightImage, "translationY", 0, destY, destY).setDuration(500);
        }

        public ObjectAnimatorWrapper createLightDropAnim() {
            float destY = boardImage.getHeight() * 0.4f;
            return ObjectAnimatorWrapper.ofFloat(lightImage, "translationY", 0, destY, destY).setDuration(500);
        }

        public ObjectAnimatorWrapper createLightRotateAnim() {
            // Tilts the light about its X axis, ending at -50 degrees.
            return ObjectAnimatorWrapper.ofFloat(lightImage, "rotationX", 0F, -20F, -50F).setDuration(500);
        }

        public AnimationSet animateItemOffset(final View itemView, final int index, final int totalCount) {
            AnimationSet animations = new AnimationSet();
            // The start margin is read once, when the animation is built; the end margin uses the
            // layoutItemParams formula. At rate 1.5, index 1 starting at 105 ends at (870 + 160) *
            // 1.1 - 10.5 = 1122.
            int startLeft = ((FrameLayout.LayoutParams) itemView.getLayoutParams()).leftMargin;
            final int endLeft = (int) ((itemWidth * index + (index + 4) * itemGap) * 1.1f - startLeft * 0.1f);
            FrameAnimator itemAnim = FrameAnimator.ofInt(1, 10000);
            itemAnim.setUpdateListener(new FrameAnimator.UpdateListener() {
                private IntEvaluator evaluator = new IntEvaluator();

                @Override
                public void onUpdate(FrameAnimator animation) {
                    // The animated value runs from 1 to 10000; dividing by 10000 gives a fraction
                    // from 0.0001 to 1. Each frame sets the margin by interpolating between the
                    // fixed start and end.
                    float ratio = Integer.valueOf((Integer) animation.getAnimatedValue()).floatValue() / 10000;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemView.getLayoutParams();
                    params.leftMargin = evaluator.evaluate(ratio, startLeft, endLeft);
                    // Only the last item gets a right margin, which keeps space after it in the
                    // strip.
                    params.rightMargin = index == (totalCount - 1) ? itemRightMargin : 0;
                    itemView.requestLayout();
                    invalidate();
                }
            });
            itemAnim.setDuration(250);

            animations.playSequentially(itemAnim);
            return animations;
        }

        public AnimationSet createScrollToLastAnim() {
            AnimationSet growAnim = null;
            if (status != Status.INIT_HALF) {
                // The last index is fixed when the animation is built, so it can point at the end
                // view if that has already been added.
                final int lastIndex = containerLayout.getChildCount() - 1;
                //scroll anim to last
                FrameAnimator scrollAnim = FrameAnimator.ofInt(1, 10000);
                scrollAnim.setDuration(700);
                scrollAnim.setUpdateListener(new FrameAnimator.UpdateListener() {
                    private IntEvaluator evaluator = new IntEvaluator();
                    private int target = 0;

                    private int computeTarget() {
                        target = (int) ((itemWidth + itemGap) * 1.1f * lastIndex);
                        return target;
                    }

                    @Override
                    public void onUpdate(FrameAnimator animation) {
                        float rate = Integer.valueOf((Integer) animation.getAnimatedValue()).floatValue() / 10000;
                        // Each frame interpolates from the current scroll offset rather than the
                        // first one, so the remaining distance shrinks as it goes. For a target of
                        // 1800 from 0: 0.1 reaches 180, then 0.2 reaches 180 + 0.2 * 1620 = 504,
                        // and a fraction of 1 lands exactly on the target.
                        scrollView.scrollTo(evaluator.evaluate(rate, scrollView.getScrollX(), computeTarget()), 0);
                    }
                });
                scrollAnim.addListener(new AnimationListenerStub() {
                    @Override
                    public void onAnimationStart(AnimationCallbacks animation) {
                        super.onAnimationStart(animation);
                        pauseTouch();
                        setDotsVisible(true);
                    }

                    @Override
                    public void onAnimationEnd(AnimationCallbacks animation) {
                        setCurrentPostion(lastIndex);
                        setDotsVisible(false);
                        setCurrentDotPosition(lastIndex);
                        // When the strip reaches its last child, -1 is reported because that child
                        // is not treated as an item.
                        notifyCentreChanged(-1);
                        resumeTouch();
                        listener.onScrollToEndFinish();
                    }

                });
                growAnim = new AnimationSet();
                growAnim.setInterpolator(new LinearInterpolator());
                growAnim.playSequentially(scrollAnim);
                growAnim.setDuration(500);
            }
            return growAnim;
        }

        public FrameAnimator createScrollStepAnim(final int toward) {
            //scroll anim
            FrameAnimator scrollAnim = FrameAnimator.ofInt(1, 10000);
            scrollAnim.setDuration(700);
            scrollAnim.setUpdateListener(new FrameAnimator.UpdateListener() {
                private IntEvaluator evaluator = new IntEvaluator();
                private int target = 0;

                // computeTarget caches a non-zero result, so the target is one step from the
                // offset at the first frame. A step is (itemWidth + itemGap) * 1.1, which is 992
                // at rate 1.5.
                private int computeTarget() {
                    if (target == 0) {
                        int step = (int) ((itemWidth + itemGap) * 1.1f);
                        // A toward of zero or more scrolls left to the previous item; a negative
                        // toward scrolls right to the next one.
                        target = scrollView.getScrollX() + (toward >= 0 ? -step : step);
                    }
                    return target;
                }

                @Override
                public void onUpdate(FrameAnimator animation) {
                    float ratio = Integer.valueOf((Integer) animation.getAnimatedValue()).floatValue() / 10000;
                    scrollView.scrollTo(evaluator.evaluate(ratio, scrollView.getScrollX(), computeTarget()), 0);
                }
            });
            scrollAnim.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    //set position
                    int nextPos = getCurrentPostion() + (toward < 0 ? 1 : -1);
                    // The new position is kept within the child range, so it does not move past
                    // either end.
                    if (nextPos < containerLayout.getChildCount() && nextPos >= 0)
                        setCurrentPostion(nextPos);
                    // The last child is not rebound, because it is not an adapter item when the
                    // end view is present.
                    if (getCurrentPostion() != containerLayout.getChildCount() - 1) {
                        adapter.bindItemView(getCurrentPostion(), containerLayout.getChildAt(getCurrentPostion()), bottomView, qiyuanImage, 0, true);
                    }
                }
            });
            return scrollAnim;
        }

        public AnimationSet animateScrollToPosition(final int position) {
            if (status != Status.INIT_HALF) {
                AnimationSet set = null;
                // Returns null for a position past the last child, and scrollToPosition then
                // restores touch itself.
                if (position >= containerLayout.getChildCount())
                    return null;
                //scroll anim
                FrameAnimator scrollAnim = FrameAnimator.ofInt(1, 10000);
                scrollAnim.setDuration(700);
                scrollAnim.setUpdateListener(new FrameAnimator.UpdateListener() {
                    private IntEvaluator evaluator = new IntEvaluator();
                    private int target = 0;

                    private int computeTarget() {
                        if (target == 0) {
                            // The offset is measured from the start, so position is treated
                            // as an absolute slot, as in createScrollToLastAnim.
                            int step = (int) ((itemWidth + itemGap) * 1.1f * position);
                            target = step;
                        }
                        return target;
                    }

                    @Override
                    public void onUpdate(FrameAnimator animation) {
                        float ratio = Integer.valueOf((Integer) animation.getAnimatedValue()).floatValue() / 10000;
                        scrollView.scrollTo(evaluator.evaluate(ratio, scrollView.getScrollX(), computeTarget()), 0);
                    }
                });
                scrollAnim.addListener(new AnimationListenerStub() {
                    @Override
                    public void onAnimationStart(AnimationCallbacks animation) {
                        super.onAnimationStart(animation);
                        pauseTouch();
                        setDotsVisible(true);
                    }

                    @Override
                    public void onAnimationEnd(AnimationCallbacks animation) {
                        //set position
                        setCurrentPostion(position);
                        notifyCentreChanged(position);
                        resumeTouch();
                        adapter.bindItemView(position, containerLayout.getChildAt(position), bottomView, qiyuanImage, 0, true);
                        setDotsVisible(false);
                        setCurrentDotPosition(position);
                        listener.onScrollToPositionFinish();
                    }

                });
                set = new AnimationSet();
                set.playSequentially(scrollAnim);
                set.setDuration(500);
                return set;
            } else return null;
        }

        public AnimationSet scrollToNextItem(View centre, final int toward) {
            if (status == Status.INIT_HALF) {
                return null;
            }
            AnimationSet midAnim = null;

            int lastIndex = containerLayout.getChildCount() - 1;
            int currIndex = getCurrentPostion();
            midAnim = new AnimationSet();
            List<AnimationCallbacks> animations = new ArrayList<AnimationCallbacks>();
            //scroll view animation
            if ((currIndex == 0 && toward > 0) || (currIndex == lastIndex && toward < 0)) {
                //pass
            } else {
                animations.add(createScrollStepAnim(toward));
            }

            // isNextOpen is true while an item lies beyond the next one, or when moving back from
            // the last or second-to-last index. With 4 children, moving forward from index 2 gives
            // false, so the end callback reports -1. It then calls onScrollToEndFinish if the
            // position is the last index by then.
            final boolean isNextOpen = currIndex + 1 < lastIndex || ((currIndex == lastIndex && toward > 0) || (currIndex + 1 == lastIndex && toward > 0));
            midAnim.playAll(animations);
            midAnim.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationStart(AnimationCallbacks animation) {
                    super.onAnimationStart(animation);
                    pauseTouch();//暂停滑动
                    setDotsVisible(false);
                    // Selects the dot for the expected new position. An expected position of -1 is
                    // out of range and leaves the dots unchanged.
                    setCurrentDotPosition(toward > 0 ? getCurrentPostion() - 1 : getCurrentPostion() + 1);
                }

                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    notifyCentreChanged(isNextOpen ? getCurrentPostion() : -1);
                    resumeTouch();
                    if (!isNextOpen && getCurrentPostion() == lastIndex) {
                        listener.onScrollToEndFinish();
                    } else {
                        listener.onScrollOnePositionFinish();
                    }

                }

            });
            return midAnim;
        }

        public AnimationSet createShowAnim(final AnimationCallbacks.AnimationListener listener) {
            pauseTouch();
            AnimationSet listAnimation = new AnimationSet();
            ObjectAnimatorWrapper lightSpinAnim = animHelper.createLightRotateAnim();
            ObjectAnimatorWrapper lightFadeAnim = animHelper.createLightFadeAnim();
            final int count = adapter.getItemCount();
            ObjectAnimatorWrapper dropRiseBoard;
            ObjectAnimatorWrapper dropRiseLight;
            // With items, the board and the light move down by 1.5 times the board height. With no
            // items they move down only 0.4 times.
            if (count != 0) {
                dropRiseBoard = animHelper.createBoardRiseAnim();
                dropRiseLight = animHelper.createLightRiseAnim();
            } else {
                dropRiseBoard = animHelper.createBoardDropAnim();
                dropRiseLight = animHelper.createLightDropAnim();
            }
            dropRiseBoard.setDuration(500);
            // Runs together: board move, light tilt, light fade and the light following the board.
            listAnimation.playTogether(dropRiseBoard, lightSpinAnim, lightFadeAnim, dropRiseLight);
            listAnimation.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationStart(AnimationCallbacks animation) {
                    super.onAnimationStart(animation);
                    setDotsVisible(true);
                }

                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    // With items, the status becomes SCROLL and setScrollStatus spreads the strip
                    // and restores touch. With no items, the status stays INIT_HALF, the cover is
                    // reported off, the tip label is shown and touch comes back here.
                    if (count != 0) {
                        setStatus(Status.INIT_FULL);
                        setStatus(Status.SCROLL);
                        setScrollStatus(listener);
                        setShengPinTipStatus(false);
                    } else {
                        setStatus(Status.INIT_HALF);
                        notifyCentreChanged(-1);
                        ShengPinLayout.this.listener.onCoverOn(false);
                        setShengPinTipStatus(true);
                        resumeTouch();
                    }
                }
            });
            return listAnimation;
        }
    }
}
