/*
 * Stateless helpers for unit conversion, screen size and app resources. Calls without a Context
 * read the Resources.getSystem() display metrics, while the Context overloads read that context's
 * own metrics. Every dp variant without a Context ends in dpToPxFloat and is rounded by
 * Math.round. Colour and string lookups go through the application from Utils.getApp(), so callers
 * need no context of their own.
 */
package display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.velviria.almanac.utils.Utils;

/**
 * dp/sp 与像素的换算、屏幕尺寸，以及按应用上下文取资源。
 */
public class DensityUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Unrounded result, for callers that work with float sizes; at density 2.75, 10 dp gives 27.5.
     */
    public static float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static int dp2px(float dp) {
        // Math.round rounds halves up, so 27.5 becomes 28 rather than being cut to 27.
        return Math.round(dpToPxFloat(dp));
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px((float) dp);
    }

    public static int dpToPxInt(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxInt(int dp) {
        return dp2px((float) dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dp(int dp) {
        return dp2px((float) dp);
    }

    public static int toPx(int dp) {
        return dp2px((float) dp);
    }

    public static int dipToPx(int dp) {
        return dp2px((float) dp);
    }

    public static int sp2px(float sp) {
        // The SP unit applies the user's font scale on top of density, so the result grows with
        // the system text size setting.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks the platform dimen up by name; when the platform has none, getIdentifier gives 0
        // and the method returns 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getColor(int colorRes) {
        // Resolved against the application context rather than any activity's theme.
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    public static int getColorRes(int colorRes) {
        return getColor(colorRes);
    }

    public static String getStringRes(int stringRes) {
        return Utils.getApp().getString(stringRes);
    }
}
