/*
 * Plain mutable holder; each instance starts with empty names, no token supplier or listener, and
 * IF_NONE_CACHE_REQUEST caching, while isDebug is one static flag shared by all instances.
 */
package settings

import com.lzy.okgo.cache.CacheMode
import obtaren.DialogEventListener

/**
 * 轮播信息的配置
 */
class BcBannerConfig {
    var moduleName = ""
    var pageName = ""
    var extraProvider: (() -> String?)? = null
    var forceRefresh = false
    var cacheMode = CacheMode.IF_NONE_CACHE_REQUEST
    var listener: DialogEventListener? = null

    companion object {
        /**
         * 是否请求测试环境
         */
        @JvmField
        var isDebug = false
    }
}
