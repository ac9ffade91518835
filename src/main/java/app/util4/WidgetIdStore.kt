/*
 * Keeps per-widget bookkeeping in the aliased CalendarPreferences key-value store. Each widget id
 * maps to its group type under widget_<id>, and each group type holds a comma-joined list of
 * installed ids under widget_install_<type>. Work ids and wood-fish JSON sit under
 * widget_work_<id> and wood_fish_config_<id>, while widget beans themselves are read from
 * WidgetDatabase. An id or type of -1 means none, and most methods return early or a default for
 * it.
 */
package app.util4

import android.content.Context
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.dao.WidgetDatabase
import com.velviria.almanac.expansion.ListJoiner
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.util.MmkvStore as CalendarPreferences
import java.util.UUID

/**
 * Widget实体类的存储
 *
 */
object WidgetIdStore {

    private const val WIDGET_INIT_FLAG = "widget_init"
    private const val WIDGET_TYPE_KEY = "widget_"
    private const val WIDGET_INSTALL_TYPE_KEY = "widget_install_"
    private const val WIDGET_WORK_KEY = "widget_work_"
    private const val WIDGET_SPLIT_CHAR = ","
    private const val WOOD_FISH_CONFIG_KEY = "wood_fish_config_"

    /**
     * 获得保存的小组件
     */
    @JvmStatic
    fun queryWidget(context: Context?, widgetId: Int): WidgetBean? {
        if (widgetId == -1) {
            return null
        }
        return WidgetDatabase.getInstance(context).getWidget(widgetId)
    }

    @JvmStatic
    fun deleteWidget(widgetId: Int) {
        // The group is looked up before its key is removed below, because the installed-id list is
        // keyed by group; with no group saved, the id stays in whatever list holds it.
        val gType = getWidgetGroupId(widgetId)
        if (gType != -1) {
            removeWidgetId(gType, widgetId)
        }
        CalendarPreferences.remove(WIDGET_TYPE_KEY + widgetId)
        deleteWoodFishConfig(widgetId)
    }

    /**
     * 添加已安装的微件
     *
     */
    @JvmStatic
    fun addWidgetId(widgetAType: Int, widgetId: Int) {
        if (widgetAType == -1 || widgetId == -1) return
        //获取、添加信息
        val list = getInstalledWidgetIds(widgetAType)
        val strList: String
        if (list.isNotEmpty()) {
            var isSave = false
            // Duplicate ids are skipped: with "3,7" stored, adding 7 keeps the list as it is,
            // while adding 9 appends it at the end.
            for (id in list) {
                if (id == widgetId) {
                    isSave = true
                    break
                }
            }
            if (!isSave) {
                list.add(widgetId)
            }
            strList = ListJoiner.joinIntegers(list, WIDGET_SPLIT_CHAR)
        } else {
            strList = ListJoiner.joinStrings(
                listOf(widgetId.toString()),
                WIDGET_SPLIT_CHAR
            )
        }
        CalendarPreferences.set(WIDGET_INSTALL_TYPE_KEY + widgetAType, strList)
    }

    /**
     * 获得已安装的widget
     *
     */
    @JvmStatic
    fun getInstalledWidgetIds(widgetAType: Int): ArrayList<Int> {
        // Splits the stored string on commas and drops blank pieces, so "3,,7" and "3,7" both give
        // [3, 7]; a missing key gives an empty list, and a non-numeric piece makes toInt throw
        // NumberFormatException.
        val cacheStr = CalendarPreferences.getString(WIDGET_INSTALL_TYPE_KEY + widgetAType)
        val cacheArray = cacheStr?.split(WIDGET_SPLIT_CHAR)
        val result = ArrayList<Int>()
        cacheArray?.forEach {
            if (!it.isBlank()) {
                result.add(it.toInt())
            }
        }
        return result
    }

    /**
     * 删除已安装的widget
     *
     */
    @JvmStatic
    fun removeWidgetId(widgetAType: Int, widgetId: Int) {
        if (widgetId == -1) return
        val widgetIds = getInstalledWidgetIds(widgetAType)
        if (widgetIds.isNotEmpty()) {
            // Scans from the end and removes only the last matching entry; the list is rewritten
            // even when nothing matched, and the wood-fish config is deleted either way.
            for (i in widgetIds.size - 1 downTo 0) {
                if (widgetIds[i] == widgetId) {
                    widgetIds.removeAt(i)
                    break
                }
            }
            CalendarPreferences.set(WIDGET_INSTALL_TYPE_KEY + widgetAType, ListJoiner.joinIntegers(widgetIds, WIDGET_SPLIT_CHAR))
        }
        deleteWoodFishConfig(widgetId)
    }

    /**
     * 保存微件对应的类型
     */
    @JvmStatic
    fun saveWidgetGroupId(widgetId: Int, widgetAType: Int) {
        if (widgetAType == -1 || widgetId == -1) return
        CalendarPreferences.set(WIDGET_TYPE_KEY + widgetId, widgetAType)
    }

    /**
     * 保存widget上的工作ID
     */
    @JvmStatic
    fun saveWorkId(widgetId: Int, workId: UUID) {
        if (widgetId == -1) return
        val str = workId.toString()
        CalendarPreferences.set(WIDGET_WORK_KEY + widgetId, str)
    }

    /**
     * 获得已保存的Tag的标识
     */
    @JvmStatic
    fun getWorkTag(widgetId: Int): String {
        // Falls back to "work" for -1 or when no work id was saved.
        if (widgetId == -1) return "work"
        return CalendarPreferences.getString(WIDGET_WORK_KEY + widgetId) ?: "work"
    }

    /**
     * 获取微件关键字对应的类型
     */
    @JvmStatic
    fun getWidgetGroupId(widgetId: Int): Int {
        if (widgetId == -1) return -1
        return CalendarPreferences.getInt(WIDGET_TYPE_KEY + widgetId, -1)
    }

    /**
     * 设置小部件是否已经初始化
     */
    @JvmStatic
    fun setWidgetInitialized(bolean: Boolean) {
        CalendarPreferences.set(WIDGET_INIT_FLAG, bolean)
    }

    /**
     * 小部件是否已经时候初始化
     *
     */
    @JvmStatic
    fun isWidgetInitialized(): Boolean {
        // Defaults to true when the flag was never written.
        return CalendarPreferences.getBoolean(WIDGET_INIT_FLAG, true)
    }

    /**
     * 保存木鱼课件配置
     */
    @JvmStatic
    fun saveWoodFishConfig(widgetId: Int, json: String) {
        CalendarPreferences.set(WOOD_FISH_CONFIG_KEY + widgetId, json)
    }

    /**
     * 获取木鱼课件配置
     */
    @JvmStatic
    fun getWoodFishConfig(widgetId: Int): WidgetBean? {
        // The stored JSON string, which is null when nothing was saved, is handed to GsonUtils
        // unchecked.
        return GsonUtils.fromJson(CalendarPreferences.getString(WOOD_FISH_CONFIG_KEY + widgetId), WidgetBean::class.java)
    }

    /**
     * 删除木鱼课件配置
     */
    @JvmStatic
    fun deleteWoodFishConfig(widgetId: Int) {
        CalendarPreferences.remove(WOOD_FISH_CONFIG_KEY + widgetId)
    }

}
