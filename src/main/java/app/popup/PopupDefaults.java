/*
 * Static defaults for popups, namely dark, mask and shadow colours, a 300 ms animation length and
 * gravity 0, plus a Builder that fills an xpopup PopupInfo. The private defaults are readable only
 * through getters, while displayMode, themeMode and touchPoint are public mutable statics shared
 * by every reader.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class PopupDefaults {
    private static int darkColor = Color.parseColor("#121212");
    private static int animDuration = 300;
    private static int shadowColor = Color.parseColor("#55000000");
    private static int gravity = 0;
    private static int maskColor = Color.parseColor("#B3000000");
    public static int displayMode = 0;
    public static int themeMode = 0;
    public static PointF touchPoint = null;

    public static int getAnimDuration() {
        return animDuration;
    }

    public static int getGravity() {
        return gravity;
    }

    public static int getDarkColor() {
        return darkColor;
    }

    public static int getMaskColor() {
        return maskColor;
    }

    public static int getShadowColor() {
        return shadowColor;
    }

    /*************************构建器**************************/
    public static class Builder {

        private final PopupInfo config = new PopupInfo();
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Hands the builder's single PopupInfo to the view, so applying one builder to several
         * views makes them share the same settings object.
         */
        public BasePopupView apply(BasePopupView view) {
            view.popupInfo = config;
            return view;
        }

        /**
         * Setters return this so calls can be chained before apply.
         */
        public Builder setAutoDismiss(Boolean dismiss) {
            config.a = dismiss;
            return this;
        }

        public Builder setHasShadow(Boolean shadow) {
            config.b = shadow;
            return this;
        }
    }
}
