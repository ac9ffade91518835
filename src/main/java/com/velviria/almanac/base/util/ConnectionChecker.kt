/*
 * Gives callers one connectivity check; the context argument, defaulted from Utils, is never read.
 */
package com.velviria.almanac.base.util

import android.content.Context
import com.velviria.almanac.utils.Utils

object ConnectionChecker {

    /**
     * 网络连通检测，目前始终返回 true
     *
     * @return 始终为 true
     */
    fun isConnected(context: Context? = Utils.getContext()) = true
}
