package com.velviria.almanac.almanac.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.almanac.almanac.R;

/**
 * This view is used to play animated GIFs. It draws on a software layer.
 * 
 */
public class GifView extends View {
    private Movie movie;
    
    /**
     * -1 means no GIF was given in attributes, and then no movie is decoded.
     */
    private int gifResource;
    /**
     * 0 means the clock is not started; it is set on the first unpaused frame and never reset, so
     * a GIF swapped in later keeps the old clock.
     */
    private long startTime;

    private volatile boolean paused;
    /**
     * Position within the movie in milliseconds, always below its duration.
     */
    private int currentTime;
    private int gifWidth;
    private int gifHeight;
    /**
     * Offsets are in view pixels and center the scaled GIF; scale is at most 1, since onMeasure
     * only shrinks.
     */
    private float offsetX, offsetY, scale;

    // Flag used for knowing when to invalidate the View
    private boolean shouldAnimate = true;

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, R.styleable.CustomTheme_gifViewStyle);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs, defStyle);
    }

    private void drawFrame(Canvas canvas) {
        movie.setTime(currentTime);
        // Offsets are divided by scale because the canvas is already scaled: offset 20 at scale
        // 0.5 becomes 40, which lands back at 20 pixels. save and restore keep the scale from
        // leaking into later drawing.
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    private void invalidateIfVisible() {
        if (shouldAnimate) {
            // Requests another onDraw on the next animation frame; repeated from onDraw, this is
            // the animation loop.
            postInvalidateOnAnimation();
        }
    }

    private void initFromAttributes(Context context, AttributeSet attrs,
                                    int defStyle) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Values fall back to the defStyle attribute and then to Widget_GifView.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GifView,
                defStyle, R.style.Widget_GifView);
        gifResource = attributes.getResourceId(R.styleable.GifView_gif, -1);
        paused = attributes.getBoolean(R.styleable.GifView_paused, false);
        attributes.recycle();

        if (gifResource != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(gifResource));
        }
    }

    /**
     * Adjusts current GIF frame according the the elapsed time since previous
     * frame (or the beginning of the animation, if it's the first frame).
     */
    private void updateFrameTime() {
        long time = SystemClock.uptimeMillis();
        if (startTime == 0) { // If first frame, init animation start time
            startTime = time;
        }
        
        int duration = movie.duration();
        // A duration of 0 is replaced with 1000 so the modulo below never divides by zero.
        if (duration == 0) {
        	duration = 1000;
        }

        // Example: 2500 ms since start with a 1000 ms movie shows the frame at 500 ms.
        currentTime = (int) ((time - startTime) % duration);
    }

    /**
     * Returns the ID of the resource used for the current GIF animation.
     */
    public int getGifResource() {
        return this.gifResource;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
	        if (!paused) {
	            updateFrameTime();
	            drawFrame(canvas);
	            invalidateIfVisible();
	        } else {
	            // While paused the last computed frame is redrawn with no further invalidate, so
	            // the animation halts.
	            drawFrame(canvas);
	        }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 300 px wide view holding a 200 px GIF gives a horizontal offset of 50.
        offsetX = (getWidth() - gifWidth) / 2.0f;
        offsetY = (getHeight() - gifHeight) / 2.0f;
        shouldAnimate = getVisibility() == VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	if (movie != null) {
    		int movieWidth = movie.width();
	        int movieHeight = movie.height();
	
	        /*
	         * Calculate horizontal scaling
	         */
	        float scaleH = 1f;
	        int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);
	
	        if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
	            int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
	            if (movieWidth > maximumWidth) {
	                // A ratio above 1 means the movie is too wide; example: 400 px wide with a 200
	                // px limit gives 2.
	                scaleH = (float) movieWidth / (float) maximumWidth;
	            }
	        }
	
	        /*
	         * calculate vertical scaling
	         */
	        float scaleW = 1f;
	        int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
	
	        if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
	            int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
	            if (movieHeight > maximumHeight) {
	                scaleW = (float) movieHeight / (float) maximumHeight;
	            }
	        }
	
	        // The larger ratio wins so the GIF fits both limits and keeps its aspect; in the
	        // example above scale is 0.5 and a 400×300 movie measures 200×150.
	        scale = 1f / Math.max(scaleH, scaleW);
	        gifWidth = (int) (movieWidth * scale);
	        gifHeight = (int) (movieHeight * scale);
	        setMeasuredDimension(gifWidth, gifHeight);
    	} else {
    		// Without a movie the view only takes its suggested minimum size.
    		setMeasuredDimension(this.getSuggestedMinimumWidth(), this.getSuggestedMinimumHeight());
    	}
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Turning the screen off stops the invalidate loop; turning it on restarts it.
        shouldAnimate = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        shouldAnimate = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        shouldAnimate = visibility == VISIBLE;
        invalidateIfVisible();
    }

    /**
     * Sets the resource ID of the GIF to use.
     * @param resId The new GIF's resource ID.
     */
    public void setGifResource(int resId) {
        gifResource = resId;
        
        // No check for -1 here, so resId must name an existing raw resource. requestLayout makes
        // onMeasure pick up the new movie's size.
        movie = Movie.decodeStream(getResources().openRawResource(gifResource));
        requestLayout();
    }

}
