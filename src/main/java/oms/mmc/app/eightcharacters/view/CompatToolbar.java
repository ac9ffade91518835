/*
 * A Toolbar that, when constructed, adds the system status bar height to its own top padding,
 * pushing its contents down by that amount.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class CompatToolbar extends Toolbar {

    public CompatToolbar(Context context) {
        this(context, null);
    }

    public CompatToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // The status bar height is looked up by resource name in the platform package;
        // getIdentifier returns 0 when no such dimension exists, so the height stays 0 and no
        // padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        int statusBarHeight = result;
        new StringBuilder()
                .append("状态栏高度：")
                .append(px2dp(statusBarHeight))
                .append("dp");
        return statusBarHeight;
    }

    /**
     * 根据手机的分辨率从px(像素)的单位转成为dp
     */
    public float px2dp(float pxValue) {
        // Divides pixels by the screen density; for example, 72 px at density 3.0 gives 24 dp.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public void setup() {
        int statusBarHeight = getStatusBarHeight();
        // Adds to the existing top padding instead of replacing it, so calling setup a second time
        // adds the height again.
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
    }
}
