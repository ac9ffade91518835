/*
 * Holds an SVGADrawable sized to the cell and the canvas it is drawn into; setVideoItem must come
 * before stepToFrame or nothing is drawn. stepToFrame draws and, when playing, posts the step to a
 * main-looper handler, where the callback runs only if playing was not turned off in the meantime.
 * stop clears the flag and every pending post; release also drops the drawable, canvas and
 * callback, so later calls draw nothing.
 */
package almanac.weeklabel;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays an SVGA movie into an off-screen canvas of one day cell, so that a frame of it can become the
 * day's background bitmap.
 */
public class HorseImageState {
    private Canvas canvas;
    private final int width;
    private final int height;
    private SVGADrawable drawable;
    private SVGACallback callback;
    private boolean playing;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread does the
     * stepping.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HorseImageState(Canvas canvas, int width, int height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        drawable = new SVGADrawable(videoItem);
        drawable.setBounds(0, 0, width, height);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Draws the frame into the canvas; with play set, the callback hears of the step on the main thread. */
    public void stepToFrame(int frame, boolean play) {
        // Without a video item, or after release, nothing is drawn, but the play flag below is
        // still recorded.
        if (drawable != null && canvas != null) {
            drawable.draw(canvas);
        }
        playing = play;
        if (play) {
            handler.post(() -> {
                // Checked again when the post runs: a stop, or a later step with play false, in
                // between suppresses this callback.
                if (playing && callback != null) {
                    // No progress fraction is worked out here; 0 is always passed.
                    callback.onStep(frame, 0);
                }
            });
        }
    }

    public void stop() {
        playing = false;
        // A null token removes every pending post of this handler, so no queued step reaches the
        // callback.
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        callback = null;
        drawable = null;
        canvas = null;
    }
}
