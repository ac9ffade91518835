/*
 * A particle that draws a shared dot bitmap and drifts toward the top of its host view, wrapping
 * to the bottom once it leaves. The constructor loads the bitmap once for all instances and
 * centres the dot on the origin. The first update call picks a random position and scale. Every
 * call then moves the dot up by speed × dt.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velviria.callerel.R;

public class FallingDot extends Particle {
    private View view;
    /**
     * Static and decoded only while null, so every instance shares one bitmap taken from the first
     * view's resources.
     */
    private static Bitmap dotBitmap;
    private double speed;
    private boolean firstFrame = true;
    private float maxScale;

    public FallingDot(double speed, float maxScale, View view) {
        this.speed = speed;
        this.view = view;
        this.maxScale = maxScale;
        if (dotBitmap == null) {
            dotBitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.sp_dot);
        }
        width = dotBitmap.getWidth();
        height = dotBitmap.getHeight();
        position[0] =  (int)(-width/2.0f);
        position[1] =  (int)(-height/2.0f);
    }

    @Override
    public void update(float dt) {
        if (firstFrame) {
            firstFrame = false;
            position[0] = (int) (view.getWidth() * Math.random());
            position[1] = (int) (view.getHeight() * Math.random());
            // The scale lies in [0.2, maxScale + 0.2). width and height are multiplied once, so
            // getHeight matches the drawn size for the wrap test below.
            scale[0] = (float) (maxScale*Math.random() + 0.2f);
            scale[1] =  scale[0];
            width *= scale[0];
            height *= scale[0];
        }
        position[1] -= speed*dt;
        // Wraps once the dot's bottom edge is at or above 0: with height 10, y = -10 resets to the
        // view's height.
        if (position[1]+getHeight() <= 0)
            position[1] = view.getHeight();
    }

    @Override
    public Bitmap getBitmap() {
        return dotBitmap;
    }

}
