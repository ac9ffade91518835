package service.account

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * An ARouter provider interface through which account and app state are queried and pages are
 * opened.
 */
interface AccountProvider : IProvider {
    fun isLoggedIn(): Boolean
    fun isVip(): Boolean
    fun openLogin(context: Context, source: String)
    fun isNotifyEnabled(): Boolean
    fun isDebug(): Boolean
    fun openPage(context: Context, title: String, url: String, flags: Int)
    fun isAgreed(): Boolean
    fun isRealName(): Boolean
    fun isPrivacyAccepted(): Boolean
    fun isSubscribed(): Boolean
    fun openSettings(context: Context)
    fun isOffline(): Boolean
    fun isPushOn(): Boolean
    fun isTrial(): Boolean
    fun isBound(): Boolean
    fun isExpired(): Boolean
    fun isNewUser(): Boolean
    fun isLocked(): Boolean
    fun isMuted(): Boolean
    fun isHidden(): Boolean
    fun isReviewed(): Boolean
    fun isShared(): Boolean
    fun isDownloaded(): Boolean
    fun isSynced(): Boolean
    fun isActive(): Boolean
    fun openHome(context: Context)
}
