// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview, not served): before each frame it
// draws what lies behind it into a small bitmap, blurs that (box blur, three passes) and draws it
// stretched over itself with an overlay colour; subclasses change the drawing in drawBlurredBitmap.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public class RealtimeBlurView extends View {
    private static final int DOWNSAMPLE = 4;
    private static final int OVERLAY_COLOR = 0x66FFFFFF;
    private final int blurRadius;
    private Bitmap blurred;
    private boolean capturing;
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (isShown()) capture();
        return true;
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        // No XML attributes are read here, so radius, downsample and overlay colour stay fixed,
        // whereas RealtimeBlurView reads realtimeBlurRadius, realtimeDownsampleFactor and
        // realtimeOverlayColor from attrs.
        super(context, attrs);
        blurRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    private void capture() {
        int width = getWidth() / DOWNSAMPLE;
        int height = getHeight() / DOWNSAMPLE;
        if (width <= 0 || height <= 0) return;
        if (blurred == null || blurred.getWidth() != width || blurred.getHeight() != height) {
            blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        View root = getRootView();
        int[] self = new int[2];
        int[] origin = new int[2];
        getLocationInWindow(self);
        root.getLocationInWindow(origin);
        Canvas canvas = new Canvas(blurred);
        canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        canvas.translate(origin[0] - self[0], origin[1] - self[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        boxBlur(blurred, Math.max(1, blurRadius / DOWNSAMPLE));
    }

    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            blurLine(pixels, temp, w, h, radius, true);
            blurLine(temp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    // One direction of a box blur, each channel averaged over the radius on both sides.
    private static void blurLine(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Only this view hides itself during its own capture, so another blur view behind it is
        // captured too, whereas RealtimeBlurView skips every blur view while any one is capturing.
        if (capturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) drawBlurredBitmap(canvas, blurred, OVERLAY_COLOR);
    }

    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        src.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(blurredBitmap, src, dst, null);
        canvas.drawColor(overlayColor);
    }
}
