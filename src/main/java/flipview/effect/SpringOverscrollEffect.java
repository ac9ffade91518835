package flipview.effect;

import android.graphics.Canvas;

/**
 * Implementation of an {@link OverscrollEffect} using a Spring physics model
 *
 */
public class SpringOverscrollEffect implements OverscrollEffect {
    /** Overscroll as computed by the spring model, but constrained to a maximum value */
    private float overscroll;
    private float accumulated;

    public SpringOverscrollEffect() {
    }

    @Override
    public void release() {
        accumulated = 0;
        overscroll = 0;
    }

    @Override
    public float onScroll(float delta, float unconsumed, float limit) {
        float relOver = delta < unconsumed ? (delta - unconsumed) - overscroll : (delta - limit) - overscroll;
        accumulated += relOver;
        float d = Math.signum(accumulated);
        float x = Math.abs(accumulated);
        // The 0.85 power damps the pull: an accumulated 100 gives about 50.
        overscroll = d * (float) Math.pow(x, 0.85f);
        // Clamped to ±70 on either side.
        if (overscroll < 0) overscroll = Math.max(-70, overscroll);
        else overscroll = Math.min(70, overscroll);
        // The returned position lies past the bound by the damped overscroll.
        return (overscroll < 0 ? unconsumed : limit) + overscroll;
    }

    @Override
    public boolean draw(Canvas canvas) {
        return false;
    }

}
