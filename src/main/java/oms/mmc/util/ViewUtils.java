package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ViewUtils {

    public static int dpToPx(Context context, float f)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds positive values to the nearest pixel. For example, 10 dp at density 2.75
        // gives 27.5 + 0.5, truncated to 28.
        return (int) (f * scale + 0.5f);
    }

    /**
     * Activity 获取控件方法
     *
     * @param activity Activity
     * @param id       id
     * @param <T>      T
     * @return T T
     */
    public static <T extends View> T findView(Activity activity, Integer id) {
        // Returns null for a null activity. T is not checked here, so a view of the wrong type
        // throws ClassCastException at the caller's assignment.
        if (activity == null) {
            return null;
        }
        return activity.findViewById(id);
    }

    /**
     * 获取视图的控件
     *
     * @param view view
     * @param id   id
     * @param <T>  T
     * @return T T
     */
    public static <T extends View> T findView(View view, Integer id) {
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    /**
     * 获取 Activity 级别布局中的控件并设置监听
     *
     * @param activity Activity
     * @param id       id
     * @param listener listener
     * @param <T>      T
     * @return View
     */
    public static <T extends View> T findViewAndSetClick(Activity activity, Integer id, View.OnClickListener listener) {
        T view = findView(activity, id);
        // setClickListener ignores a null view, so an id that is not found just returns null.
        setClickListener(view, listener);
        return view;
    }

    /**
     * - 获取指定控件取出设置点击事件
     *
     * @param root     控件父容器
     * @param id       id
     * @param listener listener
     * @param <T>      extend view
     * @return 控件
     */
    public static <T extends View> T findViewAndSetClick(View root, Integer id, View.OnClickListener listener) {
        T view = findView(root, id);
        setClickListener(view, listener);
        return view;
    }

    /**
     * 设置控件显示隐藏
     *
     * @param gone gone
     * @param view view
     */
    public static void setViewGone(View view, boolean gone) {
        if (view == null) return;
        int visibility = view.getVisibility();
        // setVisibility is called only on a change. gone=false also turns INVISIBLE into VISIBLE.
        if (gone && (visibility != View.GONE)) {
            view.setVisibility(View.GONE);
        } else if (!gone && (visibility != View.VISIBLE)) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 为控件设置点击监听
     *
     * @param view view
     * @param listener listener
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
