/*
 * Keeps the signed-in user's info and last login type as process-wide LiveData for the screens. It
 * also forwards user ids to ChannelInfo and passes the login state and the login screen through
 * from UserSession.
 */
package com.velviria.almanac.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import channel.ChannelInfo
import com.velviria.talvavan.login.http.TalvavanUserInFo
import login.UserSession

/**
 * The signed-in user as the screens observe it: the user's info and the kind of the last login
 * change, both set from the login broadcast.
 */
object LoginManager2 {

    /**
     * Null is allowed, so a screen can show the signed-out state.
     */
    val userInfoLiveData = MutableLiveData<TalvavanUserInFo?>()

    val loginTypeLiveData = MutableLiveData<Int?>()

    /** The user ids that the tracking logs carry from now on. */
    fun updateUserIds(userId: String?, userCenterId: String?) {
        // A null id is stored as an empty string, so a signed-out user clears the previous ids.
        ChannelInfo.getInstance().setUserId(userId ?: "")
        ChannelInfo.getInstance().setUserCenterId(userCenterId ?: "")
    }

    /**
     * Reads UserSession each call, so it does not depend on the LiveData being set.
     */
    fun isLogin(): Boolean = UserSession.getInstance().isLoggedIn

    /** Opens the login screen. */
    fun login(context: Context) {
        UserSession.getInstance().loginApi.openLogin(context)
    }
}
