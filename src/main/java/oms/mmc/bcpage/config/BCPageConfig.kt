/*
 * Holds the settings for one ad block page on each instance, and settings shared by all pages in
 * the companion object, plus two nested style holders. Per-page fields such as the cache switch,
 * cache mode and privacy lambdas are mutable. showAd, adHeight and slotId are val, so they stay at
 * their defaults for every instance. Companion values are plain static vars, so whatever is
 * assigned there applies to every page built afterwards.
 */
package oms.mmc.bcpage.config

import android.app.Activity
import androidx.annotation.ColorRes
import com.lzy.okgo.cache.CacheMode
import listener.AdClickHandler
import oms.mmc.repository.dto.model.AdClickModel

/**
 * 活动页配置类
 */
class BCPageConfig {

    /**
     * 是否启用，默认为false
     */
    var enabled: Boolean = false

    /**
     * 广告点击监听器，用于处理广告块的点击事件
     */
    var clickListener: AdClickHandler? = null

    /**
     * Per-instance, unlike the companion values, so two pages can carry different tags; it
     * defaults to an empty string.
     */
    var pageTag: String = ""

    /**
     * 是否按cacheMode缓存广告数据
     */
    var isCacheEnabled: Boolean = false

    /**
     * 类型3的首个广告块前是否插入顶部占位
     */
    var isTopPlaceholderEnabled: Boolean = false

    /**
     * 隐私协议数据的页面id与应用id
     */
    var privacyChannel: Int = 0
    var privacyKey: String = ""

    /**
     * 缓存模式，控制广告请求的缓存策略
     * 默认为 CacheMode.IF_NONE_CACHE_REQUEST
     */
    var cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST

    /**
     * 是否请求广告数据
     * 默认为 true
     */
    val showAd: Boolean = true

    /**
     * 是否需要隐私数据
     * 默认为 false（不需要隐私数据）
     */
    var isNeedPrivacyData: () -> Boolean = { false }

    /**
     * 隐私数据索引
     * 默认为 0
     */
    var privacyDataIndex: () -> Int = { 0 }

    /**
     * 用户ID获取函数
     * 默认为 null
     */
    var userIdProvider: (() -> String?)? = null

    /**
     * 广告区块默认显示高度
     */
    val adHeight: Int = 260

    /**
     * 广告位id
     */
    val slotId: String = "1003"

    /**
     * Members here are static and shared by every BCPageConfig instance. The instance also has its
     * own userIdProvider, so the two are separate slots and setting one leaves the other null.
     */
    companion object {

        /**
         * 是否请求测试环境
         */
        var isTestMode: Boolean = false

        /**
         * 点击广告自定义事件的处理
         */
        var onAdClick: ((Activity, AdClickModel) -> Unit)? = null

        var scaleRatio: Float = 0f

        /**
         * 轮播广告区块样式
         */
        var bannerStyle: BannerStyle = BannerStyle()

        /**
         * 点击前的登录拦截，登录后再执行传入的点击
         */
        var loginInterceptor: ((onLogin: () -> Unit) -> Unit)? = null

        /**
         * 默认值-广告区块显示样式
         */
        var defaultStyle: PageStyle = PageStyle()


        /**
         * 页面广告是否可用
         */
        var adsEnabled: Boolean = false



        /**
         * 用户ID获取函数
         */
        var userIdProvider: (() -> String?)? = null

        /**
         * 取要显示的dialog，比如：
         * ```kotlin
         * { onfirmed ->
         *     val dialog = PrivacyDialog(activity, onfirmed)
         *     dialog.show()
         * }
         * ```
         */
        var onShowDialog: ((onOk: () -> Unit) -> Unit)? = null

    }

    /**
     * Only elevation is a var; visible, startColor and endColor are val, so every PageStyle keeps
     * the same visibility and gradient colors.
     */
    class PageStyle {
        /**
         * 是否显示
         */
        val visible: Boolean = true

        /**
         * 阴影
         */
        var elevation: Float = 0f

        /**
         * 渐变色起始颜色
         */
        @ColorRes
        val startColor: Int = 0x88FFFFFF.toInt()

        /**
         * 渐变色结束颜色
         */
        @ColorRes
        val endColor: Int = 0x88000000.toInt()
    }

    /**
     * 轮播样式：宽高比与指示器颜色
     */
    class BannerStyle {
        var bannerRatio: Float = 0.4f
        var showIndicator: Boolean = true
        /**
         * Colors are ARGB ints: the 0x88 alpha makes the unselected indicator semi-transparent
         * white, while the selected one is fully opaque white.
         */
        var normalColor: Int = 0x88FFFFFF.toInt()
        var selectedColor: Int = 0xFFFFFFFF.toInt()
    }
}
