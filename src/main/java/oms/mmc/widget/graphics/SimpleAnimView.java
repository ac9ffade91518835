/*
 * Hosts a GuideController subclass inside an Android view. The constructor hands the controller
 * its context, and every size change sets its width and height and starts the guide. onDraw has it
 * draw its nodes, touches reach it before the view's own handling, and leaving the window releases
 * it. The inner Controller only forwards to inherited GuideController methods, so the view itself
 * calls none of them directly.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.guide2.GuideController;

/**
 * The view a GuideController draws in: it gives the controller its size, draws its nodes, passes
 * touches on, and stops the controller when the view leaves the window.
 */
public class SimpleAnimView extends View {

    private final Controller drawManager = new Controller();

    public SimpleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawManager.attach(context);
    }

    public GuideController getDrawManager() {
        return drawManager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This runs on every size change, not only the first, so the guide is started again with
        // the new width and height whenever the view is resized.
        drawManager.start(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawManager.draw(canvas);
        // Nodes change on the controller's thread, so the view redraws while it is shown.
        postInvalidateDelayed(40);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view's own touch handling runs only when the controller does not consume the event.
        return drawManager.touch(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawManager.stop();
    }

    private class Controller extends GuideController {

        void attach(Context context) {
            setContext(context);
        }

        /**
         * The size is set before the two start calls, so they run with the current view
         * dimensions.
         */
        void start(int width, int height) {
            setWidth(width);
            setHeight(height);
            requestStart();
            startGuide();
        }

        void draw(Canvas canvas) {
            drawNodes(canvas);
        }

        boolean touch(MotionEvent event) {
            return dispatchTouch(event);
        }

        void stop() {
            release();
        }

        @Override
        protected void onStep() {
            // postInvalidate, unlike invalidate, may be called off the UI thread, so a step can
            // schedule a redraw from whichever thread runs onStep.
            postInvalidate();
        }
    }
}
