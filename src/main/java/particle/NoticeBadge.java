/*
 * Draws a numeric badge as a Drawable in a target view's overlay, so the view's own drawing and
 * layout stay untouched. Each setter changes a shared paint or position field and then calls
 * refresh, which sizes the drawable to the target and requests a redraw; layout changes of the
 * target call refresh as well. The drawable reads count, gravity and offsets only when it draws,
 * so a change shows after the next invalidate.
 */
package particle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

/**
 * A count drawn in a filled circle over a corner of the view it is bound to; a count of 0 hides it.
 */
public class NoticeBadge {
    private final Context context;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    /**
     * END resolves to the right edge in left-to-right layouts and to the left edge in
     * right-to-left ones.
     */
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    /**
     * A zero or negative count draws nothing; any positive value is drawn in full, with no cap.
     */
    private int count;

    public NoticeBadge(Context context) {
        this.context = context;
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 11 dp, converted to pixels with the display density.
        textPaint.setTextSize(toPx(11f, true));
    }

    public NoticeBadge bindTarget(View view) {
        if (view == null) {
            // A null view leaves any earlier binding in place and returns null instead of this.
            return null;
        }
        if (target != null) {
            // Takes the drawable off the old target's overlay, so it is drawn on only one view at
            // a time.
            target.getOverlay().remove(drawable);
        }
        target = view;
        target.getOverlay().add(drawable);
        target.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> refresh());
        // Sizes the drawable for the new target at once, since the layout listener fires only when
        // a later layout happens.
        refresh();
        return this;
    }

    public NoticeBadge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return refresh();
    }

    public NoticeBadge setBadgeTextSize(float size, boolean isDp) {
        textPaint.setTextSize(toPx(size, isDp));
        return refresh();
    }

    public NoticeBadge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        return refresh();
    }

    public NoticeBadge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        return refresh();
    }

    public NoticeBadge setGravityOffset(float x, float y, boolean isDp) {
        offsetX = toPx(x, isDp);
        offsetY = toPx(y, isDp);
        return refresh();
    }

    public NoticeBadge setBadgeCount(int count) {
        this.count = count;
        return refresh();
    }

    private float toPx(float value, boolean isDp) {
        // With isDp false the value is taken as pixels. With true, 2 dp at a density of 3 gives 6
        // px.
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()) : value;
    }

    private NoticeBadge refresh() {
        if (target != null) {
            // The bounds cover the whole target, so the gravity arithmetic in draw measures
            // against the target's width and height.
            drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            drawable.invalidateSelf();
            target.invalidate();
        }
        return this;
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (count <= 0) {
                return;
            }
            String text = String.valueOf(count);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The radius is half the larger of the text's width and height, plus 2 dp, so the
            // circle always encloses the text. For example, text 20 px wide and 14 px tall at
            // density 2 gives 10 + 4 = 14 px.
            float radius = Math.max(textPaint.measureText(text), metrics.descent - metrics.ascent) / 2 + toPx(2f, true);
            // START and END are resolved against the target's layout direction before masking, so
            // the comparisons below see only LEFT or RIGHT; any other value is centred.
            int horizontal = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // Offsets push inward from the chosen edge. For RIGHT in a 100 px-wide view with
            // radius 14 and offsetX 4, cx is 100 - 14 - 4 = 82. A centred badge is shifted by the
            // offset instead.
            float cx = horizontal == Gravity.LEFT ? radius + offsetX
                    : horizontal == Gravity.RIGHT ? getBounds().width() - radius - offsetX : getBounds().width() / 2f + offsetX;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float cy = vertical == Gravity.TOP ? radius + offsetY
                    : vertical == Gravity.BOTTOM ? getBounds().height() - radius - offsetY : getBounds().height() / 2f + offsetY;
            canvas.drawCircle(cx, cy, radius, backgroundPaint);
            // Subtracting half the sum of ascent and descent moves the baseline so the text's
            // vertical middle sits on cy.
            canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // The colour filter applies to the circle only; the text paint keeps its own colours.
            backgroundPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the badge covers only part of its bounds.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
