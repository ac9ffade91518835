/*
 * Shows and edits the reminder settings for one reminder type chosen by the fragment argument: the
 * notification and floating switches, a time picked on two cyclic wheels, a repeat mode, a
 * notification sound and, for type 1 only, a sortable list of festival categories. Each setting is
 * read from and written straight to FestivalListStore or NotifyVoiceManager, keyed by currentType,
 * so currentType must be set in initViews before any listener runs. Picking a sound goes through
 * downloadFile, which saves it and may play it from its preset path, a cached file or a download
 * finished by DownloadCallback. Time edits set hasChange, which onDestroy reads to clear the
 * type's reminded and alarm flags. Festival order and selection are saved only when sort mode is
 * left.
 */
package com.velviria.almanac.main.fragment

import android.Manifest
import android.app.AlertDialog
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.main.R
import com.velviria.almanac.main.adapter.NotifyVoiceAdapter
import com.velviria.almanac.main.adapter.RemindFestivalAdapter
import com.velviria.almanac.main.adapter.TwoDigitWheelAdapter
import com.velviria.almanac.main.dailog.RemindRepeatModeDialog
import com.velviria.almanac.main.data.NotifyVoice
import com.velviria.almanac.main.data.RemindFestival
import com.velviria.almanac.main.databinding.MainFragmentHuangliRemindBinding
import com.velviria.almanac.main.utils.NotifyVoiceManager
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback
import com.velviria.almanac.service.RemindService
import com.velviria.almanac.util.DelayedActions
import com.velviria.almanac.util.FestivalListStore
import com.velviria.almanac.util.MediaPlayerUtil
import com.velviria.base.http.HttpRequest
import app.urls.EventTracker
import services.AppServices
import app.push.VipHelper
import oms.mmc.permissionshelper.PermissionsHelper
import net.jalvovia.DownloadManager
import net.sydalor.WeatherError
import permission.PermissionCallback
import java.io.File
import java.util.Calendar

/**
 * Implements PermissionCallback because it passes itself to the permission helper's request, and
 * the outcome comes back through onGranted and onDenied.
 */
class RemindFragment : BaseBindingFragment<MainFragmentHuangliRemindBinding>(), PermissionCallback {

    /**
     * Bound to the host activity in initViews. The same instance makes the notification permission
     * request and receives its result in onRequestPermissionsResult.
     */
    private val permissionUtils = PermissionsHelper()

    private val festivalAdapter by lazy {
        RemindFestivalAdapter()
    }

    /**
     * Hour (0–23) and minute (0–59); the code uses each wheel index as the value itself. initViews
     * replaces these defaults before the wheels are positioned.
     */
    private var currentHourIndex = 7
    private var currentMinuteIndex = 0
    /**
     * Last chosen sound; loaded in initVoices and replaced on each click in the sound list.
     */
    private var currentVoice: NotifyVoice? = null
    /**
     * Set by setNotifyTime whenever the hour or minute differs from the value stored just before
     * that edit; read only in onDestroy.
     */
    private var hasChange = false
    /**
     * True while the festival list is in sort mode; toggled by tvSort.
     */
    private var isSorting = false

    /**
     * Reminder type from the arguments: 0, 1 and 2 pick the per-type branches below, and any other
     * value falls to the else branches. DownloadCallback also reads it to save a downloaded sound
     * under this type.
     */
    @JvmField
    var currentType: Int = 0

    private val mediaPlayerUtil = MediaPlayerUtil()

    private val voiceAdapter by lazy {
        // Each click records the sound and hands it to downloadFile.
        NotifyVoiceAdapter { voice ->
            currentVoice = voice
            downloadFile(voice)
        }
    }

    override fun initViews() {
        permissionUtils.bindActivity(activity)
        currentType = arguments?.getInt(KEY_TYPE, 0) ?: 0
        viewBinding.clFestival.visibility = if (currentType == 1) View.VISIBLE else View.GONE
        // A stored time of 0 means none was saved, so a per-type default is used: type 1 gets
        // 9:00, type 2 gets 7:00, others 8:00. Only hour and minute of a saved time are used.
        val notifyTime = FestivalListStore.getRemindTime(currentType)
        if (notifyTime == 0L) {
            currentHourIndex = when (currentType) {
                1 -> 9
                2 -> 7
                else -> 8
            }
            currentMinuteIndex = 0
        } else {
            val instance = Calendar.getInstance().apply { timeInMillis = notifyTime }
            this.currentHourIndex = instance[Calendar.HOUR_OF_DAY]
            this.currentMinuteIndex = instance[Calendar.MINUTE]
        }
        initVoices()
        viewBinding.swNotification.isChecked = FestivalListStore.isNotifyEnabled(currentType)
        // The service is started and the flag saved even when permission is still missing; the
        // permission request or settings dialog runs alongside.
        viewBinding.swNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val context = requireActivity()
                // 未打开通知时获取权限
                if (!FestivalListStore.isNotificationEnabled(context)) {
                    //13 以上版本需要获取通知权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The result comes back through onRequestPermissionsResult to onGranted or
                        // onDenied.
                        permissionUtils.requestPermissions(
                            this,
                            REQUEST_CODE_NOTIFY_PERMISSION,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    } else {
                        // Below Android 13 there is no runtime permission, so the dialog leads to
                        // the system notification settings instead.
                        showPermissionDialog()
                    }
                }
                RemindService.startRemindService(activity)
                when (currentType) {
                    0 -> EventTracker.trackEvent(activity, "Overall_notification_today_open")
                    1 -> EventTracker.trackEvent(activity, "Overall_notification_holiday_open")
                    2 -> EventTracker.trackEvent(activity, "Overall_notification_qifu_open")
                }
            }
            // Runs for both on and off, so the preview stops and the switch state is saved on
            // every toggle.
            mediaPlayerUtil.stop()
            FestivalListStore.setNotify(currentType, isChecked)
        }
        viewBinding.swFloat.isChecked = FestivalListStore.isAlarmEnabled(currentType)
        // The floating flag is saved on every toggle, while the event is tracked only when turning
        // it on.
        viewBinding.swFloat.setOnCheckedChangeListener { _, isChecked ->
            FestivalListStore.setAlarm(currentType, isChecked)
            if (isChecked) {
                when (currentType) {
                    0 -> EventTracker.trackEvent(activity, "Overall_float_today_open")
                    1 -> EventTracker.trackEvent(activity, "Overall_float_holiday_open")
                    2 -> EventTracker.trackEvent(activity, "Overall_float_qifu_open")
                }
            }
        }
        val mHourAdapter = TwoDigitWheelAdapter(requireActivity())
        viewBinding.wheelHour.visibleItems = 3
        viewBinding.wheelHour.isCyclic = true
        viewBinding.wheelHour.viewAdapter = mHourAdapter
        mHourAdapter.setMaxValue(23)
        val mMinuteAdapter = TwoDigitWheelAdapter(requireActivity())
        viewBinding.wheelMinute.visibleItems = 3
        viewBinding.wheelMinute.isCyclic = true
        viewBinding.wheelMinute.viewAdapter = mMinuteAdapter
        mMinuteAdapter.setMaxValue(59)
        // Posted to run after initViews returns, so the change listeners registered below are
        // already attached when the start positions are applied.
        viewBinding.wheelHour.post {
            viewBinding.wheelHour.currentItem = currentHourIndex
            viewBinding.wheelMinute.currentItem = currentMinuteIndex
        }
        // Each wheel step stores the new time at once; with minute 30, moving the hour from 8 to 9
        // stores 09:30.
        viewBinding.wheelHour.addChangingListener { wheel, oldValue, newValue ->
            currentHourIndex = newValue
            setNotifyTime()
        }
        viewBinding.wheelMinute.addChangingListener { wheel, oldValue, newValue ->
            currentMinuteIndex = newValue
            setNotifyTime()
        }
        // A stored repeat value of 1 shows the custom label; any other value shows the every
        // label.
        if (FestivalListStore.getRemindRepeat(currentType) == 1) {
            viewBinding.tvRepeatMode.text = getString(R.string.app_remind_mode_custom)
        } else {
            viewBinding.tvRepeatMode.text = getString(R.string.app_remind_mode_every)
        }
        viewBinding.tvRepeatMode.onClick {
            showRepeatModeDialog()
        }
        // festival
        viewBinding.rvFestival.adapter = festivalAdapter
        viewBinding.rvFestival.addItemDecoration(LinearDecoration().setSizeDp(0.5f))
        initFestivals()

        // Entering sort mode only restyles the button; saveSort writes order and selection when
        // the user taps again to leave it.
        viewBinding.tvSort.onClick {
            isSorting = !isSorting
            if (isSorting) {
                viewBinding.tvSort.text = getString(R.string.app_complete)
                viewBinding.tvSort.setBackgroundResource(R.drawable.main_btn_green_r4)
            } else {
                viewBinding.tvSort.text = getString(R.string.app_click_sort)
                viewBinding.tvSort.setBackgroundResource(R.drawable.alc_btn_red_r5)
                saveSort()
            }
            festivalAdapter.isSortMode = isSorting
        }

        viewBinding.tvPreview.paintFlags =
            viewBinding.tvPreview.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewBinding.tvPreview.onClick {
            val context = activity
            when (currentType) {
                0 -> AppServices.getInstance().mainService.openHuangLiRemind(context)
                // Type 1 previews with almanac data built for a fixed calendar day rather than
                // today.
                1 -> {
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, 2024)
                    calendar.set(Calendar.MONTH, 1)
                    calendar.set(Calendar.DAY_OF_MONTH, 10)
                    val almanacData = AlmanacDataManager.getAlmanacData(context, calendar)
                    AppServices.getInstance().mainService.openFestivalRemind(context, 2, almanacData)
                }

                2 -> VipHelper.openQiFuTai(context!!)
            }
        }
    }

    /**
     * Builds the rows in the saved sort order: types 1 to 4 get their own labels and any other
     * type number gets the international label. The selection is loaded separately, so a type can
     * be listed without being selected.
     */
    private fun initFestivals() {
        val festivals = mutableListOf<RemindFestival>()
        val typeList = FestivalListStore.getFestivalSortOrder()
        for (type in typeList) {
            val remindFestival = when (type) {
                1 -> RemindFestival(type, getString(R.string.app_festival_domestic))
                2 -> RemindFestival(type, getString(R.string.app_festival_tradition))
                3 -> RemindFestival(type, getString(R.string.app_festival_fo))
                4 -> RemindFestival(type, getString(R.string.app_festival_dao))
                else -> RemindFestival(type, getString(R.string.app_festival_international))
            }
            festivals.add(remindFestival)
        }
        festivalAdapter.resetNotify(festivals)
        festivalAdapter.currentSelectList = FestivalListStore.getFestivalNotifyTypes().toMutableList()
    }

    /**
     * Puts three fixed entries first with ids 0, -1 and -2, named from the first three items of
     * R.array.notify_voices, so that array needs at least three items; the voices from
     * NotifyVoiceManager follow. Entry 0 carries both a remote URL and a bundled asset path.
     */
    private fun initVoices() {
        val voices = mutableListOf<NotifyVoice>()
        val voiceNames = resources.getStringArray(R.array.notify_voices)
        voices.add(
            NotifyVoice(
                0,
                voiceNames[0],
                "https://img-fe.example/audio/43ca0fcaa23c953abce38f92b4ee4922.mp3",
                "assets://default.aac",
            )
        )
        voices.add(NotifyVoice(-1, voiceNames[1]))
        voices.add(NotifyVoice(-2, voiceNames[2]))
        voices.addAll(NotifyVoiceManager.getNotifyVoices(requireActivity()))
        currentVoice = NotifyVoiceManager.getNotifyVoice(requireActivity(), currentType)

        viewBinding.rvSound.adapter = voiceAdapter
        viewBinding.rvSound.addItemDecoration(LinearDecoration().setSizeDp(0.5f))
        voiceAdapter.resetNotify(voices)
        // The adapter marks the selection by id; with no saved voice it falls back to id 0, the
        // bundled default.
        voiceAdapter.currentVoice = if (currentVoice == null) 0 else currentVoice!!.id
    }

    /**
     * Saves the chosen sound for currentType and picks a branch by id: 0 plays its preset file
     * path, -2 is only saved, -1 is saved and then DelayedActions.execute is called with 300, and
     * any other id uses its local sound file if present or downloads it first.
     */
    private fun downloadFile(voice: NotifyVoice) {
        mediaPlayerUtil.stop()

        if (voice.id == 0) {
            NotifyVoiceManager.saveNotifyVoice(currentType, voice)
            mediaPlayerUtil.play(activity, voice.file)
        } else if (voice.id == -2) {
            NotifyVoiceManager.saveNotifyVoice(currentType, voice)
        } else if (voice.id == -1) {
            NotifyVoiceManager.saveNotifyVoice(currentType, voice)
            DelayedActions.execute(requireActivity(), 300)
        } else {
            val file = NotifyVoiceManager.getSoundFile(requireActivity(), voice.id)
            if (file.exists()) {
                // The cached path is stored on the voice before saving, so the saved choice points
                // at the local file.
                voice.file = file.absolutePath
                NotifyVoiceManager.saveNotifyVoice(currentType, voice)
                mediaPlayerUtil.play(activity, file.absolutePath)
            } else {
                // Downloads to the path from getSoundFile; DownloadCallback saves and plays it
                // when done.
                val request = HttpRequest.Builder(voice.url).build()
                DownloadManager.getInstance(activity)
                    .downloadFile(request, file.absoluteFile, DownloadCallback(voice, file, this, activity))
            }
        }
    }

    /**
     * Finishes a download for downloadFile. On success the local path is stored on the voice,
     * saved under the fragment's current type and played; on error the sound is played straight
     * from its URL and nothing is saved, so the earlier saved choice stays.
     */
    class DownloadCallback(private val voice: NotifyVoice,
        private val file: File,
        private val fragment: RemindFragment,
        activity: FragmentActivity?) :
        BaseHttpCallback(activity) {
        override fun onSuccess(data: String?) {
            voice.file = file.absolutePath
            NotifyVoiceManager.saveNotifyVoice(fragment.currentType, voice)
            fragment.mediaPlayerUtil.play(fragment.activity, file.absolutePath)
        }

        override fun onError(error: WeatherError) {
            fragment.mediaPlayerUtil.play(fragment.activity, voice.url)
        }
    }

    /**
     * 保存排序
     */
    private fun saveSort() {
        // Walks the adapter rows in their current order, so both saved lists follow it; a type
        // counts as selected only if it is in the adapter's selection. Rows 3, 1, 5 with 1 and 5
        // selected save order [3, 1, 5] and selection [1, 5].
        val selectList = mutableListOf<Int>()
        val orderList = mutableListOf<Int>()
        for (festival in festivalAdapter.adapterItems) {
            if (festivalAdapter.currentSelectList.contains(festival.type)) {
                selectList.add(festival.type)
            }
            orderList.add(festival.type)
        }
        FestivalListStore.setFestivalNotifyTypes(selectList)
        FestivalListStore.setFestivalSortOrder(orderList)
    }

    companion object {
        private const val KEY_TYPE = "TYPE"
        private const val REQUEST_CODE_NOTIFY_PERMISSION = 100
        /**
         * The type travels in the arguments under KEY_TYPE and is read back in initViews, where a
         * missing value becomes 0.
         */
        fun newInstance(type: Int): RemindFragment {
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            val fragment = RemindFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Keeps the date of the stored reminder time and replaces only hour and minute; with nothing
     * stored (0) the date comes from time 0 in the local zone. hasChange compares against the
     * value stored just before this call, so it reflects the latest step: with 08:30 stored,
     * moving the hour to 9 stores 09:30 and sets it true.
     */
    private fun setNotifyTime() {
        val originTime: Long = FestivalListStore.getRemindTime(currentType)
        // 记录开始时间
        val calOrigin: Calendar = Calendar.getInstance().apply { timeInMillis = originTime }
        val calendar: Calendar = Calendar.getInstance().apply { timeInMillis = originTime }
        calendar[Calendar.HOUR_OF_DAY] = currentHourIndex
        calendar[Calendar.MINUTE] = currentMinuteIndex
        FestivalListStore.setRemindTime(currentType, calendar.timeInMillis)
        // 是否修改了提醒时间，如果当前开始时间与结束时间不等，就是表示修改了时间，在退出页面时，重置所有推送
        hasChange = (calOrigin[Calendar.HOUR_OF_DAY] != currentHourIndex) ||
                (calOrigin[Calendar.MINUTE] != currentMinuteIndex)
    }

    /**
     * Confirming opens the system notification settings through FestivalListStore; cancelling only
     * closes the dialog.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(activity).setTitle("溫馨提示")
            .setMessage(getString(R.string.app_notification_tip))
            .setPositiveButton(getString(R.string.almanac_confirm)) { dialog, _ ->
                FestivalListStore.openNotificationSettings(activity)
                dialog.dismiss()
            }.setNegativeButton(getString(R.string.almanac_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Shows the dialog at once with showNow; the chosen mode only updates the label here, 0 giving
     * the every label and any other value the custom one.
     */
    private fun showRepeatModeDialog() {
        val dialog = RemindRepeatModeDialog.newInstance(currentType)
        dialog.onModeSelectListener = RemindRepeatModeDialog.OnModeSelectListener { repeatMode ->
            if (repeatMode == 0) {
                viewBinding.tvRepeatMode.text = getString(R.string.app_remind_mode_every)
            } else {
                viewBinding.tvRepeatMode.text = getString(R.string.app_remind_mode_custom)
            }
        }
        dialog.showNow(childFragmentManager)
    }

    override fun onGranted() {
        // Called once the notification permission is granted; re-checks the notification switch.
        viewBinding.swNotification.isChecked = true
    }

    override fun onDenied(permissions: Array<String>) {
        // On denial the system notification settings are opened so notifications can be turned on
        // there.
        FestivalListStore.openNotificationSettings(activity)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to the helper that made the request, which reports back through
        // onGranted or onDenied.
        permissionUtils?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview player; if the time was changed, the type's reminded and alarm
        // flags are cleared.
        mediaPlayerUtil.release()
        // 通知推送改变了
        if (hasChange) {
            FestivalListStore.setFestivalReminded(currentType, false)
            FestivalListStore.setHasAlarm(currentType, false)
        }
    }
}
