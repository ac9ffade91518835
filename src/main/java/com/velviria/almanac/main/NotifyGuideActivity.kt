/*
 * Runs the first-launch notification guide: it writes default reminder settings, lets the user
 * toggle three reminder kinds, shows the festival categories to choose from and asks for
 * notification permission before moving on to HomeActivity. The confirm button leads to
 * getPermission, and from there control reaches toNextGuide by one of four paths: notifications
 * already on, a granted runtime request, the user cancelling the follow-up dialog, or a return
 * from system settings with notifications enabled, which isToSetting and onResume track together.
 * toNextGuide records GUIDE_SHOWED, which isGuideShowed reports.
 */
package com.velviria.almanac.main

import app.urls.EventTracker
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.main.adapter.GuideFestivalAdapter
import com.velviria.almanac.main.data.RemindFestival
import com.velviria.almanac.main.databinding.MainActivityNotifyGuideBinding
import com.velviria.almanac.util.FestivalListStore
import compass.CompassAccessManager
import oms.mmc.permissionshelper.PermissionsHelper
import permission.PermissionCallback
import com.velviria.almanac.util.MmkvStore as CalendarPreferences
import java.util.ArrayList
import java.util.Calendar

class NotifyGuideActivity : BindingBaseUI<MainActivityNotifyGuideBinding>(), PermissionCallback {

    /**
     * The helper is bound to this activity and given it as callback in initViews; request results
     * must be forwarded to it from onRequestPermissionsResult.
     */
    private var permissionUtil = PermissionsHelper()

    /**
     * 是否跳转到外部权限界面
     */
    private var isToSetting = false
    private val adapter: GuideFestivalAdapter by lazy { GuideFestivalAdapter() }

    /**
     * Sets today's date to the given hour and minute 0, e.g. hour 8 gives today at 08:00, and
     * stores its millis as the reminder time for type; seconds and milliseconds keep the current
     * clock values.
     */
    private fun initNotifyTime(type: Int, hour: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = 0
        FestivalListStore.setRemindTime(type, calendar.timeInMillis)
    }

    private fun getPermission() {
        EventTracker.onEvent(this, "Guide_notification_confirm")
        if (!FestivalListStore.isNotificationEnabled(this)) {
            // From API 33 notifications need the runtime POST_NOTIFICATIONS permission, requested
            // with code 100; earlier versions have no such permission, so the user is sent to
            // system settings instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionUtil.requestPermissions(this, 100, Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Set before leaving, so onResume can tell a return from settings apart from an
                // ordinary resume.
                isToSetting = true
                FestivalListStore.openNotificationSettings(this)
            }
        } else {
            // 有权限进入下一步引导
            toNextGuide()
        }
    }

    /**
     * Shown after a denial: confirming retries the same request or settings path as getPermission,
     * and cancelling moves on without the permission.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("提醒功能需要您打開通知權限")
            .setPositiveButton(getString(R.string.almanac_confirm)) { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionUtil.requestPermissions(this, 100, Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    FestivalListStore.openNotificationSettings(this)
                }
            }
            .setNegativeButton(getString(R.string.almanac_cancel)) { _, _ ->
                toNextGuide()
            }
            .show()
    }

    private fun toNextGuide() {
        // Written before home starts, so isGuideShowed returns true from then on.
        CalendarPreferences.putBoolean(GUIDE_SHOWED, true)
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("ads", true)
        startActivity(intent)
        // Finishing removes the guide from the back stack, so pressing back from home does not
        // return here.
        finish()
    }

    override fun initViews() {
        EventTracker.onEvent(this, "Guide_Notification_show")
        permissionUtil.bindActivity(this)
        permissionUtil.setPermissionCallback(this)

        viewBinding.btnConfirm.setOnClick {
            getPermission()
        }
        //提醒默认值
        FestivalListStore.setAlarm(0, true)
        // These defaults are written every time initViews runs and overwrite earlier values: types
        // 0 and 1 get alarms on, type 2 gets alarms off, and notify is off for all three.
        FestivalListStore.setAlarm(1, true)
        FestivalListStore.setAlarm(2, false)

        FestivalListStore.setNotify(0, false)
        FestivalListStore.setNotify(1, false)
        FestivalListStore.setNotify(2, false)
        //设置默认提醒时间
        initNotifyTime(0, 8)
        // Default times are 08:00 for type 0, 09:00 for type 1 and 07:00 for type 2.
        initNotifyTime(1, 9)
        initNotifyTime(2, 7)

        // Each switch writes both the alarm and the notify flag for its type, so after a toggle
        // the two are equal; scHuangli is type 0, scFestival type 1 and scGongFeng type 2.
        viewBinding.scHuangli.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
            FestivalListStore.setAlarm(0, checked)
            FestivalListStore.setNotify(0, checked)
        }
        viewBinding.scFestival.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
            FestivalListStore.setAlarm(1, checked)
            FestivalListStore.setNotify(1, checked)
            // The festival category list is visible only while the festival switch is on.
            viewBinding.rvList.isVisible = checked
        }
        viewBinding.scGongFeng.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
            FestivalListStore.setAlarm(2, checked)
            FestivalListStore.setNotify(2, checked)
        }
        CompassAccessManager.bind(this)
        val anim = AnimationUtils.loadAnimation(this, R.anim.base_scale_anim)
        viewBinding.btnConfirm.startAnimation(anim)
        viewBinding.rvList.adapter = adapter
        val rvData = ArrayList<RemindFestival>()
        // Builds one row per stored category, in stored order. For example, an order of 2, 1, 5
        // gives the tradition, domestic and then international labels, because any number outside
        // 1 to 4 maps to the international label.
        for (festivalSpType in FestivalListStore.getFestivalSortOrder()) {
            val type = festivalSpType
            var name = when (type) {
                2 -> getString(R.string.app_festival_tradition)
                1 -> getString(R.string.app_festival_domestic)
                3 -> getString(R.string.app_festival_fo)
                4 -> getString(R.string.app_festival_dao)
                else -> getString(R.string.app_festival_international)
            }
            rvData.add(RemindFestival(type, name))
        }
        adapter.resetNotify(rvData)
        // Preselected categories come from the stored festival notify types, copied into a mutable
        // list that the adapter can change.
        adapter.currentSelectList = FestivalListStore.getFestivalNotifyTypes().toMutableList()
    }

    override fun initBinding(binding: MainActivityNotifyGuideBinding) {
    }

    //权限授予后的回调
    override fun onGranted() {
        EventTracker.onEvent(this, "Guide_notification_permission_allow")
        toNextGuide()
    }

    override fun onDenied(deniedPermissions: Array<String>) {
        EventTracker.onEvent(this, "Guide_notification_permission_deny")
        showPermissionDialog()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets the helper report back through onGranted or onDenied, the
        // callback registered in initViews.
        permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Proceeds only when the user left for settings from getPermission and has since enabled
        // notifications; otherwise the guide stays open. The flag is cleared first, so a later
        // resume cannot start home a second time.
        if (isToSetting && FestivalListStore.isNotificationEnabled(this)) {
            isToSetting = false
            toNextGuide()
        }
    }

    companion object {

        fun isGuideShowed(): Boolean {
            // Returns false until toNextGuide has run at least once.
            return CalendarPreferences.getBoolean(GUIDE_SHOWED, false)
        }

        const val GUIDE_SHOWED = "GUIDE_SHOWED"
    }
}
