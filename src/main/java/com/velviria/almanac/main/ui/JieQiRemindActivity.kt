/*
 * Shows a full-screen reminder for the solar term that contains a given date, with the date, week
 * and lunar text, a wallpaper image, and switches for a floating reminder and a voice alert. start
 * passes a Calendar extra, which initViews reads to build almanacData before it wires the
 * controls. initData runs last because it reads almanacData both to find the term id for the view
 * model and to fill the text views. currentBitmap starts as a bundled image and is replaced when
 * the remote image loads, so saveWallPaper always has something to write unless decoding fails.
 */
package com.velviria.almanac.main.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.glide.loadRoundImage
import com.velviria.almanac.main.R
import com.velviria.almanac.main.data.JieQiBean
import com.velviria.almanac.main.databinding.MainActivityJieqiRemindBinding
import com.velviria.almanac.main.utils.FloatWindowHelper
import com.velviria.almanac.main.utils.NotifyVoiceManager
import com.velviria.almanac.main.vm.JieQiViewModel
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.util.DelayedActions
import com.velviria.almanac.util.FestivalListStore
import com.velviria.almanac.util.FloatPermission
import com.velviria.almanac.util.ImageSaveUtils
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.EventLogger
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.talvavan.login.base.ToastHelper
import oms.mmc.permissionshelper.PermissionsHelper
import app.imageload.ImageLoadCallback
import app.imageload.ImageLoader2
import app.urls.EventTracker
import app.calendar.CalendarUtils
import splash.SplashClassProvider
import permission.PermissionCallback
import java.util.Calendar

/**
 * 农历节气提醒页
 */
class JieQiRemindActivity : BaseRemindActivity<MainActivityJieqiRemindBinding>() {

    /**
     * Supplies termsDetails, which initData observes to get the term's background image URL.
     */
    private val viewModel: JieQiViewModel by viewModels()

    /**
     * Built in initViews from the Calendar extra. It stays null only if the lookup returns null,
     * in which case the text views are left unfilled and getJieQiId returns an empty id.
     */
    private var almanacData: AlmanacData? = null

    // 权限申请工具
    private var permissionUtils: PermissionsHelper? = null

    /**
     * The bitmap written by saveWallPaper. It holds the bundled default until a remote load
     * succeeds.
     */
    private var currentBitmap: Bitmap? = null

    companion object {

        /**
         * 启动节气提醒界面
         * @param context 上下文
         * @param calendar 当前操作的日期
         */
        fun start(context: Context?, calendar: Calendar?) {
            val intent = Intent(context, JieQiRemindActivity::class.java)
            // NEW_TASK lets a non-Activity context such as a service or receiver start this
            // screen; a null context makes the call a no-op.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Data", calendar)
            context?.startActivity(intent)
        }
    }

    override fun getType(): Int {
        return 1
    }

    /**
     * Maps the date to an index in R.array.alc_jieqi_id, two slots per month. A negative day
     * difference to the month's jie gives month*2-1, a negative one to its qi gives jie month*2,
     * and otherwise month*2+1. For March (MONTH 2) these are 3, 4 and 5. Any exception, including
     * a null almanacData or an index outside the array, returns an empty string.
     */
    private fun getJieQiId(almanacData: AlmanacData?): String {
        try {
            val solarCalendar = almanacData!!.solar
            val jieFront: Calendar = almanacData.jieInMonth
            val qiNext: Calendar = almanacData.qiInMonth
            var id: Int
            if (CalendarUtils.getMillisDiffDays(solarCalendar, jieFront) < 0) { //在节气前(1）
                id = solarCalendar[Calendar.MONTH] * 2 - 1
                // January before its jie gives 0*2-1 = -1, which wraps to the last slot, 23.
                if (id == -1) { //冬至,大寒（id/2为年度）——上1年
                    id = 23
                }
            } else {
                if (CalendarUtils.getMillisDiffDays(solarCalendar, qiNext) < 0) { //在节气前(2)
                    id = jieFront[Calendar.MONTH] * 2
                } else { //在节气后(3)+不会有（>2的）情况判断到节气前（2）了
                    id = solarCalendar[Calendar.MONTH] * 2 + 1
                    if (id == 24) { //小寒(id/2为年度）——下1年
                        Lunar.getSolarTermCalendar(solarCalendar[Calendar.YEAR] + 1, 0)
                    } else {
                        Lunar.getSolarTermCalendar(solarCalendar[Calendar.YEAR], id)
                    }
                }
            }

            val arrayId = ResourceUtils.getStringArray(R.array.alc_jieqi_id)

            return arrayId.get(id)
        } catch (e: Exception) {
            return ""
        }
    }

    private fun initData() {
        // Decoded first so a wallpaper exists even when the remote image never loads.
        currentBitmap = BitmapFactory.decodeResource(resources, R.drawable.main_img_jieqi_default)
        // 创建一个Observer对象
        val observer: Observer<JieQiBean> = Observer { bean ->
            viewBinding.ivImg.loadRoundImage(bean.background_img, 8f)
            // A second load of the same URL fetches a plain Bitmap for saving. On success it is
            // also set on ivImg, replacing what loadRoundImage drew, and onFail leaves the default
            // bitmap in place.
            ImageLoader2.getInstance().loadBitmap(this, bean.background_img, object : ImageLoadCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    currentBitmap = bitmap
                    viewBinding.ivImg.setImageBitmap(bitmap)
                }

                override fun onFail() {

                }
            })
        }

        viewModel.termsDetails.observe(this, observer)

        // The observer is registered before the load starts, so the first emitted value reaches
        // it.
        viewModel.loadTermsDetails(getJieQiId(almanacData))

        almanacData?.let {
            viewBinding.tvFestival.text = it.jieQiName

            val weekArray = resources.getStringArray(R.array.alc_week_long)
            // Subtracting one means week is taken as 1-based (1 to 7) when indexing the week-name
            // array.
            viewBinding.tvWeek.text = weekArray[it.week - 1]

            // solarMonth is 0-based here, so March 2024 shows as "2024.3".
            viewBinding.tvMonth.text = "${it.solarYear}.${it.solarMonth + 1}"

            viewBinding.tvDay.text = it.solarDay.toString()

            val lunarDays: Int = LunarCalendarUtils.getLunarMonthDays(it.lunarYear, it.lunarMonth)
            // A lunar month of 30 days is labelled 大 and one of 29 days 小.
            val isBigMonth: String = if (lunarDays > 29) "大" else "小"
            viewBinding.tvLunarYear.text =
                "${AlmanacTextUtils.replaceHashWithSpace(it.cyclicalYearStr)}年 ${it.lunarMonthStr}(${isBigMonth})${it.lunarDayStr}"
        }

    }

    override fun initViews() {
        permissionUtils = PermissionsHelper().bindActivity(this)

        // Falls back to today when the extra is missing or null.
        val data = (intent.getSerializableExtra("Data") as Calendar?) ?: Calendar.getInstance()
        almanacData = AlmanacDataManager.getAlmanacData(this, data)

        FloatWindowHelper.getInstance().attach(this)

        viewBinding.ivClose.setOnClick {
            finish()
        }

        // The switch is set before its listener is attached, so this first assignment does not
        // fire the listener.
        val floatOpen = FloatPermission.hasPermission(this, false) && FestivalListStore.isFloatNotifyEnabled()
        if (floatOpen) {
            viewBinding.swFloat.isChecked = true
        } else {
            viewBinding.swFloat.isChecked = false
        }

        // Persists the choice first, then shows the float window or removes its icon. Later
        // programmatic isChecked changes in onResume also reach this listener, but only when the
        // value actually differs.
        viewBinding.swFloat.setOnCheckedChangeListener { buttonView, isChecked ->
            FestivalListStore.setFloatNotify(isChecked)

            if (isChecked) {
                EventTracker.onEvent(this, "Remind_float")

                setFloatWindow(viewBinding.llFloat)
            } else {
                FloatWindowHelper.getInstance().removeIcon()
                showToolTip(viewBinding.llFloat)
            }
        }

        val listBean = NotifyVoiceManager.getNotifyVoice(this, 1)
        // An id of -1 or -2 means voice off, and -1 additionally plays the system alert tone. A null
        // bean falls into the else branch and turns voice on.
        when (listBean?.id) {
            -1 -> {
                isVoiceOpen = false
                switchVoice(false)
                DelayedActions.execute(this, 300)
            }

            -2 -> {
                isVoiceOpen = false
                switchVoice(false)
            }

            else -> {
                isVoiceOpen = true
                switchVoice(true)
            }
        }

        // The tooltip over llFloat is shown whenever the floating reminder starts switched off.
        if (!viewBinding.swFloat.isChecked) {
            showToolTip(viewBinding.llFloat)
        }

        viewBinding.btnBegin.setOnClick {
            SplashClassProvider.navigate(this, "key_almanac_fragment")

            finish()
        }

        viewBinding.tvWNL.setOnClick {
            SplashClassProvider.navigate(this, "key_calendar_fragment")

            finish()
        }

        viewBinding.tvSave.setOnClick {
            saveWallPaper()
        }

        // Must come after almanacData is assigned above.
        initData()
    }

    override fun onResume() {
        super.onResume()

        // Re-checked on every resume because the overlay permission can be granted or revoked in
        // system settings while this screen is in the background. llFloat is hidden only when both
        // the permission and the stored setting are on.
        val isOpenFloat = FestivalListStore.isFloatNotifyEnabled()

        if (FloatPermission.hasPermission(this, false) && isOpenFloat) {
            viewBinding.swFloat.isChecked = true
            dismissToolTip()
            viewBinding.llFloat.visibility = View.GONE
        } else {
            viewBinding.swFloat.isChecked = false
            showToolTip(viewBinding.llFloat)
            viewBinding.llFloat.visibility = View.VISIBLE
        }
    }

    private fun saveWallPaper() {

        if (currentBitmap == null) {
            ToastUtils.showToast(this, "壁纸不存在")
            return
        }

        // From Android Q onward the image is saved directly with no storage permission request.
        // Older versions go through the permission flow below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (currentBitmap != null) {
                val uri =
                    ImageSaveUtils.saveBitmap(this, currentBitmap!!, System.currentTimeMillis().toString())
                ToastUtils.showToast(this, if (uri != null) "已保存至手機相冊" else "保存圖片失敗")

                EventTracker.onEvent(this, "V570_wallpaperDetails_download")
            }

        } else {
            // The callback must be registered before requestPermissions, because the result is
            // delivered to whichever callback is set at that moment.
            permissionUtils?.setPermissionCallback(object : PermissionCallback {
                override fun onGranted() {
                    if (currentBitmap != null) {
                        val uri = ImageSaveUtils.saveBitmap(
                            this@JieQiRemindActivity,
                            currentBitmap!!,
                            System.currentTimeMillis().toString()
                        )
                        EventLogger.showToastText(
                            this@JieQiRemindActivity,
                            if (uri != null) "已保存至手機相冊" else "保存圖片失敗"
                        )
                        EventTracker.onEvent(this@JieQiRemindActivity, "V570_wallpaperDetails_download")
                    }
                }

                override fun onDenied(permissions: Array<String>) {
                    ToastHelper.getInstance().showToastText(this@JieQiRemindActivity, "未開啓存儲權限，無法下載")
                }
            })

            // 105 is the request code under which this activity's permission result is reported.
            permissionUtils?.requestPermissions(
                this,
                105,
                arrayOf("存儲文件權限"),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    }

    /**
     * Starts or stops the base class's reminder audio to match the voice state.
     */
    private fun switchVoice(isOpen: Boolean) {
        if (isOpen) {
            playMusic()
        } else {
            stopMusic()
        }
    }
}
