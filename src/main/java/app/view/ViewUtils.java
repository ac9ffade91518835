/*
 * Static helpers for view geometry, colour and text lookups across API 23, layout sizing and
 * gravity mapping. Each method stands alone and shares no state.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;

/**
 * [View的工具类]
 *
 */
public final class ViewUtils {

    /**
     * 父窗口中的位置
     */
    public static RectF getRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Size comes from the last measure pass, so an unmeasured view yields a zero-size rect;
        // e.g. location (10,20) and size 100x50 give (10,20,110,70).
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight());
    }

    /**
     * 全屏中的位置
     */
    public static RectF getRectOnScreen(View view) {
        int[] location = new int[2];
        // Same as getRectInWindow but in screen coordinates, which also include the window's own
        // offset.
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight());
    }

    /**
     * 优先返回androidContent，否则返回rootView
     */
    public static ViewGroup getRootGroup(View view) {
        ViewGroup rootView = (ViewGroup) view.getRootView();
        // The root view must be a ViewGroup; when it holds exactly one FrameLayout child, that
        // child is returned instead.
        if (rootView.getChildCount() == 1 && rootView.getChildAt(0) instanceof FrameLayout) {
            return (ViewGroup) rootView.getChildAt(0);
        } else {
            return rootView;
        }
    }

    /**
     * 兼容 23 以上的获取颜色
     */
    public static int getColorCompat(Context context, @ColorRes int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getColor on Context exists from API 23; older versions fall back to
            // Resources.getColor.
            return context.getColor(id);
        } else {
            //noinspection deprecation
            return context.getResources().getColor(id);
        }
    }

    /**
     * dp 2 px
     */
    public static float dpToPx(float dp) {
        // Uses the system display density rather than any context's, e.g. density 3 turns 8 dp
        // into 24 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 移除全局监听
     */
    public static void removeGlobalLayoutListener(View view,
                                                  ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * 设置文字样式
     */
    public static void setTextAppearanceCompat(TextView view,
                                               @StyleRes int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(style);
        } else {
            // Before API 23 the setter also needed a Context, taken here from the view.
            view.setTextAppearance(view.getContext(), style);
        }
    }

    /**
     * 设置宽度
     */
    public static void setWidth(View view,
                                float width) {

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Without existing params, new ones keep the current height, which is 0 before layout.
            layoutParams = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            layoutParams.width = (int) width;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setViewX(View view,
                                int x) {
        // Sets the view's visual x, which setX reaches by adjusting translationX.
        view.setX(x);
    }

    public static void setViewY(View view,
                                int y) {
        view.setY(y);
    }

    /**
     * 将 Gravity 转换为对齐索引
     */
    public static int toAlignmentIndex(int gravity) {
        // Only these exact constants match, so values such as LEFT or START|TOP throw; CENTER and
        // BOTTOM both map to 1.
        switch (gravity) {
            case Gravity.END:
                return 0;
            case Gravity.START:
                return 2;
            case Gravity.CENTER:
                return 1;
            case Gravity.BOTTOM:
                return 1;
            case Gravity.TOP:
                return 3;
            default: {
                throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
            }
        }
    }
}
