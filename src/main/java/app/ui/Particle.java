/*
 * Base state for a bitmap particle: size, rotation, per-axis scale, position and alpha, which
 * subclasses change in update. getScale and getPosition return the live arrays, so writes through
 * them change the particle. isVisible defaults to true.
 */
package app.ui;

import android.graphics.Bitmap;

public abstract class Particle {
    protected int width = 0, height = 0;
    protected float rotation = 0f;
    protected float[] scale = new float[]{1.0f, 1.0f};
    protected float[] position = new float[]{0, 0};
    protected int alpha = 255;

    public int getAlpha() {
        return alpha;
    }

    public int getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public float[] getScale() {
        return scale;
    }

    public float[] getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public abstract void update(float dt);

    public abstract Bitmap getBitmap();

    public boolean isVisible() {
        return true;
    }

}
