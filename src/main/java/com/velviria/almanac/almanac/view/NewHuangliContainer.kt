/*
 * Shows one day's almanac data as a card that recolors itself and opens detail screens when its
 * parts are tapped. setData stores an AlmanacData, then initMode picks red or green mode and
 * recolors the labels, then setDataToView fills the top area (date, cover picture, lunar date,
 * solar term, festival columns) and the bottom area (directions, clashing animals, yi/ji lists,
 * five elements, bazi and other rows). Click handlers read the stored data back, so setData must
 * run with non-null data before those taps. The orientation sensor is looked up in init(),
 * registered while the view is attached to a window, and unregistered on detach; each reading that
 * moves the heading by at least one degree goes to sensorChanged, which turns compassView.
 */
package com.velviria.almanac.almanac.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacItemHuangliNewGmBinding
import com.velviria.almanac.base.algorithmic.AlmanacCalendar
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.base.view.dailog.DialogMarker
import com.velviria.almanac.expansion.SpannableTextUtils
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.inflaterOf as getInflater
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.liteversion.widget.PicsurroundView
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.feast.core.Feast
import com.umeng.analytics.MobclickAgent
import almanac.HuangLiView
import app.util4.AppConfig
import almanac.festival.FestivalCalculator
import almanac.navigation.AlmanacJumper
import app.navigation.AppNavigator
import app.note.NoteNavigator
import app.push.VipHelper
import res.ContextResUtils
import app.urls.EventTracker
import app.calendar.CalendarUtils
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.sin

/**
 * One onClick serves many child views through View.OnClickListener. With a null
 * mAlmanacItemCallback, tapping tvDate does nothing and no cover picture is requested.
 */
class NewHuangliContainer(context: Context, private val mAlmanacItemCallback: HuangLiView?) : ConstraintLayout(context), View.OnClickListener {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this container,
     * which is why the later this.findViewById calls find them.
     */
    val viewBinding = AlmanacItemHuangliNewGmBinding.inflate(getInflater(), this, true)
    /**
     * Stays null until setData. Render paths and many click handlers dereference it with !!, so
     * they need setData to have run with non-null data first.
     */
    private var mHuangLiData: AlmanacData? = null
    /**
     * Holds MODE_GREEN (0) or MODE_RED (1) and starts as green. initMode writes it; isGreen and
     * getAnimalDrawableResource read it.
     */
    private var mCurrentMode: Int = 0
    private lateinit var mChongView: PicsurroundView
    private lateinit var mZhengIv: ImageView
    private lateinit var mChongIv: ImageView
    private lateinit var mJxtianganTv: TextView
    private lateinit var mJxdizhiTv: TextView
    private lateinit var mJxjixiongTv: TextView

    private lateinit var mLuopanXiLeft: TextView
    private lateinit var mLuopanCaiLeft: TextView
    private lateinit var mLuopanGuiLeft: TextView
    private lateinit var mLuopanShengLeft: TextView

    private lateinit var mLuopanXiRight: TextView
    private lateinit var mLuopanCaiRight: TextView
    private lateinit var mLuopanGuiRight: TextView
    private var mGuideDismissListener: DialogMarker? = null
    private lateinit var mLuopanShengRight: TextView

    private var mSensorManager: SensorManager? = null
    private var mSensor: Sensor? = null
    private var mSensorEventListener: SensorEventListener? = null
    /**
     * Last heading passed to compassView, starting at 0. sensorChanged compares new readings
     * against it.
     */
    private var mTemp = 0f
    /**
     * Both registerSensor and unregisterSensor check this flag, and init() sets it only after the
     * sensor lookup.
     */
    private var mIsSupportSensor = false

    /**
     * Turns the two tilt angles from degrees into sines, with pitch first in the result. Example:
     * pitch 30 and roll 90 give [0.5, 1.0]. sensorChanged passes values[1] as roll and values[2]
     * as pitch, so the array holds sin(values[2]) and then sin(values[1]).
     */
    private fun caculatePos(roll: Float, pitch: Float): DoubleArray {
        return doubleArrayOf(sin(Math.toRadians(pitch.toDouble())), sin(Math.toRadians(roll.toDouble())))
    }

    /**
     * Repaints the date, row and compass labels in the current mode's color. It also gives the
     * four left direction labels a green or red outline background. The right-hand direction
     * labels keep their colors. getCurrentColor reads the mode on each call, so mCurrentMode must
     * already be set, as initMode does.
     */
    private fun changeColor() {
        val guideDrawable = ContextResUtils.getDrawable(context, if (isGreen()) R.drawable.alc_shape_green_guide else R.drawable.alc_shape_red_guide)
        guideDrawable.setBounds(0, 0, guideDrawable.intrinsicWidth, guideDrawable.intrinsicHeight)
        //日期
        viewBinding.tvDay.setTextColor(getCurrentColor())
        viewBinding.tvDaySmall.setTextColor(getCurrentColor())
        viewBinding.tvLunarDate.setTextColor(getCurrentColor())
        viewBinding.tvWeek.setTextColor(getCurrentColor())
        //五行
        viewBinding.tvWuXing.setTextColor(getCurrentColor())
        //彭祖百忌
        viewBinding.tvPengZu.setTextColor(getCurrentColor())
        //幸运生肖
        viewBinding.tvLuckAnimal.setTextColor(getCurrentColor())
        //今日八字
        viewBinding.tvBaZi.setTextColor(getCurrentColor())
        //今日胎神
        viewBinding.tvTaiShen.setTextColor(getCurrentColor())
        //黄道黑道
        viewBinding.tvHuangHeiDao.setTopTextColor(getCurrentColor())
        //物候
        viewBinding.tvWuHo.setTextColor(getCurrentColor())
        //吉星
        viewBinding.tvLuckStar.setTextColor(getCurrentColor())
        //日禄
        viewBinding.tvRiLu.setTextColor(getCurrentColor())
        //建除
        viewBinding.tvTwelveGod.setTextColor(getCurrentColor())
        mChongView.setTopTextColor(getCurrentColor())


        // Green outline for green mode, red outline otherwise. Both are loaded, and the choice is
        // made per label below.
        val drawable = ContextResUtils.getDrawable(context, R.drawable.alc_shape_green_round_line)
        val carDrawable = ContextResUtils.getDrawable(context, R.drawable.alc_shape_red_round_line)

        mLuopanXiLeft.setBackgroundDrawable(if (isGreen()) drawable else carDrawable)
        mLuopanXiLeft.setTextColor(getCurrentColor())
        mLuopanCaiLeft.setBackgroundDrawable(if (isGreen()) drawable else carDrawable)
        mLuopanCaiLeft.setTextColor(getCurrentColor())
        mLuopanGuiLeft.setBackgroundDrawable(if (isGreen()) drawable else carDrawable)
        mLuopanGuiLeft.setTextColor(getCurrentColor())
        mLuopanShengLeft.setBackgroundDrawable(if (isGreen()) drawable else carDrawable)
        mLuopanShengLeft.setTextColor(getCurrentColor())
    }

    /**
     * Collects festival ids for the festival detail screen. Entries of type 0 or 1 come first and
     * all others follow, and each group keeps its list order. Example: types [2, 0, 1] with ids
     * [a, b, c] give [b, c, a]. It returns without navigating when there is no data or the
     * festival list is null or empty.
     */
    private fun fesMore() {
        val data = mHuangLiData ?: return
        val festivalList = data.festivalList
        if (festivalList == null || festivalList.size == 0) {
            return
        }
        val ids = ArrayList<String>()
        for (feast in festivalList) {
            val type = feast.festivalType
            if (type == 0 || type == 1) {
                ids.add(feast.id.toString())
            }
        }
        for (feast in festivalList) {
            val type = feast.festivalType
            if (type != 0 && type != 1) {
                ids.add(feast.id.toString())
            }
        }
        if (ids.size == 0) {
            return
        }
        val calendar = Calendar.getInstance()
        // clear() zeroes the time fields, so only the date identifies the day. solarMonth is
        // 0-based, as Calendar months are.
        calendar.clear()
        calendar[Calendar.YEAR] = data.solarYear
        calendar[Calendar.MONTH] = data.solarMonth
        calendar[Calendar.DAY_OF_MONTH] = data.solarDay
        // The ids go in the order built above, together with the day they belong to.
        AlmanacJumper.openFest(context, calendar, ids.toTypedArray())
        MobclickAgent.onEvent(context, "huangli_jiexi", "节日详情")
    }

    /**
     * Opens the web page for the day's solar term. A negative jieqi means the day is not a term
     * day, and then nothing happens. The term index picks the URL from alc_jieqi_urls, and the
     * term name is used as the page title.
     */
    private fun fesTip() {
        val data = mHuangLiData!!
        val jieQi = data.jieqi
        if (jieQi < 0) {
            return
        }
        val urls = ResourceUtils.getStringArray4(R.array.alc_jieqi_urls)
        AppNavigator.openWebUrlWithTitle(urls[jieQi], data.jieQiStr)
    }

    /**
     * Resolves the first-level green or red color from resources, following mCurrentMode.
     */
    private fun getCurrentColor(): Int {
        return if (isGreen()) {
            ContextResUtils.getColor(context, R.color.alc_hl_color_green_first)
        } else {
            ContextResUtils.getColor(context, R.color.alc_hl_color_red_first)
        }
    }

    /**
     * Lays out yi/ji items in at most two rows. Items of up to two characters are packed three to
     * a row with a trailing space. Longer items get a row of their own. Anything past the second
     * row is dropped. Example: seven two-character items a1..g1 give "a1 b1 c1 \nd1 e1 f1 ", so g1
     * is dropped.
     */
    private fun getYiji(ss: Array<String>): String {
        val sb = StringBuilder()
        // Number of rows started so far. The method stops adding text once this would pass 2.
        var heng = 0
        // Number of short items on the current row, reset when a new row starts.
        var shu = 0
        // True right after a long item, so the next short item counts as starting a new row, and
        // no extra newline goes before a following long item.
        var longTag = false
        //分割之后的数组长度
        val len = ss.size
        for (i in 0 until len) {
            // Trace ["abc","d1","e1"]: "abc" starts row 1 and is followed by a newline. "d1" then
            // raises the row count to 2, and "e1" joins it, giving "abc\nd1 e1 ".
            if (ss[i].length <= 2) {
                if (longTag) {
                    heng++
                }
                if (shu < 3 && heng <= 2) {
                    sb.append(ss[i])
                    sb.append(" ")
                    if (shu == 0 && !longTag) {
                        heng++
                    }
                } else if (shu >= 3 && heng + 1 <= 2) {
                    heng++
                    shu = 0
                    sb.append("\n").append(ss[i]).append(" ")
                }
                shu++
                longTag = false
            } else if (ss[i].length > 2) {
                heng++
                if (heng > 2) {
                    break
                }
                if (heng != 1 && !longTag) {
                    sb.append("\n")
                }
                sb.append(ss[i])
                if (heng + 1 <= 2 && i + 1 < len) {
                    sb.append("\n")
                }
                longTag = true
                shu = 0
            }
        }
        return sb.toString()
    }

    /**
     * The first three branches log with an explicit label right away. The other branches only set
     * onEvent, which is appended to "V543_huangli_view_" and logged once at the end. Example:
     * tapping tvWuXing logs "V543_huangli_view_今日五行" after opening the five-elements screen.
     */
    override fun onClick(v: View) {
        var onEvent: String? = null
        if (v.id == R.id.vLlSubscribe) {
            VipHelper.openFestival(context)
            EventTracker.trackEvent(context, "V543_huangli_view_jieri", "节日订阅")
        } else if (v.id == R.id.vLlZeji) {
            AlmanacJumper.openZeriMain(context)
            EventTracker.trackEvent(context, "V543_huangli_view_zeji", "择吉")
        } else if (v.id == R.id.vLlRenbeRa) {
            NoteNavigator.openNoteMain(context, 2)
            EventTracker.trackEvent(context, "V543_huangli_view_bianqian", "日程便签")
        } else if (v.id == R.id.tvSolarTerms) {
            fesTip()
        } else if (v.id == R.id.tvFestival) {
            fesMore()
        } else if (v.id == R.id.tvHuangHeiDao) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.HuangDao)
            onEvent = "黄道黑道"
        } else if (v.id == R.id.compassView) {

        } else if (v.id == R.id.blockLuoPan) {
            onEvent = "吉神方位"
        } else if (v.id == R.id.alc_normal_huangli_chong_view) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.ChongSha)
            onEvent = "生肖正冲"
        } else if (v.id == R.id.tvYi) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.YiJi)
            onEvent = "宜"
        } else if (v.id == R.id.tvJi) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.YiJi)
            onEvent = "忌"
        } else if (v.id == R.id.tvWuXing) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.WuXing)
            onEvent = "今日五行"
        } else if (v.id == R.id.tvShiChen) {
            VipHelper.openAlmanacDate(context, mHuangLiData!!.solar)
            onEvent = "时辰吉凶"
        } else if (v.id == R.id.tvPengZu) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.PengZuBaiJi)
            onEvent = "彭祖百忌"
        } else if (v.id == R.id.tvLuckAnimal) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.XingYunShengXiao)
            onEvent = "幸运生肖"
        } else if (v.id == R.id.tvBaZi) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.SiZhu)
            onEvent = "今日八字"
        } else if (v.id == R.id.tvTaiShen) {
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.TaiShen)
            onEvent = "今日胎神"
        }
        if (onEvent != null) {
            EventTracker.trackEvent(context, "V543_huangli_view_$onEvent")
        }
    }

    /**
     * Picks the color mode and recolors the card. A holiday that is not a make-up working day is
     * red. Otherwise the day is red if it is a public holiday or AlmanacCalendar marks its caiTuId
     * as special, and green in every other case.
     */
    private fun initMode() {
        val data = mHuangLiData!!

        if (data.isHoliday && !data.isTiaoXiu) {
            mCurrentMode = MODE_RED
            changeColor()
            return
        }
        val publicH = data.isPublicHoliday
        mCurrentMode = if (publicH || AlmanacCalendar.isSpecialDay(data.caiTuId)) MODE_RED else MODE_GREEN
        changeColor()
    }

    private fun isGreen(): Boolean {
        return mCurrentMode == MODE_GREEN
    }

    /**
     * Registers with SENSOR_DELAY_GAME only when the device has the sensor and the manager,
     * listener and sensor were all set by init().
     */
    private fun registerSensor() {
        if (mIsSupportSensor) {
            val sensorManager = this.mSensorManager
            val sensorEventListener = this.mSensorEventListener
            val sensor = this.mSensor
            if (sensorManager != null && sensorEventListener != null && sensor != null) {
                sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    /**
     * The property declarations above this block run first, so the null and false defaults of the
     * sensor fields are in place before init() assigns them. If those declarations moved below
     * this block, their initializers would overwrite what init() set.
     */
    init {
        init()
    }

    /**
     * Looks up a drawable by built name, red or green by current mode, with the animal index
     * appended. Example: red mode and animalType 3 look up "almanac_animal_red_3". A lookup
     * exception falls back to the green animal 0 drawable. Because the name depends on
     * mCurrentMode, initMode must run before this.
     */
    fun getAnimalDrawableResource(animalType: Int): Int {
        return try {
            resources.getIdentifier((if (mCurrentMode == MODE_RED) "almanac_animal_red_" else "almanac_animal_green_") + animalType, "drawable", context.packageName)
        } catch (e: Exception) {
            R.drawable.almanac_animal_green_0
        }
    }

    /**
     * Wires click handlers, finds views not reached through the binding, and sets up the
     * orientation sensor. It returns early on devices without one.
     */
    fun init() {
        setOnClick {

        }
        viewBinding.vLlSubscribe.setOnClickListener(this)
        viewBinding.vLlZeji.setOnClickListener(this)
        viewBinding.vLlRenbeRa.setOnClickListener(this)

        viewBinding.tvFestival.setOnClickListener(this)
        viewBinding.tvSolarTerms.setOnClickListener(this)
        viewBinding.tvDay.setOnClickListener(this)
        viewBinding.tvHuangHeiDao.setOnClickListener(this)
        viewBinding.blockLuoPan.setOnClickListener(this)
        viewBinding.compassView.setOnClickListener(this)
        viewBinding.tvYi.setOnClickListener(this)
        viewBinding.tvJi.setOnClickListener(this)
        viewBinding.tvWuXing.setOnClickListener(this)
        viewBinding.tvShiChen.setOnClickListener(this)
        viewBinding.tvBaZi.setOnClickListener(this)
        viewBinding.tvPengZu.setOnClickListener(this)
        viewBinding.tvLuckAnimal.setOnClickListener(this)
        viewBinding.tvTaiShen.setOnClickListener(this)

        // Tapping the month header asks the host callback to refresh, if a callback was given.
        viewBinding.tvDate.setOnClick {
            mAlmanacItemCallback?.refresh()
        }

        //物候
        viewBinding.tvWuHo.setOnClick {
            EventTracker.trackEvent(context, "V543_huangli_view_wuhou", "物候")
            val data = mHuangLiData!!
            VipHelper.openAlmanacType(context, data.solar, AlmanacType.WuHou)
        }

        viewBinding.tvLuckStar.setOnClick {
            EventTracker.trackEvent(context, "V543_huangli_view_jixing", "每日吉星")
            val data = mHuangLiData!!
            VipHelper.openAlmanacType(context, data.solar, AlmanacType.JiShen)
        }

        viewBinding.tvRiLu.setOnClick {
            EventTracker.trackEvent(context, "V543_huangli_view_rilv", "日禄")
            val data = mHuangLiData!!
            VipHelper.openAlmanacType(context, data.solar, AlmanacType.RiLu)
        }

        viewBinding.tvTwelveGod.setOnClickListener {
            EventTracker.trackEvent(context, "V543_huangli_view_jianchu", "建除十二神")
            VipHelper.openAlmanacType(context, mHuangLiData!!.solar, AlmanacType.ShiErShen)
        }

        //传感器
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null when the device has no orientation sensor, which the check
        // below handles.
        mSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION)

        //生肖相冲
        this.findViewById<View>(R.id.alc_normal_huangli_chong_view).setOnClickListener(this)
        mChongView = this.findViewById(R.id.alc_normal_huangli_zhengchong_view)
        mZhengIv = this.findViewById(R.id.alc_normal_huangli_chong_zheng_view)
        mChongIv = this.findViewById(R.id.alc_normal_huangli_chong_chong_view)

        mJxtianganTv = this.findViewById(R.id.alc_normal_huangli_shichen_gan_text)
        mJxdizhiTv = this.findViewById(R.id.alc_normal_huangli_shichen_zhi_text)
        mJxjixiongTv = this.findViewById(R.id.alc_normal_huangli_shichen_jixiong_text)

        mLuopanXiLeft = this.findViewById(R.id.alc_normal_huangli_jishen_xi_left)
        mLuopanCaiLeft = this.findViewById(R.id.alc_normal_huangli_jishen_cai_left)
        mLuopanGuiLeft = this.findViewById(R.id.alc_normal_huangli_jishen_gui_left)
        mLuopanShengLeft = this.findViewById(R.id.alc_normal_huangli_jishen_sheng_left)
        mLuopanXiRight = this.findViewById(R.id.alc_normal_huangli_jishen_xi_tv)
        mLuopanCaiRight = this.findViewById(R.id.alc_normal_huangli_jishen_cai_tv)
        mLuopanGuiRight = this.findViewById(R.id.alc_normal_huangli_jishen_gui_tv)
        mLuopanShengRight = this.findViewById(R.id.alc_normal_huangli_jishen_sheng_tv)

        // Without an orientation sensor, no listener is created, and both registerSensor() and
        // unregisterSensor() do nothing.
        if (mSensor == null) {
            mIsSupportSensor = false
            return
        }

        mIsSupportSensor = true
        // Forwards each reading to sensorChanged. Accuracy changes are ignored.
        mSensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                this@NewHuangliContainer.sensorChanged(event)
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }

        // Registers as soon as the view is built. onAttachedToWindow calls registerSensor again
        // through registerListener.
        registerSensor()
    }

    /**
     * Sensor updates are tied to the window lifetime: attach registers the listener and detach
     * removes it, so the compass only listens while the view is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerListener(true)
    }

    override fun onDetachedFromWindow() {
        registerListener(false)
        super.onDetachedFromWindow()
    }

    /**
     * values[0] is the heading in degrees. The compass is redrawn only when the heading differs
     * from the last drawn one by at least one degree. Example: with mTemp 10, a reading of 10.6 is
     * skipped and 11.2 is drawn and stored. A change in tilt alone does not redraw.
     */
    private fun sensorChanged(event: SensorEvent) {
        if (abs(mTemp - event.values[0]) >= 1) {
            mTemp = event.values[0]
            viewBinding.compassView.updateDirection(mTemp, caculatePos(event.values[1], event.values[2]))
        }
    }

    /**
     * Switches registration on or off. Any exception from the sensor calls is caught here and goes
     * no further.
     */
    fun registerListener(isRegister: Boolean) {
        try {
            if (isRegister) {
                registerSensor()
            } else {
                unregisterSensor()
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * The order matters: initMode sets the mode and colors, and setDataToView then uses that mode
     * to pick the animal and yi/ji drawables. A null argument is stored, but initMode then fails
     * on its !!.
     */
    fun setData(data: AlmanacData?) {
        mHuangLiData = data
        initMode()
        setDataToView()
        setGuideView()
    }

    /**
     * Fills the lower half of the card from the stored data. Several rows index resource arrays
     * with data fields, so those indexes must be in range for their arrays.
     */
    private fun setBottomData() {
        val data = mHuangLiData!!
        mLuopanXiRight.text = data.xishenfwStr
        mLuopanCaiRight.text = data.caishenfwStr
        mLuopanGuiRight.text = data.guishenfwStr
        mLuopanShengRight.text = data.shengmenfwStr
        viewBinding.tvHuangHeiDao.setTopText(data.huangdaoStr)
        viewBinding.tvHuangHeiDao.setBottomText(data.xingshenStr)
        mChongView.setTopText(data.animalzcStr)
        mChongView.setBottomText(data.animalcsnsStr)
        val zhengDrawable = getAnimalDrawableResource(data.animal)
        mZhengIv.setImageResource(zhengDrawable)
        val chongDrawable = getAnimalDrawableResource(data.animalzc)
        val chongbm = BitmapFactory.decodeResource(context.resources, chongDrawable)
        val matrix = Matrix()
        // This matrix mirrors the image horizontally. With it, createBitmap returns a new bitmap,
        // and the decoded source is then recycled.
        matrix.setValues(floatArrayOf(-1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f))
        val ch = Bitmap.createBitmap(chongbm, 0, 0, chongbm.width, chongbm.height, matrix, true)
        chongbm.recycle()
        mChongIv.setImageBitmap(ch)

        // Items in yidata are separated by '#'. With languageSetting 4 they are joined by ", " on
        // one line; otherwise getYiji lays them out. Example: "祭祀#出行" becomes "祭祀, 出行" or "祭祀 出行
        // ". An empty string leaves the text empty.
        var yi = (data.yidata ?: "").toString()
        viewBinding.tvYi.text = if (yi.isEmpty()) "" else if (4 == AppConfig.languageSetting) yi.replace("#".toRegex(), ", ") else getYiji(yi.split("#").toTypedArray())
        var ji = (data.jidata ?: "").toString()
        viewBinding.tvJi.text = if (ji.isEmpty()) "" else if (4 == AppConfig.languageSetting) ji.replace("#".toRegex(), ", ") else getYiji(ji.split("#").toTypedArray())
        viewBinding.tvYi.setCompoundDrawablesWithIntrinsicBounds(
                null, ResourceUtils.getDrawable2(if (isGreen()) R.drawable.almanac_yi_green else R.drawable.almanac_yi_red), null, null)
        viewBinding.tvJi.setCompoundDrawablesWithIntrinsicBounds(
                null, ResourceUtils.getDrawable2(if (isGreen()) R.drawable.almanac_ji_green else R.drawable.almanac_ji_red), null, null)

        val tg = context.getString(R.string.almanac_huangli_tiangan)
        val dz = context.getString(R.string.almanac_huangli_dizhi)
        val ny = context.getString(R.string.almanac_huangli_nayin)
        val xx = context.getString(R.string.alc_hl_home_xingxiu)
        val js = context.getString(R.string.alc_hl_home_shi_er_shen)
        val language = AppConfig.languageType(context)
        var ganStr = data.tianGanWuXingStr.toString()
        var zhiStr = data.diZhiWuXingStr.toString()
        // Outside language 3 the element is the second character, so "甲木" gives "木". In language 3
        // it is the text from the first space to the end, with the space kept. The zhi value below
        // is built the same way.
        val ganWx = if (3 != language) ganStr[1].toString() else ganStr.substring(ganStr.indexOf(" "), ganStr.length)
        val zhiWx = if (3 != language) zhiStr[1].toString() else zhiStr.subSequence(zhiStr.indexOf(" "), zhiStr.length).toString()
        var gzStr = data.cyclicalDayStr
        // cyclicalDayStr holds gan and zhi separated by '#'. Each half gets its element appended,
        // so "甲#子" with ganWx "木" makes ganMc "甲木".
        var ganMc = gzStr.substring(0, gzStr.indexOf("#"))
        ganMc += ganWx
        var zhiMc = gzStr.substring(gzStr.indexOf("#") + 1, gzStr.length)
        zhiMc += zhiWx
        var ganZhi = ganMc
        var nayinStr = data.nayinwuxingStr
        // Keeps the part before the first '#', then drops its first two characters. Example:
        // "海中金#x" gives "海中金" and then "金". The result is then prefixed with a full-width space.
        nayinStr = if (nayinStr.contains("#")) nayinStr.substring(0, nayinStr.indexOf("#")) else nayinStr
        nayinStr = if (nayinStr.length >= 2) nayinStr.substring(2, nayinStr.length) else nayinStr
        val wuxingArray = Array(5) { "" }
        nayinStr = "　$nayinStr"
        val content = resources.getString(R.string.alc_hl_home_wuxing)
        wuxingArray[0] = "$tg $ganZhi"
        wuxingArray[1] = "$dz $zhiMc"
        wuxingArray[2] = "$ny $nayinStr"
        wuxingArray[3] = "$xx ${data.xingXiuStr}"
        wuxingArray[4] = "$js ${data.jianChuStr}"
        // The first argument is true only for this five-row five-elements block. The other rows
        // pass false.
        viewBinding.tvWuXing.setContent(true, content, *wuxingArray)


        mJxtianganTv.text = data.shichenGanStr
        mJxdizhiTv.text = data.shichenZhiStr
        mJxjixiongTv.text = data.shichenjixiongStr

        //今日八字
        val bazi = resources.getString(R.string.alc_hl_home_today_bazi)
        val baziArray = Array(2) { "" }
        // With '#' removed, the first character of the year, month and day strings forms the stem
        // row, and the second character forms the branch row, each ending with the hour's value.
        // Example: "甲#子", "丙#寅", "戊#辰" give "甲 丙 戊 …" and "子 寅 辰 …". Each string needs at least
        // two characters once '#' is removed.
        val yearStr = data.cyclicalYearStr.replace("#", "").substring(0, 1)
        val monthStr = data.cyclicalMonthStr.replace("#", "").substring(0, 1)
        val dayStr = data.cyclicalDayStr.replace("#", "").substring(0, 1)
        baziArray[0] = "$yearStr $monthStr $dayStr ${data.shichenGan}"
        val yearStr2 = data.cyclicalYearStr.replace("#", "").substring(1, 2)
        val monthStr2 = data.cyclicalMonthStr.replace("#", "").substring(1, 2)
        val dayStr2 = data.cyclicalDayStr.replace("#", "").substring(1, 2)
        baziArray[1] = "$yearStr2 $monthStr2 $dayStr2 ${data.shichenZhi}"
        viewBinding.tvBaZi.setContent(false, bazi, *baziArray)


        //彭祖百忌
        val pengzubaiji = resources.getString(R.string.alc_hl_home_pengzhubaiji)
        val pzbjArray = arrayOf(data.pzGanLabel, data.pzZhiLabel)
        viewBinding.tvPengZu.setContent(false, pengzubaiji, *pzbjArray)


        //幸运生肖
        val luckAnimal = resources.getString(R.string.alc_hl_home_luck_animal)
        val animalsArray = Array(2) { "" }
        // luckyzodiac holds at least three indexes into the animal names. The first goes on row
        // one, and the next two share row two, separated by two spaces.
        val animalType = context.resources.getStringArray(R.array.oms_mmc_animals)
        val luckyzodiac = data.luckyzodiac
        viewBinding.tvLuckAnimal.setContent(false, luckAnimal, *animalsArray.apply {
            set(0, animalType[luckyzodiac[0]])
            set(1, "${animalType[luckyzodiac[1]]}  ${animalType[luckyzodiac[2]]}")
        })

        //今日胎神
        val taiShen = resources.getString(R.string.alc_hl_home_today_taishen)
        var taiShenStr = AlmanacTextUtils.formatHashSeparated(context, data.taishen)
        // Outside language 4, the last two characters move to a second line, so "占门碓外东南" gives
        // "占门碓外" and "东南". A string shorter than two characters throws, the exception is caught,
        // and tvTaiShen keeps its previous content.
        if (4 != AppConfig.languageSetting) {
            try {
                taiShenStr.let { content ->
                    val content1 = content.substring(0, content.length - 2)
                    val content2 = content.substring(content.length - 2)
                    viewBinding.tvTaiShen.setContent(false, taiShen, content1, content2)
                }
            } catch (e: Exception) {

            }

        } else {
            viewBinding.tvTaiShen.setContent(false, taiShen, taiShenStr)
        }


        //物候
        val wuHo = context.getString(R.string.alc_hl_home_wuho)
        // wuhou is an index into alc_data_wuhou, and the entry it picks is shown as a single row.
        val pValuesArray = resources.getStringArray(R.array.alc_data_wuhou)[data.wuhou]
        viewBinding.tvWuHo.setContent(false, wuHo, pValuesArray)


        //每日吉星
        val dayStar = context.getString(R.string.alc_hl_home_day_jixing)
        var dayStarStr = data.jishen

        // Splits the '#'-separated star names into groups of four, one row per group. Example: six
        // names give rows of four and two. Each name is prefixed with a space. A null jishen gives
        // no rows.
        val result = ArrayList<ArrayList<String>>()
        if (dayStarStr != null) {
            var plist = ArrayList<String>()
            Regex("#").split(dayStarStr).forEach {
                plist.add(it)
                if (plist.size == 4) {
                    result.add(plist)
                    plist = ArrayList()
                }
            }
            if (plist.size > 0) result.add(plist)
        }


        val jxArray = Array(result.size) { "" }
        result.forEachIndexed { index, strings ->
            var content = ""
            strings.forEach {
                content += " $it"
            }
            jxArray.set(index, content)
        }

        viewBinding.tvLuckStar.setContent(false, dayStar, *jxArray)
        //日禄
        val rilu = context.getString(R.string.alc_card_feixing_rilu)
        // luHu indexes the earthly-branch names, and the chosen name is put into the
        // alc_card_feixing_hulu format.
        val rixingContent = context.getString(R.string.alc_card_feixing_hulu,
                resources.getStringArray(R.array.oms_mmc_di_zhi)[data.luHu])
        viewBinding.tvRiLu.setContent(false, rilu, rixingContent)

        //十二神
        val shier = context.getString(R.string.alc_hl_home_twelve_god)
        val shierContent = data.jianChuStr + "日"
        viewBinding.tvTwelveGod.setContent(false, shier, shierContent)
    }

    private fun setDataToView() {
        setTopData()
        setBottomData()
    }

    private fun setGuideView() {

    }

    fun setOnGuideDismissListener(dialogFragment: DialogMarker?) {}
    /**
     * Fills the header. It shows the year-month line, the large day number, the lunar date with
     * the cyclical year, the solar-term text, the weekday and the festival columns. The three
     * shortcut rows are hidden here.
     */
    private fun setTopData() {
        val data = mHuangLiData!!
        val day = data.solarDay.toString()
        viewBinding.tvDate.text = data.solar.timeInMillis.formatDate("yyyy年MM月")
        viewBinding.tvDay.visibility = View.VISIBLE
        // tvDay was just made visible, so this hides tvDaySmall. Only a loaded cover picture swaps
        // the two.
        viewBinding.tvDaySmall.visibility = if (viewBinding.tvDay.visibility == View.GONE) View.VISIBLE else View.GONE
        viewBinding.vLlSubscribe.visibility = View.GONE
        viewBinding.vLlZeji.visibility = View.GONE
        viewBinding.vLlRenbeRa.visibility = View.GONE

        // A picture is requested only when the host callback and its view model return one for
        // this day.
        var huangLiP = mAlmanacItemCallback?.getViewModel()?.getHuangLiPicture(data)
        if (huangLiP != null) {
            Glide.with(context).load(huangLiP.image_url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    return false
                }

                // Once the picture is ready, the small day number replaces the large one.
                // Returning false lets Glide still place the image in ivCover.
                override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    viewBinding.tvDay.visibility = View.GONE
                    viewBinding.tvDaySmall.visibility = if (viewBinding.tvDay.visibility == View.GONE) View.VISIBLE else View.GONE
                    return false
                }

            }).into(viewBinding.ivCover)
        } else {
            // With no picture for this day, any earlier cover is cleared, because this view is
            // reused for other dates.
            viewBinding.ivCover.setImageDrawable(null)
        }
        // Opens the picture's jump_url when one exists, then fires tvDay's click handler as well.
        viewBinding.ivCover.setOnClick {
            huangLiP?.jump_url?.let { AppNavigator.openWebUrl(it) }
            viewBinding.tvDay.callOnClick()
        }
        viewBinding.tvDay.text = day
        viewBinding.tvDaySmall.text = day

        val month = data.lunarMonthStr + data.lunarDayStr
        val year = AlmanacTextUtils.replaceHashWithSpace(data.cyclicalYearStr)

        viewBinding.tvLunarDate.text = month
        val color = Color.parseColor("#A16D32")

        // Adds the cyclical year as a second line in #A16D32 at sp12 below the lunar month and
        // day.
        SpannableTextUtils.applyStyle(viewBinding.tvLunarDate, String.format("\n%s年", year), color, R.dimen.sp12)

        // A jieqi of -1 means the day is not a term day. The text then counts the days to the term
        // returned by FestivalCalculator.getJieQiData, for example "距<term>12天".
        if (data.jieqi == -1) {
            val jQData = FestivalCalculator.getJieQiData(data, true)
            val jieQiName = Lunar.getJieQiString(jQData.jieqi)
            val absDayDiff = CalendarUtils.getAbsDayDiff(data.solar, jQData.solar)
            viewBinding.tvSolarTerms.text = String.format("距%s%s天", jieQiName, absDayDiff)
        } else {
            viewBinding.tvSolarTerms.text = data.jieQiTimeStr
        }

        val fj = data.fujiuStr
        // The fujiu text is shortened before it is shown below the term: "月" becomes "." and "日"
        // is removed, so "7月15日" becomes "7.15". It is shown in the base red at sp14.
        if (fj != null && fj.isNotEmpty()) {
            val c = ContextCompat.getColor(context, R.color.alc_base_red)
            SpannableTextUtils.applyStyle(viewBinding.tvSolarTerms, String.format("\n%s", fj.replace("月", ".").replace("日", "")), c, R.dimen.sp14)
        }

        viewBinding.tvWeek.text = "${data.weekCNStr}\n"
        SpannableTextUtils.applyStyle(viewBinding.tvWeek, data.weekENStr?.uppercase().toString().trimIndent(), color, R.dimen.sp12)
        viewBinding.tvFestival.text = ""
        // The qilin, fenghuang and tanbing flags become festival entries ahead of the day's real
        // festivals, so they appear as the first columns.
        val festivalList = ArrayList<Feast>()
        if (data.isQilin) {
            festivalList.add(Feast(0, 0, 0, 0, ResourceUtils.getStringById(R.string.alc_data_ql)))
        }
        if (data.isFenghuang) {
            festivalList.add(Feast(0, 0, 0, 0, ResourceUtils.getStringById(R.string.alc_data_fh)))
        }
        if (data.isTanbing) {
            festivalList.add(Feast(0, 0, 0, 0, ResourceUtils.getStringById(R.string.alc_data_tanbing)))
        }
        val curFestivalList = data.festivalList
        if (curFestivalList != null) {
            festivalList.addAll(curFestivalList)
        }
        // The longest name sets the column height, capped at 6. Example: names of 3 and 4
        // characters give 4, and with 8 characters they give 6.
        var maxLength = 0
        for (feast in festivalList) {
            maxLength = Math.min((Math.max(maxLength, feast.name.length)), 6)
        }
        // Writes the names vertically: row i holds the i-th character of every name side by side,
        // and shorter names are padded with full-width spaces. The rows run from 0 to maxLength
        // inclusive. A name longer than maxLength + 1 is cut: with a cap of 6, a 9-character name
        // shows characters 0-4, then '：', then its last character. A 7-character name fits whole.
        for (i in 0..maxLength) {
            var sb = ""
            for (feast in festivalList) {
                val c: Char = if (i < feast.name.length) {
                    if (feast.name.length - 1 > maxLength && i == maxLength - 1) {
                        '：'
                    } else if (feast.name.length - 1 > maxLength && i == maxLength) {
                        feast.name[feast.name.length - 1]
                    } else {
                        feast.name[i]
                    }
                } else {
                    '　'
                }
                sb += c
            }
            viewBinding.tvFestival.append("$sb\n")
        }
    }

    /**
     * Removes the listener only when the sensor is supported and the listener exists. Exceptions
     * are caught here.
     */
    private fun unregisterSensor() {
        try {
            if (mIsSupportSensor) {
                val sensorManager = this.mSensorManager
                val sensorEventListener = this.mSensorEventListener
                if (sensorManager == null || sensorEventListener == null) {
                    return
                }
                sensorManager.unregisterListener(sensorEventListener)
            }
        } catch (e: Exception) {
            e.localizedMessage
        }

    }

    /**
     * Color modes stored in mCurrentMode. MODE_GREEN is 0, so it is also the mode before any data
     * is set.
     */
    companion object {
        const val MODE_RED = 1
        const val MODE_GREEN = 0
    }
}
