/*
 * Resizes and labels a MsgView badge from a count: zero or a negative count gives a 5dp dot with
 * no text and no stroke, and any other count gives an 18dp-high badge showing the number or 99+.
 */
package ui.badge;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

/**
 * 红色小圆点--工具类
 */
public class BadgeHelper {

    /**
     * 圆点大小为5dp,表示没有数量的时候
     * 圆点大小为18dp,表示有数量的时候
     */
    public static void setBadgeCount(MsgView badgeView, int place) {
        if (null == badgeView) {
            return;
        }
        // The cast expects the badge to sit in a RelativeLayout; the same params object is edited
        // and then passed back to setLayoutParams so the new size takes effect.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) badgeView.getLayoutParams();
        Resources resources = badgeView.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        badgeView.setVisibility(View.VISIBLE);
        if (place <= 0) {
            //没有数量时, 换成小圆点大小
            badgeView.setStrokeWidth(0);
            badgeView.setText("");
            // dp is converted to pixels by density and truncated: at density 2.75, 5dp is 13.75,
            // which becomes 13px.
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            badgeView.setLayoutParams(lp);
        } else {
            //数量大于0时，恢复原来的大小
            lp.height = (int) (18 * dm.density);
            // One digit keeps an 18dp square (54px at density 3); 10-99 and 100 or more switch to
            // wrap-content width with 6dp side padding, and the last case caps the label at 99+.
            if (place > 0 && place < 10) {
                lp.width = (int) (18 * dm.density);
                badgeView.setText(place + "");
            } else if (place > 9 && place < 100) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badgeView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badgeView.setText(place + "");
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badgeView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badgeView.setText("99+");
            }
            badgeView.setLayoutParams(lp);
        }
    }

}
