/*
 * Turns a login-state broadcast into LoginManager2 updates. The current UserSession user and the
 * "talvavan_login_type" extra are both published, and for types 1 and 3 the user's ids are also
 * passed on.
 */
package oms.mmc.almanac.gm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velviria.almanac.manager.LoginManager2
import login.UserSession
import oms.mmc.fast.livedata.UnPeekLiveData

class LoginReceiver : BroadcastReceiver() {
    private val loginTypeLiveData = UnPeekLiveData<Int?>()
    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra("talvavan_login_type", 0)
        "用户信息状态变化：$status"
        LoginManager2.userInfoLiveData.value = UserSession.getInstance().getUserInfo()
        LoginManager2.loginTypeLiveData.value = status
        val user = UserSession.getInstance().getUserInfo()
        // Other types, including the default 0 used when the extra is absent, stop after
        // publishing.
        if (status != 1 && status != 3) return
        if (user != null) {
            LoginManager2.updateUserIds(user.userId, user.userCenterId)
        }
    }
}
