/*
 * Builds the list-page configuration for an ad screen. A subclass supplies only a page id, and
 * overridable hooks feed the access token, privacy-data settings, event id, click interrupt and
 * click action into one BCPageConfig.
 */
package oms.mmc.bcpage.base

import android.app.Activity
import com.lzy.okgo.cache.CacheMode
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.LoginUiHelper
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.AdContentModel

abstract class BaseAdActivity : BaseBCPageActivity() {

    abstract fun setupPageId(): String

    override fun setupBCPageConfig(): BCPageConfig {
        val config = BCPageConfig()
        config.pageId = setupPageId()
        // Caching is on unless the shared defaultNoCache flag is set.
        config.isCacheEnabled = !BCPageConfig.defaultNoCache
        // These are function references, not values, so the config calls the hooks whenever it
        // needs them and subclass overrides take effect.
        config.setNeedPrivacyData(::isNeedPrivacyData)
        config.setPrivacyDataIndex(::getPrivacyDataIndex)
        // In this OkGo mode the network is tried first, and the cached copy is read only when the
        // request fails.
        config.cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE
        config.setAccessToken(getAccessToken())
        config.setActionHandler(
            LoginUiHelper.createAdHandler(
                this,
                handleEventId(),
                getInterrupt(),
                ::openAction
            )
        )
        return config
    }

    protected open fun getAccessToken() = BCPageConfig.defaultAccessToken

    protected open fun getInterrupt(): ((AdBlockModel, Int, AdContentModel) -> Boolean)? =
        null

    protected open fun getPrivacyDataIndex(): Int = 0
    protected open fun handleEventId(): String = "ad_page|广告后台"
    protected open fun isNeedPrivacyData(): Boolean = false

    protected open fun openAction(activity: Activity, model: AdClickModel) {
        BCPageConfig.defaultOpenAction?.invoke(activity, model)
    }
}
