/*
 * Implements AccountProvider as a routed service that answers display-toggle queries from stored
 * booleans and opens settings or message pages. Most toggles first call VipManager.hasAccess(),
 * and without access they return false whatever is stored. Toggles without that check pass an
 * explicit default of true or false, while the checked ones use the one-argument getBoolean. Each
 * open method hands its context to an activity starter, MessageRepository or MessageDispatcher.
 */
package com.velviria.almanac.settings

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.velviria.almanac.settings.activity.FeiXingSettingActivity
import com.velviria.almanac.settings.activity.ModeSettingActivity
import com.velviria.almanac.settings.bean.MessageItem
import app.message.MessageDispatcher
import app.message.MessageRepository
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import service.account.AccountProvider
import vip.VipManager

// 设置服务实现
@Route(path = "/setting/service/main")
class SettingServiceImpl: AccountProvider {
    /**
     * Needs no setup, because every query reads the store on each call.
     */
    override fun init(context: Context) {

    }

    /**
     * Defaults to true, so this toggle counts as on until a false is stored.
     */
    override fun isFeiXingSongOn(): Boolean {
        return PreferenceStore.getBoolean("SETTING_FEI_XING_SONG", true)
    }

    override fun isFeiXingSanYuanOn(): Boolean {
        // The access check runs before the read, so a stored true is ignored while access is
        // missing and counts again once access returns.
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_FEI_XING_SAN_YUAN")
    }

    override fun isFeiXingMonthOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_FEI_XING_MONTH")
    }

    override fun isCalendarNianBaOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_CALENDAR_NIANBA")
    }

    /**
     * Opens ModeSettingActivity and passes type through unchanged.
     */
    override fun openLogin(context: Context, type: String?) {
        ModeSettingActivity.start(context, type)
    }


    override fun isCalendarRiLuOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_CALENDAR_RI_LU")
    }

    override fun isFeiXingAboutOn(): Boolean {
        return PreferenceStore.getBoolean("SETTING_FEI_XING_ABOUT", true)
    }

    /**
     * Only starts a message fetch with the given context; no page is opened here.
     */
    override fun openHome(context: Context?) {
        MessageRepository.fetchMessages(context)
    }

    /**
     * Defaults to false and needs no VIP access.
     */
    override fun isCalendarHourOn(): Boolean {
        return PreferenceStore.getBoolean("SETTING_CALENDAR_HOUR", false)
    }

    override fun isFeiXingCourseOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_FEI_XING_COURSE")
    }

    override fun isCalendarGanZhiOn(): Boolean {
        return PreferenceStore.getBoolean("SETTING_CALENDAR_GANZHI", true)
    }

    override fun isCalendarXingYaoOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_CALENDAR_XINGYAO")
    }

    override fun isCalendarDirectionOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_CALENDAR_DIRECTION")
    }

    override fun isFeiXingYearOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_FEI_XING_YEAR")
    }

    override fun isCalendarTaiShenOn(): Boolean {
        return PreferenceStore.getBoolean("SETTING_CALENDAR_TAI_SHEN", false)
    }

    override fun isCalendarJinFuJingOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_CALENDAR_JIN_FU_JING")
    }

    override fun isFeiXingHourOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_FEI_XING_HOUR")
    }

    override fun isFeiXingLayoutOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_FEI_XING_LAYOUT")
    }

    override fun isCalendarPengZuBaiJiOn(): Boolean {
        return PreferenceStore.getBoolean("SETTING_CALENDAR_PENG_ZU_BAI_JI", false)
    }

    override fun isCalendarHuangDaoOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_CALENDAR_HUANGDAO")
    }

    override fun isCalendarFeiXingOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_CALENDAR_FEI_XING")
    }

    override fun isFeiXingDayOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_FEI_XING_DAY")
    }

    override fun openSettings(context: Context) {
        FeiXingSettingActivity.start(context)
    }

    /**
     * packageName goes into title, and resId with className into Extra; MessageDispatcher then
     * decides what opens.
     */
    override fun openPage(context: Context?, packageName: String?, className: String?, resId: Int) {
        val messageItem = MessageItem()
        messageItem.title = packageName
        messageItem.extra = MessageItem.Extra(resId, className)
        MessageDispatcher.dispatchMessage(messageItem, context)
    }

    /**
     * Reads the SETTING_FEI_XING_JIU_GONG key, which defaults to true.
     */
    override fun isPushOn(): Boolean {
        return PreferenceStore.getBoolean("SETTING_FEI_XING_JIU_GONG", true)
    }

    /**
     * Like the other checked toggles, this returns false without access even if true is stored.
     */
    override fun isCalendarShiErShenOn(): Boolean {
        if(VipManager.hasAccess().not()) return false
        return PreferenceStore.getBoolean("SETTING_CALENDAR_SHIERSHEN")
    }
}
