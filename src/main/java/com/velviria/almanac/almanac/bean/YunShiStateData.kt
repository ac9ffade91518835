/*
 * Holds one load state for today's fortune, with its data, any failure and the user profile;
 * status defaults to STATUS_LOADING.
 */
package com.velviria.almanac.almanac.bean

import com.velviria.almanac.base.bean.FortuneData
import com.velviria.almanac.base.bean.UserProfileListBean

class YunShiStateData(var status: Int = STATUS_LOADING) {
    /**
     * The codes are plain Int values, so status accepts any Int.
     */
    companion object {
        val STATUS_ERROR = -1
        val STATUS_LOADING = 2
        val STATUS_SUCCESS = 3
    }

    //fortune data
    var data: FortuneData.Today? = null
    var exception: Throwable? = null

    //profile data
    var userProfile: UserProfileListBean.UserProfile? = null
}
