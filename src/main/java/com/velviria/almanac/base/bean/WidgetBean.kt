/*
 * Holds one widget's id, name, type, title, size, icon bytes and a JSON config string. Each
 * accessor below runs GsonUtils.fromJson on config on every read into a different config class, so
 * nothing is cached and an edit to config shows on the next call. The caller must pick the
 * accessor whose class matches the JSON stored for that widget's kind.
 */
package com.velviria.almanac.base.bean

import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.base.bean.qifu.UserGod
import com.velviria.almanac.util.res.GsonUtils
import java.io.Serializable

class WidgetBean : Serializable {
    var id = 0
    var name: String? = null
    var config: String? = null
    var type: String? = null
    var title: String? = null
    var size = 0
    /**
     * Raw icon image bytes. Data-class equality does not apply, since this is a plain class.
     */
    var icon: ByteArray? = null

    /**
     * GsonUtils.fromJson parses config as JSON into the given class, and gives null for null or
     * malformed config.
     */
    val clockConfig get() = GsonUtils.fromJson(config,ClockWidgetConfig::class.java)

    val calendarConfig get() = GsonUtils.fromJson(config,CalendarConfig::class.java)

    fun getShengXiaoWidgetConfig() = GsonUtils.fromJson(config,ShengXiaoWidgetConfig::class.java)

    /**
     * getZiWeiConfig and getBaZiConfig both parse into RecordModel, so they return the same
     * result.
     */
    fun getZiWeiConfig() = GsonUtils.fromJson(config,RecordModel::class.java)

    fun getBaZiConfig() = GsonUtils.fromJson(config,RecordModel::class.java)

    fun getDalroZaConfig() = GsonUtils.fromJson(config,FuWidgetConfig::class.java)

    val garraTixConfig get() = GsonUtils.fromJson(config,GarraTixWidgetConfig::class.java)

    val woodFishConfig get() = GsonUtils.fromJson(config,WoodenFishConfig::class.java)

    fun getLampConfig() = GsonUtils.fromJson(config,LampWidgetConfig::class.java)

    fun getRemindConfig() = GsonUtils.fromJson(config,RemindWidgetConfig::class.java)

    fun getQiFuConfig() = GsonUtils.fromJson(config,UserGod::class.java)
}
