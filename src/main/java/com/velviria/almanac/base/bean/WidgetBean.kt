package com.velviria.almanac.base.bean

import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.base.bean.qifu.UserGod
import com.velviria.almanac.util.res.GsonUtils
import java.io.Serializable

/**
 * The config string holds JSON whose shape depends on the widget; each getter below parses that
 * same string into a different type, so pick the one matching the widget.
 */
class WidgetBean : Serializable {
    var id = 0
    var name: String? = null
    var config: String? = null
    var type: String? = null
    var title: String? = null
    var size = 0
    var icon: ByteArray? = null

    /**
     * GsonUtils.a parses config as JSON into the given class; what it returns for null or
     * malformed config depends on GsonUtils.
     */
    fun getClockConfig() = GsonUtils.a(config,ClockWidgetConfig::class.java)

    fun getCalendarConfig() = GsonUtils.a(config,CalendarConfig::class.java)

    fun getShengXiaoWidgetConfig() = GsonUtils.a(config,ShengXiaoWidgetConfig::class.java)

    /**
     * Zi Wei and Ba Zi widgets share the RecordModel shape for their config.
     */
    fun getZiWeiConfig() = GsonUtils.a(config,RecordModel::class.java)

    fun getBaZiConfig() = GsonUtils.a(config,RecordModel::class.java)

    fun getDalroZaConfig() = GsonUtils.a(config,FuWidgetConfig::class.java)

    fun getGarraTixConfig() = GsonUtils.a(config,GarraTixWidgetConfig::class.java)

    fun getWoodFishConfig() = GsonUtils.a(config,WoodenFishConfig::class.java)

    fun getLampConfig() = GsonUtils.a(config,LampWidgetConfig::class.java)

    fun getRemindConfig() = GsonUtils.a(config,RemindWidgetConfig::class.java)

    fun getQiFuConfig() = GsonUtils.a(config,UserGod::class.java)
}
