/*
 * Holds mutable settings for requesting and showing one popup, covering how it is fetched and
 * cached, how clicks and dismissal behave, how it looks, and who is told about its events.
 * Instance fields are set per configuration. The companion holds static flags and a callback
 * shared by every instance.
 */
package seltetor

import listener.AdClickHandler
import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import obtaren.DialogEventListener
import com.lzy.okgo.cache.CacheMode
import oms.mmc.seltetor.SelteTor
import oms.mmc.seltetor.R
import oms.mmc.repository.dto.model.BCData

/**
 * ----------------------------------
 * function: describe 广告配置
 * ---------------------------------
 */
class BCConfig {
    /**
     * sequence
     * akey 向前台请求的唯一标识
     */
    var sequence = "0"

    /**
     * 弹窗位置（timing），请求该位置的弹窗，也是统计事件名的前缀
     */
    var name = ""

    /**
     * 请求时带上的用户access-token
     */
    var tokenProvider: (() -> String?)? = null

    /**
     * 是否按cacheMode缓存弹窗数据
     */
    var isCacheEnabled = true

    /**
     * 服务端下发：点击是否拦截，默认拦截
     */
    var clickIntercept = true

    /**
     * 弹窗是否被点击过
     */
    var clicked = false

    /**
     * 自定义弹窗显示的文案，为空不显示文案内容
     */
    var message = ""

    /**
     * 自定义弹窗是否可以点击笑遮罩消失
     */
    var cancelable = false

    /**
     * 设置缓存策略
     */
    var cacheMode = CacheMode.IF_NONE_CACHE_REQUEST


    /**
     * 自定义弹窗标题
     */
    var titleProvider: (() -> @JvmSuppressWildcards String)? = null

    var showCloseButton = true

    var autoDismiss = false

    @DrawableRes
    var closeIconRes = R.drawable.bc_dialog_close

    /**
     * Gets onShow, onClick and onDismiss with the related BCData. Extend SelteTorListenerAdapter
     * to handle only some of them.
     */
    var listener: DialogEventListener? = null

    /**
     * 弹窗风格实现
     * @hide
     */
    internal var style: AdClickHandler? = null

    /**
     * 自定义弹窗工厂方法
     */
    var dialogFactory:
            (
            (FragmentActivity, BCConfig, BCData?)
            -> SelteTor
            )? =
        null

    /**
     * These are JvmField statics, visible to Java as plain fields and shared by all BCConfig
     * instances, so a change to isDebug or dialogCallback applies to every config.
     */
    companion object {
        /**
         * 兜底配置
         */
        @JvmField
        var configured = false

        /**
         * 是否请求测试环境
         */
        @JvmField
        var isDebug = false

        /**
         * 弹窗回调
         */
        @JvmField
        var dialogCallback: ((activity: Activity, data: BCData) -> @JvmSuppressWildcards Unit)? = null
    }
}
