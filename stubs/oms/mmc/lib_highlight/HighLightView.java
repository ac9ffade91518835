/*
 * Stand-in for the outside guide-overlay library (oms.mmc.lib_highlight.HighLightView): covers the
 * window with a dim mask, leaves the target view uncovered in a rounded frame, shows the tip view
 * below-left of it (or above it), and goes away on a tap or dismiss(). Only the members the app calls.
 */
package oms.mmc.lib_highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HighLightView extends FrameLayout {

    public enum LOCATIONTYPE {BOTTOM_LEFT, TOP}

    public enum MASK_TYPE {ROUNDRECT}

    private View target;
    private View tip;
    private boolean autoRemove;
    private LOCATIONTYPE location = LOCATIONTYPE.BOTTOM_LEFT;
    private int offsetX;
    private int offsetY;
    private boolean showMask = true;
    private int maskPadding;
    private highlight.HighLightListener listener;
    private float radiusX;
    private float radiusY;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighLightView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** target view */
    public HighLightView setAnchor(View view) {
        target = view;
        return this;
    }

    /** target view */
    public HighLightView setTarget(View view) {
        return setAnchor(view);
    }

    /** with false the window is not dimmed, only the tip shows */
    public HighLightView setShowMask(boolean show) {
        showMask = show;
        return this;
    }

    /** the uncovered frame reaches this far around the target */
    public HighLightView setMaskPadding(int padding) {
        maskPadding = padding;
        return this;
    }

    /** the tip's distance from the target */
    public HighLightView setTipOffset(int offset) {
        return setOffsetY(offset);
    }

    public HighLightView setOnHighLightListener(highlight.HighLightListener listener) {
        this.listener = listener;
        return this;
    }

    /** remove on tap */
    public HighLightView setIntercept(boolean remove) {
        autoRemove = remove;
        return this;
    }

    /** tip view */
    public HighLightView setTipView(View view) {
        tip = view;
        return this;
    }

    public HighLightView setLocationType(LOCATIONTYPE type) {
        location = type;
        return this;
    }

    public HighLightView setLocation(LOCATIONTYPE type) {
        return setLocationType(type);
    }

    /** the tip's distance from the target */
    public HighLightView setOffset(int offset) {
        return setOffsetY(offset);
    }

    /** the uncovered frame reaches this far around the target */
    public HighLightView setHighLightPadding(int padding) {
        return setMaskPadding(padding);
    }

    public HighLightView setMaskType(MASK_TYPE type) {
        return this;
    }

    /** corner radius, x */
    public HighLightView n(int radius) {
        radiusX = radius;
        return this;
    }

    /** corner radius, y */
    public HighLightView m(int radius) {
        radiusY = radius;
        return this;
    }

    /** tip offset, x */
    public HighLightView setOffsetX(int offset) {
        offsetX = offset;
        return this;
    }

    /** tip offset, y */
    public HighLightView setOffsetY(int offset) {
        offsetY = offset;
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss(this);
            }
        }
    }

    public void remove() {
        dismiss();
    }

    /** shows the guide over the target's window */
    public void show() {
        if (target == null || !(getContext() instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        if (tip != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = at[0] + offsetX;
            if (location == LOCATIONTYPE.TOP) {
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.bottomMargin = decor.getHeight() - at[1] - offsetY;
            } else {
                lp.topMargin = at[1] + target.getHeight() + offsetY;
            }
            addView(tip, lp);
        }
        setOnClickListener(v -> {
            if (autoRemove) {
                if (listener != null) {
                    listener.onSkip(this);
                }
                dismiss();
            }
        });
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShow(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showMask) {
            return;
        }
        canvas.drawColor(Color.argb(0x99, 0, 0, 0));
        if (target != null) {
            int[] at = new int[2];
            int[] me = new int[2];
            target.getLocationInWindow(at);
            getLocationInWindow(me);
            float left = at[0] - me[0];
            float top = at[1] - me[1];
            canvas.drawRoundRect(new RectF(left - maskPadding, top - maskPadding, left + target.getWidth() + maskPadding, top + target.getHeight() + maskPadding), radiusX, radiusY, clear);
        }
    }
}
