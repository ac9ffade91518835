package oms.mmc.fu.view;

import android.animation.IntEvaluator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.velviria.callerel.view.NestHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import animation.AnimationCallbacks;
import animation.AnimationSet;
import animation.FrameAnimator;
import animation.ObjectAnimatorWrapper;
import animation.AnimationListenerStub;
import shape.FlyingShape;
import oms.mmc.fu.R;
import oms.mmc.util.BroadcastReceiverHelper;
import oms.mmc.util.LogUtil;
import viewutil.WeatherServiceImpl;

/**
 * 灵符Layout
 */
public class DalroZaLayout extends FrameLayout {

    // 设计图上的尺寸，按宽度 480 缩放
    private static final float[] boxDimens = new float[]{423, 588, 35}; // 锦盒图片的宽高和底部栏的高度
    private static final float[] boxOffset = new float[]{28.5f, 28.5f}; // 锦盒图片的左上位置
    private static final float[] edgeSize = new float[]{250, 525}; // 牌阁的图片的宽高
    private static final float[] coverSize = new float[]{87, 87}; // 卡片的左边距和上边距
    private static final int[] containerSize = new int[]{306, 475}; // 卡片的宽高
    private static final float[] lightSize = new float[]{410, 556}; // 封面与灵光的宽高
    private static final float[] lightOffset = new float[]{35, 44.5f}; // 封面与灵光的左上位置
    private static float dotSpacing = 35; // 下方点之间的间距

    /**
     * Set to true by SystemDialogReceiver when system dialogs are closed with the reason
     * "globalactions"; while it is true, onLayout skips setupView. onTouchEvent and
     * unregisterCloseReceiver reset it to false. It is static, so a broadcast seen by one
     * instance's receiver affects every instance of this layout in the process.
     */
    static boolean sCloseDialogFired = false;

    private Context context;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int minDistance;

    /** 触摸状态 **/
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * isDragging means this view owns the current gesture: onInterceptTouchEvent returns it, and
     * onTouchEvent only calls onFlingRelease on ACTION_UP when it is set. isSwiping means the
     * gesture was left to the children, so later moves of that gesture are not examined again. Up
     * and cancel in interception, and resetVelocity, clear both.
     */
    private boolean isDragging;
    private boolean isSwiping;

    /** velocity tracker **/
    private VelocityTracker velocityTracker;
    /**
     * Id, not index, of the pointer whose coordinates are tracked; every lookup goes through
     * findPointerIndex because a pointer's index can change between events. It is
     * INVALID_POINTER_ID between gestures, and interception skips its move handling in that state.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /** 横向移动超过这个值才算快速滑动 **/
    private static final float SNAP_VELOCITY = 6;

    /** 尺寸 **/
    private int topBarHeight = 0;
    /**
     * These metrics stay 0 until setupView runs on the first changed layout, so card layout, hit
     * tests and scroll targets computed before then use zero sizes. At a width of 480 (scale 1)
     * they become cardGap 87, cardSpacing 21, cardWidth 306, cardHeight 475 and cardTop 87 plus
     * the top bar height.
     */
    private int cardGap = 0; // 卡片的左边距
    private int cardSpacing = 0; // 卡片之间的间隔
    private int cardWidth = 0;
    private int cardHeight = 0; // 卡片的尺寸
    private int cardTop = 0; // 卡片的上边距

    /** 卡片的状态 **/
    private Status status = Status.INIT_HALF;

    /**
     * INIT_HALF is the starting state and is set again by the cover flip when the adapter has no
     * cards; INIT_FULL is passed through on the way to SCROLL; only SCROLL lets a drag change
     * cards; PREVIEW shows the enlarged extra card. Several animation factories return null while
     * in INIT_HALF.
     */
    public enum Status {
        INIT_HALF,
        INIT_FULL,
        SCROLL,
        PREVIEW,
    }

    private float scale = 1f;
    /**
     * Index into container of the card treated as centred. The scroll animations and
     * createBackAnimation update it in their end listeners, so while one of them runs it still
     * holds the old index.
     */
    private int currentPosition = 0;
    private View topView = null;
    private ImageView boxImage = null; // 盒子
    private ImageView edgeImage = null; // 牌阁
    public ImageView gongxiaoImage = null; // 功效

    private NestHorizontalScrollView scrollView = null;
    private FrameLayout container = null;
    private LinearLayout dotLayout = null;

    private ImageView coverImage = null; // 封面
    private ImageView lightOpenImage = null; // 灵光
    private View bottomView = null;
    private View bottomPanel = null;
    private ImageView guoqiTipImage = null; // 过期提示
    private TextView shixiaoTipText = null; // 失效文字
    private TextView teShuFuTipText = null; // 特殊符文提示

    private ImageView dimBackground = null; // 背景
    private ImageView spellKaiImage = null; // 封咒
    private ImageView lightImage = null; // 光
    private ImageView highlightImage = null; // 高光

    private ShapeFlowView flyingShapes = null;
    /**
     * A second card view from the adapter, added to this layout rather than to container, so it
     * can be scaled over the whole screen in preview without moving the real card. It stays null
     * when skipExtraCard is true at init time.
     */
    private View extraCard = null; // 预览用的卡片
    private View footerView = null; // 页脚

    /** 是否处于预览状态 **/
    public boolean inPreview = false;

    /** 动画 **/
    private Animations animations = null;
    /**
     * False from the start of initViews until an animation path that re-enables it finishes, such
     * as the cover flip started by playScrollStatus. While false, both touch callbacks hand events
     * to the default handling and goBack does nothing.
     */
    public boolean interactionEnabled = true; // 动画进行中时为 false
    private DalroZaListener listener = null;
    private DalroZaAdapter<?> adapter = null;

    /**
     * Guards addExtraCard so the adapter's add view is appended to container once, however many
     * times it is called.
     */
    private boolean isLastCardAdded = false;
    /**
     * Must be set before init(): when true, no extraCard is built, setupView skips positioning it,
     * and onTouchEvent never calls handleSingleTap, so preview cannot be entered by tapping.
     */
    public boolean skipExtraCard = false;

    public DalroZaLayout(Context context) {
        this(context, null);
    }

    /**
     * Only reads configuration here; no child views exist until init() runs initViews.
     * setWillNotDraw(false) keeps drawing turned on for this ViewGroup, and the Animations helper
     * is an inner class, so its factories read this layout's fields directly when they run.
     */
    public DalroZaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWillNotDraw(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);

        this.context = context;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        final float density = context.getResources().getDisplayMetrics().density;

        // The paging slop is the distance both touch paths compare against before calling a move a
        // drag or a swipe.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        minFlingVelocity = (int) (400 * density);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minDistance = (int) (density * 25);

        animations = new Animations();
    }

    /**
     * Requires setAdapter first, since initViews asks the adapter for every child view; the
     * listener should also be set before any animation starts, because end callbacks call it
     * without null checks. The receiver registered here is unregistered when goBack's back
     * animation ends.
     */
    public void init() {
        initViews(getContext());
        registerCloseReceiver();
    }

    /**
     * The flags do not follow their names: the first sets bottomView to INVISIBLE or VISIBLE and
     * makes it clickable only when hidden, while the second sets bottomPanel, the adapter's light
     * view.
     */
    public void setBottomViewsHidden(boolean bottomPanelGone, boolean otherGone) {
        bottomView.setVisibility(bottomPanelGone ? INVISIBLE : VISIBLE);
        bottomPanel.setVisibility(otherGone ? INVISIBLE : VISIBLE);
        bottomView.setClickable(bottomPanelGone);
    }

    public DalroZaAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Decides whether this layout takes the gesture from its children. It returns true only once
     * isDragging is set, which happens here for a mostly vertical move; slow or clearly sideways
     * motion is marked as swiping and left to the scroll view and cards.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!interactionEnabled) {
            return false;
        }
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        // End of gesture: both flags are cleared, the pointer forgotten and the tracker recycled
        // so the next ACTION_DOWN starts fresh. Returning false leaves the up or cancel to the
        // child that was receiving the gesture.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isDragging = false;
            isSwiping = false;
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            return false;
        }
        // After the down event, a gesture already marked as swiping is not examined again, so the
        // children keep it until it ends. The isDragging shortcut applies only when LogUtil.DEBUG
        // is set; otherwise a dragging gesture goes through the checks below.
        if (action != MotionEvent.ACTION_DOWN) {
            if (isDragging && LogUtil.DEBUG) {
                return true;
            }
            if (isSwiping) {
                return false;
            }
        }
        switch (action) {
        case MotionEvent.ACTION_MOVE: {
            // This local copy shadows the field.
            final int activePointerId = this.activePointerId;
            // No pointer is recorded when the down event was not seen here, so there is nothing to
            // measure the move against.
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                break;
            }

            final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
            final float x = MotionEventCompat.getX(event, pointerIndex);
            final float dx = x - lastX;
            final float xDiff = Math.abs(dx);
            final float y = MotionEventCompat.getY(event, pointerIndex);
            final float dy = y - lastY; // 如果 > 0, 向下滑动; 否则 向上 滑动
            final float yDiff = Math.abs(y - downY);
            if (LogUtil.DEBUG) {
                new StringBuilder().append("Moved x to ").append(x).append(",").append(y).append(" diff=")
                        .append(xDiff).append(",").append(yDiff);
            }
            // Any nonzero x change of at most SNAP_VELOCITY pixels since lastX counts as slow
            // sideways motion: the gesture is marked as swiping and given up. Example: lastX 100
            // and x 104 give dx 4, so it becomes a swipe; x 110 gives dx 10, which is fast and
            // goes on to the checks below.
            if (dx != 0 && !isFastFling(lastX, dx)) {
                lastX = x;
                lastY = y;

                isSwiping = true;
                return false;
            }

            // A vertical drag needs the y distance from the down point to pass the slop and be
            // more than twice the x change since lastX; with slop 16, yDiff 40 and xDiff 15
            // qualify (40 > 16 and 20 > 15), but xDiff 25 does not. Otherwise an x change past the
            // slop marks the gesture as a swipe.
            if (yDiff > touchSlop && yDiff * 0.5f > xDiff) {
                isDragging = true;
                requestParentDisallow(true);
                lastX = x;
                // Sets lastY to the down point moved by one slop in the drag direction; because
                // isDragging is now true, the block below replaces it with y in the same call.
                lastY = dy > 0 ? downY + touchSlop : downY - touchSlop;
            } else if (xDiff > touchSlop) {
                isSwiping = true;
            }
            if (isDragging) {
                lastY = y;
            }
            break;
        }

        case MotionEvent.ACTION_DOWN: {
            /*
             * Remember location of down touch. ACTION_DOWN always refers to pointer index 0.
             */
            downX = event.getX();
            lastX = downX;
            downY = event.getY();
            lastY = downY;
            activePointerId = MotionEventCompat.getPointerId(event, 0);

            isSwiping = false;
            break;
        }

        }

        // Every intercepted event, the down included, is fed to the tracker so velocity is
        // available if onTouchEvent later owns the gesture; the tracker is recycled on up, on
        // cancel and in resetVelocity.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        /*
         * The only time we want to intercept motion events is if we are in the drag mode.
         */
        return isDragging;
    }

    /**
     * Handles events that reach this layout, either because no child consumed the down or because
     * interception claimed the gesture. Once interaction is enabled it returns true for every
     * event except an edge down, so this view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactionEnabled) {
            return super.onTouchEvent(event);
        }

        sCloseDialogFired = false;
        // A down carrying edge flags is refused, so the rest of that gesture is not delivered
        // here.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false; // 接收到触摸屏最外边的时候
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
            downX = event.getX();
            lastX = downX;
            downY = event.getY();
            lastY = downY;
            activePointerId = MotionEventCompat.getPointerId(event, 0);
            // In PREVIEW the down time is not refreshed, so the 500 ms test on release measures
            // from the last down made outside preview.
            if (status != Status.PREVIEW) {
                lastTouchTime = System.currentTimeMillis();
            }
            break;
        }

        case MotionEvent.ACTION_MOVE: {
            if (!isDragging) {
                final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                final float x = MotionEventCompat.getX(event, pointerIndex);
                final float xDiff = Math.abs(x - lastX);
                final float y = MotionEventCompat.getY(event, pointerIndex);
                final float yDiff = Math.abs(y - lastY);
                if (LogUtil.DEBUG) {
                    new StringBuilder().append("Moved x to ").append(x).append(",").append(y).append(" diff=")
                            .append(xDiff).append(",").append(yDiff).append(",touchSlop:").append(touchSlop);
                }

                // A horizontal drag starts once the x change passes the slop and exceeds the y
                // change; lastX is the down point unless a second pointer moved it. With slop 16,
                // dx 30 and dy 10 start a drag, dx 30 and dy 40 do not. The parent is then asked
                // not to intercept.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    isDragging = true;
                    requestParentDisallow(true);
                    lastY = y - downY > 0 ? downY + touchSlop : downY - touchSlop;
                    requestParentDisallow(true);
                }
            }
            if (isDragging) {
                final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                final float y = MotionEventCompat.getY(event, pointerIndex);
                lastY = y;
            }
            break;
        }

        case MotionEvent.ACTION_UP: {
            // A release after a drag: velocity is computed in pixels per second capped at the
            // system maximum, the pointer and tracker are cleared, and the horizontal distance
            // from lastX decides the scroll.
            if (isDragging) {
                final VelocityTracker velocityTracker = this.velocityTracker;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                int initialVelocity = (int) VelocityTrackerCompat.getYVelocity(velocityTracker, activePointerId);
                if (LogUtil.DEBUG) {
                    new StringBuilder().append("initialVelocity --- >").append(initialVelocity);
                }

                activePointerId = MotionEvent.INVALID_POINTER_ID;
                resetVelocity();
                prepareSwipe(getContext());
                // Only the x difference is used by onFlingRelease: zero or positive (finger moved
                // right) steps back one card, negative steps forward.
                onFlingRelease(event.getX() - lastX, event.getY() - lastY);
            } else {
                // A release without a drag is a tap. It is handled when skipExtraCard is false and
                // either more than 500 ms passed since lastTouchTime, or status is not PREVIEW and
                // no tap was handled in the last 350 ms. Outside preview lastTouchTime was just
                // set by this gesture's own down, so the time test passes only for a press held
                // over 500 ms; a quick second tap within 350 ms of the first is dropped.
                if (!skipExtraCard
                        && (System.currentTimeMillis() - lastTouchTime > 500 || status != Status.PREVIEW && !recentlyTapped)) {
                    handleSingleTap(event);
                    recentlyTapped = true;
                    // Handler() binds to the looper of the thread running onTouchEvent, so the
                    // flag is cleared 350 ms later on that same thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recentlyTapped = false;
                        }
                    }, 350);
                }
            }
            break;
        }

        case MotionEvent.ACTION_CANCEL:
            if (isDragging) {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                resetVelocity();
            }
            break;
        // A new pointer becomes the tracked one, and lastX and lastY jump to its position so later
        // moves are measured from there.
        case MotionEvent.ACTION_POINTER_DOWN: {
            final int index = MotionEventCompat.getActionIndex(event);
            final float x = MotionEventCompat.getX(event, index);
            final float y = MotionEventCompat.getY(event, index);

            lastX = x;
            lastY = y;
            activePointerId = MotionEventCompat.getPointerId(event, index);
            break;
        }
        // If the tracked pointer lifted, handlePointerUp switches to the other one; the last point
        // is then reset to the tracked pointer's position in this event.
        case MotionEvent.ACTION_POINTER_UP:
            handlePointerUp(event);
            final float x = MotionEventCompat.getX(event, MotionEventCompat.findPointerIndex(event, activePointerId));
            final float y = MotionEventCompat.getY(event, MotionEventCompat.findPointerIndex(event, activePointerId));
            lastX = x;
            lastY = y;
            break;
        }
        return true;
    }

    private SystemDialogReceiver systemDialogReceiver;

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS through BroadcastReceiverHelper; the receiver only
     * sets sCloseDialogFired, which onLayout checks before relaying out the children.
     */
    private void registerCloseReceiver() {
        systemDialogReceiver = new SystemDialogReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        BroadcastReceiverHelper.registerReceiver(getContext(), systemDialogReceiver, filter);
    }

    /**
     * Clears the static flag and unregisters; an exception from unregisterReceiver, such as for a
     * receiver that is not registered, is caught and ignored.
     */
    private void unregisterCloseReceiver() {
        sCloseDialogFired = false;
        try {
            getContext().unregisterReceiver(systemDialogReceiver);
        } catch (Exception e) {
        }
    }

    /** 系统对话框（长按电源键）关闭的监听器 **/
    private static class SystemDialogReceiver extends BroadcastReceiver {
        /**
         * Sets the flag only for the close-system-dialogs action whose "reason" extra equals
         * "globalactions" ignoring case; the literal is the receiver of equalsIgnoreCase, so a
         * missing reason is simply no match.
         */
        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            if (mIntent.getAction() == null)
                return;
            String reason = mIntent.getStringExtra("reason");
            if (mIntent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    && "globalactions".equalsIgnoreCase(reason)) {
                sCloseDialogFired = true;
            }
        }
    }

    /** 停止拖动 **/
    private void resetVelocity() {
        // Ends a drag: the two gesture flags are cleared and the tracker recycled, so the next
        // event obtains a new one. Callers clear activePointerId themselves.
        isDragging = false;
        isSwiping = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public boolean isInteractionEnabled() {
        return interactionEnabled;
    }

    /**
     * Ignored while an animation holds interaction. In PREVIEW only the preview is closed;
     * otherwise the back animation runs with touch off, and when it ends touch returns, the
     * listener gets onDalroZaBack and the close receiver is unregistered.
     */
    public void goBack() {
        if (interactionEnabled) {
            if (status == Status.PREVIEW) {
                animations.exitPreview();
            } else {
                disableInteraction();
                AnimationSet backAnimation = animations.createBackAnimation();
                backAnimation.addListener(new AnimationListenerStub() {
                    @Override
                    public void onAnimationEnd(AnimationCallbacks animation) {
                        super.onAnimationEnd(animation);
                        enableInteraction();
                        listener.onDalroZaBack();
                        unregisterCloseReceiver();
                    }
                });
                backAnimation.start();
            }
        }
    }

    public void closePreview() {
        if (animations != null && status == Status.PREVIEW) {
            animations.exitPreview();
        }
    }

    /**
     * Both scroll commands turn touch off first and turn it back on at once when the factory
     * returns null (status INIT_HALF, or an out-of-range position); otherwise the animation's end
     * listener re-enables it.
     */
    public void scrollToEnd() {
        disableInteraction();
        AnimationSet np = animations.createScrollToEnd();
        if (np != null)
            np.start();
        else
            enableInteraction();
    }

    public void scrollToPosition(int i) {
        disableInteraction();
        AnimationSet animation = animations.createScrollToPosition(i);
        if (animation != null)
            animation.start();
        else
            enableInteraction();
    }

    /**
     * Runs the spell sequence with kind 1, which selects fy_dalroza_spell_jia as the spell
     * background; createSpellAnimation disables touch and requests full screen, and this end
     * listener, run after the final shrink of the current card, reports the position, leaves full
     * screen and re-enables touch. playKaiguang is the same with kind 0.
     */
    public void playJiachi() {
        animations.createSpellAnimation(new AnimationListenerStub() {
            @Override
            public void onAnimationEnd(AnimationCallbacks animation) {
                super.onAnimationEnd(animation);
                listener.onJiachiEnd(getCurrentPostion());
                listener.onRequestFullScreen(false);
                enableInteraction();
            }
        }, 1).start();
    }

    public void playKaiguang() {
        animations.createSpellAnimation(new AnimationListenerStub() {
            @Override
            public void onAnimationEnd(AnimationCallbacks animation) {
                super.onAnimationEnd(animation);
                listener.onKaiguangEnd(getCurrentPostion());
                listener.onRequestFullScreen(false);
                enableInteraction();
            }
        }, 0).start();
    }

    /**
     * Called after a card has been added. Still in INIT_HALF, the cover reveal runs and moves the
     * box to SCROLL; otherwise a new card view is inserted at the current index and refreshed with
     * updateCard status 1. In both cases the dots are shown and brought toward the adapter count
     * plus one.
     */
    public void onCardAdded() {
        if (status == Status.INIT_HALF) {
            animations.revealCover().start();
            setDotsHidden(false);
            updateDotCount();
        } else {
            replaceCurrentCard();
            setDotsHidden(false);
            updateDotCount();
            adapter.updateCard(getCurrentPostion(), getCurrentCentre(), bottomPanel, 1, true);
        }
    }

    public void refreshCurrentCard() {
        adapter.updateCard(getCurrentPostion(), getCurrentCentre(), bottomPanel, 0, true);
    }

    public void stopFlyingShapes() {
        flyingShapes.stopAnimation();
    }

    public void hideGuoqiTip() {
        guoqiTipImage.setVisibility(View.INVISIBLE);
    }

    public void hideShixiaoTip() {
        shixiaoTipText.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the expired tip and sets a click listener that forwards to the listener's
     * clickGuoQiTip; hideGuoqiTip only hides the image and leaves the click listener in place.
     */
    public void showGuoqiTip() {
        guoqiTipImage.setVisibility(View.VISIBLE);
        guoqiTipImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                listener.clickGuoQiTip();
            }
        });
    }

    public void showShixiaoTip() {
        shixiaoTipText.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the cover flip; the callback runs once setScrollStatus has spread the cards, and is
     * not called when the adapter has no cards, since that branch never reaches setScrollStatus.
     */
    public void playScrollStatus(AnimationCallbacks.AnimationListener callback) {
        animations.createCoverFlip(callback).start();
    }

    private void enableInteraction() {
        enableTouch();
    }

    private void disableInteraction() {
        disableTouch();
    }

    private void disableTouch() {
        interactionEnabled = false;
    }

    private void enableTouch() {
        interactionEnabled = true;
    }

    /**
     * 记录上次按下的时间，减少连续点击
     */
    private long lastTouchTime = 0;
    /**
     * Set for 350 ms after a handled tap; see ACTION_UP in onTouchEvent.
     */
    private boolean recentlyTapped = false;

    /**
     * 处理单击：点中当前卡片时进入或退出预览
     */
    private void handleSingleTap(MotionEvent event) {
        // Hit test against the unscrolled card slot: x must lie strictly between cardGap and
        // cardGap + cardWidth, and y strictly between cardTop and cardTop + cardHeight. At scale 1
        // with no top bar that is 87 < x < 393 and 87 < y < 562, in this layout's own coordinates.
        int startX = cardGap;
        int endX = cardGap + cardWidth;
        int startY = cardTop;
        int endY = cardTop + cardHeight;
        int x = (int) event.getX();
        int y = (int) event.getY();
        new StringBuilder().append("singletap x=").append(x).append(", y=").append(y);
        if (x < endX && x > startX && y > startY && y < endY) {
            // The last child is the add view once addExtraCard has run, so taps on it never open
            // preview. In states other than SCROLL and PREVIEW a tap does nothing.
            if (!isLastCard()) {
                if (status == Status.SCROLL) {
                    animations.enterPreview();
                } else if (status == Status.PREVIEW) {
                    animations.exitPreview();
                }
            }
        }
    }

    private void updateContainerWidth() {
        container.setMinimumWidth(containerWidth());
    }

    /**
     * Sizes a card and picks its left margin: in SCROLL or PREVIEW every card after the first is
     * spread along the row with (cardWidth*i + (i+4)*cardSpacing)*1.1 - cardGap*0.1; otherwise,
     * and always for index 0, the card sits stacked at cardGap. Example at scale 1: i = 1 gives
     * (306 + 105)*1.1 - 8.7 = 443.
     */
    private FrameLayout.LayoutParams applyCardLayout(int i, FrameLayout.LayoutParams params) {
        params.width = cardWidth;
        params.height = cardHeight;
        params.leftMargin = (i > 0 && (status == Status.SCROLL || status == Status.PREVIEW))
                ? (int) ((cardWidth * i + (i + 4) * cardSpacing) * 1.1f - cardGap * 0.1f) : cardGap;
        params.topMargin = cardTop;
        return params;
    }

    /**
     * The view at the current index keeps its object but gets the layout of slot childCount, one
     * past the current last, with rightMargin cardGap; a new adapter card is then inserted at the
     * current index, pushing the old view one index later. Example: 3 children and current 2, the
     * old view is laid out for slot 3 and ends at index 3, the new one at index 2.
     */
    private void replaceCurrentCard() {
        int currentPostion = getCurrentPostion();
        View currentCard = container.getChildAt(currentPostion);
        FrameLayout.LayoutParams computeCardLayout = computeCardLayout(container.getChildCount(), createCardParams(getContext()));
        computeCardLayout.rightMargin = cardGap;
        currentCard.setLayoutParams(computeCardLayout);
        View cardView = adapter.getCardView(currentPostion, null, container);
        FrameLayout.LayoutParams cardParams = computeCardLayout(currentPostion, createCardParams(getContext()));
        container.addView(cardView, currentPostion, cardParams);
        updateContainerWidth();
        notifyMinetiaEnd();
        notifyCentreChanged(currentPostion);
    }

    private void addExtraCardLater() {
        addExtraCard();
    }

    /**
     * Appends the adapter's add view after the last card, with rightMargin cardGap so the row ends
     * with a gap, and widens container to fit it.
     */
    private void addExtraCard() {
        if (!isLastCardAdded) {
            isLastCardAdded = true;
            View addView = adapter.createAddView();
            FrameLayout.LayoutParams params = computeCardLayout(container.getChildCount(), createCardParams(getContext()));
            params.rightMargin = cardGap;
            container.addView(addView, params);
            updateContainerWidth();
        }
    }

    /**
     * 返回container的宽度
     */
    private int containerWidth() {
        // One card width plus three gaps, plus one card width and spacing per child; at scale 1
        // with three children: 306 + 261 + 3*327 = 1548. It is set as container's minimum width so
        // the scroll content is wide enough for the spread row.
        int width = cardWidth + cardGap * 3;
        for (int i = 0; i < container.getChildCount(); i++) {
            width += (cardSpacing + cardWidth);
        }
        new StringBuilder().append("[dalroza] container width= ").append(width);
        return width;
    }

    /**
     * Centres the row of count + 1 dots, each dotSpacing wide, under the card area as enlarged 1.1
     * times, with its top cardGap / 1.8 above that area's bottom. Example at scale 1 with 3 cards
     * and dotSpacing 35: width 336, text_x 72, leftMargin = 72 + (336 - 140)/2 = 170.
     */
    private void layoutDots() {
        int width = (int) (cardWidth * 1.1f);
        int height = (int) (cardHeight * 1.1f);
        int text_x = (int) ((getWidth() - width) / 2.0f);
        int text_y = (int) (cardTop - cardHeight * 0.05f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (text_x + (width - dotSpacing * (adapter.getCount() + 1)) / 2f);
        params.topMargin = (int) (text_y + height - cardGap / 1.8);
        dotLayout.setLayoutParams(params);
    }

    /** 进入滑动状态 **/
    private void setScrollStatus(final AnimationCallbacks.AnimationListener endCallback) {
        // Spreads the stacked cards into the scroll row. container is widened first so the moved
        // cards fit, then each card after the first gets an enlarge-and-move sequence from
        // createScrollToCard; when these finish, the listener learns the centre, the current card
        // is refreshed with status 0, touch returns and the first dot is selected.
        updateContainerWidth();

        int childCount = container.getChildCount();
        AnimationSet animationSet = new AnimationSet();
        List<AnimationCallbacks> callbacks = null;
        // Walks children from last to first with childCount read once, so the add view appended at
        // i == 0 is not itself animated. The last card's sequence also calls addExtraCard on end;
        // isLastCardAdded makes only the first of these calls add a view.
        for (int i = childCount; i > 0;) {
            i--;
            if (i > 0) {
                final AnimationCallbacks sequence = animations.createScrollToCard(container.getChildAt(i), i, childCount);
                if (i == childCount - 1) {
                    sequence.addListener(new AnimationListenerStub() {
                        @Override
                        public void onAnimationEnd(AnimationCallbacks animation) {
                            super.onAnimationEnd(animation);
                            addExtraCard();
                        }
                    });
                }
                if (callbacks == null)
                    callbacks = new ArrayList<AnimationCallbacks>();
                callbacks.add(sequence);
            } else if (i == 0) {
                addExtraCard();
            }
        }

        if (callbacks != null) {
            animationSet.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);

                    notifyCentreChanged(getCurrentPostion());
                    listener.onCoverOn(true);
                    adapter.updateCard(getCurrentPostion(), getCurrentCentre(), bottomPanel, 0, true);
                    enableInteraction();
                    setDotsHidden(false);
                    setCurrentDotPosition(0);
                }
            });
            animationSet.addListener(endCallback);
            animationSet.playAll(callbacks);
            animationSet.start();
        } else {
            // With a single card nothing moves, so the same end steps run at once and endCallback
            // is invoked directly with the empty set.
            notifyCentreChanged(getCurrentPostion());
            listener.onCoverOn(true);
            adapter.updateCard(getCurrentPostion(), getCurrentCentre(), bottomPanel, 0, true);
            enableInteraction();
            endCallback.onAnimationEnd(animationSet);
            setDotsHidden(false);
            setCurrentDotPosition(0);
        }
    }

    private void setDotsHidden(boolean hide) {
        dotLayout.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * 修改当前的卡片位置
     *
     * @param position the currentPosition to set
     */
    private void setCurrentPostion(int position) {
        this.currentPosition = position;
    }

    /**
     * 当前的卡片位置
     */
    private int getCurrentPostion() {
        return currentPosition;
    }

    private void notifyMinetiaEnd() {
        listener.onMinetiaEnd(getCurrentPostion());
    }

    private void notifyCentreChanged(int pos) {
        listener.onCentreChanged(pos);
    }

    private void setStatus(Status status) {
        this.status = status;
    }

    /** 当前位置的卡片 **/
    private View getCurrentCentre() {
        return container.getChildAt(getCurrentPostion());
    }

    /** 初始化相关UI **/
    private void initViews(Context context) {
        // Builds every child in drawing order, since FrameLayout draws later children on top: box,
        // frame, effect image and light panel lie under the card row, the tips, light image and
        // cover above it, and the dim background, spell, light, highlight, flying shapes, extra
        // card and footer on top. Sizes and margins are left at wrap content here and set by
        // setupView; touch is switched off first.
        disableTouch();

        FrameLayout.LayoutParams params = createCardParams(context);
        // topView is added first, and its height later becomes topBarHeight, which setupView adds
        // to every top margin.
        topView = adapter.createTopView(this);
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        this.addView(topView, params);

        // 盒子
        boxImage = new ImageView(context);
        boxImage.setImageResource(R.drawable.fy_dalroza_box);
        FrameLayout.LayoutParams boxImageParams = createCardParams(context);
        this.addView(boxImage, boxImageParams);

        // 牌阁
        edgeImage = new ImageView(context);
        edgeImage.setImageResource(R.drawable.fy_dalroza_edge);
        edgeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams edgeParams = createCardParams(context);
        edgeParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        this.addView(edgeImage, edgeParams);

        // 功效
        gongxiaoImage = new ImageView(context);
        gongxiaoImage.setImageResource(R.drawable.fy_dade_gongxiao);
        FrameLayout.LayoutParams gongxiaoParams = createCardParams(context);
        this.addView(gongxiaoImage, gongxiaoParams);

        bottomPanel = adapter.createLightView(this);
        FrameLayout.LayoutParams bottomPanelParams = createCardParams(context);
        this.addView(bottomPanel, bottomPanelParams);

        // 灵符父容器
        View fuContainer = LayoutInflater.from(getContext()).inflate(R.layout.fy_layout_fu_container, null);
        scrollView = (NestHorizontalScrollView) fuContainer.findViewById(R.id.fy_fu_scrollView);
        container = (FrameLayout) fuContainer.findViewById(R.id.fy_fu_container_ll);
        dotLayout = (LinearLayout) fuContainer.findViewById(R.id.fy_fu_dot_layout);
        FrameLayout.LayoutParams containerParams = createCardParams(context);
        containerParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        containerParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        this.addView(fuContainer, containerParams);

        // 过期 提示
        guoqiTipImage = new ImageView(context);
        guoqiTipImage.setImageResource(R.drawable.fy_flxt);
        FrameLayout.LayoutParams gqParams = createCardParams(context);
        guoqiTipImage.setVisibility(View.INVISIBLE);
        this.addView(guoqiTipImage, gqParams);

        // 失效 提示
        shixiaoTipText = new TextView(context);
        shixiaoTipText.setTextColor(0xFFFFF646);
        shixiaoTipText.setText(R.string.shiXiaoTip);
        FrameLayout.LayoutParams sxParams = createCardParams(context);
        shixiaoTipText.setVisibility(View.INVISIBLE);
        this.addView(shixiaoTipText, sxParams);

        // 灵光
        lightOpenImage = new ImageView(context);
        lightOpenImage.setImageResource(R.drawable.fy_dalroza_light_open);
        FrameLayout.LayoutParams coverOpenImageParams = createCardParams(context);
        this.addView(lightOpenImage, coverOpenImageParams);
        WeatherServiceImpl.setAlpha(lightOpenImage, 0);

        // 盒子封面
        coverImage = new ImageView(context);
        coverImage.setImageResource(R.drawable.fy_dalroza_cover);
        FrameLayout.LayoutParams gwParams = createCardParams(context);
        this.addView(coverImage, gwParams);

        // 特殊符文提示 字
        teShuFuTipText = new TextView(context);
        teShuFuTipText.setTextColor(0xFFFED82A);
        teShuFuTipText.setTextSize(16);
        FrameLayout.LayoutParams tFParams = createCardParams(context);
        teShuFuTipText.setVisibility(View.INVISIBLE);
        this.addView(teShuFuTipText, tFParams);

        // 底部
        bottomView = adapter.createBottomView();
        FrameLayout.LayoutParams ydParams = createCardParams(context);
        ydParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        this.addView(bottomView, ydParams);

        // 灵符卡片与下方的点
        int count = adapter.getCount();
        // With cards, each adapter card is added to container and refreshed with updateCard status
        // 0 and setVisible false, and one dot per card plus one for the add slot is created; with
        // none, the adapter's view for position 0 is added as the only card and no dots are made.
        if (count != 0) {
            View fuCardView;
            for (int i = 0; i < count; i++) {
                FrameLayout.LayoutParams eightParams = createCardParams(context);
                fuCardView = adapter.getCardView(i, null, container);
                container.addView(fuCardView, eightParams);
                adapter.updateCard(i, fuCardView, bottomPanel, 0, false);
            }
            if (dotLayout.getChildCount() > 0) {
                dotLayout.removeAllViews();
            }
            for (int i = 0; i <= count; i++) {
                ImageView imaView = new ImageView(context);
                imaView.setImageResource(R.drawable.fy_introductions_mei);
                LinearLayout.LayoutParams aParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                aParams.leftMargin = 10;
                dotLayout.addView(imaView, aParams);
            }
        } else {
            FrameLayout.LayoutParams pe = createCardParams(context);
            container.addView(adapter.getCardView(0, null, container), pe);
        }
        // 背景
        this.dimBackground = new ImageView(context);
        dimBackground.setBackgroundResource(oms.mmc.R.color.oms_mmc_black_75_transparent);
        FrameLayout.LayoutParams dParams = createCardParams(context);
        dParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        dParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        this.addView(dimBackground, dParams);
        WeatherServiceImpl.setAlpha(dimBackground, 0);

        // 封咒
        spellKaiImage = new ImageView(context);
        spellKaiImage.setBackgroundResource(R.drawable.fy_dalroza_spell_kai);
        FrameLayout.LayoutParams sParams = createCardParams(context);
        this.addView(spellKaiImage, sParams);
        WeatherServiceImpl.setAlpha(spellKaiImage, 0);

        // 光
        lightImage = new ImageView(context);
        lightImage.setBackgroundResource(R.drawable.fy_dalroza_light);
        FrameLayout.LayoutParams lParams = createCardParams(context);
        this.addView(lightImage, lParams);
        WeatherServiceImpl.setAlpha(lightImage, 0);

        // 高光
        highlightImage = new ImageView(context);
        highlightImage.setBackgroundResource(R.drawable.fy_dalroza_highlight);
        FrameLayout.LayoutParams hParams = createCardParams(context);
        this.addView(highlightImage, hParams);
        WeatherServiceImpl.setAlpha(highlightImage, 0);

        flyingShapes = new ShapeFlowView(context);
        FrameLayout.LayoutParams shParams = createCardParams(context);
        shParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        shParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        this.addView(flyingShapes, shParams);

        // 飞入的图形，三张图片轮流使用
        Bitmap bitmap1 = loadBitmap(R.drawable.fy_dalroza_flewin_1);
        Bitmap bitmap2 = loadBitmap(R.drawable.fy_dalroza_flewin_2);
        Bitmap bitmap3 = loadBitmap(R.drawable.fy_dalroza_flewin_3);
        List<ShapeEntity> shapes = new ArrayList<ShapeEntity>();
        // Twenty groups of four FlyingShape objects, 80 in all, each group taking the next of the
        // three bitmaps in turn: groups 0, 3, ... 18 use bitmap1, groups 1, 4, ... 19 use bitmap2,
        // and groups 2, 5, ... 17 use bitmap3. The three decoded bitmaps are shared by all shapes.
        for (int i = 0; i < 20; i++) {
            switch (i % 3) {
            case 0:
                shapes.add(new FlyingShape(this, 0, bitmap1, i));
                shapes.add(new FlyingShape(this, 1, bitmap1, i));
                shapes.add(new FlyingShape(this, 2, bitmap1, i));
                shapes.add(new FlyingShape(this, 3, bitmap1, i));
                break;
            case 1:
                shapes.add(new FlyingShape(this, 0, bitmap2, i));
                shapes.add(new FlyingShape(this, 1, bitmap2, i));
                shapes.add(new FlyingShape(this, 2, bitmap2, i));
                shapes.add(new FlyingShape(this, 3, bitmap2, i));
                break;
            case 2:
                shapes.add(new FlyingShape(this, 0, bitmap3, i));
                shapes.add(new FlyingShape(this, 1, bitmap3, i));
                shapes.add(new FlyingShape(this, 2, bitmap3, i));
                shapes.add(new FlyingShape(this, 3, bitmap3, i));
                break;
            }
        }
        flyingShapes.setShapeEntity(shapes);

        // 预览用的卡片
        if (!skipExtraCard) {
            // The preview card is built from adapter position 0; enterPreview refreshes it for the
            // current position before it is shown.
            FrameLayout.LayoutParams coverParams = createCardParams(context);
            extraCard = adapter.getCardView(0, null, container);
            this.addView(extraCard, coverParams);
            WeatherServiceImpl.setAlpha(extraCard, 0);
        }

        // 页脚
        FrameLayout.LayoutParams pnParams = createCardParams(context);
        // The footer is added last, so it draws above everything else, and is given alpha 0 until
        // enterPreview's end listener raises it.
        footerView = adapter.createFooterView();
        this.addView(footerView, pnParams);
        WeatherServiceImpl.setAlpha(this.footerView, 0);
    }

    public String getTeShuFuTipText() {
        return teShuFuTipText.getText().toString();
    }

    public void setTeShuFuTipText(String text) {
        teShuFuTipText.setText(text);
    }

    /**
     * True when the centre is the last child of container, which is the add view after
     * addExtraCard has run.
     */
    private boolean isLastCard() {
        return getCurrentPostion() == container.getChildCount() - 1;
    }

    public void setTeShuFuTipStatus(boolean status) {
        if (status) {
            teShuFuTipText.setVisibility(VISIBLE);
        } else {
            teShuFuTipText.setVisibility(GONE);
        }
    }

    public void setOnDalroZaListener(DalroZaListener bl) {
        this.listener = bl;
    }

    public void setAdapter(DalroZaAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Children are relaid out only when the bounds changed and sCloseDialogFired is false;
     * otherwise the positions from the previous setupView stay.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed)
            if (!sCloseDialogFired)
                setupView(getContext());
    }

    /*
     * 按当前宽度重新计算所有子视图的尺寸和位置
     */
    private void setupView(Context context) {
        // Rescales every child from the 480-wide design: scale = width / 480, so a 1080-pixel-wide
        // layout uses 2.25 and a 306-wide card becomes 688. Each block takes a child's existing
        // LayoutParams, rewrites size and margins in pixels and sets them back; topBarHeight is
        // added to the top margins so the content sits below the top view.
        float width = getWidth();
        getHeight();

        scale = width / 480f;
        topBarHeight = topView.getHeight();

        // 盒子
        FrameLayout.LayoutParams bottomViewParams = (FrameLayout.LayoutParams) boxImage.getLayoutParams();
        int boxWidth = (int) (boxDimens[0] * scale);
        int boxHeight = (int) (boxDimens[1] * scale);
        int offsetX = (int) (boxOffset[0] * scale);
        // offsetY is the box's top; the frame and the light panel reuse it, and the frame is
        // centred horizontally by its gravity, so only its top margin is set.
        int offsetY = (int) (boxOffset[1] * scale) + topBarHeight;
        bottomViewParams.width = boxWidth;
        bottomViewParams.height = boxHeight;
        bottomViewParams.leftMargin = offsetX;
        bottomViewParams.topMargin = offsetY;
        boxImage.setLayoutParams(bottomViewParams);

        // 牌阁
        FrameLayout.LayoutParams edgeParams = (FrameLayout.LayoutParams) edgeImage.getLayoutParams();
        edgeParams.topMargin = offsetY;
        edgeParams.width = (int) (edgeSize[0] * scale);
        edgeParams.height = (int) (edgeSize[1] * scale);
        edgeImage.setLayoutParams(edgeParams);

        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) bottomPanel.getLayoutParams();
        bottomParams.topMargin = offsetY;
        bottomParams.width = (int) width;
        bottomParams.height = (int) (boxDimens[2] * scale);
        bottomPanel.setLayoutParams(bottomParams);

        // 卡片
        cardWidth = (int) (containerSize[0] * scale);
        cardHeight = (int) (containerSize[1] * scale);
        cardGap = (int) (coverSize[0] * scale);
        // Spacing between cards is a quarter of the gap, truncated: 87 * 0.25 = 21.75 becomes 21
        // at scale 1. container is widened before the loop re-applies each card's layout for the
        // current status.
        cardSpacing = (int) (cardGap * 0.25f);
        cardTop = (int) (scale * coverSize[1]) + topBarHeight;
        updateContainerWidth();
        for (int i = 0; i < this.container.getChildCount(); i++) {
            View child = this.container.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            applyCardLayout(i, params);
            child.setLayoutParams(params);
        }

        // 灵光 & 封面
        FrameLayout.LayoutParams lightParams = (FrameLayout.LayoutParams) lightOpenImage.getLayoutParams();
        lightParams.width = (int) (lightSize[0] * scale);
        lightParams.leftMargin = (int) (lightOffset[0] * scale);
        // Places the light image so its bottom edge sits 20 pixels below the cover's top, using
        // its height from the previous layout; its height parameter is not changed here. Its
        // current width and height are then passed as pivot values.
        lightParams.topMargin = (int) (scale * lightOffset[1] - lightOpenImage.getHeight() + 20) + topBarHeight;
        lightOpenImage.setLayoutParams(lightParams);
        WeatherServiceImpl.setPivotX(lightOpenImage, lightOpenImage.getWidth());
        WeatherServiceImpl.setPivotY(lightOpenImage, lightOpenImage.getHeight());

        FrameLayout.LayoutParams coverImageParams = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
        coverImageParams.width = (int) (lightSize[0] * scale);
        coverImageParams.height = (int) (lightSize[1] * scale);
        coverImageParams.leftMargin = (int) (lightOffset[0] * scale);
        coverImageParams.topMargin = (int) (scale * lightOffset[1]) + topBarHeight;
        coverImage.setLayoutParams(coverImageParams);

        // 放大 1.1 倍后的卡片区域
        int width1 = (int) (cardWidth * 1.1f);
        int height1 = (int) (cardHeight * 1.1f);
        // The overlays cover the card area as enlarged 1.1 times by createEnlarge, centred
        // horizontally in this layout and raised by half the added height. At scale 1 with no top
        // bar: width1 336, height1 522, text_x 72, text_y 63.
        int text_x = (int) ((width - width1) / 2.0f);
        int text_y = (int) (cardTop - cardHeight * 0.05f);
        FrameLayout.LayoutParams guoqiParams = (FrameLayout.LayoutParams) guoqiTipImage.getLayoutParams();
        // Both tips are centred on the enlarged card using their own measured width, with their
        // bottoms 10 pixels above its bottom edge; at scale 1 a 100-pixel-wide tip gets leftMargin
        // 72 - 50 + 168 = 190.
        guoqiParams.leftMargin = text_x - guoqiTipImage.getWidth()/2 + width1/2;
        guoqiParams.topMargin = text_y + height1 - guoqiTipImage.getHeight() - 10;
        guoqiTipImage.setLayoutParams(guoqiParams);
        FrameLayout.LayoutParams shixiaoParams = (FrameLayout.LayoutParams) shixiaoTipText.getLayoutParams();
        shixiaoParams.leftMargin = text_x - shixiaoTipText.getWidth()/2 + width1/2;
        shixiaoParams.topMargin = text_y + height1 - shixiaoTipText.getHeight() - 10;
        shixiaoTipText.setLayoutParams(shixiaoParams);

        // 首先计算点的间距
        if (adapter.getCount() > 0) {
            // dotSpacing is static and computed by integer division: a 140-pixel dot row with 3
            // cards gives 140 / 4 = 35. layoutDots, called from updateDotCount, uses this value;
            // here the row is centred with its measured width instead.
            dotSpacing = dotLayout.getWidth() / (adapter.getCount() + 1);
        }
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dotParams.leftMargin = text_x + (width1 - dotLayout.getWidth()) / 2;
        dotParams.topMargin = (int) (text_y + height1 - cardGap / 1.8);
        dotLayout.setLayoutParams(dotParams);

        FrameLayout.LayoutParams gongxiaoParams = (FrameLayout.LayoutParams) gongxiaoImage.getLayoutParams();
        // The effect image goes to the right of the enlarged card area, a sixth of its height
        // below the box top; at scale 1 that is top 522/6 + 28 = 115, left 336 + 28 + 10 = 374,
        // size 78 x 144.
        gongxiaoParams.topMargin = height1 / 6 + offsetY;
        gongxiaoParams.leftMargin = width1 + offsetX + cardSpacing / 2;
        gongxiaoParams.width = (int) ((98 * scale) / 1.25);
        gongxiaoParams.height = (int) ((scale * 180) / 1.25);
        gongxiaoImage.setLayoutParams(gongxiaoParams);

        FrameLayout.LayoutParams tsfTipParams = (FrameLayout.LayoutParams) teShuFuTipText.getLayoutParams();
        tsfTipParams.width = width1;
        tsfTipParams.leftMargin = text_x;
        // The special tip spans the enlarged card width; its top adds offsetY, cardSpacing, the
        // difference text_x - offsetX and a little over half the enlarged height (height1 / 1.95).
        tsfTipParams.topMargin = (int) (offsetY + cardSpacing + text_x - offsetX + height1 / 1.95);
        teShuFuTipText.setLayoutParams(tsfTipParams);

        FrameLayout.LayoutParams spellParams = (FrameLayout.LayoutParams) spellKaiImage.getLayoutParams();
        // The spell, light and highlight images all take the enlarged card rectangle, so the spell
        // effect lines up with the current card after createEnlarge.
        spellParams.width = width1;
        spellParams.height = height1;
        spellParams.leftMargin = text_x;
        spellParams.topMargin = text_y;
        spellKaiImage.setLayoutParams(spellParams);

        FrameLayout.LayoutParams lightParams2 = (FrameLayout.LayoutParams) lightImage.getLayoutParams();
        lightParams2.width = width1;
        lightParams2.height = height1;
        lightParams2.leftMargin = text_x;
        lightParams2.topMargin = text_y;
        lightImage.setLayoutParams(lightParams2);

        FrameLayout.LayoutParams highlightParams = (FrameLayout.LayoutParams) highlightImage.getLayoutParams();
        highlightParams.width = width1;
        highlightParams.height = height1;
        highlightParams.leftMargin = text_x;
        highlightParams.topMargin = text_y;
        highlightImage.setLayoutParams(highlightParams);
        // 预览用的卡片
        if (!skipExtraCard) {
            FrameLayout.LayoutParams extraCardParams = (FrameLayout.LayoutParams) extraCard.getLayoutParams();
            // The preview card is laid out like card 0, which applyCardLayout always puts at the
            // stacked slot at cardGap.
            applyCardLayout(0, extraCardParams);
            extraCard.setLayoutParams(extraCardParams);
        }
        // 页脚
        FrameLayout.LayoutParams footerParams = (FrameLayout.LayoutParams) footerView.getLayoutParams();
        footerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        footerView.setLayoutParams(footerParams);
        // Footer children start unclickable; enterPreview enables them and exitPreview disables
        // them again.
        setChildrenClickable((ViewGroup) footerView, false);
    }

    private FrameLayout.LayoutParams createCardParams(Context context) {
        // Wrap-content parameters with top-left gravity, so leftMargin and topMargin act as
        // absolute offsets inside the FrameLayout.
        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        coverParams.gravity = Gravity.LEFT | Gravity.TOP;
        return coverParams;
    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    private void updateDotCount() {
        if (dotLayout == null)
            return;
        // Brings the dot count toward adapter count + 1 one call at a time: a shortage of one or
        // two dots is filled, a larger shortage adds a single dot, and a surplus removes only the
        // last dot. Example: 4 cards and 3 dots add 2; 7 cards and 3 dots add 1. The current dot
        // is then reselected and the row re-centred.
        int count = adapter.getCount();
        int totalCount = count + 1;
        int childCount = dotLayout.getChildCount();
        if (totalCount == childCount)
            return;

        if (totalCount > childCount) {
            int lackCount = totalCount - childCount;
            int addCount = lackCount > 2 ? 1 : lackCount;
            for (int i = 0; i < addCount; i++) {
                ImageView imaView = new ImageView(getContext());
                imaView.setImageResource(R.drawable.fy_introductions_mei);
                LinearLayout.LayoutParams aParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                aParams.leftMargin = 10;
                dotLayout.addView(imaView, aParams);
            }
        } else {
            dotLayout.removeViewAt(dotLayout.getChildCount() - 1);
        }
        setCurrentDotPosition(getCurrentPostion());
        layoutDots();
    }

    private void setCurrentDotPosition(int pos) {
        int count = adapter.getCount();
        // Dots are count + 1 long, so pos may equal count, the add slot; any value outside
        // 0..count leaves the dots as they were, which covers the -1 that createScrollOnePosition
        // passes at the first card.
        if (pos >= 0 && pos <= count) {
            for (int i = 0; i <= count; i++) {
                ImageView imaView = (ImageView) dotLayout.getChildAt(i);
                if (i == pos) {
                    imaView.setImageResource(R.drawable.fy_introductions_putong);
                } else {
                    imaView.setImageResource(R.drawable.fy_introductions_mei);
                }
            }
        }
    }

    private FrameLayout.LayoutParams computeCardLayout(int i, FrameLayout.LayoutParams params) {
        // Same spread formula as applyCardLayout, but for any index whatever the status, and the
        // subtracted tenth uses params' existing leftMargin when nonzero; fresh params from
        // createCardParams have 0 and so use cardGap. Example at scale 1: i = 3 gives (918 +
        // 147)*1.1 - 8.7 = 1162.
        int offset = cardWidth;
        int totalOffset = (int) ((offset * i + (i + 4) * cardSpacing) * 1.1f - (params.leftMargin != 0 ? params.leftMargin : cardGap) * 0.1f);
        params.width = offset;
        params.height = cardHeight;
        params.leftMargin = totalOffset;
        params.topMargin = cardTop;
        return params;
    }

    private void setChildrenClickable(ViewGroup parent, boolean clickable) {
        for (int i = 0; i < parent.getChildCount(); i++)
            parent.getChildAt(i).setClickable(clickable);
    }

    private boolean isFastFling(float startX, float devX) {
        // Compares one event's x change, in pixels, with SNAP_VELOCITY on both sides: 7 or -7
        // counts as fast, 6 does not.
        return devX > SNAP_VELOCITY || devX < -SNAP_VELOCITY;
    }

    private void handlePointerUp(MotionEvent event) {
        // When the tracked pointer lifts, the other of the first two pointers takes over: index 1
        // if the lifted one was 0, else index 0. Its y becomes lastY and the tracker is cleared,
        // so the lifted pointer's samples do not enter the next velocity.
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastY = MotionEventCompat.getY(event, newPointerIndex);
            activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    private void requestParentDisallow(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * 拖动放开后，按横向距离滑到相邻的卡片
     */
    private void onFlingRelease(float vx, float vy) {
        // Only SCROLL lets a drag change cards; in PREVIEW or the initial states the release is
        // ignored. Touch is off while the step animation runs and is turned back on at once when
        // no animation is returned.
        if (status != Status.SCROLL)
            return;
        disableInteraction();
        AnimationSet scrollAnimation = animations.createScrollOnePosition(getCurrentCentre(), (int) vx);
        if (scrollAnimation != null)
            scrollAnimation.start();
        else
            enableInteraction();
    }

    private void prepareSwipe(Context mContext) {
    }

    /**
     * Callbacks made from animation ends and from the tap and scroll paths; cur arguments are
     * currentPosition at that moment. onCentreChanged receives -1 from the scroll-to-end path,
     * from the no-card cover flip and when a one-card scroll has no card to shrink. None of the
     * calls check for a null listener.
     */
    public interface DalroZaListener {
        void onDalroZaBack();

        void onCoverOn(boolean isHalf);

        void onRequestFullScreen(boolean request);

        void onMinetiaEnd(int cur);

        void onKaiguangEnd(int cur);

        void onJiachiEnd(int cur);

        void onCentreChanged(int pos);

        void clickGuoQiTip();

        void onScrollToPositionFinish();

        void onScrollToEndFinish();

        void onScrollOnePositionFinish();
    }

    /**
     * Supplies all content views. getCount is the number of real cards, and the dots add one slot
     * for createAddView's view. updateCard is called with status values 0, 1, 2 and 3 from
     * different paths, and with setVisible false only while initViews builds the cards.
     */
    public static abstract class DalroZaAdapter<T> {

        public abstract View getCardView(int pos, View convertView, ViewGroup parent);

        public abstract int getCount();

        public abstract View createAddView();

        public abstract View createFooterView();

        public abstract View createBottomView();

        public abstract View createTopView(ViewGroup parent);

        public abstract View createLightView(ViewGroup parent);

        public abstract void updateCard(int pos, View view, View bp, int status, boolean setVisible);
    }

    /**
     * 动画执行者
     */
    class Animations {

        /**
         * Switches to PREVIEW at once: the extra card is filled with the current card's data and
         * shown while the real card is hidden, then scaled and moved over 250 ms to fill the
         * layout. The dim background and footer only appear when the movement ends.
         */
        public void enterPreview() {
            inPreview = true;
            adapter.updateCard(getCurrentPostion(), extraCard, bottomPanel, 0, true);
            setStatus(Status.PREVIEW);

            WeatherServiceImpl.setAlpha(extraCard, 1);
            WeatherServiceImpl.setAlpha(getCurrentCentre(), 0);
            adapter.updateCard(getCurrentPostion(), extraCard, bottomPanel, 0, true);

            // 放大到铺满界面
            float upDistance = cardTop - (DalroZaLayout.this.getHeight() - cardHeight) / 2.0f;
            // upDistance is how far cardTop lies below the top that would centre the card
            // vertically; translationY goes to its negative. Example: height 800, cardHeight 475,
            // cardTop 87 give 87 - 162.5 = -75.5, so the card moves down 75.5. The scales make the
            // card about 5% larger than the layout: 480 / 290.7 ≈ 1.65 and 800 / 451.25 ≈ 1.77.
            float ratio_x = getWidth() / (cardWidth * 0.95f);
            float ratio_y = DalroZaLayout.this.getHeight() / (cardHeight * 0.95f);
            ObjectAnimatorWrapper translateY = ObjectAnimatorWrapper.ofFloat(extraCard, "translationY", 0f, -upDistance, -upDistance).setDuration(250);
            ObjectAnimatorWrapper scaleX = ObjectAnimatorWrapper.ofFloat(extraCard, "scaleX", 1f, ratio_x, ratio_x).setDuration(250);
            ObjectAnimatorWrapper scaleY = ObjectAnimatorWrapper.ofFloat(extraCard, "scaleY", 1f, ratio_y, ratio_y).setDuration(250);
            AnimationSet set1 = new AnimationSet();
            set1.playTogether(translateY, scaleX, scaleY);
            set1.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    // Requires the adapter's bottom view to have a FrameLayout at child 1; its
                    // first two children are made unclickable while previewing, and any other
                    // structure makes these casts or lookups fail.
                    View jiaLayout = ((FrameLayout) ((ViewGroup) bottomView).getChildAt(1)).getChildAt(0);
                    View shenLayout = ((FrameLayout) ((ViewGroup) bottomView).getChildAt(1)).getChildAt(1);
                    jiaLayout.setClickable(false);
                    shenLayout.setClickable(false);
                    setChildrenClickable((ViewGroup) footerView, true);
                    WeatherServiceImpl.setAlpha(dimBackground, 1);
                    WeatherServiceImpl.setAlpha(footerView, 1);
                }
            });
            set1.start();
        }

        public void exitPreview() {
            // status returns to SCROLL and the footer and dim background are hidden before the
            // shrink starts, but inPreview stays true until the 250 ms reverse animation ends,
            // when the real card is shown again and the extra card hidden.
            setStatus(Status.SCROLL);
            WeatherServiceImpl.setAlpha(footerView, 0);
            WeatherServiceImpl.setAlpha(dimBackground, 0);

            float upDistance = cardTop - (DalroZaLayout.this.getHeight() - cardHeight) / 2.0f;
            float ratio_x = getWidth() / (cardWidth * 0.95f);
            float ratio_y = DalroZaLayout.this.getHeight() / (cardHeight * 0.95f);
            ObjectAnimatorWrapper translateY = ObjectAnimatorWrapper.ofFloat(extraCard, "translationY", -upDistance, 0f, 0f).setDuration(250);
            ObjectAnimatorWrapper scaleX = ObjectAnimatorWrapper.ofFloat(extraCard, "scaleX", ratio_x, 1f, 1f).setDuration(250);
            ObjectAnimatorWrapper scaleY = ObjectAnimatorWrapper.ofFloat(extraCard, "scaleY", ratio_y, 1f, 1f).setDuration(250);
            AnimationSet set1 = new AnimationSet();
            set1.playTogether(translateY, scaleX, scaleY);
            set1.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    View jiaLayout = ((FrameLayout) ((ViewGroup) bottomView).getChildAt(1)).getChildAt(0);
                    View shenLayout = ((FrameLayout) ((ViewGroup) bottomView).getChildAt(1)).getChildAt(1);
                    jiaLayout.setClickable(true);
                    shenLayout.setClickable(true);
                    setChildrenClickable((ViewGroup) footerView, false);
                    WeatherServiceImpl.setAlpha(getCurrentCentre(), 1);
                    WeatherServiceImpl.setAlpha(extraCard, 0);
                    inPreview = false;
                }
            });
            set1.start();
        }

        public ObjectAnimatorWrapper slideInBottom() {
            // Moves the cover from 0.95 of its height below back to its place over one second;
            // slideOutBottom is the reverse. The third value repeats the second, so each of these
            // animations finishes on it.
            float distance = coverImage.getHeight() * 0.95f;
            return ObjectAnimatorWrapper.ofFloat(coverImage, "translationY", distance, 0f, 0f).setDuration(1000);
        }

        public ObjectAnimatorWrapper slideOutBottom() {
            float distance = coverImage.getHeight() * 0.95f;
            return ObjectAnimatorWrapper.ofFloat(coverImage, "translationY", 0f, distance, distance).setDuration(1000);
        }

        public AnimationSet revealCover() {
            // The cover first rises from half its height below to its place, then slides down to
            // 0.95 of its height, two seconds in sequence. At the end the box is in SCROLL, the
            // add view is appended, and the listener gets onMinetiaEnd, onCentreChanged and
            // onCoverOn(true).
            setTeShuFuTipStatus(false);
            // 开盖动画
            AnimationSet set = new AnimationSet();
            float translaterY_in = coverImage.getHeight() * 0.95f;
            float translaterY_out = coverImage.getHeight() * 0.5f;
            ObjectAnimatorWrapper slideIn = ObjectAnimatorWrapper.ofFloat(coverImage, "translationY", translaterY_out, 0f, 0f).setDuration(1000);
            ObjectAnimatorWrapper slideOut = ObjectAnimatorWrapper.ofFloat(coverImage, "translationY", 0f, translaterY_in, translaterY_in).setDuration(1000);
            set.playSequentially(slideIn, slideOut);
            set.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    setStatus(Status.SCROLL);
                    addExtraCardLater();
                    notifyMinetiaEnd();
                    notifyCentreChanged(getCurrentPostion());
                    listener.onCoverOn(true);
                    // The card refresh is posted to the main looper so it runs after this end
                    // callback and the listener calls have returned.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override public void run() {
                            adapter.updateCard(getCurrentPostion(), getCurrentCentre(), bottomPanel, 1, true);
                        }
                    });
                }
            });
            return set;
        }

        public ObjectAnimatorWrapper slideInHalf() {
            float translaterY_out = coverImage.getHeight() * 0.5f;
            return ObjectAnimatorWrapper.ofFloat(coverImage, "translationY", translaterY_out, 0f, 0f).setDuration(1000);
        }

        public ObjectAnimatorWrapper slideOutHalf() {
            float translaterY_out = coverImage.getHeight() * 0.5f;
            return ObjectAnimatorWrapper.ofFloat(coverImage, "translationY", 0f, translaterY_out, translaterY_out).setDuration(1000);
        }

        public ObjectAnimatorWrapper slideInLight() {
            float translaterY_in = coverImage.getHeight() * 0.95f;
            return ObjectAnimatorWrapper.ofFloat(lightOpenImage, "translationY", 0f, translaterY_in, translaterY_in).setDuration(1000);
        }

        public ObjectAnimatorWrapper slideOutLight() {
            float translaterY_out = coverImage.getHeight() * 0.5f;
            return ObjectAnimatorWrapper.ofFloat(lightOpenImage, "translationY", 0f, translaterY_out, translaterY_out).setDuration(1000);
        }

        public AnimationSet createBackAnimation() {
            // Builds the closing sequence while the box is open; maxPos is the last child index
            // read before any removal, the add view once addExtraCard has run. The view scrolls
            // back to the first card, the spread cards slide to cardGap and shrink, and the cover
            // slides back in; the caller starts the set and handles its end.
            int current = getCurrentPostion();
            final int maxPos = container.getChildCount() - 1;

            AnimationSet set = new AnimationSet();
            List<AnimationCallbacks> callbacks = new ArrayList<AnimationCallbacks>();

            if (status == Status.INIT_FULL || status == Status.SCROLL) {
                // Already on the first card, the last child is removed right away while the set is
                // being built, not when it runs; otherwise the removal waits until the first card
                // has shrunk.
                if (current == 0) {
                    container.removeViewAt(maxPos);
                } else {
                    if (current != maxPos) {
                        callbacks.add(createEnlarge(getCurrentCentre()));
                    }
                    // 滚回到第一张
                    FrameAnimator scroll_end = FrameAnimator.ofInt(1, 10000);
                    // Scrolls back to 0 over 700 ms. Each frame interpolates from the scroll
                    // view's current offset rather than the starting one, so the motion slows near
                    // 0: from 600, a fraction of 0.1 gives 540, and the next frame at 0.2 gives
                    // 540 - 108 = 432.
                    scroll_end.setDuration(700);
                    scroll_end.setUpdateListener(new FrameAnimator.UpdateListener() {
                        private IntEvaluator evaluator = new IntEvaluator();
                        @Override
                        public void onUpdate(FrameAnimator frameAnimator) {
                            float fraction = ((Integer) frameAnimator.getAnimatedValue()) / 10000f;
                            int value = evaluator.evaluate(fraction, Integer.valueOf(scrollView.getScrollX()), Integer.valueOf(0));
                            scrollView.scrollTo(value, 0);
                        }
                    });
                    scroll_end.addListener(new AnimationListenerStub() {
                        @Override
                        public void onAnimationEnd(AnimationCallbacks animation) {
                            super.onAnimationEnd(animation);
                            setCurrentPostion(0);
                        }
                    });
                    callbacks.add(scroll_end);

                    AnimationCallbacks shrinkFirst = createShrink(container.getChildAt(0));
                    shrinkFirst.addListener(new AnimationListenerStub() {
                        @Override
                        public void onAnimationEnd(AnimationCallbacks animation) {
                            super.onAnimationEnd(animation);
                            container.removeViewAt(maxPos);
                        }
                    });

                    callbacks.add(shrinkFirst);
                }

                setDotsHidden(true);
                // childCount is read after any removal above, so when current was 0 the removed
                // add view is not animated. Each card from index 1 slides from its leftMargin to
                // cardGap in 250 ms and then shrinks; the last gets rightMargin cardGap so the row
                // keeps its trailing gap.
                final int childCount = container.getChildCount();
                for (int i = 1; i < childCount; i++) {
                    final int index = i;
                    final View child = container.getChildAt(index);
                    final int centre_left = ((FrameLayout.LayoutParams) child.getLayoutParams()).leftMargin;
                    final int order_left = cardGap;

                    FrameAnimator moveAnimation = FrameAnimator.ofInt(1, 10000);
                    moveAnimation.setUpdateListener(new FrameAnimator.UpdateListener() {
                        private IntEvaluator evaluator = new IntEvaluator();
                        @Override
                        public void onUpdate(FrameAnimator frameAnimator) {
                            float fraction = ((Integer) frameAnimator.getAnimatedValue()) / 10000f;
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                            int value = evaluator.evaluate(fraction, Integer.valueOf(centre_left), Integer.valueOf(order_left));
                            layoutParams.leftMargin = value;
                            layoutParams.rightMargin = index == childCount - 1 ? cardGap : 0;
                            child.requestLayout();
                            invalidate();
                        }
                    });
                    moveAnimation.setDuration(250);
                    callbacks.add(moveAnimation);

                    callbacks.add(createShrink(child));
                }
            }

            // 封面归位
            if (status == Status.INIT_FULL || status == Status.SCROLL) {
                // Open states close with the cover rising from 0.95 of its height; other states,
                // in practice INIT_HALF since goBack handles PREVIEW apart, use the half-height
                // slide.
                callbacks.add(slideInBottom());
            } else {
                callbacks.add(slideInHalf());
            }
            setTeShuFuTipStatus(false);
            set.playAll(callbacks);
            return set;
        }

        public AnimationSet createSpellAnimation(final AnimationCallbacks.AnimationListener endCallback, final int kind) {
            // Sets up the spell sequence and returns only its first step, the enlarge of the
            // current card; each later step is started from the previous one's listener: enlarge,
            // background dimming, flying shapes with the spell and light fades, the highlight
            // burst in set1, undimming, then a delayed shrink carrying endCallback. kind 0 uses
            // the fy_dalroza_spell_kai drawable and kind 1 fy_dalroza_spell_jia.
            disableInteraction();
            if (kind == 0)
                spellKaiImage.setBackgroundResource(R.drawable.fy_dalroza_spell_kai);
            else if (1 == kind)
                spellKaiImage.setBackgroundResource(R.drawable.fy_dalroza_spell_jia);
            listener.onRequestFullScreen(true);

            // 高光
            ObjectAnimatorWrapper showLightImage = ObjectAnimatorWrapper.ofFloat(highlightImage, "alpha", 0, 1, 1).setDuration(200);

            // The highlight grows to 4 times and settles at 3 over three seconds, while its
            // fade-out starts after a three-second delay, so it stays visible through the growth.
            ObjectAnimatorWrapper scaleLightX = ObjectAnimatorWrapper.ofFloat(highlightImage, "scaleX", 1f, 4f, 3f).setDuration(3000);
            ObjectAnimatorWrapper scaleLightY = ObjectAnimatorWrapper.ofFloat(highlightImage, "scaleY", 1f, 4f, 3f).setDuration(3000);
            ObjectAnimatorWrapper hideLightImage = ObjectAnimatorWrapper.ofFloat(highlightImage, "alpha", 1, 0, 0).setDuration(3000);
            hideLightImage.setStartDelay(3000);

            // 封咒
            ObjectAnimatorWrapper hideSpellImage = ObjectAnimatorWrapper.ofFloat(spellKaiImage, "alpha", 1, 0, 0).setDuration(1500);
            // Waits 1.5 s after being started before fading the spell image in over four seconds;
            // CoverStartListener starts it when the flying shapes begin.
            final ObjectAnimatorWrapper showSpellImage = ObjectAnimatorWrapper.ofFloat(spellKaiImage, "alpha", 0, 1, 1).setDuration(4000);
            showSpellImage.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(AnimationCallbacks animation) {
                    super.onAnimationStart(animation);
                }
            });
            showSpellImage.setStartDelay(1500);

            // 光
            final ObjectAnimatorWrapper showLightImage2 = ObjectAnimatorWrapper.ofFloat(lightImage, "alpha", 0, 1, 1).setDuration(3000);

            // 背景
            final ObjectAnimatorWrapper _dim0 = ObjectAnimatorWrapper.ofFloat(dimBackground, "alpha", 0f, 1f, 1f).setDuration(1500);
            // The undim step is started from set1's end listener, and its own end schedules the
            // final shrink 500 ms later with endCallback attached, so the caller's listener runs
            // only after the whole sequence.
            final ObjectAnimatorWrapper _dim1 = ObjectAnimatorWrapper.ofFloat(dimBackground, "alpha", 1f, 0f, 0f).setDuration(1500);
            _dim1.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    AnimationSet shrink = createShrink(getCurrentCentre());
                    shrink.addListener(endCallback);
                    shrink.setStartDelay(500);
                    shrink.start();
                }
            });
            final AnimationSet set1 = new AnimationSet();
            set1.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    // After the burst the spell background becomes a transparent drawable, the
                    // highlight is scaled from 4 back to 1 without a set duration, and the
                    // undimming starts.
                    if (spellKaiImage != null)
                        spellKaiImage.setBackgroundResource(R.drawable.fy_dade_transparent);
                    AnimationSet lightAnimationSet = new AnimationSet();
                    ObjectAnimatorWrapper scaleLightX1 = ObjectAnimatorWrapper.ofFloat(highlightImage, "scaleX", 4f, 1f, 1f);
                    ObjectAnimatorWrapper scaleLightY1 = ObjectAnimatorWrapper.ofFloat(highlightImage, "scaleY", 4f, 1f, 1f);
                    lightAnimationSet.playTogether(scaleLightX1, scaleLightY1);
                    lightAnimationSet.start();
                    _dim1.start();
                }

                @Override
                public void onAnimationStart(AnimationCallbacks animation) {
                    super.onAnimationStart(animation);
                    // When the burst starts, the light image's fade is scheduled three seconds
                    // later, and the current card is refreshed after 3000 ms with updateCard
                    // status 0 for kind 0 and 3 for any other kind.
                    ObjectAnimatorWrapper hideLightImage2 = ObjectAnimatorWrapper.ofFloat(lightImage, "alpha", 1, 0, 0).setDuration(1500);
                    hideLightImage2.setStartDelay(3000);
                    hideLightImage2.start();

                    DalroZaLayout.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (DalroZaLayout.this != null)
                                adapter.updateCard(getCurrentPostion(), getCurrentCentre(), bottomPanel, kind == 0 ? 0 : 3, true);
                        }
                    }, 3000);
                }
            });
            set1.playTogether(hideSpellImage, showLightImage, scaleLightX, scaleLightY, hideLightImage);
            showLightImage2.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationStart(AnimationCallbacks animation) {
                    super.onAnimationStart(animation);
                }
            });
            showLightImage2.setStartDelay(3500);
            // Wires the chain: the enlarge's end starts the dimming, and the dimming's end hands
            // over to CoverEndListener, which carries the steps the flying-shape stage starts.
            _dim0.addListener(new CoverEndListener(kind, showSpellImage, showLightImage2, set1));
            AnimationSet enlarge = createEnlarge(getCurrentCentre());
            enlarge.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    _dim0.start();
                }

                @Override
                public void onAnimationStart(AnimationCallbacks animation) {
                    super.onAnimationStart(animation);
                }
            });
            return enlarge;
        }

        public AnimationSet createScrollToCard(final View v, final int i, final int maxPos) {
            AnimationSet animationSet = new AnimationSet();
            AnimationSet enlarge = createEnlarge(v);
            // Enlarges card i, then over 250 ms moves its leftMargin from where it sits now to its
            // slot in the spread row. Both ends are read once when the animation is built, and the
            // subtracted tenth uses the starting margin: from cardGap 87 at scale 1, card 2 goes
            // to (612 + 126)*1.1 - 8.7 = 803.
            final int centre_left = ((FrameLayout.LayoutParams) v.getLayoutParams()).leftMargin;
            final int order_left = (int) ((cardWidth * i + (i + 4) * cardSpacing) * 1.1f - centre_left * 0.1f);
            FrameAnimator moveAnimation = FrameAnimator.ofInt(1, 10000);
            moveAnimation.setUpdateListener(new FrameAnimator.UpdateListener() {
                private IntEvaluator evaluator = new IntEvaluator();
                @Override
                public void onUpdate(FrameAnimator frameAnimator) {
                    float fraction = ((Integer) frameAnimator.getAnimatedValue()) / 10000f;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                    int value = evaluator.evaluate(fraction, Integer.valueOf(centre_left), Integer.valueOf(order_left));
                    layoutParams.leftMargin = value;
                    // maxPos here is the child count, so i == maxPos - 1 picks the last card
                    // animated and gives it the trailing gap.
                    layoutParams.rightMargin = i == maxPos - 1 ? cardGap : 0;
                    v.requestLayout();
                    invalidate();
                }
            });
            moveAnimation.setDuration(250);
            animationSet.playSequentially(enlarge, moveAnimation);
            return animationSet;
        }

        public AnimationSet createScrollToEnd() {
            // Outside INIT_HALF, enlarges the current card and then scrolls right by i steps of
            // (cardWidth + cardSpacing) * 1.1, where i is the last child index; while moving, dots
            // are hidden and touch is off, and on end i is selected, the listener gets -1 and
            // onScrollToEndFinish. In INIT_HALF it returns null.
            if (status != Status.INIT_HALF) {
                final int i = container.getChildCount() - 1;
                FrameAnimator scrollEnd_move = FrameAnimator.ofInt(1, 10000);
                scrollEnd_move.setDuration(700);
                scrollEnd_move.setUpdateListener(new FrameAnimator.UpdateListener() {
                    private IntEvaluator evaluator = new IntEvaluator();
                    private int target = 0;

                    private int targetScroll() {
                        // The target is fixed on the first frame from the scroll offset at that
                        // moment; a computed target of 0 is recomputed each frame. Example at
                        // scale 1, scroll 0 and i = 3: 0 + (int)(327 * 1.1 * 3) = 1079.
                        if (target == 0)
                            target = scrollView.getScrollX() + (int) ((cardWidth + cardSpacing) * 1.1f * i);
                        return target;
                    }

                    @Override
                    public void onUpdate(FrameAnimator frameAnimator) {
                        float fraction = ((Integer) frameAnimator.getAnimatedValue()) / 10000f;
                        int value = evaluator.evaluate(fraction, Integer.valueOf(scrollView.getScrollX()),
                                Integer.valueOf(targetScroll()));
                        scrollView.scrollTo(value, 0);
                    }
                });
                scrollEnd_move.addListener(new AnimationListenerStub() {
                    @Override
                    public void onAnimationEnd(AnimationCallbacks animation) {
                        setCurrentPostion(i);
                        setDotsHidden(false);
                        setCurrentDotPosition(i);
                        notifyCentreChanged(-1);
                        enableInteraction();
                        listener.onScrollToEndFinish();
                    }

                    @Override
                    public void onAnimationStart(AnimationCallbacks animation) {
                        super.onAnimationStart(animation);
                        disableInteraction();
                        setDotsHidden(true);
                    }
                });
                AnimationSet set_end = new AnimationSet();
                set_end.playSequentially(createEnlarge(getCurrentCentre()), scrollEnd_move);
                set_end.setDuration(1000);
                return set_end;
            }
            return null;
        }

        public FrameAnimator createScrollStep(final int direction) {
            // One 700 ms scroll by a card step: a direction of zero or more scrolls left, towards
            // the first card, a negative one right. At scale 1 the step is (int)(327 * 1.1) = 359
            // pixels.
            FrameAnimator scrollStep = FrameAnimator.ofInt(1, 10000);
            scrollStep.setDuration(700);
            scrollStep.setUpdateListener(new FrameAnimator.UpdateListener() {

                private IntEvaluator evaluator = new IntEvaluator();
                private int target = 0;

                private int targetScroll() {
                    if (target == 0)
                        target = scrollView.getScrollX() + (int) ((cardWidth + cardSpacing) * 1.1f) * (direction >= 0 ? -1 : 1);
                    return target;
                }

                @Override
                public void onUpdate(FrameAnimator frameAnimator) {
                    float fraction = ((Integer) frameAnimator.getAnimatedValue()) / 10000f;
                    int value = evaluator.evaluate(fraction, Integer.valueOf(scrollView.getScrollX()), Integer.valueOf(targetScroll()));
                    scrollView.scrollTo(value, 0);
                }
            });
            scrollStep.addListener(new AnimationListenerStub() {

                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    // The position moves opposite to the direction's sign: a negative direction
                    // means the next card. The new index is kept only inside 0..childCount-1, and
                    // the card is refreshed unless it is the last child, the add view.
                    int nextIndex = getCurrentPostion() + (direction < 0 ? 1 : -1);
                    if (nextIndex < container.getChildCount() && nextIndex >= 0) {
                        setCurrentPostion(nextIndex);
                    }
                    if (getCurrentPostion() != container.getChildCount() - 1)
                        adapter.updateCard(getCurrentPostion(), container.getChildAt(getCurrentPostion()), bottomPanel, 0, true);
                }
            });
            return scrollStep;
        }

        public AnimationSet createScrollToPosition(final int position) {
            if (status != Status.INIT_HALF) {
                // An out-of-range position returns null, and the caller only starts a non-null
                // set. Interaction, which scrollToPosition has already disabled, is then re-enabled.
                if (position >= container.getChildCount()) {
                    return null;
                }
                FrameAnimator scrollPosMove = FrameAnimator.ofInt(1, 10000);
                scrollPosMove.setDuration(700);
                scrollPosMove.setUpdateListener(new FrameAnimator.UpdateListener() {

                    private IntEvaluator evaluator = new IntEvaluator();
                    private int target = 0;

                    private int targetScroll() {
                        // Unlike the other scroll targets this one is absolute, measured from
                        // scroll 0: position 2 at scale 1 gives (int)(327 * 1.1 * 2) = 719. For
                        // position 0 the target stays 0 and is recomputed each frame to the same
                        // value.
                        if (target == 0)
                            target = (int) ((cardWidth + cardSpacing) * 1.1f * position);
                        return target;
                    }

                    @Override
                    public void onUpdate(FrameAnimator frameAnimator) {
                        float fraction = ((Integer) frameAnimator.getAnimatedValue()) / 10000f;
                        int value = evaluator.evaluate(fraction, Integer.valueOf(scrollView.getScrollX()),
                                Integer.valueOf(targetScroll()));
                        scrollView.scrollTo(value, 0);
                    }
                });
                scrollPosMove.addListener(new AnimationListenerStub() {

                    @Override
                    public void onAnimationEnd(AnimationCallbacks animation) {
                        setCurrentPostion(position);
                        notifyCentreChanged(position);
                        enableInteraction();
                        adapter.updateCard(position, container.getChildAt(position), bottomPanel, 0, true);
                        setDotsHidden(false);
                        setCurrentDotPosition(position);
                        listener.onScrollToPositionFinish();
                    }

                    @Override
                    public void onAnimationStart(AnimationCallbacks animation) {
                        super.onAnimationStart(animation);
                        disableInteraction();
                        setDotsHidden(true);
                    }
                });
                AnimationSet set_pos = new AnimationSet();
                set_pos.playSequentially(createEnlarge(getCurrentCentre()), scrollPosMove, createShrink(container.getChildAt(position)));
                set_pos.setDuration(1000);
                return set_pos;
            }
            return null;
        }

        public AnimationSet createScrollOnePosition(final View card, final int direction) {
            // Builds up to three steps for a single-card move: enlarge the current card unless it
            // is the last child, scroll one step, and shrink the card that becomes or stays
            // centred. Returns null in INIT_HALF, which onFlingRelease answers by re-enabling
            // touch.
            if (status == Status.INIT_HALF) {
                return null;
            }
            final int maxPos = container.getChildCount() - 1;
            final int current = getCurrentPostion();
            new StringBuilder().append("[scroll to next] current= ").append(current).append(", last= ").append(maxPos);
            AnimationSet set = new AnimationSet();
            List<AnimationCallbacks> list = new ArrayList<AnimationCallbacks>();
            if (current != maxPos) {
                list.add(createEnlarge(card));
            }
            // 在第一张往右或最后一张往左时不滚动
            if ((current != 0 || direction <= 0) && (current != maxPos || direction >= 0)) {
                list.add(createScrollStep(direction));
            }
            // hasShow decides whether a card is shrunk as the new centre. Example with 4 children
            // (maxPos 3): current 1 moving forward (direction < 0) shrinks child 2; current 2
            // moving forward reaches the add view, so nothing is shrunk; current 0 moving back has
            // no scroll step, noShow is true and child 0 itself is shrunk.
            final boolean hasShow = current + 1 < maxPos || (current == maxPos && direction > 0)
                    || (current + 1 == maxPos && direction > 0);
            final boolean noShow = (current == 0 && direction > 0) || (current == maxPos && direction < 0);
            if (hasShow) {
                int index = noShow ? current : (direction > 0) ? current - 1 : current + 1;
                list.add(createShrink(container.getChildAt(index)));
            }
            set.playAll(list);

            set.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationStart(AnimationCallbacks animation) {
                    super.onAnimationStart(animation);
                    disableInteraction();
                    setDotsHidden(false);
                    // The dot is chosen from the position before the step runs, one back for a
                    // positive direction and one forward otherwise; -1 at the first card and
                    // values past count leave the dots as they were.
                    setCurrentDotPosition(direction > 0 ? getCurrentPostion() - 1 : getCurrentPostion() + 1);
                }

                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    // At the end the listener gets the position as read now, or -1 when nothing
                    // was shrunk; onScrollToEndFinish is chosen only when no card was shrunk and
                    // the position is the last child.
                    notifyCentreChanged(hasShow ? getCurrentPostion() : -1);
                    enableInteraction();
                    if (!hasShow && getCurrentPostion() == maxPos)
                        listener.onScrollToEndFinish();
                    else
                        listener.onScrollOnePositionFinish();
                }
            });
            return set;
        }

        public AnimationSet createCoverFlip(final AnimationCallbacks.AnimationListener endCallbacl) {
            // Opens the cover: with cards it slides fully down together with the light image,
            // otherwise only halfway. In both cases the light image tips to -60 degrees about X
            // and flashes from 0.2 to 1 and out to 0 within one second. Touch goes off while
            // building and comes back through setScrollStatus's end, or directly here when there
            // are no cards.
            disableInteraction();
            AnimationSet set = new AnimationSet();
            final int count = adapter.getCount();
            ObjectAnimatorWrapper translater1;
            ObjectAnimatorWrapper translater3;
            if (count != 0) {
                translater1 = slideOutBottom();
                translater3 = slideInLight();
            } else {
                translater1 = slideOutHalf();
                translater3 = slideOutLight();
            }
            translater1.setDuration(1000);
            AnimationCallbacks translater2 = ObjectAnimatorWrapper.ofFloat(lightOpenImage, "rotationX", 0f, -60f, -60f)
                    .setDuration(1000);
            AnimationCallbacks alpha = ObjectAnimatorWrapper.ofFloat(lightOpenImage, "alpha", 0.2f, 1f, 0f).setDuration(1000);
            set.playTogether(translater1, translater2, alpha, translater3);
            set.addListener(new AnimationListenerStub() {
                @Override
                public void onAnimationEnd(AnimationCallbacks animation) {
                    super.onAnimationEnd(animation);
                    // With cards, status ends on SCROLL before setScrollStatus spreads the cards,
                    // so later layouts through applyCardLayout keep them spread. With none, the
                    // box returns to INIT_HALF and the special tip is shown.
                    if (count != 0) {
                        setStatus(Status.INIT_FULL);
                        setStatus(Status.SCROLL);
                        setScrollStatus(endCallbacl);
                        setTeShuFuTipStatus(false);
                    } else {
                        setStatus(Status.INIT_HALF);
                        notifyCentreChanged(-1);
                        listener.onCoverOn(false);
                        setTeShuFuTipStatus(true);
                        enableInteraction();
                    }
                }

                @Override
                public void onAnimationStart(AnimationCallbacks animation) {
                    super.onAnimationStart(animation);
                    setDotsHidden(true);
                }
            });
            return set;
        }

        /**
         * Scales a view from 1.0 to 1.1 on both axes in 250 ms; the 1.1 factor is what setupView's
         * enlarged card rectangle assumes. createShrink is the reverse.
         */
        public AnimationSet createEnlarge(View child) {
            AnimationSet set = new AnimationSet();
            AnimationCallbacks scaleXAnimation = ObjectAnimatorWrapper.ofFloat(child, "scaleX", 1.0f, 1.1f, 1.1f).setDuration(250);
            AnimationCallbacks scaleYAnimation = ObjectAnimatorWrapper.ofFloat(child, "scaleY", 1.0f, 1.1f, 1.1f).setDuration(250);
            set.setDuration(250);
            set.playTogether(scaleXAnimation, scaleYAnimation);
            return set;
        }

        public AnimationSet createShrink(View child) {
            AnimationSet set = new AnimationSet();
            AnimationCallbacks scaleXAnimation = ObjectAnimatorWrapper.ofFloat(child, "scaleX", 1.1f, 1.0f, 1.0f).setDuration(250);
            AnimationCallbacks scaleYAnimation = ObjectAnimatorWrapper.ofFloat(child, "scaleY", 1.1f, 1.0f, 1.0f).setDuration(250);
            set.setDuration(250);
            set.playTogether(scaleXAnimation, scaleYAnimation);
            return set;
        }

        /** 背景变暗之后播放飞入的图形 **/
        class CoverEndListener extends AnimationListenerStub {

            /**
             * Holds the later steps of one spell run so the flying-shape stage can start them: the
             * spell and light fades and set1, the highlight burst.
             */
            final int kind;
            final ObjectAnimatorWrapper showSpellImage;
            final ObjectAnimatorWrapper showLightImage2;
            final AnimationSet set1;

            CoverEndListener(int kind, ObjectAnimatorWrapper showSpellImage, ObjectAnimatorWrapper showLightImage2, AnimationSet set1) {
                super();
                this.kind = kind;
                this.showSpellImage = showSpellImage;
                this.showLightImage2 = showLightImage2;
                this.set1 = set1;
            }

            @Override
            public void onAnimationEnd(AnimationCallbacks animation) {
                super.onAnimationEnd(animation);
                // resetShapes is called before each start, and the new CoverStartListener gets
                // this object so it can reach the saved steps.
                flyingShapes.resetShapes();
                flyingShapes.startAnimationWithListener(new CoverStartListener(this));
            }

            @Override
            public void onAnimationStart(AnimationCallbacks animation) {
                super.onAnimationStart(animation);
            }

        }

        /** 飞入的图形开始时显示封咒和光，结束时播放高光 **/
        class CoverStartListener extends AnimationListenerStub {

            final CoverEndListener owner;

            CoverStartListener(CoverEndListener owner) {
                super();
                this.owner = owner;
            }

            @Override
            public void onAnimationEnd(AnimationCallbacks animation) {
                super.onAnimationEnd(animation);
                owner.set1.start();
            }

            @Override
            public void onAnimationStart(AnimationCallbacks animation) {
                super.onAnimationStart(animation);
                // Only kind 0 refreshes the current card with status 2 when the shapes start; the
                // spell and light fades then begin after their own delays of 1.5 s and 3.5 s, and
                // set1 waits for the shapes' end.
                if (owner.kind == 0) {
                    adapter.updateCard(getCurrentPostion(), getCurrentCentre(), bottomPanel, 2, true);
                }
                owner.showSpellImage.start();
                owner.showLightImage2.start();
            }
        }

    }
}
