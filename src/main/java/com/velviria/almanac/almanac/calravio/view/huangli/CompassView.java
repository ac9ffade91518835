/*
 * Draws a rotatable compass dial sized to the smaller side of the view, with an optional pointer,
 * a bubble and a red crosshair on top. Bitmaps and flags come from styled attributes in
 * loadAttributes. setDirection supplies the rotation and a two-component bubble vector, which
 * onDraw uses on the next redraw. onDraw computes its size ratios once per layout, guarded by
 * needsLayout; onLayout and setImageResourse clear that flag so the next draw recomputes them. The
 * offset fields are shared between resetState, setUserMove and onDraw.
 */
package com.velviria.almanac.almanac.calravio.view.huangli;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.almanac.almanac.R;

import oms.mmc.util.LogUtil;
import display.DensityUtil;

public class CompassView extends View {

    /**
     * Bubble vector set by setDirection: onDraw reads elements 0 and 1 as x and y factors of the
     * allowed radius, and null centres the bubble.
     */
    private double[] direction = null;
    /**
     * Canvas rotation in degrees, applied to both dial and pointer. It is the negated heading, so
     * a heading of 30 turns the dial by -30.
     */
    private float rotation = 0;

    private Paint compassPaint = new Paint();
    private Paint linePaint = new Paint();
    private Bitmap compassBitmap = null;
    private Bitmap bubbleBitmap = null;
    private Bitmap pointerBitmap = null;
    private Bitmap bubbleIconBitmap = null;
    private Matrix compassMatrix;
    private Matrix pointerMatrix;
    private int scaledBitmapSize;
    /**
     * Zoom applied around the view centre to the dial and the crosshair; resetState returns it to
     * minScale.
     */
    private float scale = 1f;
    private float minScale = 1.0f;
    private float maxScale = 1.7f;

    private boolean canDrag = true;
    private boolean enableLine = true;
    private boolean hasPointer = true;
    private boolean userMove = true;
    private boolean canScale = true;
    /**
     * True once onDraw has computed the size ratios for the current layout; false makes the next
     * draw recompute them.
     */
    private boolean needsLayout = false;

    public interface OnCanScaleListener {
    }


    public void setCanScaleListen(OnCanScaleListener canScaleListen) {

    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    private int moveOffsetX;
    private int baseOffsetY;
    private float moveOffsetY;
    /**
     * Holds moveOffsetY while user movement is off, so setUserMove(true) can restore it.
     */
    private float savedOffsetY;
    private int minSize;
    private float baseScale;
    private int pointerHeight;
    private float pointerScale;
    private Paint bubblePaint;
    private AttributeSet attrs;

    public void resetState() {
        moveOffsetY = 0;
        savedOffsetY = 0;
        scale = minScale;
        baseOffsetY = 0;
        this.invalidate();
    }

    public CompassView(Context context, AttributeSet _attrs) {
        super(context, _attrs);
        this.attrs = _attrs;
        loadAttributes(context, _attrs);
    }

    private void loadAttributes(Context context, AttributeSet _attrs) {
        // Without attributes nothing is loaded, so the bitmaps stay null and onDraw calls this
        // method again on each draw instead of drawing.
        if (context == null || _attrs == null) {
            return;
        }
        try {
            compassPaint.setAntiAlias(true);
            linePaint.setAntiAlias(true);
            TypedArray a = context.obtainStyledAttributes(_attrs,
                    R.styleable.CompassViewStyle,
                    R.attr.compassViewStyle,
                    0);
            int compassBaseId = a.getResourceId(R.styleable.CompassViewStyle_compassBase, 0);
            int bubbleBaseId = a.getResourceId(R.styleable.CompassViewStyle_bubbleBase, 0);
            int pointerBaseId = a.getResourceId(R.styleable.CompassViewStyle_pointerBase, 0);
            enableLine = a.getBoolean(R.styleable.CompassViewStyle_enableLine, false);
            // Only the dial resource alc_luopan_bg gets a pointer and bubble; any other dial hides
            // them.
            if (compassBaseId != R.drawable.alc_luopan_bg) {
                hasPointer = false;
            }
            a.recycle();
            compassBitmap = BitmapFactory.decodeResource(getResources(), compassBaseId);
            bubbleBitmap = BitmapFactory.decodeResource(getResources(), bubbleBaseId);
            pointerBitmap = BitmapFactory.decodeResource(getResources(), pointerBaseId);
            bubbleIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.alc_luopan_bubble);
            linePaint.setStrokeWidth(DensityUtil.dpToPx(1.0f));
            linePaint.setColor(Color.RED);
        } catch (Exception e) {
            LogUtil.log("日志", e.getLocalizedMessage());
        }
    }

    private int measureSize(int pSpec) {
        int mode = MeasureSpec.getMode(pSpec);
        int size = MeasureSpec.getSize(pSpec);
        // With no limit from the parent, the dial bitmap's width is used; in the other modes the
        // parent's size is taken as is.
        if (mode == MeasureSpec.UNSPECIFIED) {
            size = compassBitmap.getWidth();
        }
        return size;
    }

    public void setDirection(float dir, double[] direction) {
        rotation = -dir;
        this.direction = direction;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (compassBitmap == null || compassBitmap == null || pointerBitmap == null) {
                loadAttributes(getContext(), attrs);
                return;
            }
            // Example: a 600 by 800 view with a 1200 px wide dial gives minSize 600, baseScale 0.5
            // and scaledBitmapSize 600. A 1200 px high dial gives pointerHeight 240, and a 480 px
            // pointer bitmap then gets pointerScale 0.5.
            if (!needsLayout) {
                minSize = Math.min(getHeight(), getWidth());
                baseScale = minSize * 1f / compassBitmap.getWidth();
                scaledBitmapSize = (int) (compassBitmap.getWidth() * baseScale);
                pointerHeight = compassBitmap.getHeight() / 5;
                pointerScale = pointerHeight * 1f / pointerBitmap.getHeight();
                compassMatrix = new Matrix();
                pointerMatrix = new Matrix();
                // bubblePaint is the same object as compassPaint, so the colour and filter
                // settings made for the bubble also hold for later dial and pointer draws.
                this.bubblePaint = compassPaint;
                needsLayout = true;
            }
            compassMatrix.reset();
            pointerMatrix.reset();
            // Each save and restore pair keeps one layer's scale, rotation and translation from
            // carrying over into the next layer.
            canvas.save();
            float x, y;
            compassMatrix.postScale(baseScale, baseScale, 0, 0);
            canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
            // Rotating about the dial's displaced centre before translating makes the dial spin in
            // place even when it has been moved.
            canvas.rotate(rotation, getWidth() / 2 + moveOffsetX, getHeight() / 2 + moveOffsetY + baseOffsetY);
            canvas.translate(getWidth() / 2 - scaledBitmapSize / 2 + moveOffsetX, getHeight() / 2 - scaledBitmapSize / 2 + moveOffsetY + baseOffsetY);
            canvas.drawBitmap(compassBitmap, compassMatrix, compassPaint);
            canvas.restore();
            //draw pointer and bubble
            if (hasPointer) {
                canvas.save();
                pointerMatrix.postScale(pointerScale, pointerScale, 0, 0);
                // The pointer and bubble are drawn at half size about the view centre and ignore
                // the zoom field.
                canvas.scale(0.5f, 0.5f, getWidth() / 2, getHeight() / 2);
                canvas.rotate(rotation, getWidth() / 2 + moveOffsetX, getHeight() / 2 + moveOffsetY + baseOffsetY);
                canvas.translate(getWidth() / 2 - pointerBitmap.getWidth() / 2 * pointerScale + moveOffsetX,
                        getHeight() / 2 - pointerBitmap.getHeight() / 2 * pointerScale + moveOffsetY + baseOffsetY);
                canvas.drawBitmap(pointerBitmap, pointerMatrix, compassPaint);
                canvas.restore();

                canvas.save();
                canvas.scale(0.5f, 0.5f, getWidth() / 2, getHeight() / 2);
                canvas.translate(0 + moveOffsetX, moveOffsetY + baseOffsetY);
                bubblePaint.setAntiAlias(true);
                bubblePaint.setColor(Color.RED);
                bubblePaint.setFilterBitmap(true);
                int bubbleIconSize = bubbleBitmap.getWidth();
                // The bubble may travel from the centre by up to half the pointer height minus a
                // quarter of the bubble width.
                int maxBubbleExtend = pointerBitmap.getHeight() / 2 - bubbleIconSize / 4;
                int minBubbleExtend = bubbleIconSize / 2;
                if (direction != null) {
                    x = (float) (maxBubbleExtend * direction[0]) + 0;
                    y = (float) (maxBubbleExtend * direction[1]) + 0;
                    // Example: maxBubbleExtend 100 and direction (0.8, 0.9) give (80, 90), which
                    // is outside the circle. k is 1.125 and length is about 66.4, so the bubble
                    // lands near (66.4, 74.7), on the circle at the same angle.
                    if (x * x + y * y > maxBubbleExtend * maxBubbleExtend) {
                        // keep the bubble on the edge of the allowed circle, same direction
                        float k = y / x;
                        float length = (float) (maxBubbleExtend / Math.sqrt(k * k + 1));
                        x = x > 0 ? length : -length;
                        y = k * x;
                    }
                } else {
                    x = 0;
                    y = 0;
                }
                // Shifting by half the bubble size centres the bitmap on the computed point; left
                // and top recover the unshifted point.
                x = x - minBubbleExtend;
                y = y - minBubbleExtend;

                float left = x + minBubbleExtend;
                float top = y + minBubbleExtend;
                // When the point is within 10 px of the centre on both axes, the separate bubble
                // icon is drawn instead of the regular bubble.
                if (left > -10 && left < 10 && top > -10 && top < 10) {
                    canvas.drawBitmap(bubbleIconBitmap, x + getWidth() / 2, y + getHeight() / 2, bubblePaint);
                } else {
                    canvas.drawBitmap(bubbleBitmap, x + getWidth() / 2, y + getHeight() / 2, bubblePaint);
                }
                canvas.restore();
            }

            // The crosshair is the last layer, so returning here skips only the lines.
            if (!enableLine) {
                return;
            }
            canvas.save();
            canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
            // The lines span the minSize square around the moved centre. They are scaled but not
            // rotated, so they stay upright as the dial turns.
            canvas.translate(getWidth() / 2 - minSize / 2 + moveOffsetX, getHeight() / 2 - minSize / 2 + moveOffsetY + baseOffsetY);
            canvas.drawLine(minSize / 2, 0, minSize / 2, minSize, linePaint);
            canvas.drawLine(0, minSize / 2, minSize, minSize / 2, linePaint);

            canvas.restore();
        } catch (Exception e) {
            LogUtil.log("日志", e.getLocalizedMessage());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // New bounds make the next onDraw recompute the size ratios.
        needsLayout = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    public void setImageResourse(int imgRes) {
        needsLayout = false;
        // Changing the dial also resets zoom and offsets, and only alc_luopan_bg shows the
        // pointer.
        hasPointer = (imgRes == R.drawable.alc_luopan_bg);
        compassBitmap = BitmapFactory.decodeResource(getResources(), imgRes);
        resetState();
        this.invalidate();
    }

    public void setScale(float scale) {
        if (this.scale + scale < minScale) {
            throw new NullPointerException();
        }
        if (this.scale + scale > maxScale) {
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    public void setUserMove(boolean userMove) {
        // Turning movement off stashes the vertical offset and recentres the dial; turning it on
        // restores the stash and clears it.
        if (!userMove) {
            savedOffsetY = moveOffsetY;
            moveOffsetY = 0;
        } else {
            moveOffsetY = savedOffsetY;
            savedOffsetY = 0;
        }
        this.userMove = userMove;
        this.invalidate();
    }

}
