/*
 * Draws a translucent dark overlay and cuts see-through shapes around chosen views, for example to
 * point at controls in a guide. Each ClipItem pairs a target view with a shape code: 0 for a
 * rectangle, 1 for a circle, 2 for a rounded rectangle. Shape positions come from the target's
 * screen location, turned into this view's vertical coordinates. Circles and rounded rectangles
 * are erased with a transparent paint; rectangles are excluded from the clip.
 */
package com.velviria.almanac.base.view.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.velviria.almanac.base.R;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.tracking2.Logger;
import oms.mmc.util.BrowserUtil;

public class ClipView extends View {

    /**
     * SRC_OUT with a transparent source clears the pixels under the drawn shape, which punches a
     * hole in the overlay.
     */
    private static final Xfermode XFER_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    private List<ClipItem> mItems = new ArrayList<ClipItem>();
    private Path mPath = new Path();
    private Paint mPaint = new Paint();

    private RectF mRect;

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Drawing goes through a software layer so the clearing xfermode acts on this view's own
        // pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setXfermode(XFER_MODE);
    }

    public void addItems(List<ClipItem> clipItems) {
        mItems.addAll(clipItems);
        invalidate();
    }

    public int[] getItemRect(int pos) {
        ClipItem clipItem = mItems.get(pos);
        return getViewRect(clipItem.view);
    }

    /**
     * Returns left, top, right, bottom. x stays a screen coordinate, while y is taken relative to
     * this view's top on screen.
     */
    public int[] getViewRect(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int x = loc[0];
        int[] own = new int[2];
        getLocationOnScreen(own);
        int y = loc[1];
        // The screen y is made relative to this view, so the status bar height is taken off.
        y = y - own[1];
        int w = view.getWidth();
        int h = view.getHeight();
        return new int[]{
                x, y, x + w, y + h
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Logger.log("clipView", "dm height:" + dm.heightPixels + "heigth dp:" + BrowserUtil.pxToDp(getContext(), dm.heightPixels));
        Logger.log("clipView", "dm width:" + dm.widthPixels + "width dp:" + BrowserUtil.pxToDp(getContext(), dm.widthPixels));
        // The overlay is painted once, before the first item; with no items nothing is drawn.
        boolean intColor = true;
        for (ClipItem item : mItems) {
            if (intColor) {
                canvas.drawColor(0xB5000000);
                intColor = false;
            }
            View view = item.view;
            int type = item.type;
            Logger.log("clipView", " view height:" + view.getMeasuredHeight() + " view top:" + view.getTop());
            int[] rect = getViewRect(view);
            int x = rect[0];
            int y = rect[1];
            int right = rect[2];
            int bottom = rect[3];
            Logger.log("clipView", " left=" + x + ", top=" + y + ", right=" + right + ", bottom=" + bottom);
            // Type 0 only narrows the clip, so later drawing on this canvas skips that rectangle.
            if (type == 0) {
                canvas.clipRect(x, y, right, bottom, Region.Op.DIFFERENCE);
            } else if (type == 1) {
                mPath.reset();
                // The radius is half the larger side; example: an 80x40 view gives r = 40. With x
                // = 100, x becomes (int)(100 + 40 + 0.5f) = 140, because the compound assignment
                // truncates back to int. The centre is then moved down by a dimension resource.
                int r = Math.max(view.getMeasuredHeight() / 2, view.getMeasuredWidth() / 2);
                x += view.getMeasuredWidth() / 2 + 0.5f;
                y += view.getMeasuredHeight() / 2 + 0.5f;
                y += ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_2);
                mPath.addCircle(x, y, r, Path.Direction.CCW);
                canvas.drawPath(mPath, mPaint);
            } else if (type == 2) {
                mPath.reset();
                if (mRect == null) {
                    mRect = new RectF();
                }
                // The rounded box is widened by the padding on the left, right and bottom, but not
                // on top, with corner radius 10.
                int pading = ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_5);
                mRect.set(x - pading, y, right + pading, bottom + pading);
                mPath.addRoundRect(mRect, 10, 10, Path.Direction.CCW);
                canvas.drawPath(mPath, mPaint);
            }
        }
        canvas.restore();
    }

    public static class ClipItem {
        public View view;
        /**
         * 此值规则：[0:空心矩形框,1:空心圆,2:空心矩形框，四角为弧]
         */
        public int type;
    }
}
