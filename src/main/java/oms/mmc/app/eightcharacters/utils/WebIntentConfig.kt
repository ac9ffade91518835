/*
 * Builds WebIntentParams preset with shared fields and uses them to open a customer-service page.
 * createDefaultParams sets a fixed channel, app key, product id, mode, login and payment flags and
 * a title, and adds the user id only when the session has one. openCustomerService builds a query
 * URL from device id, version and brand, plus name and id for logged-in users. It then overrides
 * the URL and title on a fresh set of defaults.
 */
package oms.mmc.app.eightcharacters.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import login.UserSession
import oms.mmc.app.WebBrowserActivity
import oms.mmc.util.AppInfo
import oms.mmc.util.AppInfoUtils
import oms.mmc.web.WebIntentParams

object WebIntentConfig {

    /**
     * 创建一个预设了公共字段的 WebIntentParams 实例。
     */
    fun createDefaultParams(): WebIntentParams {
        val params = WebIntentParams()

        // --- 设置公共字段 ---
        params.setGm(true)
        params.setChannel("appzxcs_az_2030_sy_gm")

        // 用户ID不为空时设置
        val userId2 = UserSession.getInstance().getUserId2()
        // A null or empty id leaves the user id unset on the params.
        if (!TextUtils.isEmpty(userId2)) {
            params.setUserId(userId2)
        }

        params.setNeedLogin(true)

        params.setAppKey("bazipaipan_zhan")
        params.setProductId("10207")
        params.setMode(3)

        params.setOpenAlipay(true)
        params.setShowTip(false)

        params.setTitle("八字算命")

        return params
    }

    // 打开客服页面
    fun openCustomerService(context: Context) {
        val buffer1 = StringBuffer("https://hd.service.example/appkefu/index?")

        buffer1.append("device_id=").append(AppInfo.getDeviceId(context)) // 设备ID
            .append("&origin_page=").append("Android_八字算命GM_V")
            .append(AppInfoUtils.getVersionName(context)) // 版本号
            .append("&origin_terminal=").append(Build.BRAND) // 终端品牌
        // 用户信息
        if (UserSession.getInstance().isLoggedIn && UserSession.getInstance().userInfo != null) {
            buffer1.append("&real_name=" + UserSession.getInstance().userInfo.getNickName())
            buffer1.append("&user_id=" + UserSession.getInstance().getUserId2())
        }

        // 打开网页
        val weixiParams = createDefaultParams()
        weixiParams.setUrl(buffer1.toString())
        // Replaces the default title set in createDefaultParams.
        weixiParams.setTitle("联系客服")
        WebBrowserActivity.goBrowser(context, weixiParams)
    }
}
