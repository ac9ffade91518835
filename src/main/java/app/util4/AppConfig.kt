/*
 * Holds the app-wide language and region state and turns it into a Locale applied to resources.
 * Two number schemes meet here: the stored setting (0 follow system, 1 simplified, 2 traditional,
 * 3 English) and the derived type (0 simplified, 1 traditional, 2 English) that most getters
 * return through getSavedLanguageType. loadConfig copies the setting and region from
 * AlmanacPreferences into the fields and returns the locale. applyConfig or applyLanguage then
 * push a locale through setLocale, which updates the JVM default and the resources' configuration
 * and then notifies UITService. Many getters are thin aliases over the same few lookups.
 */
package app.util4

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import app.util2.AppContextHolder
import app.sdk.UmengAnalytics
import feature.AppFeatures
import com.velviria.almanac.util.res.AlmanacPreferences
import com.velviria.almanac.utils.Utils
import com.velviria.core.uit.service.UITService
import java.io.IOException
import java.util.Locale
import oms.mmc.util.FragmentHost
import oms.mmc.util.LogUtil
import text.charconv.CharConverter

object AppConfig : FragmentHost {

    /**
     * 当前语言设置：0=跟随系统, 1=简体, 2=繁体, 3=English
     */
    @JvmField
    var languageSetting: Int = 0

    /**
     * 地区码（AlmanacPreferences.getRegion）
     */
    @JvmField
    var cachedLanguage: Int = 0

    /**
     * Maps the context's current locale to the type scheme: Chinese with country CN gives 0, any
     * other Chinese gives 1, language exactly "en" gives 2, and anything else falls back to 1. For
     * example, zh_TW gives 1 and fr_FR gives 1. A null context uses the holder's context.
     */
    @JvmStatic
    fun getLanguageType(context: Context?): Int {
        var ctx = context ?: AppContextHolder.getInstance().context
        val locale = ctx.resources.configuration.locale
        val country = locale.country
        val language = locale.language
        return if (language.startsWith("zh", true)) {
            when (country) {
                "CN" -> 0 // 简体
                "HK" -> 1 // 繁体（香港）
                "TW" -> 1 // 繁体（台湾）
                else -> 1 // 默认繁体
            }
        } else if ("en" == language) {
            2 // English
        } else {
            1 // 默认繁体
        }
    }

    /**
     * 获取完整的 locale 字符串，包含国家/地区（如 "zh_CN", "en_US"）
     */
    @JvmStatic
    fun getLocaleString(context: Context): String {
        // Reads the context's current configuration, so after setLocale it reflects the applied
        // locale; a locale with no country, such as plain "en", yields just the language.
        val locale = context.resources.configuration.locale
        val language = locale.language
        val country = locale.country
        return if (TextUtils.isEmpty(country)) {
            language
        } else {
            "${language}_${country}"
        }
    }

    /**
     * 获取当前地区标识（'cn' 或 'gm'）
     */
    @JvmStatic
    fun getRegionCode(context: Context): String {
        return if (AppFeatures.isGlobalRegion(context)) "gm" else "cn"
    }

    /**
     * 获取已保存的语言类型（0=简体, 1=繁体, 2=English）
     * 跟随系统时才需要推断，手动选择时直接映射
     */
    @JvmStatic
    fun getSavedLanguageType(context: Context): Int {
        // languageSetting is the in-memory copy set by loadConfig or applyLanguage; before either
        // runs it is 0, so the system locale decides. Example: setting 3 maps to type 2, while
        // setting 0 defers to getLanguageType.
        return when (languageSetting) {
            1 -> 0  // 简体
            2 -> 1  // 繁体
            3 -> 2  // English
            else -> getLanguageType(context)
        }
    }

    /**
     * 获取应用当前应使用的 Locale
     */
    @JvmStatic
    fun getAppLocale(context: Context): Locale {
        // Reads the stored setting directly rather than languageSetting. Setting 0 looks at the
        // device configuration through Resources.getSystem, which setLocale does not change; a
        // system locale with no country in the global region becomes traditional Chinese, so plain
        // "zh" becomes zh_TW.
        return when (AlmanacPreferences.getLanguage(context)) {
            1 -> Locale.SIMPLIFIED_CHINESE
            2 -> Locale.TRADITIONAL_CHINESE
            3 -> Locale.ENGLISH
            0 -> {
                val systemLocale = Resources.getSystem().configuration.locale
                if (TextUtils.isEmpty(systemLocale.country) && AppFeatures.isGlobalRegion(context)) {
                    // 系统 locale 不含国家信息且在海外地区 → 默认繁体
                    Locale.TRADITIONAL_CHINESE
                } else {
                    systemLocale
                }
            }
            else -> {
                // Out-of-range settings use Locale.getDefault instead, which setLocale does
                // overwrite, so the result can be the last locale the app applied.
                val systemLocale = Locale.getDefault()
                if (TextUtils.isEmpty(systemLocale.country) && AppFeatures.isGlobalRegion(context)) {
                    Locale.TRADITIONAL_CHINESE
                } else {
                    systemLocale
                }
            }
        }
    }

    /**
     * 判断当前是否为英文
     */
    @JvmStatic
    fun isEnglish(context: Context): Boolean {
        return getSavedLanguageType(context) == 2
    }

    private fun notifyLanguageChanged(context: Context) {
        UITService.requestUpdate(context)
    }

    @JvmStatic
    fun setLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        // A fresh Configuration is built with only the locale set; on API 24 and up both setLocale
        // and setLocales are used, so the locale list holds just this locale.
        val config = Configuration()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
        } else {
            config.locale = locale
        }

        val res = context.resources
        res.updateConfiguration(config, res.displayMetrics)
        // Listeners are told only after the resources hold the new configuration.
        notifyLanguageChanged(context)
    }

    /**
     * Changes the locale on the context's own configuration object and then creates a
     * configuration context from it; setLocales needs API 24, which is why wrapContext calls this
     * only from N upward.
     */
    private fun createLocalizedContext(context: Context): Context {
        val config = context.resources.configuration
        val locale = getAppLocale(context)
        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
        return context.createConfigurationContext(config)
    }

    fun wrapContext(context: Context): Context {
        // Records the installed versionCode into cacheVersion as a side effect of every wrap;
        // below API 24 the context is returned unchanged.
        cacheVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createLocalizedContext(context)
        } else {
            context
        }
    }

    /**
     * 获取地区标识（整数转字符串）
     * 0=cn, 1=hk, 2=tw, 3=my, 4=sg
     */
    fun getRegionName(regionCode: Int): String {
        // Unlike getRegionLabel, code 0 maps to "cn" here and unknown codes give an empty string.
        return when (regionCode) {
            0 -> "cn"
            1 -> "hk"
            2 -> "tw"
            3 -> "my"
            4 -> "sg"
            else -> ""
        }
    }

    /**
     * 获取语言标识（整数转字符串）
     * 1=cn_simp, 2=cn_trad, 3=eng
     */
    fun getLanguageName(languageCode: Int): String {
        return when (languageCode) {
            1 -> "cn_simp"
            2 -> "cn_trad"
            3 -> "eng"
            else -> ""
        }
    }

    /**
     * 获取地区标签
     * 1=hk, 2=tw, 3=my, 4=sg, 其他=other
     */
    fun getRegionLabel(regionCode: Int): String {
        // Code 0 falls into "other" here, unlike getRegionName; getRegionTag returns the same
        // values.
        return when (regionCode) {
            1 -> "hk"
            2 -> "tw"
            3 -> "my"
            4 -> "sg"
            else -> "other"
        }
    }

    /**
     * 获取地区标签
     * 1=hk, 2=tw, 3=my, 4=sg, 其他=other
     */
    fun getRegionTag(regionCode: Int): String {
        return when (regionCode) {
            1 -> "hk"
            2 -> "tw"
            3 -> "my"
            4 -> "sg"
            else -> "other"
        }
    }

    /**
     * Converts text with CharConverter; if the converter throws IOException, the stack trace is
     * printed and the unconverted text is returned.
     */
    fun localize(text: String): String {
        var result = text
        try {
            result = CharConverter.getInstance().convert(text)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 界面的 VIP 模式开关（会员页打开时设置）
     */
    @JvmStatic
    val instance: AppConfig get() = this

    var isEnabled: Boolean = false

    /**
     * 离线缓存按应用版本区分
     */
    @JvmField
    var cacheVersion: Int = 0

    /**
     * Resolves the application context through Utils on each access rather than caching it.
     */
    val context: Context get() = Utils.getApp()

    /**
     * 地区码：0 大陆、1 香港、2 台湾、3 马来西亚、4 新加坡、5 印尼、6 其他（CommonData.Settings.Country 的序号）
     */
    @JvmStatic
    val country: Int get() = cachedLanguage

    /**
     * 从设置读出语言和地区，返回应使用的 Locale
     */
    @JvmStatic
    fun loadConfig(context: Context): Locale {
        // The fields are filled before getAppLocale runs, so getSavedLanguageType and country see
        // the stored values from here on; the returned locale is not applied until it is passed to
        // applyConfig.
        languageSetting = AlmanacPreferences.getLanguage(context)
        cachedLanguage = AlmanacPreferences.getRegion(context)
        return getAppLocale(context)
    }

    @JvmStatic
    fun applyConfig(context: Context, locale: Locale) {
        setLocale(context, locale)
    }

    @JvmStatic
    fun getInstance(context: Context): AppConfig {
        // Every call re-reads preferences into the fields and returns the same object.
        loadConfig(context)
        return this
    }

    @JvmStatic
    fun getLanguageSetting(context: Context): Int = AlmanacPreferences.getLanguage(context)

    /**
     * 设置语言（0..3）并立即应用到 Locale
     */
    @JvmStatic
    fun applyLanguage(context: Context, setting: Int) {
        // Only the in-memory setting changes here; this method does not write the stored
        // preference, so the next loadConfig restores whatever AlmanacPreferences holds.
        languageSetting = setting
        setLocale(context, localeForSetting(context, setting))
    }

    /**
     * Makes the same choice as getAppLocale, but for a given setting, and every value outside
     * 1..3, not only 0, follows the device locale through Resources.getSystem.
     */
    private fun localeForSetting(context: Context, setting: Int): Locale {
        return when (setting) {
            1 -> Locale.SIMPLIFIED_CHINESE
            2 -> Locale.TRADITIONAL_CHINESE
            3 -> Locale.ENGLISH
            else -> {
                val systemLocale = Resources.getSystem().configuration.locale
                if (TextUtils.isEmpty(systemLocale.country) && AppFeatures.isGlobalRegion(context)) {
                    Locale.TRADITIONAL_CHINESE
                } else {
                    systemLocale
                }
            }
        }
    }

    @JvmStatic
    fun getRegion(context: Context): Int = AlmanacPreferences.getRegion(context)

    /**
     * 黄历与节日名的文字：0 简体，其他按繁体（AlmanacCalendar 折成 0/1）
     */
    @JvmStatic
    fun getAlmanacType(context: Context): Int = getSavedLanguageType(context)

    /**
     * 系统语言：0=简体, 1=繁体, 2=English
     */
    @JvmStatic
    fun getSystemLanguage(context: Context): Int = getLanguageType(context)

    /**
     * languageType through getJiYiIndex are aliases of getSavedLanguageType and return the 0..2
     * type.
     */
    @JvmStatic
    fun languageType(context: Context): Int = getSavedLanguageType(context)

    @JvmStatic
    fun getLanguageMode(context: Context): Int = getSavedLanguageType(context)

    @JvmStatic
    fun getTextType(context: Context): Int = getSavedLanguageType(context)

    @JvmStatic
    fun getLocalCode(context: Context): Int = getSavedLanguageType(context)

    @JvmStatic
    fun getYiJiMode(context: Context): Int = getSavedLanguageType(context)

    @JvmStatic
    fun getJiYiIndex(context: Context): Int = getSavedLanguageType(context)

    /**
     * 语言设置（0=跟随系统, 1=简体, 2=繁体, 3=English）
     */
    @JvmStatic
    fun getTextMode(context: Context): Int = AlmanacPreferences.getLanguage(context)

    /**
     * getStyle and getCountryCodeOrDefault, like getTextMode, return the raw 0..3 language
     * setting.
     */
    @JvmStatic
    fun getStyle(context: Context): Int = AlmanacPreferences.getLanguage(context)

    @JvmStatic
    fun getCountryCodeOrDefault(context: Context): Int = AlmanacPreferences.getLanguage(context)

    /**
     * 接口的 lang 参数，如 "zh_CN"
     */
    @JvmStatic
    fun getLanguage(context: Context): String = getLocaleString(context)

    @JvmStatic
    fun getLanguageCode(context: Context): Int = getLanguageType(context)

    @JvmStatic
    fun getPlatform(context: Context): String = "android"

    @JvmStatic
    fun getChannel(context: Context): String = UmengAnalytics.getUmengChannel(context)

    @JvmStatic
    fun isDebug(): Boolean = LogUtil.debug

    /**
     * 公共假期数据文件名的地区后缀：public_holiday_ + 语言类型 + 地区码，与 JieriJieqiLoader 读的同名
     */
    @JvmStatic
    fun getDataSuffix(context: Context): String = getRegion(context).toString()

    /**
     * 一周的起始日（Calendar.SUNDAY ...）
     */
    @JvmStatic
    fun getWeekStart(context: Context): Int = AlmanacPreferences.getWeekHead(context)

    @JvmStatic
    fun getWeekStartDay(context: Context): Int = getWeekStart(context)

    @JvmStatic
    fun getWeekStartType(context: Context): Int = getWeekStart(context)

    /**
     * The key that signs the pay server's requests; a placeholder, as the app's other service keys.
     */
    class ApiKeyHolder {
        val signKey = "YOUR_PAY_SIGN_KEY"

        companion object {
            val instance = ApiKeyHolder()
        }
    }
}
