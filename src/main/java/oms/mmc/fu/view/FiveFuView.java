/*
 * Extends the labelled fu image with a remembered background resource, an overlay frame drawn as
 * the image content, and an endless alpha pulse. The pulse animator is created on the first
 * startAnimation and reused after that, so stop, pause and resume do nothing to it until then.
 * reset stops the pulse and clears the overlay and the label.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.util.AttributeSet;

import animation.ObjectAnimatorWrapper;

/**
 * One fu of a several-fu set: its picture is the background (remembered in bgResId), a frame
 * image can be laid over it, and it pulses while its animation runs.
 */
public class FiveFuView extends FuView {

    public int bgResId;
    private ObjectAnimatorWrapper blink;

    public FiveFuView(Context context) {
        this(context, null);
    }

    public FiveFuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Kept because a view offers no way to read back which resource its background came from.
        bgResId = resId;
    }

    /** The frame laid over the picture; 0 removes it. */
    public void setFubg(int resId) {
        setImageResource(resId);
    }

    /** Pulses the alpha between 0.65 and 1 every two seconds until stopped. */
    public void startAnimation() {
        if (blink == null) {
            blink = ObjectAnimatorWrapper.ofFloat(this, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000);
            blink.setRepeatMode(2);
            blink.setRepeatCount(-1);
        }
        // A pulse that is already running is not restarted, so repeated calls don't make the alpha
        // jump back to the start.
        if (!blink.isRunning()) {
            blink.start();
        }
    }

    public void stopAnimation() {
        if (blink != null) {
            blink.cancel();
        }
        // Restores full opacity, whatever value the pulse last left.
        setAlpha(1.0f);
    }

    public void pauseAnimation() {
        if (blink != null) {
            blink.pause();
        }
    }

    public void resumeAnimation() {
        if (blink != null) {
            blink.resume();
        }
    }

    /** Back to a plain picture: no pulse, no frame, no label. */
    public void reset() {
        stopAnimation();
        setFubg(0);
        setUserLabel(null);
    }
}
