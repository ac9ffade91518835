package app.widget2

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 小组件
 */
interface WidgetProvider : IProvider {
    /**
     * 获得小组件类
     */
    fun getWidgetClassA(): Class<*>
    /**
     * 获得小组件类
     */
    fun getWidgetClassB(): Class<*>

    /**
     * 获得小组件类
     */
    fun getWidgetClassC(): Class<*>

    /**
     * 获得小组件类
     */
    fun getWidgetClassD(): Class<*>

    /**
     * 获得小组件类
     */
    fun getWidgetClassE(): Class<*>
    /**
     * 获得小组件类
     */
    fun getWidgetClassF(): Class<*>
    /**
     * 获得小组件类
     */
    fun getWidgetClassG(): Class<*>

    /**
     * 获得小组件类
     */
    fun getWidgetClassH(): Class<*>

    /**
     * 生成微件视图
     * @param context 上下文
     * @param widgetId 微件id
     * @param gType 分组类型
     * @return RemoteViews
     */
    fun buildRemoteViews(context: Context, widgetId: Int, gType: Int): RemoteViews
    /**
     * 获得小组件类
     */
    fun getWidgetClassI(): Class<*>
    /**
     * 获得小组件类
     */
    fun getWidgetClassJ(): Class<*>
    /**
     * 获得小组件类
     */
    fun getWidgetClassK(): Class<*>

    /**
     * 获得小组件类
     */
    fun getWidgetClassL(): Class<*>

    /**
     * 获得小组件类
     */
    fun getWidgetClassM(): Class<*>
    /**
     * The dismiss listener may be omitted here. The default applies only to Kotlin callers, since
     * Java callers must pass every argument.
     */
    fun showOperationDialog(fragmentManager: FragmentManager, dismiss: View.OnClickListener? = null)
    /**
     * 更新所有widget
     * @param context 上下文
     */
    fun updateWidget(context: Context)

    /**
     * The dismiss listener has no default here and must be passed, possibly as null.
     */
    fun showDialog(fragmentManager: FragmentManager, dismiss: View.OnClickListener?)

    /**
     * 当第一个widget被添加到主屏幕时调用
     */
    fun onWidgetEnabled(context: Context)

    /**
     * 当最后一个widget被移除时调用
     */
    fun onWidgetDisabled(context: Context)
    /**
     * 当widget被删除时调用
     */
    fun onWidgetDeleted(context: Context, widgetId: Int)
    /**
     * 当更新widget时调用
     */
    fun onWidgetUpdated(context: Context)

    /**
     * 微件创建时调用
     */
    fun onWidgetAdded(context: Context, gType: Int, widgetId: Int)
    /**
     * 当前widget被删除时调用
     */
    fun onWidgetRemoved(context: Context, gType: Int, widgetId: Int)
    /**
     * 当运行时刷新时调用
     */
    fun onWidgetRefresh(context: Context, gType: Int, widgetId: Int)

    /**
     * widget 配置改变后调用
     */
    fun onWidgetConfigChanged(context: Context, gType: Int, widgetId: Int)
    /**
     * 当设置widget时调用
     */
    fun onWidgetSetup(context: Context, gType: Int, widgetId: Int)

    /**
     * Widget大小改变时调用
     */
    fun onWidgetSizeChanged(context: Context, gType: Int, widgetId: Int)
    /**
     * widget 尺寸改变时调用
     */
    fun onWidgetResized(context: Context, gType: Int, widgetId: Int)

    /**
     * widget 设置改变时调用
     */
    fun onWidgetOptionsChanged(context: Context, gType: Int, widgetId: Int)

    /**
     * 当Widget更新时调用
     */
    fun onWidgetUpdatedWithIds(context: Context, gType: Int, widgetId: Int)

    /**
     * widget 恢复时调用
     */
    fun onWidgetRestored(context: Context, gType: Int, widgetId: Int)

    /**
     * Returns the component of the widgets in group gType, the same group value the callbacks
     * above receive.
     */
    fun getWidgetComponent(context: Context, gType: Int): ComponentName
}
