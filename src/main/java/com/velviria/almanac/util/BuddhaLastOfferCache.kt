/*
 * Loads the current user's last offering record, kept as JSON in MMKV under a key suffixed with
 * the user id, and returns null when nothing is stored.
 */
package com.velviria.almanac.util

import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.base.bean.qifu.BuddhaLastOfferBean
import login.UserSession
import com.velviria.almanac.util.MmkvStore as PreferenceStore

/**
 * 读取当前用户最后一次供奉的记录
 */
object BuddhaLastOfferCache {

    fun getLastOffer(): BuddhaLastOfferBean? {
        val json = PreferenceStore.getString("key_qft_last_offer_god" + UserSession.getInstance()?.userId2)
        if (!json.isNullOrEmpty()) {
            return GsonUtils.fromJson(json, BuddhaLastOfferBean::class.java)
        }
        return null
    }

}
