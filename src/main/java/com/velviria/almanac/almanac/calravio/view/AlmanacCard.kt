/*
 * Fills an almanac card's rows (solar term, zodiac pairs, five elements, spirits, weather, lu,
 * liuyao, jinfujing, wuhou) from the HuangLiItem given to bind, and routes taps on each row to a
 * page or dialog. bind stores the holder and the AlmanacData in fields first, and bindViews then
 * reads both, so bind must run before bindViews or any click. bindViews also records the computed
 * solar-term index, which the solar-term click later uses to pick a URL. Weather is filled
 * asynchronously through WeatherCallback, which writes into the holder captured when the request
 * was made.
 */
package com.velviria.almanac.almanac.calravio.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import callback.WeatherCallback2
import card.BaseCardView
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.calravio.TabCardDetailActivity
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData
import com.velviria.almanac.utils.Utils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.expansion.getWuHou
import app.almanac.huangli.HuangliDialog
import net.sydalor.WeatherError
import almanac.navigation.AlmanacJumper
import app.model.HuangLiItem
import app.navigation.AppNavigator
import app.push.ModuleRouter
import app.calendar.CalendarUtils
import app.urls.EventTracker2
import app.router.WeatherService
import java.util.Calendar
import java.util.HashMap

/**
 * The card is itself the click listener for every row button registered in bind.
 */
class AlmanacCard @JvmOverloads constructor(context: Context) :
    BaseCardView(context), View.OnClickListener {

    /**
     * Set on each bind; onClick and the launch helpers read it, and they can only fire after bind
     * because the listeners are attached there.
     */
    private lateinit var almanacData: AlmanacData
    /**
     * Stays -1 until bindViews computes a term index; launchSolarTermActivity does nothing while
     * it is -1.
     */
    private var solarTermIndex = -1
    private val indexCache = HashMap<String, Int>()
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * bindViews reads the views through this field and returns without doing anything while it is
     * null.
     */
    private var currentHolder: ViewHolder? = null

    override fun bind(holder: ViewHolder, data: Any, position: Int) {
        super.bind(holder, data, position)

        // Throws ClassCastException if the adapter passes anything other than a HuangLiItem.
        val huangLiData = data as HuangLiItem
        // Must be assigned before bindViews runs, because bindViews reads it instead of taking a
        // parameter.
        currentHolder = holder

        this.almanacData = huangLiData.data

        val resource = holder.itemView.resources

        bindViews()

        // Listeners are set again on every bind, so a recycled holder always calls back into this
        // card with its latest data.
        holder.setOnClickListener(R.id.alc_jieqi_btn, this)
        holder.setOnClickListener(R.id.alc_wuxing_btn, this)
        holder.setOnClickListener(R.id.alc_jishen_btn, this)
        holder.setOnClickListener(R.id.alc_xiongshen_btn, this)
        holder.setOnClickListener(R.id.alc_tianqi_btn, this)
        holder.setOnClickListener(R.id.alc_rilu_btn, this)
        holder.setOnClickListener(R.id.alc_liuyao_btn, this)
        holder.setOnClickListener(R.id.alc_jinfujing_btn, this)
        holder.setOnClickListener(R.id.alc_wuhou_btn, this)
        holder.setOnClickListener(R.id.alc_liuhe_btn, this)
        holder.setOnClickListener(R.id.alc_sanhe_btn, this)
    }

    private fun bindViews() {
        val holder = currentHolder ?: return
        
        // 统一的节气索引逻辑
        run {
            // Use the Calendar instance for day calculation.
            val c = almanacData.solar
            // jieTime is a var because the branches below replace it with the date of the term
            // that is actually shown.
            var jieTime = almanacData.jieInMonth
            val qiTime = almanacData.qiInMonth
            
            // The sign of the day difference from the month's jie, and then from its qi, picks one
            // of three cases for the term index (0 to 23) and that term's date.
            val millis = CalendarUtils.getMillisDiffDays(c, jieTime)
            var index: Int
            if (millis < 0) {
                // Example: a date in March (MONTH 2) gives index 3, loaded for the same year;
                // January gives -1, which is handled next.
                index = c[Calendar.MONTH] * 2 - 1
                if (index == -1) {
                    // January wraps to term index 23 of the previous year.
                    jieTime = Lunar.getSolarTermCalendar(c[Calendar.YEAR] - 1, 23)
                    index = 23
                } else {
                    jieTime = Lunar.getSolarTermCalendar(c[Calendar.YEAR], index)
                }
            } else if (CalendarUtils.getMillisDiffDays(c, qiTime) < 0) {
                // Example: with the month's jie in May (MONTH 4) the index is 8, and jieTime stays
                // the month's own jie.
                index = jieTime[Calendar.MONTH] * 2
            } else {
                // Example: a date in June (MONTH 5) gives index 11, loaded for the same year.
                index = c[Calendar.MONTH] * 2 + 1
                if (index == 24) {
                    jieTime = Lunar.getSolarTermCalendar(c[Calendar.YEAR] + 1, 0)
                } else {
                    jieTime = Lunar.getSolarTermCalendar(c[Calendar.YEAR], index)
                }
            }
            // Stored for launchSolarTermActivity, which uses it to index the term URL array.
            solarTermIndex = index
            val solarTermsStr = Lunar.getJieQiString(index)
            // This local shadows the field inside the run block, so the time text comes from the
            // data for the term's date, not for the bound day.
            val almanacData = AlmanacDataManager.getAlmanacData(getContext(), jieTime)
            val dateTime = almanacData.jieQiTimeStr
            val month = jieTime[Calendar.MONTH] + 1
            val day = jieTime[Calendar.DAY_OF_MONTH]
            // Keeps the text from the first "(" onward; that bracket is stripped and the outer
            // format adds one back, so exactly one opening bracket precedes the month.
            val hour = dateTime.substring(dateTime.indexOf("("))
            holder.setText(R.id.alc_jieqi, String.format("%s  %s", solarTermsStr, String.format("(%s月%s日 %s", month, day, hour.replace("(", ""))))
        }

        // 2. 绑定生肖
        run {
            val animals = holder.itemView.resources.getStringArray(R.array.oms_mmc_animals)
            // The first entry fills the liuhe row and the next two fill the sanhe row; each value
            // indexes the animal array, and nextAnimalHour receives it plus one.
            val houyi = almanacData.luckyzodiac
            holder.setText(R.id.alc_liuhe, animals[houyi[0]] + "（ " + this.nextAnimalHour(houyi[0] + 1) + " ）")
            holder.setText(R.id.alc_sanhe, animals[houyi[1]] + "（ " + this.nextAnimalHour(houyi[1] + 1) + " ）" + animals[houyi[2]] + "（ " + this.nextAnimalHour(houyi[2] + 1) + " ）")
        }

        // 3. 绑定五行
        run {
            holder.setText(R.id.alc_wuxing, Utils.getContext().getString(R.string.almanac_hl_content_wuxing, almanacData.nayinwuxingStr))
        }

        // 4. 绑定吉神
        run {
            // "#" separators in the text become spaces, and a null field shows as empty text.
            holder.setText(R.id.alc_jishen, (almanacData.jishen ?: "").replace("#".toRegex(), " "))
        }
        
        // 5. 绑定凶神
        run {
            holder.setText(R.id.alc_xiongshen, (almanacData.xiongshen ?: "").replace("#".toRegex(), " "))
        }
        
        // 6. 绑定天气
        run {
            val resources = holder.itemView.resources
            // Any failure while looking up cities or requesting weather is swallowed, which leaves
            // the weather row unchanged.
            try {
                val mCityList = WeatherService.getCityList(getContext())
                if (mCityList.isEmpty()) {
                    return@run
                }
                if (mCityList.size == 0) {
                    return@run
                }
                // Only the first saved city is queried.
                val city = mCityList[0].city
                WeatherService.fetchWeather(city, "卡片", WeatherCallback(resources, city, holder))
            } catch (e: Exception) {
            }
        }
        
        // 7. 绑定日禄
        run {
            val resources = holder.itemView.resources
            val stringBuffer = StringBuffer()
            // The hu lu line is always added; luHu indexes the earthly-branch array.
            stringBuffer.append(resources.getString(R.string.alc_card_feixing_hulu, resources.getStringArray(R.array.oms_mmc_di_zhi)[almanacData.luHu]))
            // -1 marks no jin lu, in which case the row has a single line.
            if (-1 != almanacData.luJin) {
                stringBuffer.append("\n")
                stringBuffer.append(resources.getString(R.string.alc_card_feixing_jinlu, resources.getStringArray(R.array.oms_mmc_tian_gan)[almanacData.luJin]))
            }
            holder.setText(R.id.alc_rilu, stringBuffer)
        }
        
        // 8. 绑定六曜
        run {
            holder.setText(R.id.alc_liuyao, Utils.getContext().resources.getStringArray(R.array.alc_data_liuyao)[almanacData.liuyao])
        }

        // 9. 绑定金符经
        run {
            holder.setText(R.id.alc_jinfujin, Utils.getContext().getResources().getStringArray(R.array.alc_data_jinfujing)[almanacData.jinfujing])
        }

        // 10. 绑定五候
        run {
            holder.setText(R.id.alc_wuhou, almanacData.getWuHou())
        }
    }

    /** 生肖的下一个  */
    private fun nextAnimalHour(index: Int): Int {
        var index = index
        // An index past 12 wraps to 1, so 13 counts as the first animal.
        if (index > 12) {
            index = 1
        }
        val lunar = almanacData.lunar
        val next = lunar.animal + 1
        // Counts forward from index to next, both ends included, wrapping round twelve. Example:
        // animal 2 gives next 3; index 5 gives 3 + (12 - 5 + 1) = 11, and index 2 gives 3 - 2 + 1
        // = 2.
        return if (next < index) next + (12 - index + 1) else next - index + 1
    }

    override fun onClick(v: View) {
        // After super, each matched row logs its click event before navigating; the liuhe and
        // sanhe rows log nothing.
        super.onClick(v)

        if (v.id == R.id.alc_jieqi_btn) {
            EventTracker2.onJieqiClick(getContext())
            launchSolarTermActivity()
        } else if (v.id == R.id.alc_wuxing_btn) {
            EventTracker2.onWuxingClick(getContext())
            openDetailDialog(9)
        } else if (v.id == R.id.alc_jishen_btn) {
            EventTracker2.onJishenClick(getContext())
            launchTabCardDetailActivity(0) // 0 = 吉神
        } else if (v.id == R.id.alc_xiongshen_btn) {
            EventTracker2.onXiongshenClick(getContext())
            launchTabCardDetailActivity(1) // 1 = 凶神
        } else if (v.id == R.id.alc_tianqi_btn) {
            EventTracker2.onTianqiClick(getContext())
            launchWeatherActivity()
        } else if (v.id == R.id.alc_rilu_btn) {
            EventTracker2.onRiluClick(getContext())
            launchLuHuActivity()
        } else if (v.id == R.id.alc_liuyao_btn) {
            EventTracker2.onLiuyaoClick(getContext())
            launchLiuyaoActivity()
        } else if (v.id == R.id.alc_jinfujing_btn) {
            EventTracker2.onJinfujingClick(getContext())
            launchJinfujingActivity()
        } else if (v.id == R.id.alc_wuhou_btn) {
            EventTracker2.onWuhouClick(getContext())
            launchWuhouActivity()
        } else if (v.id == R.id.alc_liuhe_btn) {
            // Both zodiac rows open the same dialog type 23, while the five-elements row uses type
            // 9.
            openDetailDialog(23)
        } else if (v.id == R.id.alc_sanhe_btn) {
            openDetailDialog(23)
        }
    }
    
    fun openDetailDialog(type: Int) {
        val context = getContext()
        // The dialog opens only when the card's context is an Activity; otherwise the tap does
        // nothing.
        if (context is Activity) {
            val huangliDialog = HuangliDialog(context, type)
            huangliDialog.setData(this.almanacData, type)
            huangliDialog.show()
        }
    }

    private fun launchSolarTermActivity() {
        // Ignores taps that arrive before a term index was computed.
        if (solarTermIndex == -1) return
        val string = ResourceUtils.getStringArray4(R.array.alc_jieqi_urls)[solarTermIndex]
        AppNavigator.openWebUrlWithTitle(string, almanacData.jieQiStr)
    }
    
    private fun launchTabCardDetailActivity(type: Int) {
        val intent = Intent(getContext(), TabCardDetailActivity::class.java)
        // The detail page receives the bound day's time in millis, a false flag and the tab type
        // (0 or 1 from onClick).
        intent.putExtra("ext_data_1", almanacData.solar.timeInMillis)
        intent.putExtra("ext_data", false)
        intent.putExtra("ext_data_2", type)
        getContext().startActivity(intent)
    }
    
    private fun launchWeatherActivity() {
        ModuleRouter.openPushPage(getContext())
    }
    
    private fun launchLuHuActivity() {
        // The lu, liuyao, jinfujing and wuhou rows all open the huangli page for the bound day.
        AlmanacJumper.openHuangli(getContext(), almanacData.solar.timeInMillis)
    }
    
    private fun launchLiuyaoActivity() {
        AlmanacJumper.openHuangli(getContext(), almanacData.solar.timeInMillis)
    }

    private fun launchJinfujingActivity() {
        AlmanacJumper.openHuangli(getContext(), almanacData.solar.timeInMillis)
    }

    private fun launchWuhouActivity() {
        AlmanacJumper.openHuangli(getContext(), almanacData.solar.timeInMillis)
    }

    /**
     * Keeps the holder and resources from the bind that made the request, so a late reply writes
     * into that holder even if it has been rebound since.
     */
    class WeatherCallback(
        private val resources: Resources,
        private val city: String,
        private val holder: ViewHolder
    ) : WeatherCallback2 {
        /**
         * Errors are ignored, so the row keeps its current text.
         */
        override fun onError(e: WeatherError) {
        }

        override fun onSuccess(weatherNowData: WeatherNowData.Results) {
            try {
                val now = weatherNowData.now
                // Fills the row with the city, condition text and temperature; any failure here is
                // swallowed.
                holder.setText(R.id.alc_tianqi, resources.getString(R.string.almanac_hl_content_tianqi, city, now.text, now.temperature))
            } catch (ignore: Exception) {
            }
        }
    }
}
