/*
 * Saves and reads one integer, the last clicked ad slot key, in the private gmad_sp_info
 * preferences. Reading before any save returns -1.
 */
package oms.mmc.gmad.utils

import android.content.Context

object ClickRecordUtils {

    /**
     * 获取上次点击的广告位key
     */
    fun getLastClickType(context: Context): Int {
        return context.getSharedPreferences("gmad_sp_info", Context.MODE_PRIVATE)
            .getInt("key_last_click_ad_type", -1)
    }

    /**
     * 保存 广告位 key
     */
    fun saveLastClickType(context: Context, key: Int) {
        context.getSharedPreferences("gmad_sp_info", Context.MODE_PRIVATE)
            .edit().putInt("key_last_click_ad_type", key).apply()
    }

}
