/*
 * Singleton function that reads the user session's accessToken2 on every call.
 */
package com.velviria.almanac.main

import login.UserSession

internal object DragViewTokenProvider : () -> String {
    override fun invoke(): String {
        return UserSession.getInstance().accessToken2
    }
}
