/*
 * Base state for one sprite drawn by ShapeFlowView: a bitmap plus rotation, scale, translation and
 * alpha, which subclasses change in update. reset restores the transform and alpha defaults but
 * leaves width and height alone.
 */
package oms.mmc.fu.view;

import android.graphics.Bitmap;

public abstract class ShapeEntity {

    protected int width = 0;
    protected int height = 0;
    protected float rotation = 0;
    /**
     * The getters hand out these arrays themselves, and reset writes into them in place, so
     * references taken earlier stay valid.
     */
    protected float[] scale = new float[]{1.0f, 1.0f};
    protected float[] translation = new float[]{0.0f, 0.0f};
    protected int alpha = 255;

    public int getAlpha() {
        return alpha;
    }

    public abstract Bitmap getBitmap();
    public  abstract void update(float deltaTime);

    public int getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public float[] getScale() {
        return scale;
    }

    public float[] getTranslation() {
        return translation;
    }

    public int getWidth() {
        return width;
    }

    public void reset() {
        this.alpha = 255;
        this.rotation = 0;
        this.translation[0] = 0.0f;
        this.translation[1] = 0.0f;
        this.scale[0] = 1.0f;
        this.scale[1] = 1.0f;
    }

    /**
     * Returning false makes ShapeFlowView skip this entity's update; once no entity is alive, it
     * cancels the animator.
     */
    public boolean isAlive() {
        return true;
    }
}
