/*
 * Builds a rounded, optionally press-sensitive background for any View from XML attributes and
 * applies it to that view. The constructor reads every attribute once into fields, and
 * applyBackground then fills two reusable GradientDrawables from those fields and wraps them in a
 * StateListDrawable. For a TextView it also swaps in a pressed text color. Press colors left unset
 * are stored as Integer.MAX_VALUE and fall back to the normal colors. setCornerRadiusDp changes
 * the uniform radius and re-runs applyBackground, so that method is built to be called more than
 * once.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fu.R;

/**
 * 圆角帮助类，可复用
 */
public class RoundViewHelper {
    private View view;
    private Context context;
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int textPressColor;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;
    /**
     * Both drawables are created once and refilled on every applyBackground call, so repeated
     * calls reuse the same objects.
     */
    private GradientDrawable normalDrawable = new GradientDrawable();
    private GradientDrawable pressDrawable = new GradientDrawable();
    /**
     * Holds x and y radii for each corner, two floats per corner, and is overwritten on each
     * applyDrawable call.
     */
    private float[] cornerRadii = new float[8];

    public RoundViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        initAttributes(context, attrs);
    }

    /**
     * 读取属性值
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // All attributes come from the RoundTextView styleable whatever the view type. The
        // TypedArray is recycled only after the last read, so any new read must stay above the
        // recycle call.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, Color.TRANSPARENT);
        // Integer.MAX_VALUE marks "not set" for the three press colors; applyBackground compares
        // against it to decide whether a pressed state or a pressed text color is added.
        backgroundPressColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Integer.MAX_VALUE);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundTextView_rv_strokeColor, Color.TRANSPARENT);
        strokePressColor = ta.getColor(R.styleable.RoundTextView_rv_strokePressColor, Integer.MAX_VALUE);
        textPressColor = ta.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);
        cornerRadiusTL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);

        ta.recycle();
    }

    private void applyDrawable(GradientDrawable drawable, int backgroundColor, int strokeColor) {
        drawable.setColor(backgroundColor);
        // Any positive per-corner radius switches to setCornerRadii, and the uniform cornerRadius
        // is then ignored; corners left at 0 stay square. Pairs go in top-left, top-right,
        // bottom-right, bottom-left order, x then y.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            cornerRadii[0] = cornerRadiusTL;
            cornerRadii[1] = cornerRadiusTL;
            cornerRadii[2] = cornerRadiusTR;
            cornerRadii[3] = cornerRadiusTR;
            cornerRadii[4] = cornerRadiusBR;
            cornerRadii[5] = cornerRadiusBR;
            cornerRadii[6] = cornerRadiusBL;
            cornerRadii[7] = cornerRadiusBL;
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        drawable.setStroke(strokeWidth, strokeColor);
    }

    protected int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Nothing in this class acts on these two flags; they are only read from XML and exposed
     * through the getters.
     */
    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    public void applyBackground() {
        StateListDrawable bg = new StateListDrawable();
        applyDrawable(normalDrawable, backgroundColor, strokeColor);
        // A StateListDrawable uses the first entry whose states match, so an unpressed view gets
        // normalDrawable. The pressed entry is added only when a press background or press stroke
        // color was set.
        bg.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
            // A press color left unset falls back to its normal value; for example, setting only
            // strokePressColor gives a pressed drawable with the normal fill and the new border.
            int pressColor = backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor;
            int pressStrokeColor = strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor;
            applyDrawable(pressDrawable, pressColor, pressStrokeColor);
            bg.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        }
        // The empty state set matches everything, so when no pressed entry was added a pressed
        // view also falls through to normalDrawable.
        bg.addState(new int[]{}, normalDrawable);
        view.setBackground(bg);

        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            // The non-pressed text color is taken from the view's current default color, so the
            // normal text color has to be in place before this runs; the pressed state gets
            // textPressColor.
            ColorStateList colorState = ((TextView) view).getTextColors();
            int[][] states = new int[2][];
            states[0] = new int[]{-android.R.attr.state_pressed};
            states[1] = new int[]{android.R.attr.state_pressed};
            int[] colors = new int[2];
            colors[0] = colorState.getDefaultColor();
            colors[1] = textPressColor;
            colorState = new ColorStateList(states, colors);
            ((TextView) view).setTextColor(colorState);
        }
    }

    /**
     * Converts dp to px and rebuilds everything. If any per-corner radius is positive, the new
     * uniform radius has no visible effect.
     */
    public void setCornerRadiusDp(int dp) {
        cornerRadius = dpToPx(dp);
        applyBackground();
    }
}
