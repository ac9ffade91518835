/*
 * Renders an almanac card whose inner three-column grid shows nine cells, each keyed by a string
 * in order and filled from the bound AlmanacData, the clock, the weather service or a fortune
 * request. onBindViewHolder stores the item's data in a binder field, fills the key list once, and
 * attaches or refreshes the single HourseRvAdapter, whose cells read that field when they bind.
 * The temperature and lucky-number cells start asynchronous requests, and WeatherCallback and
 * YunshiCallback write results straight into the cell views they were handed and update flags on
 * the binder. Clicking a cell opens a screen picked by its position and logs an event with the
 * cell's title.
 */
package com.velviria.almanac.almanac.card.holder

import app.urls.EventTracker
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.google.gson.Gson
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean
import com.velviria.almanac.almanac.databinding.AlcCardHourseBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData
import com.velviria.almanac.util.DateFormatUtil
import app.crypto.AesDecryptor
import net.sydalor.WeatherError
import net.alvatec.HttpResponse
import model.ratio.Ratio
import app.push.ModuleRouter
import app.push.VipHelper
import callback.ResponseCallback
import org.json.JSONObject
import app.router.WeatherRouter
import services.AppServices
import app.user.UserSession
import callback.WeatherCallback2
import java.text.SimpleDateFormat
import java.util.Calendar

class HourseBinder : ItemViewBinder<HourseBinder.HourseItem, RecyclerHolder>() {

    /**
     * itemSort defaults to 2f and is passed to the Ratio constructor; data is nullable, so the
     * cells that dereference it with !! rely on their try blocks.
     */
    data class HourseItem constructor(val data: AlmanacData? = null, private val itemSort: Float = 2f) : Ratio(itemSort) {
        override fun toString(): String = "Item(data=$data, itemSort=$itemSort)"
    }

    /**
     * Overwritten on every bind, so it always refers to the most recently bound card holder.
     */
    private lateinit var holder: RecyclerHolder
    /**
     * Shared with the inner adapter: cells read this value when they bind, so it must be set
     * before the adapter is refreshed.
     */
    private var almanacData: AlmanacData? = null
    /**
     * Null until the first bind; its null state is what decides whether the adapter's key list
     * gets filled.
     */
    private var layoutManager: GridLayoutManager? = null
    /**
     * Filled once, on the first bind; the position of each key here is what the click handler's
     * index ranges rely on.
     */
    private val order = ArrayList<String>()

    private val hourseKey = "hourse"
    private val tempKey = "temp"
    private val chongKey = "chong"
    private val numKey = "num"
    private val threeProKey = "three_pro"
    private val sixProKey = "six_pro"
    private val goodPositionKey = "good_position"
    private val wealthPositionKey = "wealth_position"
    private val peoplePositionKey = "people_position"
    /**
     * luckLoading is checked before the fortune request and is cleared in YunshiCallback.onError;
     * luckStarted is only set.
     */
    private var luckLoading = false
    private var luckStarted = false
    private var weatherLoading = false
    /**
     * Holds the third tip from the latest fortune response, or "？" if parsing it failed.
     */
    private var tipText = ""
    /**
     * One adapter instance is kept for the binder's lifetime and reused across binds and list
     * views.
     */
    private val hourseAdapter = HourseRvAdapter()

    /**
     * Casts the holder's binding to AlcCardHourseBinding, which matches what onCreateViewHolder
     * inflates.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: HourseItem) {
        val binding = holder.binding as AlcCardHourseBinding
        this.holder = holder
        with(binding) {
            almanacData = item.data
            // The guard keeps repeated binds from appending the nine keys again.
            if (order.isEmpty()) {
                order.add(hourseKey)
                order.add(chongKey)
                order.add(threeProKey)
                order.add(sixProKey)
                order.add(tempKey)
                order.add(numKey)
                order.add(goodPositionKey)
                order.add(wealthPositionKey)
                order.add(peoplePositionKey)
            }
            val vRvHourseList = holder.getView<RecyclerView>(R.id.vRvHourseList)
            // The grid of three columns and the adapter are attached once per inner list view.
            // Later binds just refresh the cells, and the cells read the newly stored almanacData.
            if (layoutManager == null) {
                layoutManager = GridLayoutManager(holder.context, 3)
                hourseAdapter.setList(order)
                vRvHourseList?.layoutManager = layoutManager
                vRvHourseList?.adapter = hourseAdapter
            } else if (vRvHourseList != null && vRvHourseList.adapter !== hourseAdapter) {
                layoutManager = GridLayoutManager(holder.context, 3)
                vRvHourseList.layoutManager = layoutManager
                vRvHourseList.adapter = hourseAdapter
            } else {
                hourseAdapter.notifyDataSetChanged()
            }

            // The detail link opens the same module as cells 0 to 3 do.
            val vTvDetail = holder.getView<TextView>(R.id.vTvDetail)
            vTvDetail?.setOnClickListener {
                openAuspiciousTime(it)
            }
        }
    }

    inner class HourseRvAdapter : RecyclerView.Adapter<HourseRvAdapter.Hra>() {
        /**
         * Holds the cell keys; each binds to a branch of onBindViewHolder by string equality.
         */
        private val mlist = ArrayList<String>()

        inner class Hra(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title = itemView.findViewById<TextView>(R.id.vTvTitle)
            val content = itemView.findViewById<TextView>(R.id.vTvContent)
        }

        override fun getItemCount(): Int = mlist.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                : Hra = Hra(
            LayoutInflater.from(parent.context).inflate(R.layout.alc_item_hourse, parent, false)
        )

        /**
         * Appends rather than replaces, so each call adds every key again; the outer bind calls it
         * only once.
         */
        fun setList(list: List<String>) {
            mlist.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Picks the cell's content by key, then sets a click handler chosen by position, not by
         * key.
         */
        override fun onBindViewHolder(holder: Hra, i: Int) {
            val item = mlist[i]
            if (item == hourseKey) {
                try {
                    holder.title.text = holder.itemView.context.getString(R.string.alc_hourse_good_bad)
                    holder.content.setTextColor(Color.parseColor("#E04F4C"))
                    val calendar = Calendar.getInstance()
                    // Missing almanac fields fall back to today's date; calendar.set keeps the
                    // current time of day, so the hour read below is the real current hour.
                    val year = almanacData?.solarYear ?: calendar.get(Calendar.YEAR)
                    val month = almanacData?.solarMonth ?: calendar.get(Calendar.MONTH)
                    val day = almanacData?.solarDay ?: calendar.get(Calendar.DAY_OF_MONTH)
                    calendar.set(year, month, day)
                    val shichenxiongji = almanacData!!.shichenxiongji
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    // each shichen spans two hours, the first one starting at 23:00
                    val index = (hour + 1) / 2
                    // At 23:00 the index is (23 + 1) / 2 = 12, so with a list of 12 or fewer
                    // entries the content is left unchanged; at 14:00 it is 7.
                    if (index < shichenxiongji.size) {
                        // A value of 1 shows alc_ji; any other value shows alc_xiong.
                        if (shichenxiongji[index] == 1) {
                            holder.content.text = holder.itemView.context.getString(R.string.alc_ji)
                        } else {
                            holder.content.text = holder.itemView.context.getString(R.string.alc_xiong)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    val message = e.localizedMessage
                    "错误：$message"
                }
            } else if (item == tempKey) {
                holder.title.setText(holder.itemView.context.getString(R.string.alc_hourse_current_hourse))
                holder.content.setTextColor(Color.parseColor("#F9B145"))
                // Blocks a second weather request while one is in flight; only the two
                // WeatherCallback outcomes clear it.
                if (!weatherLoading) {
                    weatherLoading = true
                    // The request uses the first entry of the service's city list, not the cached
                    // city; the cached city only has to be present and non-empty.
                    if (AppServices.getInstance().getWeatherService().getCachedLocation() != null) {
                        val city = AppServices.getInstance().getWeatherService().getCachedLocation().city
                        if (city != null && city.length != 0) {
                            val localCity: MutableList<CityInfo> =
                                AppServices.getInstance().getWeatherService().getCityList(holder.itemView.context)
                            if (localCity.isNotEmpty()) {
                                AppServices.getInstance().getWeatherService().requestWeatherData(
                                    localCity[0].city, "天气详情",
                                    WeatherCallback(
                                        holder,
                                        this@HourseBinder
                                    )
                                )
                            } else {
                                holder.content.text = "?"
                            }
                        } else {
                            // With no cached location or city, a fixed "25" is shown and no
                            // request is made.
                            holder.content.text = "25"
                        }
                    } else {
                        holder.content.text = "25"
                    }
                }
            } else if (item == chongKey) {
                try {
                    holder.title.setText(holder.itemView.context.getString(R.string.alc_hourse_chong))
                    holder.content.setTextColor(Color.parseColor("#439B5F"))
                    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    // Worked example: at 14:00 slot is 7, index 13 wraps to 1; at 23:00 slot is
                    // 12, index 18 wraps to 6.
                    val slot = (hour + 1) / 2
                    // the clashing zodiac sits six places away
                    var index = slot + 6
                    if (index >= 12) {
                        index %= 12
                    }
                    val animal = holder.itemView.context.resources.getStringArray(R.array.oms_mmc_animals)
                        .get(index)
                    val string =
                        holder.itemView.context.getString(R.string.alc_hl_home_shichen_shengxiao_chong, animal)
                    holder.content.text = string
                } catch (e: Exception) {
                    val message = e.localizedMessage
                    "错误：$message"
                }
            } else if (item == numKey) {
                // The cell shows nothing of its own until YunshiCallback writes the third tip into
                // it.
                holder.title.setText(holder.itemView.context.getString(R.string.alc_hourse_luck_num))
                holder.content.setTextColor(Color.parseColor("#557BD4"))
                val userFile = UserSession.getDefaultUser()
                // Parses the stored birthday with the pattern yyyyMMddHHmm; it runs outside any
                // try block, ahead of the luckLoading check.
                val parse = SimpleDateFormat("yyyyMMddHHmm").parse(userFile.birthday)
                // Returning leaves this cell without a click handler for this bind.
                if (luckLoading) {
                    return
                }
                luckStarted = true
                val name = userFile.username
                val startTime = DateFormatUtil.format("yyyy-MM-dd HH:mm:ss", parse)
                val endTime = DateFormatUtil.formatNow("yyyy-MM-dd 23:59:59")
                // Gender falls back to 0 when the session has none.
                val gender = userFile.gender ?: 0
                WelleTor.fetchYunshi(
                    name,
                    startTime,
                    endTime,
                    gender,
                    false,
                    YunshiCallback(holder, this@HourseBinder)
                )
            } else if (item == threeProKey) {
                // Uses entries 1 and 2 of luckyzodiac as indexes into the animal array and joins
                // the two names; an index out of range is caught below.
                try {
                    holder.content.setTextColor(Color.parseColor("#439B5F"))
                    val title = holder.itemView.context.resources.getStringArray(R.array.oms_mmc_animals)
                    val numArr = almanacData!!.luckyzodiac
                    holder.content.text =
                        title[numArr[1]] + title[numArr[2]]
                } catch (e: Exception) {
                    val message = e.localizedMessage
                    "错误：$message"
                }
            } else if (item == sixProKey) {
                try {
                    holder.content.setTextColor(Color.parseColor("#439B5F"))
                    val str = holder.itemView.context.resources.getStringArray(R.array.oms_mmc_animals)
                    // Entry 0 of luckyzodiac selects the single animal shown.
                    val arrayList = almanacData!!.luckyzodiac
                    holder.content.text = "${str[arrayList[0]]}"
                } catch (e: Exception) {
                    val message = e.localizedMessage
                    "错误：$message"
                }
            } else if (item == goodPositionKey) {
                holder.content.setTextColor(Color.parseColor("#D55232"))
                holder.title.setText(holder.itemView.context.getString(R.string.alc_hourse_good_position))
                // The three position cells copy strings straight from the almanac data, or show
                // null text when there is no data.
                holder.content.text = almanacData?.xishenfwStr
            } else if (item == wealthPositionKey) {
                holder.content.setTextColor(Color.parseColor("#E9B12D"))
                holder.title.setText(holder.itemView.context.getString(R.string.alc_hourse_wealth_position))
                holder.content.text = almanacData?.caishenfwStr
            } else if (item == peoplePositionKey) {
                holder.content.setTextColor(Color.parseColor("#F77C2F"))
                holder.title.setText(holder.itemView.context.getString(R.string.alc_hourse_people_position))
                holder.content.text = almanacData?.guishenfwStr
            } else {
                holder.title.text = "时辰"
            }
            // Position ranges follow the key order: 0 to 3 are hourse, chong, three_pro and
            // six_pro; 4 is temperature; 5 is the lucky number; 6 to 8 are the three positions.
            holder.itemView.setOnClickListener {
                when (i) {
                    in 0..3 -> {
                        ModuleRouter.openByModule(it.context, Module.AuspiciousTime)
                    }

                    4 -> {
                        WeatherRouter.openDetail(holder.itemView.context)
                    }

                    5 -> {
                        AppServices.getInstance().getYunShiProvider().openYunShi(holder.itemView.context)
                    }

                    in 6..8 -> {
                        VipHelper.openVipIntro(holder.itemView.context)
                    }

                    else -> {
                        ModuleRouter.openByModule(it.context, Module.AuspiciousTime)
                    }
                }

                // Every click, whatever its target, logs this event with the cell's current title.
                val eventid = "V543_huangli_shichen"
                EventTracker.track(it.context, eventid, holder.title?.text?.toString())
            }
        }
    }

    /**
     * Holds the cell view it writes to, so a result lands in that view even if the list has been
     * refreshed since.
     */
    inner class YunshiCallback(
        private val holder: HourseRvAdapter.Hra,
        private val binder: HourseBinder
        ) : ResponseCallback() {
        override fun onError(response: HttpResponse<String>?) {
            super.onError(response)
            binder.luckLoading = false
        }

        /**
         * Reads the "data" string from the response JSON, decrypts it, maps it with Gson to
         * NewYunshiBean, and shows the third tip's value only when there are at least three tips.
         */
        override fun onSuccess(response: HttpResponse<String>?) {
            try {
                val data =
                    JSONObject(response!!.data).getString("data")
                val json = AesDecryptor.decrypt(data, "YOUR_AES_KEY",
                    "YOUR_AES_IV")
                val newYunshiBean =
                    Gson().fromJson(json, NewYunshiBean::class.java)
                val length = newYunshiBean?.data?.today?.tips?.size ?: 0
                if (length >= 3) {
                    holder.content.text = "${newYunshiBean?.data?.today?.tips?.get(2)?.value}"
                    binder.tipText = "${newYunshiBean?.data?.today?.tips?.get(2)?.value}"
                }
            } catch (e: Exception) {
                // Any failure in parsing, decrypting or mapping leaves the cell text unchanged and
                // sets tipText to "？".
                binder.tipText = "？"
            }
        }

        /**
         * Cached responses go through the same parsing as fresh ones, so a cache hit fills the
         * cell too.
         */
        override fun onCacheSuccess(response: HttpResponse<String>?) {
            super.onCacheSuccess(response)
            onSuccess(response)
        }
    }

    /**
     * Holds the temperature cell's view and clears the binder's weatherLoading flag on both
     * outcomes.
     */
    inner class WeatherCallback(
        private val holder: HourseRvAdapter.Hra,
        private val binder: HourseBinder
    ) : WeatherCallback2 {

        /**
         * An error shows "?" and allows a later bind to request again.
         */
        override fun onError(error: WeatherError) {
            binder.weatherLoading = false
            holder.content.text = "?"
        }

        /**
         * A missing temperature shows empty text rather than the "?" used for errors.
         */
        override fun onSuccess(results: WeatherNowData.Results?) {
            holder.content.text = results?.now?.temperature ?: ""
            binder.weatherLoading = false
        }
    }

    /**
     * The binding is inflated without attaching to parent, letting the outer RecyclerView add the
     * view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(
            AlcCardHourseBinding.inflate(
                inflater,
                parent, false
            )
        )
    }

    companion object {
        /**
         * Static helper so the detail link's click listener does not depend on any instance state.
         */
        private fun openAuspiciousTime(view: View) {
            ModuleRouter.openByModule(view.context, Module.AuspiciousTime)
        }
    }
}
