/*
 * Base for flip renderers: holds one flipped flag, false until set, which subclasses read when
 * drawing.
 */
package app.flip;

import com.velviria.almanac.almanac.home.flipview.FlipView;

public abstract class FlipPageBase implements FlipView.FlipRenderer {
    private boolean flipped = false;

    public boolean getFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }
}
