// Stand-in for Android Simple Tooltip (io.github.douglasjunior:android-simple-tooltip, not served): a
// bubble in a PopupWindow beside an anchor view, with an arrow pointing at it. Only the members the code
// calls; here arrowHeight, arrowWidth, margin and padding take pixels as ints.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final Builder b;
    private PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        b = builder;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }

    /**
     * Here show builds a new popup on each call and does nothing while the anchor has no window;
     * the library throws when a dismissed tooltip is shown again and posts the showing to its root
     * view.
     */
    public void show() {
        if (isShowing() || b.anchorView.getWindowToken() == null) return;
        Context context = b.context;
        boolean vertical = b.gravity == Gravity.TOP || b.gravity == Gravity.BOTTOM;
        boolean arrowFirst = b.gravity == Gravity.BOTTOM || b.gravity == Gravity.END || b.gravity == Gravity.RIGHT;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        View arrow = new Arrow(context, b.gravity, b.arrowColor);
        LinearLayout.LayoutParams arrowParams = vertical
                ? new LinearLayout.LayoutParams(b.arrowWidth, b.arrowHeight)
                : new LinearLayout.LayoutParams(b.arrowHeight, b.arrowWidth);
        View content = b.contentView;
        if (content instanceof TextView && b.text != null) ((TextView) content).setText(b.text);
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        LinearLayout bubble = new LinearLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(b.backgroundColor);
        bubble.setBackground(background);
        bubble.setPadding(b.padding, b.padding, b.padding, b.padding);
        bubble.addView(content);
        bubble.setOnClickListener(v -> {
            if (b.dismissOnInsideTouch) dismiss();
        });
        if (arrowFirst) layout.addView(arrow, arrowParams);
        layout.addView(bubble);
        if (!arrowFirst) layout.addView(arrow, arrowParams);

        // No overlay is drawn behind the tooltip here, where the library's transparent overlay is
        // on by default.
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(b.dismissOnOutsideTouch);
        popup.setOnDismissListener(() -> {
            if (b.onDismissListener != null) b.onDismissListener.onDismiss(this);
        });
        // Here animated only sets the toast window animation; in the library it makes the tooltip
        // float back and forth for as long as it is shown.
        if (b.animated) popup.setAnimationStyle(android.R.style.Animation_Toast);

        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = layout.getMeasuredWidth(), h = layout.getMeasuredHeight();
        int[] at = new int[2];
        b.anchorView.getLocationOnScreen(at);
        int aw = b.anchorView.getWidth(), ah = b.anchorView.getHeight();
        int x, y;
        if (b.gravity == Gravity.TOP) {
            x = at[0] + (aw - w) / 2;
            y = at[1] - h - b.margin;
        } else if (b.gravity == Gravity.BOTTOM) {
            x = at[0] + (aw - w) / 2;
            y = at[1] + ah + b.margin;
        } else if (b.gravity == Gravity.START || b.gravity == Gravity.LEFT) {
            x = at[0] - w - b.margin;
            y = at[1] + (ah - h) / 2;
        } else {
            x = at[0] + aw + b.margin;
            y = at[1] + (ah - h) / 2;
        }
        popup.showAtLocation(b.anchorView, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    // A triangle pointing at the anchor.
    private static final class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int gravity;

        Arrow(Context context, int gravity, int color) {
            super(context);
            this.gravity = gravity;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            path.reset();
            if (gravity == Gravity.BOTTOM) {
                path.moveTo(w / 2, 0); path.lineTo(w, h); path.lineTo(0, h);
            } else if (gravity == Gravity.TOP) {
                path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
            } else if (gravity == Gravity.START || gravity == Gravity.LEFT) {
                path.moveTo(0, 0); path.lineTo(w, h / 2); path.lineTo(0, h);
            } else {
                path.moveTo(w, 0); path.lineTo(w, h); path.lineTo(0, h / 2);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private View contentView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        /**
         * Both colours default to opaque black here, where the library takes its defaults from its
         * own colour resources.
         */
        private int arrowColor = 0xFF000000;
        private int backgroundColor = 0xFF000000;
        /**
         * Arrow size, margin and padding default to 0 here, so the arrow is not drawn until a size
         * is set; the library takes its defaults from dimension resources.
         */
        private int arrowWidth;
        private int arrowHeight;
        private int margin;
        private int padding;
        private boolean animated;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder contentView(TextView contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder arrowHeight(int arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder arrowWidth(int arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) throw new IllegalArgumentException("Anchor view not specified.");
            if (contentView == null) contentView = new TextView(context);
            return new SimpleTooltip(this);
        }

        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }
    }
}
