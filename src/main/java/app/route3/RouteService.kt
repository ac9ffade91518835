/*
 * Declares a navigation contract that ARouter can supply as an IProvider, giving callers screen,
 * widget and service classes plus calls that open pages, tabs, URLs and screens.
 */
package app.route3

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter 路由服务接口
 */
interface RouteService : IProvider {

    /**
     * Each class getter returns a nullable Class, so callers must handle a missing target.
     */
    fun getMainActivityClass(): Class<*>?

    fun getSettingsActivityClass(): Class<*>?

    fun getAboutClass(): Class<*>?

    fun getDetailClass(): Class<*>?

    fun getWidgetClass(): Class<*>?

    fun getServiceClass(): Class<*>?

    fun openPage(context: Context?, type: Int, index: Int)

    fun openDetail(context: Context?, type: Int, index: Int)

    fun openList(context: Context?, type: Int, index: Int)

    fun openEditor(context: Context?, type: Int, index: Int)

    fun openRecord(context: Context?, type: Int, index: Int)

    fun openPageWithExtras(context: Context?, type: Int, extras: Bundle?)

    fun openUrl(context: Context?, url: String)

    /**
     * Unlike openTab, the tab index here may be null.
     */
    fun openHome(context: Context?, tabIndex: Int?)

    fun openTab(context: Context?, tabIndex: Int)

    fun openSettings(context: Context?)

    fun openAbout(context: Context?)

    fun createWidgetFragment(): Fragment

    fun isServiceAvailable(context: Context?): Boolean

    fun openCalendar(context: Context?)
}
