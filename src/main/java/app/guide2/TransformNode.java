/*
 * Holds the matrix an item is drawn with and changes it with post operations, so each move,
 * rotation or scale acts in canvas coordinates after earlier ones; pivots default to the item's
 * mapped center when not exactly two values are given.
 */
package app.guide2;

import android.graphics.Matrix;

public abstract class TransformNode extends DrawNode {
    private Matrix matrix;

    public TransformNode() {
        initMatrix();
    }

    private void initMatrix() {
        matrix = new Matrix();
    }

    public int getRotation() {
        float[] floats = new float[9];
        matrix.getValues(floats);
        // atan2 of skew-y over scale-x gives degrees in -180..180, shifted into 0..359, e.g. after
        // rotate(-90) the values sin -1 and cos 0 give -90, then 270.
        return (Math.round((float) (Math.atan2(floats[Matrix.MSKEW_Y], floats[Matrix.MSCALE_X]) / Math.PI * 180)) + 360) % 360;
    }

    public float[] getCenter() {
        float[] center = new float[]{getWidth() / 2, getHeight() / 2};
        mapPoints(center);
        return center;
    }

    protected Matrix getMatrix() {
        return matrix;
    }

    public float[] mapPoints(float... values) {
        matrix.mapPoints(values);
        return values;
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    public abstract float getHeight();

    public abstract float getWidth();

    public void rotate(int angle, float... center) {
        if (center.length != 2) {
            center = getCenter();
        }
        matrix.postRotate(angle, center[0], center[1]);
    }

    public void scale(float sx, float sy, float... center) {
        if (center.length != 2) {
            center = getCenter();
        }
        matrix.postScale(sx, sy, center[0], center[1]);
    }

    public void rotateTo(int angle, float... center) {
        // Turns by the difference, e.g. at 30 degrees rotateTo(90) rotates by 60.
        rotate(angle - getRotation(), center);
    }

    public void translateXTo(float left) {
        // Moves horizontally so the mapped center lands at the given x.
        matrix.postTranslate(left - getCenter()[0], 0);
    }

    public void translateYTo(float top) {
        matrix.postTranslate(0, top - getCenter()[1]);
    }

}
