/*
 * Each shape moves through the translation, scale, rotation and alpha fields it inherits from
 * ShapeEntity, which update advances every frame by deltaTime seconds. place runs once, on the
 * first update, to pick a random start. reset rearms that step, so a restarted flow places every
 * shape again from scratch. The flying flag, fixed by the chosen constructor, steers both update
 * and place.
 */
package shape;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import oms.mmc.fu.R;
import oms.mmc.fu.view.ShapeEntity;

/**
 * One bitmap of a ShapeFlowView, in one of two kinds:
 * a glow dot (speed, view) that rises over the card and comes back in at the bottom, and never dies;
 * or a spell shape (view, side, bitmap, order) that flies in from one side of the view (0 left, 1 top,
 * 2 right, 3 bottom) to its centre, later for a higher order, spinning, shrinking and fading on the
 * way, and dies on arrival, so the flow view stops once the last one is in.
 */
public class FlyingShape extends ShapeEntity {

    /** Seconds between one order of spell shapes and the next, and the flight of one. */
    private static final float ORDER_DELAY = 0.15f;
    private static final float FLIGHT_TIME = 1.5f;

    /** Shared by every dot and decoded once from the first dot's resources. */
    private static Bitmap dotBitmap;

    private final View view;
    private final Bitmap bitmap;
    private final double speed;
    private final int side;
    /**
     * Seconds a spell shape waits before flying; always 0 for dots.
     */
    private final float delay;
    /**
     * True for spell shapes and false for dots; it never changes after construction.
     */
    private final boolean flying;

    private boolean firstFrame = true;
    private boolean alive = true;
    /**
     * Seconds since the last reset, counted only for spell shapes.
     */
    private float elapsed;
    /**
     * The flight's start point, kept so that every frame interpolates from it rather than from the
     * moving translation.
     */
    private final float[] from = new float[2];

    public FlyingShape(double speed, View view) {
        this.view = view;
        this.speed = speed;
        this.side = 0;
        this.delay = 0;
        this.flying = false;
        // The first dot's view supplies the resources; later dots reuse that bitmap whatever their
        // view.
        if (dotBitmap == null) {
            dotBitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.fy_dot);
        }
        this.bitmap = dotBitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    public FlyingShape(View view, int side, Bitmap bitmap, int order) {
        this.view = view;
        this.speed = 0;
        this.side = side;
        // E.g. order 3 waits 0.45 s, so its flight runs from 0.45 s to 1.95 s after the last
        // reset.
        this.delay = order * ORDER_DELAY;
        this.flying = true;
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // Hidden until its turn comes, so the idle flow view draws nothing.
        alpha = 0;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean isAlive() {
        return alive;
    }

    @Override
    public void reset() {
        super.reset();
        // Rearming firstFrame makes the next update call place again, with a fresh random start.
        firstFrame = true;
        alive = true;
        elapsed = 0;
        if (flying) {
            alpha = 0;
        }
    }

    @Override
    public void update(float deltaTime) {
        // Placement waits for the first update because the view may not be measured yet at
        // construction.
        if (firstFrame) {
            firstFrame = false;
            place();
        }
        if (!flying) {
            // Rises, and once fully above the top comes back in at the bottom edge.
            translation[1] -= speed * deltaTime;
            // Half the scaled height is the sprite's reach above its centre, so it wraps only once
            // fully gone; e.g. height 40 at scale 0.5 wraps at y ≤ -10 and comes back at
            // viewHeight + 10.
            if (translation[1] + height * scale[1] / 2 <= 0) {
                translation[1] = view.getHeight() + height * scale[1] / 2;
            }
            return;
        }
        elapsed += deltaTime;
        if (elapsed < delay) {
            return;
        }
        // Fraction of the flight done, from 0 at launch to 1 on arrival; e.g. delay 0.3 and
        // elapsed 1.05 give p 0.5.
        float p = (elapsed - delay) / FLIGHT_TIME;
        if (p >= 1) {
            // The shape is hidden and reports itself dead at its last eased point, just short of
            // the centre.
            alive = false;
            alpha = 0;
            return;
        }
        // Slow at the edge, fast into the centre.
        float eased = p * p;
        translation[0] = from[0] + (view.getWidth() / 2f - from[0]) * eased;
        translation[1] = from[1] + (view.getHeight() / 2f - from[1]) * eased;
        // At p 0.5 the shape has turned 180 degrees, shrunk to 0.65 and faded to alpha 191.
        rotation = 360 * p;
        scale[0] = scale[1] = 1 - 0.7f * p;
        alpha = (int) (255 * (1 - p * p));
    }

    private void place() {
        int w = view.getWidth();
        int h = view.getHeight();
        if (!flying) {
            // Dots start anywhere inside the measured view.
            translation[0] = (float) (w * Math.random());
            translation[1] = (float) (h * Math.random());
            // Scale runs from 0.2 to 0.6.
            scale[0] = scale[1] = (float) (0.4f * Math.random() + 0.2f);
            // Alpha runs from 100 to 254, since the int cast truncates and Math.random stays below
            // 1.
            alpha = (int) (100 + 155 * Math.random());
            return;
        }
        // A random point along the chosen side, so shapes coming from one side spread out.
        float along = (float) Math.random();
        switch (side) {
            case 0:
                // Puts the centre half an unscaled bitmap beyond the left edge.
                from[0] = -width / 2f;
                from[1] = h * along;
                break;
            case 1:
                from[0] = w * along;
                from[1] = -height / 2f;
                break;
            case 2:
                from[0] = w + width / 2f;
                from[1] = h * along;
                break;
            // Side 3 and any other value start below the bottom edge.
            default:
                from[0] = w * along;
                from[1] = h + height / 2f;
                break;
        }
        translation[0] = from[0];
        translation[1] = from[1];
    }
}
