/*
 * Keeps the last bitmap it was given as the source. Turning replaces that source, and cropping
 * cuts a centred rectangle out of it whose size follows the ratio and the frame scale.
 */
package com.velviria.talvavan.login.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture and crops it to a frame of a fixed ratio, centred on the picture and scaled by
 * the initial frame scale; the picture can be turned in quarter turns first.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        RATIO_1_1
    }

    public enum RotateDegrees {
        ROTATE_90D(90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap source;
    private float frameScale = 1F;
    private int ratioX = 1;
    private int ratioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialFrameScale(float scale) {
        frameScale = scale;
    }

    /**
     * A custom frame ratio, width to height.
     */
    public void F(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    public void setCropMode(CropMode mode) {
        // The mode argument is not read; every call sets the ratio to 1:1.
        F(1, 1);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Turning goes through this method too, so source follows each turn.
        source = bm;
        super.setImageBitmap(bm);
    }

    /**
     * Turns the picture clockwise.
     */
    public void E(RotateDegrees degrees) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        // Each turn builds a new bitmap from the current source, so turns add up: two calls give a
        // half turn. A null source is left alone.
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Example: an 800x600 source at 1:1 and scale 0.8 gives min(800, 600) x 0.8 = 480, so the
        // frame is 480x480 starting at (160, 60).
        float frameWidth = Math.min(width, height * (float) ratioX / ratioY) * frameScale;
        float frameHeight = frameWidth * ratioY / ratioX;
        int w = Math.max(1, Math.round(frameWidth));
        // Each side is at least one pixel, since createBitmap rejects empty sizes; h is also kept
        // within the picture height.
        int h = Math.max(1, Math.min(height, Math.round(frameHeight)));
        return Bitmap.createBitmap(source, (width - w) / 2, (height - h) / 2, w, h);
    }
}
