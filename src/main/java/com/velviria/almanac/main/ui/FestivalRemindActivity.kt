/*
 * Shows a festival reminder for a given date and festival kind, with a themed layout, lunar date
 * text, the festival name, sound and a floating-window switch. launch starts it in a new task with
 * the kind under TYPE and a Calendar under Data. initViews on first start and onNewIntent on reuse
 * both read these extras into festivalType and rerun initData. initData loads the almanac data,
 * wires the buttons and switch, and sets the sound from the stored voice entry. It then calls
 * switchBtnStatus and initDate, and both read festivalType. onResume resyncs the switch, the
 * tooltip and the float row with the current permission and stored setting.
 */
package com.velviria.almanac.main.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.main.R
import com.velviria.almanac.main.databinding.MainActivityFestivalRemindBinding
import com.velviria.almanac.main.utils.FloatWindowHelper
import com.velviria.almanac.main.utils.NotifyVoiceManager
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.util.DelayedActions
import com.velviria.almanac.util.FestivalListStore
import com.velviria.almanac.util.FloatPermission
import com.velviria.almanac.util.res.AlmanacTextUtils

import java.util.Calendar

import oms.mmc.util.LogUtil

import app.urls.EventTracker
import splash.SplashClassProvider
import app.push.VipHelper
import services.AppServices

class FestivalRemindActivity : BaseRemindActivity<MainActivityFestivalRemindBinding>() {

    /**
     * Festival kind from the TYPE extra, default 2. Kinds 2 to 4 pick the button texts and targets
     * in switchBtnStatus, and only kind 2 picks the red theme in initDate.
     */
    private var festivalType :  Int = 2

    /**
     * Loaded in initData for the requested date; initDate reloads it for today only if it is still
     * null.
     */
    private var almanacData: AlmanacData? = null

    private fun initData(calendar: Calendar?) {
        // A null Calendar means the current date.
        almanacData = AlmanacDataManager.getAlmanacData(this, calendar ?:Calendar.getInstance())

        FloatWindowHelper.getInstance().attach(this)

        viewBinding.ivClose.onClick {
            finish()
        }

        // The switch starts on only when overlay permission exists and the stored float setting is
        // on. Without permission it starts off even if the setting is on.
        viewBinding.swFloat.isChecked = if(FloatPermission.hasPermission(this, false)) FestivalListStore.isFloatNotifyEnabled() else false

        // The stored setting is written first on every change. Turning on logs an event and then
        // either asks for permission or shows the window; turning off removes the icon and shows
        // the hint again. CompoundButton fires this listener for programmatic changes too, so
        // later isChecked assignments that change the value also run it, as in onResume or on a
        // rerun of initData.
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
        //获取提醒声音
        val notifyVoice = NotifyVoiceManager.getNotifyVoice(this,1)
        // Ids -2 and -1 both start muted, and -1 also runs a delayed action. Any other id,
        // including a null entry, turns sound on through playMusic, which looks up the same kind
        // 1.
        when(notifyVoice?.id){
            -2-> { //-2静音
                isVoiceOpen = false
                switchVoice(false)
            }
            -1->{
                isVoiceOpen = false
                switchVoice(false)
                DelayedActions.execute(this, 300)
            }
            else->{
                isVoiceOpen = true
                switchVoice(true)
            }
        }

        // The hint is shown whenever the switch ended up off after the checks above.
        if(!viewBinding.swFloat.isChecked) {
            showToolTip(viewBinding.llFloat)
        }

        viewBinding.btnBegin.onClick {
            SplashClassProvider.navigate(this, "key_almanac_fragment")
            finish()
        }

        // Both calls read festivalType, which initViews and onNewIntent assign before calling
        // initData.
        switchBtnStatus()
        initDate()
    }

    //转换文案和跳转
    private fun switchBtnStatus(){
       // Kinds 2, 3 and 4 get the main_qifu_* texts and open either VipHelper.openQiFuTai or the
       // YiJi details for the current time. Any other kind, for example 1, gets the calendar and
       // yunshi texts and routes there. Every button finishes this screen after navigating.
       if(festivalType == 2 || festivalType == 3 || festivalType == 4){
           viewBinding.tvWNL.text = getString(R.string.main_qifu_shangxiang)
           viewBinding.tvYunShi.text = getString(R.string.main_qifu_diandeng)

           viewBinding.tvWNL.onClick{
               VipHelper.openQiFuTai(this)
               finish()
           }
           viewBinding.tvYunShi.onClick{
               val service = AppServices.getInstance().getActionDispatcher()
               // If the dispatcher is null, nothing opens but the screen still finishes.
               service?.openDetailsMain(this, AlmanacType.YiJi.action, Calendar.getInstance().timeInMillis)
               finish()
           }
       }else{
           viewBinding.tvWNL.text = getString(R.string.alc_tab_calendar)
           viewBinding.tvYunShi.text = getString(R.string.main_today_yunshi)

           viewBinding.tvWNL.onClick{
               SplashClassProvider.navigate(this, "key_calendar_fragment")
               finish()
           }

           viewBinding.tvYunShi.onClick{
               AppServices.getInstance().getYunShiProvider().openYunShi(this)
               finish()
           }
       }
    }

    private fun switchVoice(open:Boolean) {
        if (open) playMusic() else stopMusic()
    }


    /**
     * Kind 1 is the sound entry that playMusic looks up for this screen.
     */
    override fun getType(): Int {
        return 1
    }

    override fun initViews() {
        EventTracker.onEvent(this, "Remind_holiday_show")
        // A missing TYPE extra falls back to 2.
        festivalType = intent.getIntExtra("TYPE", 2)
        initData(intent.getSerializableExtra("Data") as Calendar?)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing TYPE both give 2, and a null intent also gives a null
        // Calendar, so initData uses today.
        festivalType = intent?.getIntExtra("TYPE", 2)?:2
        initData(intent?.getSerializableExtra("Data") as Calendar?)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example back from the permission or guide
        // screen, so the switch and hint follow the current permission. The float row is hidden
        // only when both permission and the stored setting allow the float window.
        val isDeleteFestivalTip = FestivalListStore.isFloatNotifyEnabled()
        if (FloatPermission.hasPermission(this,false) && isDeleteFestivalTip) {
            viewBinding.swFloat.isChecked = true
            dismissToolTip()
            viewBinding.llFloat.visibility = View.GONE
        } else {
            viewBinding.swFloat.isChecked = false
            showToolTip(viewBinding.llFloat)
            viewBinding.llFloat.visibility = View.VISIBLE
        }
    }

    private fun initDate() {
        try {
            // Falls back to today if the lookup in initData gave null.
            if(almanacData == null){
                almanacData = AlmanacDataManager.getAlmanacData(this, Calendar.getInstance())
            }
            almanacData?.let {
                viewBinding.tvYear.text = it.lunarYear.toString()
                viewBinding.tvLunarMonth.text = it.lunarMonthStr
                viewBinding.tvLunarDay.text = it.lunarDayStr.toString()
                // Hash marks in cyclicalYearStr become spaces before the 年 suffix is appended.
                viewBinding.tvLunarYear.text = AlmanacTextUtils.replaceHashWithSpace(it.cyclicalYearStr) + "年"
                // Only kind 2 gets the red theme with white date text. Every other kind, including
                // 3 and 4, gets theme 1 with black date text.
                if (festivalType == 2) {
                    viewBinding.clContent.setBackgroundResource(R.drawable.main_bg_remind_festival2)
                    viewBinding.ivImg.setImageResource(R.drawable.main_img_remind_festival2)
                    viewBinding.tvWNL.setLeftDrawableWithRes(this, R.drawable.main_icon_wnl_red)
                    viewBinding.tvYunShi.setLeftDrawableWithRes(this,R.drawable.main_icon_yunshi_red)
                    viewBinding.tvWNL.setTextColor(Color.parseColor("#CF3030"))
                    viewBinding.tvYunShi.setTextColor(Color.parseColor("#CF3030"))
                    viewBinding.btnBegin.setTextColor(Color.parseColor("#CF3030"))
                    viewBinding.btnBegin.setBackgroundResource(R.drawable.main_bg_remind_detail2)
                    viewBinding.tvWNL.setBackgroundResource(R.drawable.main_bg_remind_btn2)
                    viewBinding.tvYunShi.setBackgroundResource(R.drawable.main_bg_remind_btn2)

                    viewBinding.divider.setBackgroundColor(Color.WHITE)
                    viewBinding.tvLunarMonth.setTextColor(Color.WHITE)
                    viewBinding.tvLunarDay.setTextColor(Color.WHITE)
                    viewBinding.tvLunarYear.setTextColor(Color.WHITE)
                    viewBinding.tvAppName.setTextColor(Color.WHITE)
                }else{
                    viewBinding.clContent.setBackgroundResource(R.drawable.main_bg_remind_festival1)
                    viewBinding.ivImg.setImageResource(R.drawable.main_img_remind_festival1)
                    viewBinding.tvWNL.setLeftDrawableWithRes(this, R.drawable.main_icon_wnl_white)
                    viewBinding.tvYunShi.setLeftDrawableWithRes(this,R.drawable.main_icon_yunshi_white)
                    viewBinding.tvWNL.setTextColor(Color.WHITE)
                    viewBinding.tvYunShi.setTextColor(Color.WHITE)
                    viewBinding.btnBegin.setTextColor(Color.WHITE)
                    viewBinding.btnBegin.setBackgroundResource(R.drawable.main_bg_remind_detail1)
                    viewBinding.tvWNL.setBackgroundResource(R.drawable.main_bg_remind_btn1)
                    viewBinding.tvYunShi.setBackgroundResource(R.drawable.main_bg_remind_btn1)

                    viewBinding.divider.setBackgroundColor(Color.BLACK)
                    viewBinding.tvLunarMonth.setTextColor(Color.BLACK)
                    viewBinding.tvLunarDay.setTextColor(Color.BLACK)
                    viewBinding.tvLunarYear.setTextColor(Color.BLACK)
                    viewBinding.tvAppName.setTextColor(Color.BLACK)
                }

                // The first festival whose kind equals festivalType sets the title. If none match,
                // tvFestival keeps whatever text it already had.
                it.festivalList?.let {
                    for (feast in it) {
                        if (feast.festivalType == festivalType) {
                            viewBinding.tvFestival.text = feast.name
                            break
                        }
                    }
                }
            }
            // The roll view starts on every initData run, including reruns from onNewIntent.
            viewBinding.rollView.setDuration(1000)
            viewBinding.rollView.startDelayed(500)
        } catch (e: Exception) {
            LogUtil.d(e.message,e)
        }
    }


    companion object {

        /**
         * With a null context an intent is built but nothing starts. FLAG_ACTIVITY_NEW_TASK allows
         * starting from a context that is not an activity, and the Calendar travels as a
         * Serializable extra.
         */
        fun launch(context: Context?, type: Int, calendar: Calendar?) {
            val intent = Intent(context, FestivalRemindActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("TYPE", type)
            intent.putExtra("Data", calendar)
            context?.startActivity(intent)
        }

    }
}
