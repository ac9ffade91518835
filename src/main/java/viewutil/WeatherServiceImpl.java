package viewutil;

import android.view.View;

/**
 * Sets a view's drawing properties (alpha, pivot) from outside it.
 */
public class WeatherServiceImpl {

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setPivotX(View view, float pivotX) {
        view.setPivotX(pivotX);
    }

    public static void setPivotY(View view, float pivotY) {
        view.setPivotY(pivotY);
    }
}
