package flipview.effect;

import android.graphics.Canvas;

/**
 * Handles scroll events beyond the edges of the scrollable area
 *
 */
public interface OverscrollEffect {

    /**
     * Returns the scroll position to use after any overscroll is applied.
     */
    float onScroll(float delta, float unconsumed, float limit);

    boolean draw(Canvas canvas);

    void release();

}
