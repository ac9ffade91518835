/*
 * Shows today's almanac reminder screen. It fills the date, lunar, zodiac, yi/ji, auspicious-hour
 * and direction fields from almanac data computed for the current Calendar, and loads a remote
 * daily image over the default background. The float switch depends on both overlay permission and
 * a stored preference, and onResume re-checks both each time the screen returns. Voice playback is
 * decided once in initViews from the stored notify voice id. Each navigation button opens another
 * screen and then finishes this one.
 */
package com.velviria.almanac.main.ui

import androidx.core.view.isGone
import app.daily.DailyRepository
import app.urls.EventTracker
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyList
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadCornerImage
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.main.R
import com.velviria.almanac.main.databinding.MainActivityRemindBinding
import com.velviria.almanac.main.utils.FloatWindowHelper
import com.velviria.almanac.main.utils.NotifyVoiceManager
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.util.DelayedActions
import com.velviria.almanac.util.FestivalListStore
import com.velviria.almanac.util.FloatPermission
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils
import services.AppServices
import net.jalvovia.HttpCallback
import net.sydalor.WeatherError
import splash.SplashClassProvider
import numeral.ChineseNumeralFormatter
import java.util.Calendar

class HuangLiRemindActivity : BaseRemindActivity<MainActivityRemindBinding>() {

    override fun getType(): Int = 0

    override fun initViews() {
        EventTracker.onEvent(this, "Remind_today_show")
        FloatWindowHelper.getInstance().attach(this)
        viewBinding.ivClose.onClick {
            finish()
        }

        // The switch starts on only when permission and the stored flag are both true, and the
        // tooltip is shown otherwise.
        viewBinding.swFloat.isChecked = FloatPermission.hasPermission(this, false) && FestivalListStore.isFloatNotifyEnabled()
        if (!viewBinding.swFloat.isChecked) {
            showToolTip(viewBinding.llFloat)
        }
        getDailyImg()

        // The listener is attached after the initial isChecked assignment, so that assignment
        // neither stores nor logs anything. Later assignments in onResume that actually change the
        // state will fire it.
        viewBinding.swFloat.setOnCheckedChangeListener { _, checked ->
            FestivalListStore.setFloatNotify(checked)
            if (checked) {
                EventTracker.onEvent(this, "Remind_float")
                setFloatWindow(viewBinding.llFloat)
            } else {
                FloatWindowHelper.getInstance().removeIcon()
                showToolTip(viewBinding.llFloat)
            }
        }
        // Negative voice ids keep the reminder silent; any other voice is played
        when (NotifyVoiceManager.getNotifyVoice(this, 0)?.id) {
            -2 -> {
                isVoiceOpen = false
                switchVoice(false)
            }
            -1 -> {
                isVoiceOpen = false
                switchVoice(false)
                // Id -1 also schedules DelayedActions with a 300 ms delay.
                DelayedActions.execute(this, 300L)
            }
            else -> {
                // A null voice, whose id is null, also lands here and turns the voice on.
                isVoiceOpen = true
                switchVoice(true)
            }
        }
        viewBinding.btnBegin.onClick {
            SplashClassProvider.navigate(this, "key_almanac_fragment")
            finish()
        }
        viewBinding.tvWNL.onClick {
            SplashClassProvider.navigate(this, "key_calendar_fragment")
            finish()
        }
        viewBinding.tvYunShi.onClick {
            // Opens the YiJi details for the current moment in milliseconds.
            AppServices.getInstance().actionDispatcher?.openDetailsMain(this, AlmanacType.YiJi.action, Calendar.getInstance().timeInMillis)
            finish()
        }
        initDate()
    }

    override fun onResume() {
        super.onResume()
        val state = FestivalListStore.isFloatNotifyEnabled()
        // If permission was revoked while away, setting isChecked to false fires the listener,
        // which stores false and removes the icon.
        if (FloatPermission.hasPermission(this, false) && state) {
            viewBinding.swFloat.isChecked = true
            dismissToolTip()
            viewBinding.llFloat.isGone = true
        } else {
            viewBinding.swFloat.isChecked = false
            showToolTip(viewBinding.llFloat)
            viewBinding.llFloat.isGone = false
        }
    }

    /**
     * Builds the gan+zhi name of every hour marked "吉", one per line, with the trailing newline
     * cut off. For example, 吉 at indices 0 and 2 with gan 甲/丙 and zhi 子/寅 gives "甲子\n丙寅". With no
     * 吉 hours, subSequence(0, -1) throws and the catch returns "". Mismatched array lengths also
     * end in "".
     */
    private fun getJiShi(data: AlmanacData): String {
        val jishi = arrayListOf<String>()
        try {
            data.shiChenJiXiongArray.forEachIndexed { i, item ->
                if ("吉" == item) {
                    jishi.add(data.shiChenGanArray[i] + data.shiChenZhiArray[i])
                }
            }
            var strBuilder = ""
            for (item in jishi) {
                strBuilder += "${item}\n"
            }
            strBuilder = strBuilder.subSequence(0, strBuilder.length - 1).toString()
            return strBuilder
        }catch (ex:Exception){}
        return ""
    }

    private fun getDailyImg() {
        DailyRepository.getInstance()
            .loadDailyData(this, HuangLiRemindActivity::class.java.simpleName, object : HttpCallback<HuangLiDailyList>() {
                override fun onSuccess(bean: HuangLiDailyList?) {
                    super.onSuccess(bean)
                    // A null or empty list returns early, so list[list.size - 1] below is never
                    // out of range.
                    if (bean?.data.isNullOrEmpty()) return
                    bean?.data?.let { list ->
                        viewBinding.ivBg.loadImage(list[list.size - 1]?.img)
                        viewBinding.ivImg.loadCornerImage(list[list.size - 1]?.img, 12f)
                    }
                }

                override fun onError(error: WeatherError) {
                    // Failures are ignored; the default images stay
                }
            })
    }

    private fun initDate() {
        val almanacData = AlmanacDataManager.getAlmanacData(this, Calendar.getInstance())
        viewBinding.tvYear.text = "${almanacData.solarYear}"
        // solarMonth is 0-based, as its use as an index into monthEn shows. "月" is appended only
        // for months 1–9: solarMonth 2 shows the numeral for 3 plus "月", while solarMonth 10 shows
        // the numeral for 11 alone.
        viewBinding.tvMonth.text =  ChineseNumeralFormatter.toChineseNumeral(almanacData.solarMonth + 1) +
                    if (almanacData.solarMonth + 1 < 10) "月" else ""
        viewBinding.tvDay.text = "${almanacData.solarDay}"
        val monthEn = ResourceUtils.getStringArray(R.array.month_en_short)
        viewBinding.tvMonthEn.text = "${monthEn[almanacData.solarMonth]}"
        val jiString = resources.getStringArray(R.array.oms_mmc_animals)
        // luckyzodiac must hold at least three valid indices into the animals array.
        viewBinding.tvLucky.text = "${jiString[almanacData.luckyzodiac[0]]} ${jiString[almanacData.luckyzodiac[1]]} ${jiString[almanacData.luckyzodiac[2]]}"
        viewBinding.tvChongSha.text = almanacData.animalzcStr
        val mStrings: Array<String> = ResourceUtils.getStringArray(R.array.alc_week_long)
        // week is 1-based, hence the -1 to index the weekday names.
        viewBinding.tvWeekMonth.text = "${mStrings[almanacData.week - 1]}/${almanacData.lunarMonthStr}"
        // A lunar month with more than 29 days is labelled 大, otherwise 小.
        viewBinding.tvMonthSize.text = "(${
            if (LunarCalendarUtils.getMonthDays(almanacData.lunarYear , almanacData.lunarMonth ) > 29) "大"
            else "小"
        })"
        viewBinding.tvLunarDay.text = "${almanacData.lunarDayStr}"
        viewBinding.tvYi.text = "${AlmanacTextUtils.replaceHashWithSpace(almanacData.yidata.toString())}"
        viewBinding.tvJi.text = "${AlmanacTextUtils.replaceHashWithSpace(almanacData.jidata.toString())}"
        viewBinding.tvJiShi.text = getJiShi(almanacData)
        // Four lines, each a resource label followed by its direction string.
        viewBinding.tvJiWei.text = "${getString(R.string.alc_hl_home_luopan_xi)}：${almanacData.xishenfwStr}\n" +
                "${getString(R.string.alc_hl_home_luopan_cai)}：${almanacData.caishenfwStr}\n" +
                "${getString(R.string.alc_hl_home_luopan_gui)}：${almanacData.guishenfwStr}\n" +
                "${getString(R.string.alc_hl_home_luopan_sheng)}：${almanacData.shengmenfwStr}"
    }

    /**
     * playMusic and stopMusic are inherited from BaseRemindActivity. isVoiceOpen is set separately
     * before each call.
     */
    private fun switchVoice(isOpen: Boolean) {
        if (isOpen) {
            playMusic()
        } else {
            stopMusic()
        }
    }

}
