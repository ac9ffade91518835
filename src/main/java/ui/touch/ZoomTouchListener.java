/*
 * Turns raw touch events on a view into ZoomCallback calls: single taps, double taps and
 * two-finger pinch scales clamped to the range 1.0 to 1.7. A single tap is delivered 150 ms after
 * the finger lifts, and a new touch in that window becomes a double tap instead. The span and
 * scale fields persist between events, so a pinch that lifts one finger and resumes continues from
 * the scale it reached. Every event is consumed.
 */
package ui.touch;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import display.DensityUtil;

public class ZoomTouchListener implements View.OnTouchListener{
    private final int requiredPointers = 2;

    /**
     * Bounds of the reported scale; a value beyond them is reported as the bound, with the
     * matching at-limit flag set.
     */
    private double maxScale = 1.7;
    private double minScale = 1.0;
    private double currentSpan;
    private float currentScale = 1.0f;
    public static interface ZoomCallback {
        public void onScale(float scale, Point p1, Point p2, boolean inited, boolean atMinScale, boolean atMaxScale, MotionEvent event);
        public void onSingleTap(MotionEvent event);
        public void onDoubleTap(MotionEvent event);

    }
    private ZoomCallback callback;

    private Handler handler;
    private Point p1;
    private Point p2;
    /**
     * Finger distance that a scale of 1 refers to; zero means the next two-finger touch starts a
     * new pinch.
     */
    private double baseSpan;
    private double distance;
    /**
     * Time of the first down of a possible tap; zero when no tap is pending.
     */
    private long tapStartTime;
    /**
     * baseSpan divided by the finger distance when a pinch resumed; zero while the first pinch of
     * a sequence is active.
     */
    private double scaleRatio;

    private boolean multiTouch;
    private Context context;
    /**
     * Tap limits: 300 ms from down to up and 30 dp of vertical movement.
     */
    private int tapTimeout = 300;
    private int tapSlop = 30;
    /**
     * Scale reached when a finger lifted, used to continue the pinch from there.
     */
    private double scaleBase;
    public ZoomTouchListener(ZoomCallback callback, Context context) {
        super();
        this.callback = callback;
        this.handler = new Handler();
        this.context = context;
        this.p1 = new Point();
        this.p2 = new Point();
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        switch(event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                // Kept so the up event can measure vertical travel for the tap check.
                this.p1.set((int)event.getX(), (int)event.getY());
                if (event.getPointerCount()<requiredPointers) {
                    if (this.tapStartTime == 0L) {
                        this.tapStartTime = System.currentTimeMillis();
                    }else {
                        // A second tap while one is pending counts as a double tap
                        this.handler.removeMessages(0);
                        if (this.callback != null) {
                            this.callback.onDoubleTap(event);
                        }
                        // Clearing the pinch fields makes the next pinch measure a fresh baseSpan.
                        this.tapStartTime = 0L;
                        baseSpan = 0.0D;
                        scaleRatio = 0.0D;
                        scaleBase = 0.0D;

                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only vertical travel is checked. A tapStartTime of zero makes the elapsed time
                // huge, so an up with no recorded down never counts as a tap.
                if (!multiTouch&&System.currentTimeMillis()-tapStartTime<tapTimeout && Math.abs(event.getY()-p1.y)<DensityUtil.dp2px(context,tapSlop)) {
                    // The framework may reuse the event after this returns, so a copy is posted
                    // and recycled once delivered.
                    final MotionEvent tapEvent = MotionEvent.obtain(event);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // tapStartTime stays set for the 150 ms delay, which lets a down in
                            // that window be taken as a double tap.
                            ZoomTouchListener.this.tapStartTime = 0L;
                            if (ZoomTouchListener.this.callback != null)
                                ZoomTouchListener.this.callback.onSingleTap(tapEvent);
                            tapEvent.recycle();

                        }
                    }, 150L);
                    return true;
                }else {
                    // A pinch, a slow touch or a moving touch clears the pending tap and the
                    // multi-touch mark, so the next gesture starts as a possible tap.
                    tapStartTime = 0L;
                    multiTouch = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tapStartTime = 0L;
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;

                if (event.getPointerCount()==requiredPointers) {
                    p1.set((int)event.getX(0), (int)event.getY(0));
                    p2.set((int)event.getX(1), (int)event.getY(1));

                    // On a first pinch the current distance becomes the base; a resumed pinch
                    // keeps the base and stores a ratio instead.
                    if (baseSpan==0.0D)
                        baseSpan = Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
                    else{
                        distance = Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));

                        scaleRatio = (baseSpan/distance);
                    }
                }


                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Saves the last span and scale so a resumed pinch continues from them.
                baseSpan = currentSpan;
                scaleBase = currentScale;
                break;
            case MotionEvent.ACTION_MOVE:

                if(event.getPointerCount()==requiredPointers){

                    p1.set((int)event.getX(0), (int)event.getY(0));
                    p2.set((int)event.getX(1), (int)event.getY(1));

                    if (scaleRatio==0){
                        currentSpan = Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
                    }else{
                        distance = Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
                        // On a resumed pinch the scale works out to current distance / resume
                        // distance × scaleBase. For example, a first pinch from 200 to 300 px
                        // leaves scale 1.5 and baseSpan 300; resuming at 100 px gives ratio 3, and
                        // moving to 110 px gives 3 × 110 × 1.5 = 495, so the scale is 495 / 300 =
                        // 1.65.
                        currentSpan = scaleRatio*distance*scaleBase;
                    }

                    // Clamp the scale between minScale and maxScale
                    if(currentSpan/baseSpan>maxScale){

                        currentScale = (float)maxScale;
                        if (this.callback != null) {
                            // Each onScale call here passes false for inited.
                            this.callback.onScale((float        )maxScale, p1, p2, false, false, true, event);
                        }
                        return true;
                    }else if(currentSpan/baseSpan<minScale){

                        currentScale = (float)minScale;
                        if (this.callback != null) {
                            this.callback.onScale((float)minScale, p1, p2, false, true, false, event);
                        }
                        return true;
                    }else{
                        currentScale = (float)(currentSpan/baseSpan);
                        if (this.callback != null) {
                            this.callback.onScale((float)(currentSpan/baseSpan), p1, p2, false, false, false, event);
                        }
                    }

                }


                break;



        }

        return true;
    }

}
