/*
 * Draws Android edge-glow effects for a FlipView when a flip is dragged past the first or last
 * page. onScroll turns the part of the drag beyond the allowed range into a pull on the start or
 * end glow, scaled by the view's height when flipping vertically and by its width otherwise, and
 * returns unconsumed for a negative delta and limit otherwise. draw then renders whichever glows
 * are still animating, and release lets both fade and clears the offset.
 */
package flipview.effect;

import android.graphics.Canvas;

import androidx.core.widget.EdgeEffectCompat;

import com.velviria.almanac.almanac.home.flipview.FlipView;

/**
 * Implementation of an {@link OverscrollEffect} using {@link EdgeEffectCompat}s
 *
 */
public class EdgeEffectController implements OverscrollEffect {
    private FlipView flipView;
    private EdgeEffectCompat startEdge;
    private EdgeEffectCompat endEdge;
    /**
     * Running sum of overscrolled distance since the last release.
     */
    private float offset;

    public EdgeEffectController(FlipView flipView) {
        this.flipView = flipView;
        this.startEdge = new EdgeEffectCompat(flipView.getContext());
        this.endEdge = new EdgeEffectCompat(flipView.getContext());
    }

    private boolean drawEndEdge(Canvas canvas) {
        if (!endEdge.isFinished()) {
            canvas.save();
            if (flipView.isFlippingVertically()) {
                endEdge.setSize(flipView.getWidth(), flipView.getHeight());
                // Turning the canvas 180 degrees and shifting it by the full width and height puts
                // the glow along the bottom edge.
                canvas.rotate(180);
                canvas.translate(-flipView.getWidth(), -flipView.getHeight());
            } else {
                endEdge.setSize(flipView.getHeight(), flipView.getWidth());
                // After a 90-degree turn and a shift of one width the glow lies along the right
                // edge, so its size is given as height by width.
                canvas.rotate(90);
                canvas.translate(0, -flipView.getWidth());
            }

            // EdgeEffectCompat.draw returns true while the glow still needs more frames.
            boolean restoreCount = endEdge.draw(canvas);
            canvas.restore();
            return restoreCount;
        } else {
            return false;
        }
    }

    private boolean drawStartEdge(Canvas canvas) {
        if (!startEdge.isFinished()) {
            canvas.save();
            if (flipView.isFlippingVertically()) {
                startEdge.setSize(flipView.getWidth(), flipView.getHeight());
                // A zero rotation leaves the glow on the top edge unchanged.
                canvas.rotate(0);
            } else {
                startEdge.setSize(flipView.getHeight(), flipView.getWidth());
                // A 270-degree turn plus a shift of one height places the glow along the left
                // edge.
                canvas.rotate(270);
                canvas.translate(-flipView.getHeight(), 0);
            }

            boolean restoreCount = startEdge.draw(canvas);
            canvas.restore();
            return restoreCount;
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        startEdge.onRelease();
        endEdge.onRelease();
        offset = 0;
    }

    @Override
    public float onScroll(float delta, float unconsumed, float limit) {
        // Overscrolled distance: delta -30 with unconsumed -10 gives -20, a start pull; delta 130
        // with limit 100 gives 30, an end pull.
        float dragConsumed = delta - (delta < 0 ? unconsumed : limit);
        offset += dragConsumed;
        // Pull the edge on the side that was overscrolled
        if (dragConsumed > 0) {
            // The pull is a fraction of the page size: 30 px on a 600 px tall view pulls 0.05.
            endEdge.onPull(dragConsumed / (flipView.isFlippingVertically() ? flipView.getHeight() : flipView.getWidth()));
        } else if (dragConsumed < 0) {
            startEdge.onPull(-dragConsumed / (flipView.isFlippingVertically() ? flipView.getHeight() : flipView.getWidth()));
        }
        return delta < 0 ? unconsumed : limit;
    }

    @Override
    public boolean draw(Canvas canvas) {
        boolean restoreCount = false;
        // |= instead of || makes sure both edges are drawn each frame.
        restoreCount |= drawStartEdge(canvas);
        restoreCount |= drawEndEdge(canvas);
        return restoreCount;
    }

}
