/*
 * Declares, as an ARouter IProvider, a contract that mixes parameterless Boolean queries, named
 * with isFeiXing, isCalendar or isPush prefixes, with calls that open screens from a Context. The
 * interface holds no state and sets no call order, so any query may be asked at any time.
 * Nullability differs between the opening calls: openLogin and openSettings need a non-null
 * Context, while openHome and openPage accept a null one.
 */
package service.account

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * An ARouter provider interface through which the settings module's switches are queried and its
 * pages are opened.
 */
interface AccountProvider : IProvider {
    fun isFeiXingSongOn(): Boolean
    fun isFeiXingSanYuanOn(): Boolean
    fun openLogin(context: Context, type: String?)
    fun isFeiXingMonthOn(): Boolean
    fun isCalendarNianBaOn(): Boolean
    /**
     * Every argument but resId may be null, so implementations must cope with a missing context,
     * package name or class name.
     */
    fun openPage(context: Context?, packageName: String?, className: String?, resId: Int)
    fun isCalendarRiLuOn(): Boolean
    fun isFeiXingAboutOn(): Boolean
    fun isCalendarHourOn(): Boolean
    fun isFeiXingCourseOn(): Boolean
    fun openSettings(context: Context)
    fun isCalendarGanZhiOn(): Boolean
    fun isPushOn(): Boolean
    fun isCalendarXingYaoOn(): Boolean
    fun isCalendarDirectionOn(): Boolean
    fun isFeiXingYearOn(): Boolean
    fun isCalendarTaiShenOn(): Boolean
    fun isCalendarJinFuJingOn(): Boolean
    fun isFeiXingHourOn(): Boolean
    fun isFeiXingLayoutOn(): Boolean
    fun isCalendarPengZuBaiJiOn(): Boolean
    fun isCalendarHuangDaoOn(): Boolean
    fun isCalendarFeiXingOn(): Boolean
    fun isFeiXingDayOn(): Boolean
    fun isCalendarShiErShenOn(): Boolean
    fun openHome(context: Context?)
}
