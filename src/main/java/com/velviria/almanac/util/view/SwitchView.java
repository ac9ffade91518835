/*
 * Draws an on/off switch as a pill-shaped track with a round knob and animates it between four
 * states. Nothing is drawn until onSizeChanged fits a box of height 0.68 × width inside the
 * padding and derives the track path, knob stops and shadow gradient. A tap at rest moves the
 * switch to OPENING or CLOSING and calls the state listener, whose default calls animateOpened to
 * reach OPENED or CLOSED. Each animation sets the progress values to 1, and onDraw lowers them per
 * frame and redraws until both reach 0. getKnobOffset chooses the knob's path from the previous
 * and current state.
 */
package com.velviria.almanac.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.velviria.almanac.base.R;

public class SwitchView extends View {

    /**
     * The fraction of the knob's inner radius by which the knob stretches sideways, giving
     * edgeOffset.
     */
    private static final float KNOB_DAMP = 0.2f;
    private static final float KNOB_WIDTH_RATIO = 0.95f;

    /**
     * The knob border is twice the gap between the knob radius and the 0.95 gradient radius.
     */
    private static final float KNOB_STROKE_WIDTH = 2.0f;
    private static final float KNOB_STROKE_WIDTH_DARK = 0.5f;
    /**
     * The scale applied to the knob after its shadow is drawn, about the point (knobSize/2,
     * knobSize/2).
     */
    private static final float KNOB_FIX_WIDTH_RATIO = 0.98f;

    private static final int COLOR_KNOB_STROKE_DARK = 0xffbfbfbf;

    private static final float SHADOW_OFFSET_RATIO = 0.09f;
    private static final int COLOR_SHADOW = 0xff333333;
    private static final int COLOR_SHADOW_GRADIENT = 0xff000000;

    /**
     * The numeric order CLOSED 1, OPENING 2, CLOSING 3, OPENED 4 matters, because getKnobOffset
     * switches on state minus previousState.
     */
    private static final int STATE_OPENED = 4;
    private static final int STATE_CLOSED = 1;
    private static final int STATE_OPENING = 2;
    private static final int STATE_CLOSING = 3;

    private static final int COLOR_TRACK_BACKGROUND = 0xffe3e3e3;
    private static final int COLOR_KNOB_BACKGROUND = 0xffffffff;

    private static final int DEFAULT_PRIMARY_COLOR = 0xff4bd763;
    private static final int DEFAULT_PRIMARY_COLOR_DARK = 0xff3ac652;

    private static final float ASPECT_RATIO = 0.68f;

    /**
     * Both progress values drop by 0.1 per frame, so an animation starting from 1 lasts about ten
     * frames.
     */
    private static final float ANIMATION_INTERVAL = 0.1f;
    private static final float ANIMATION_DELTA = 0.1f;

    private int state;
    private int previousState;

    /**
     * Both values run from 1 down to 0. pressProgress drives the knob's position and stretch, and
     * toggleProgress drives the track fill.
     */
    private float pressProgress;
    private float toggleProgress;

    /**
     * Changes only when setState reaches OPENED or CLOSED, so it keeps the old value during
     * OPENING and CLOSING.
     */
    private boolean opened;

    private int primaryColor;
    private int primaryColorDark;

    private boolean shadowEnabled;

    private int viewWidth;
    private int viewHeight;

    private int boundsLeft;
    private int boundsTop;
    private int boundsRight;
    private int boundsBottom;

    private float trackLeft;
    private float trackTop;
    private float trackRight;
    private float trackBottom;
    private float trackWidth;
    private float trackHeight;

    private float centerX;
    private float centerY;

    private float railLeft;
    private float railTop;
    private float railRight;
    private float railBottom;

    private float knobSize;

    private float knobStartX;
    private float knobEndX;
    private float knobMidX;
    private float knobNearStartX;

    private float shadowOffsetY;
    private float gradientRadius;
    private float edgeOffset;
    private float shrinkRatio;
    private float borderWidth;

    private final Path trackPath;
    private final Path knobPath;
    private final RectF railRect;
    private final AccelerateInterpolator interpolator;
    private final Paint paint;
    private RadialGradient shadowGradient;

    private OnStateChangedListener stateListener;
    private View.OnClickListener clickListener;

    /**
     * Stays false until onSizeChanged finds room inside the padding, and onDraw draws nothing
     * while it is false.
     */
    private boolean isLayoutValid = false;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.trackPath = new Path();
        this.knobPath = new Path();
        this.railRect = new RectF();
        this.interpolator = new AccelerateInterpolator(2.0f);
        // The default listener completes a tap at once. A replacement listener must call
        // animateOpened or setOpened itself, or the view stays in OPENING or CLOSING and ignores
        // further taps.
        this.stateListener = new OnStateChangedListener() {
            @Override
            public void onOpen(SwitchView view) {
                animateOpened(true);
            }

            @Override
            public void onClose(SwitchView view) {
                animateOpened(false);
            }
        };

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        primaryColor = array.getColor(R.styleable.SwitchView_primaryColor, DEFAULT_PRIMARY_COLOR);
        primaryColorDark = array.getColor(R.styleable.SwitchView_primaryColorDark, DEFAULT_PRIMARY_COLOR_DARK);
        shadowEnabled = array.getBoolean(R.styleable.SwitchView_hasShadow, true);
        opened = array.getBoolean(R.styleable.SwitchView_isOpened, false);

        state = opened ? STATE_OPENED : STATE_CLOSED;
        previousState = state;

        array.recycle();

        // The theme's colorPrimary and colorPrimaryDark are tried only when both colors are still
        // the built-in defaults. A resolved value of 0 keeps the default.
        if (DEFAULT_PRIMARY_COLOR == primaryColor && DEFAULT_PRIMARY_COLOR_DARK == primaryColorDark) {
            try {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(
                        android.R.attr.colorPrimary, typedValue, true);
                if (typedValue.data != 0) {
                    primaryColor = typedValue.data;
                }

                typedValue = new TypedValue();
                context.getTheme().resolveAttribute(
                        android.R.attr.colorPrimaryDark, typedValue, true);
                if (typedValue.data != 0) {
                    primaryColorDark = typedValue.data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the left half of a circle at the rail's start with a right half shifted by ratio ×
     * edgeOffset. A ratio of 0 gives a round knob and 1 gives a pill stretched by edgeOffset,
     * while railRect's top and bottom come from onSizeChanged.
     */
    private void buildKnobPath(float ratio) {
        knobPath.reset();
        railRect.left = railLeft + borderWidth / 2.0f;
        railRect.right = railRight - borderWidth / 2.0f;
        knobPath.arcTo(railRect, 90.0f, 180.0f);
        railRect.left = railLeft + ratio * edgeOffset + borderWidth / 2.0f;
        railRect.right = railRight + ratio * edgeOffset - borderWidth / 2.0f;
        knobPath.arcTo(railRect, 270.0f, 180.0f);
        knobPath.close();
    }

    /**
     * Returns the knob's x shift from knobStartX for the interpolated press ratio, which falls
     * from 1 to 0. For example, an animated open from CLOSED gives a difference of 3, so x runs
     * from knobStartX at ratio 1 to knobEndX at ratio 0. Going from OPENING to OPENED gives a
     * difference of 2 and follows the same path.
     */
    private float getKnobOffset(float ratio) {
        float x = 0;
        switch (state - previousState) {
            case -2:
                if (state == STATE_CLOSED) {
                    x = knobStartX + ratio * (knobMidX - knobStartX);
                } else if (state == STATE_OPENING) {
                    x = knobNearStartX + ratio * (knobEndX - knobNearStartX);
                }
                break;
            case -1:
                if (state == STATE_CLOSING) {
                    x = knobMidX + ratio * (knobEndX - knobMidX);
                } else if (state == STATE_CLOSED) {
                    x = knobStartX;
                }
                break;
            case -3:
                x = knobStartX + ratio * (knobEndX - knobStartX);
                break;
            case 1:
                if (state == STATE_OPENING) {
                    x = knobStartX;
                } else if (state == STATE_OPENED) {
                    x = knobEndX - ratio * (knobEndX - knobMidX);
                }
                break;
            case 2:
                if (state == STATE_OPENED) {
                    x = knobEndX - ratio * (knobEndX - knobStartX);
                } else if (state == STATE_OPENED) {
                    x = knobMidX - ratio * (knobMidX - knobStartX);
                }
                break;
            case 3:
                x = knobEndX - ratio * (knobEndX - knobStartX);
                break;
            // Equal states, including the initial ones, put the knob at rest at one end.
            default:
                if (state == STATE_CLOSED) {
                    x = knobStartX;
                } else if (state == STATE_OPENED) {
                    x = knobEndX;
                }
                break;
        }
        return x - knobStartX;
    }

    /**
     * Records the old state as previousState, which getKnobOffset reads, and redraws through
     * postInvalidate.
     */
    private void setState(int state) {
        if (!opened && state == STATE_OPENED) {
            opened = true;
        } else if (opened && state == STATE_CLOSED) {
            opened = false;
        }

        previousState = this.state;
        this.state = state;
        postInvalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    public void animateOpened(boolean isOpen) {
        int targetState = isOpen ? STATE_OPENED : STATE_CLOSED;
        if (targetState == state) {
            return;
        }

        // Starts the track-fill animation only when moving from the opposite rest state, or from
        // the intermediate state that leads to the target.
        if (targetState == STATE_OPENED && (state == STATE_CLOSED || state == STATE_OPENING)
                || targetState == STATE_CLOSED && (state == STATE_OPENED || state == STATE_CLOSING)) {
            toggleProgress = 1.0f;
        }

        this.pressProgress = 1.0f;

        setState(targetState);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isLayoutValid) {
            return;
        }

        paint.setAntiAlias(true);
        // OPENED and CLOSING both use the on colors, since CLOSING is the state a tap on OPENED
        // enters.
        final boolean trueState = state == STATE_OPENED || state == STATE_CLOSING;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trueState ? primaryColor : COLOR_TRACK_BACKGROUND);
        canvas.drawPath(trackPath, paint);

        // The decrements happen inside onDraw, so the animation's speed follows the frame rate.
        toggleProgress = toggleProgress - ANIMATION_INTERVAL > 0.0f ? toggleProgress - ANIMATION_DELTA : 0.0f;
        pressProgress = pressProgress - ANIMATION_DELTA > 0.0f ? pressProgress - ANIMATION_DELTA : 0.0f;

        // With factor 2 the interpolator returns t to the fourth power, e.g. 0.9 gives about 0.66
        // and 0.5 gives 0.0625. The ratio therefore falls fast in the first frames and slowly near
        // 0.
        float currentToggleRatio = interpolator.getInterpolation(toggleProgress);
        float currentPressRatio = interpolator.getInterpolation(pressProgress);

        // At rest when closed, the white fill is scaled by shrinkRatio and covers all but a
        // borderWidth rim of the grey track. At rest when open, it is scaled to 0, so the
        // primary-colored track shows.
        float innerTrackRatio = shrinkRatio * (trueState ? currentToggleRatio : 1.0f - currentToggleRatio);
        // The scale pivot moves between the center and a point gradientRadius left of trackRight.
        float offsetX = (trackRight - centerX - gradientRadius) * (trueState ? 1.0f - currentToggleRatio : currentToggleRatio);

        canvas.save();
        canvas.scale(innerTrackRatio, innerTrackRatio, centerX + offsetX, centerY);
        paint.setColor(COLOR_KNOB_BACKGROUND);
        canvas.drawPath(trackPath, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(getKnobOffset(currentPressRatio), shadowOffsetY);
        // During OPENING and CLOSING the stretch uses 1 − ratio, which inverts it.
        buildKnobPath((state == STATE_CLOSING || state == STATE_OPENING) ? 1.0f - currentPressRatio : currentPressRatio);
        if (shadowEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_SHADOW);
            paint.setShader(shadowGradient);
            canvas.drawPath(knobPath, paint);
            paint.setShader(null);
        }
        // The shadow sits shadowOffsetY lower than the knob, and moving back up places the knob
        // over it.
        canvas.translate(0.0f, -shadowOffsetY);
        canvas.scale(KNOB_FIX_WIDTH_RATIO, KNOB_FIX_WIDTH_RATIO, knobSize / 2.0f, knobSize / 2.0f);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(COLOR_KNOB_BACKGROUND);
        canvas.drawPath(knobPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth * KNOB_STROKE_WIDTH_DARK);
        paint.setColor(trueState ? primaryColorDark : COLOR_KNOB_STROKE_DARK);
        canvas.drawPath(knobPath, paint);
        canvas.restore();

        // Resetting clears the shader, stroke and anti-aliasing, which is why anti-aliasing is set
        // again at the start of each draw.
        paint.reset();

        // Keeps requesting frames until both progress values reach 0.
        if (toggleProgress > 0.0f || pressProgress > 0.0f) {
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Without an exact width the default is 56 dp plus horizontal padding, e.g. 112 px at
            // density 2 with no padding. The default height is then 0.68 of the width plus
            // vertical padding, which gives 76 px here.
            int defaultWidth = getDp(56) + getPaddingLeft() + getPaddingRight();
            switch (widthMode) {
                case MeasureSpec.AT_MOST:
                    width = Math.min(defaultWidth, widthSize);
                    break;
                case MeasureSpec.UNSPECIFIED:
                default:
                    width = defaultWidth;
                    break;
            }
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            int defaultHeight = (int) (width * ASPECT_RATIO) + getPaddingTop() + getPaddingBottom();

            switch (heightMode) {
                case MeasureSpec.AT_MOST:
                    height = Math.min(defaultHeight, heightSize);
                    break;
                case MeasureSpec.UNSPECIFIED:
                default:
                    height = defaultHeight;
                    break;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        this.viewHeight = h;

        // A size with no room inside the padding keeps the previous geometry and stops drawing.
        isLayoutValid = viewWidth > getPaddingLeft() + getPaddingRight()
                && viewHeight > getPaddingTop() + getPaddingBottom();

        if (!isLayoutValid) {
            return;
        }

        int widthWithPadding = viewWidth - getPaddingLeft() - getPaddingRight();
        int heightWithPadding = viewHeight - getPaddingTop() - getPaddingBottom();

        // Fits the largest centered box with height 0.68 × width. For example, 200 × 100 px of
        // content is too wide, so 26 px is trimmed from each side, leaving about 148 px.
        if(ASPECT_RATIO * widthWithPadding < heightWithPadding) {
            this.boundsLeft = getPaddingLeft();
            this.boundsRight = viewWidth - getPaddingRight();
            this.boundsTop = getPaddingTop() + (int) (heightWithPadding - ASPECT_RATIO * widthWithPadding) / 2;
            this.boundsBottom = getHeight() - getPaddingBottom() - (int) (heightWithPadding - ASPECT_RATIO * widthWithPadding) / 2;
        } else {
            this.boundsLeft = getPaddingLeft() + (int) (widthWithPadding - heightWithPadding / ASPECT_RATIO) / 2;
            this.boundsRight = getWidth() - getPaddingRight() - (int) (widthWithPadding - heightWithPadding / ASPECT_RATIO) / 2;
            this.boundsTop = getPaddingTop();
            this.boundsBottom = getHeight() - getPaddingBottom();
        }

        final int height = this.boundsBottom - this.boundsTop;

        // For a 100 px tall box the offset is 9 px, which leaves a track 82 px high. The knob is
        // then 82 px, gradientRadius 38.95, edgeOffset 7.79, borderWidth 4.1 and shrinkRatio 0.95.
        shadowOffsetY = (int) (height * SHADOW_OFFSET_RATIO);

        trackLeft = this.boundsLeft;
        trackTop = this.boundsTop + shadowOffsetY;
        trackRight = this.boundsRight;
        trackBottom = this.boundsBottom - shadowOffsetY;
        trackWidth = trackRight - trackLeft;
        trackHeight = trackBottom - trackTop;

        centerX = (trackLeft + trackRight) / 2;
        centerY = (trackTop + trackBottom) / 2;

        railLeft = trackLeft;
        railTop = trackTop;
        railBottom = trackBottom;
        knobSize = trackBottom - trackTop;
        railRight = railLeft + knobSize;

        float radius = knobSize / 2.0f;
        gradientRadius = radius * KNOB_WIDTH_RATIO;
        edgeOffset = gradientRadius * KNOB_DAMP;
        borderWidth = (radius - gradientRadius) * KNOB_STROKE_WIDTH;

        // The knob rests at boundsLeft when closed and at boundsRight minus its size when open.
        // The mid and near-start stops lie edgeOffset in from those ends.
        knobEndX = this.boundsRight - knobSize;
        knobMidX = knobEndX - edgeOffset;
        knobStartX = this.boundsLeft;
        knobNearStartX = knobStartX + edgeOffset;

        shrinkRatio = 1.0f - borderWidth / trackHeight;

        // Two half circles of the track's height, joined by close(), form the pill outline.
        trackPath.reset();
        RectF rectF = new RectF();
        rectF.top = trackTop;
        rectF.bottom = trackBottom;
        rectF.right = (rectF.left = trackLeft) + trackHeight;
        trackPath.arcTo(rectF, 90.0f, 180.0f);
        rectF.left = trackRight - trackHeight;
        rectF.right = trackRight;
        trackPath.arcTo(rectF, 270.0f, 180.0f);
        trackPath.close();

        railRect.left = railLeft;
        railRect.right = railRight;
        railRect.top = railTop + borderWidth / 2.0f;
        railRect.bottom = railBottom - borderWidth / 2.0f;

        // The gradient is centered on the knob's closed position, and onDraw's translate moves it
        // along with the knob.
        shadowGradient = new RadialGradient((railLeft + railRight) / 2.0f, (railTop + railBottom) / 2.0f, gradientRadius, COLOR_SHADOW_GRADIENT, 0x0, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }

        // Taps are accepted only at rest and only once at least one progress value has finished.
        // ACTION_DOWN is claimed so that the matching ACTION_UP arrives.
        if ((state == STATE_OPENED || state == STATE_CLOSED)
                && toggleProgress * pressProgress == 0.0f) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    previousState = state;
                    pressProgress = 1.0f;

                    if (state == STATE_CLOSED) {
                        setState(STATE_OPENING);
                        stateListener.onOpen(this);
                    } else if (state == STATE_OPENED) {
                        setState(STATE_CLOSING);
                        stateListener.onClose(this);
                    }

                    // With the default listener, isOpened already reports the new value by the
                    // time the click listener runs.
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }

                    break;
                case MotionEvent.ACTION_DOWN:
                    return true;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // Kept so that onTouchEvent can call the listener right after handling a tap.
        this.clickListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        // A null listener is rejected because onTouchEvent calls the listener without a check.
        if (listener == null) {
            throw new IllegalArgumentException("empty listener");
        }

        stateListener = listener;
    }

    /**
     * Switches state without starting the progress values, so from rest the knob is drawn straight
     * at its end position.
     */
    public void setOpened(boolean isOpened) {
        int targetState = isOpened ? STATE_OPENED : STATE_CLOSED;

        if (targetState == state) {
            return;
        }

        setState(targetState);
    }

    public void setShadow(boolean hasShadow) {
        this.shadowEnabled = hasShadow;
        invalidate();
    }

    public interface OnStateChangedListener {

        void onOpen(SwitchView button);

        void onClose(SwitchView button);
    }

    static final class SavedState extends BaseSavedState {
        private boolean checked;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
        }

        protected SavedState() {
            super((Parcel) null);
        }
    }

    private int getDp(float value) {
        // Rounds to the nearest pixel, e.g. 56 dp at density 2.75 gives 154 px.
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }
}
