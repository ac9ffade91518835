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
    fun getWeatherConfigActivity(): Class<*>
    /**
     * 获得小组件类
     */
    fun getHolder4x4Class(): Class<*>

    /**
     * 获得小组件类
     */
    fun getCalendar2x2ConfigActivity(): Class<*>

    /**
     * 获得小组件类
     */
    fun getHolder2x2Class(): Class<*>

    /**
     * 获得小组件类
     */
    fun getCalendar4x4ConfigActivity(): Class<*>
    /**
     * 获得小组件类
     */
    fun getWeek4x2ConfigActivity(): Class<*>
    /**
     * 获得小组件类
     */
    fun getHuangLi4x4ConfigActivity(): Class<*>

    /**
     * 获得小组件类
     */
    fun getHolder4x2Class(): Class<*>

    /**
     * 生成微件视图
     * @param context 上下文
     * @param type 分组类型
     * @param appWidgetId 微件id
     * @return RemoteViews
     */
    fun createHolderRemoteViews(context: Context, type: Int, appWidgetId: Int): RemoteViews
    /**
     * 获得小组件类
     */
    fun getYiJi2x2ConfigActivity(): Class<*>
    /**
     * 获得小组件类
     */
    fun getHolder2x3Class(): Class<*>
    /**
     * 获得小组件类
     */
    fun getLunar4x3ConfigActivity(): Class<*>

    /**
     * 获得小组件类
     */
    fun getLunar2x3ConfigActivity(): Class<*>

    /**
     * 获得小组件类
     */
    fun getHolder4x3Class(): Class<*>
    /**
     * The dismiss listener may be omitted here. The default applies only to Kotlin callers, since
     * Java callers must pass every argument.
     */
    fun showWidgetOperationDialog(manager: FragmentManager, listener: View.OnClickListener? = null)
    /**
     * 更新所有widget
     * @param context 上下文
     */
    fun updateAllWidgets(context: Context?)

    /**
     * The dismiss listener may be omitted, as for the operation dialog.
     */
    fun showWidgetShortcutDialog(manager: FragmentManager, listener: View.OnClickListener? = null)

    /**
     * 更新日历类widget
     */
    fun updateWidgets(context: Context?)

    /**
     * 更新时钟widget
     */
    fun updateClockWidgets(context: Context?)
    /**
     * 打开widget选择页
     */
    fun startWidgetActivity(context: Context?, appWidgetId: Int)
    /**
     * 更新天气widget
     */
    fun updateWeatherWidget(context: Context?)

    /**
     * 更新宜忌2x2小组件
     */
    fun startYiJi2x2Worker(context: Context?, type: Int, widgetId: Int)
    /**
     * 更新农历2x3小组件
     */
    fun startLunar2x3Worker(context: Context?, type: Int, widgetId: Int)
    /**
     * 更新农历4x3小组件
     */
    fun startLunar4x3Worker(context: Context?, type: Int, widgetId: Int)

    /**
     * 更新木鱼小组件
     */
    fun startWoodFishWorker(context: Context?, type: Int, widgetId: Int)
    /**
     * 更新日历4x4小组件
     */
    fun startCalendar4x4Worker(context: Context?, type: Int, widgetId: Int)

    /**
     * 更新日历2x2小组件
     */
    fun startCalendar2x2Worker(context: Context?, type: Int, widgetId: Int)
    /**
     * 更新天气小组件
     */
    fun startWeatherWidgetWorker(context: Context?, type: Int, widgetId: Int)

    /**
     * 更新时钟小组件
     */
    fun startClockWorker(context: Context?, type: Int, widgetId: Int)

    /**
     * 更新黄历4x4小组件
     */
    fun startHuangLi4x4Worker(context: Context?, type: Int, widgetId: Int)

    /**
     * 更新周历4x2小组件
     */
    fun startWeek4x2Worker(context: Context?, type: Int, widgetId: Int)

    /**
     * Returns the holder widget component for the layout type, the same type that
     * createHolderRemoteViews takes.
     */
    fun getHolderComponentName(context: Context, type: Int): ComponentName
}
