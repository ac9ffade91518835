/*
 * Answers whether a compass, by tag, may be used. VipManager is asked first; then, if a context
 * was bound, the stored unlock flags are checked. Changes arrive on a shared bus channel.
 */
package compass

import android.content.Context
import androidx.lifecycle.LiveData
import bus.LiveDataBus
import com.velviria.almanac.base.pay.UnlockManager
import vip.VipManager

/**
 * 罗盘的解锁：会员或单独买过的罗盘（VipManager），或 UnlockManager 存下的罗盘、皮肤解锁；
 * 支付同步后的解锁变化由 "luopan_unlock" 发出
 */
object CompassAccessManager {

    private var appContext: Context? = null

    /**
     * 给解锁查询一个 context（UnlockManager 的解锁存在本地）
     */
    @JvmStatic
    fun bind(context: Context) {
        // Only the application context is kept, so no screen is held.
        appContext = context.applicationContext
    }

    @JvmStatic
    fun isUnlocked(tag: String?): Boolean {
        if (VipManager.isUnlocked(tag)) return true
        // Without bind, only the VipManager check can succeed.
        val context = appContext ?: return false
        return UnlockManager.getInstance().isLuopanUnlocked(context) || UnlockManager.getInstance().isCompassSkinUnlocked(context, tag)
    }

    @JvmStatic
    fun accessLiveData(): LiveData<Boolean> = LiveDataBus.getInstance().with("luopan_unlock")
}
