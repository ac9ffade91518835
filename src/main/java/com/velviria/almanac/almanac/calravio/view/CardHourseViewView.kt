/*
 * Shows a grid card of hour-based almanac facts. bind stores the HuangLiItem's AlmanacData and
 * fills the key list once. On the first bind it wires a three-column GridLayoutManager and the
 * inner adapter; later binds only refresh the cells. The adapter chooses each cell's title, colour
 * and text from the key at its position. Most cells read almanacData or the current hour. The
 * temperature cell asks the weather service, and the lucky-number cell starts a request whose
 * YunshiCallback decrypts and parses the reply, then writes into that cell and yunshiText. Taps
 * open the yunshi or weather screens, or ask the listener to show the analysis dialog.
 */
package com.velviria.almanac.almanac.calravio.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.AesDecryptor
import app.model.HuangLiItem
import app.router.WeatherRouter
import com.google.gson.Gson
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData
import com.velviria.almanac.util.DateFormatUtil
import services.AppServices
import card.BaseCardView
import java.text.SimpleDateFormat
import java.util.Calendar
import callback.ResponseCallback
import org.json.JSONObject
import net.sydalor.WeatherError
import net.alvatec.HttpResponse
import app.user.UserSession
import callback.WeatherCallback2

class CardHourseViewView(context: Context,  private var listener: AnalysisDialogListener?) : BaseCardView(context) {
    /**
     * The order these keys are added in bind sets the grid positions: hourse 0, temp 1, chong 2,
     * num 3, and so on. The click handler relies on positions 1 and 3.
     */
    private val hourseKey = "hourse"
    private val tempKey = "temp"
    private val chongKey = "chong"
    private val numKey = "num"
    private val threeProKey = "three_pro"
    private val sixProKey = "six_pro";
    private val goodPositionKey = "good_position";
    private val wealthPositionKey = "wealth_position";
    private val peoplePositionKey = "people_position";


    // 加载标志位
    private var luckyLoaded = false
    private var yunshiLoading = false
    /**
     * Set while a weather request is in flight and cleared by its callback. While it is true,
     * rebinding the temperature cell sends no new request and leaves the text as it is.
     */
    private var weatherLoading = false

    /**
     * The isEmpty check fills this only on the first bind, so rebinding does not append the nine
     * keys again.
     */
    private var itemKeys = mutableListOf<String>()

    private var adapter: HourseRvAdapter = HourseRvAdapter()
    /**
     * Stays null until the first bind, so it also marks whether the RecyclerView has been given
     * its manager and adapter.
     */
    private var layoutManager: GridLayoutManager? = null

    /**
     * Holds the third tip from the last yunshi reply, or "？" when the reply could not be handled;
     * YunshiCallback writes it.
     */
    private var yunshiText = ""
    private var almanacData: AlmanacData? = null

    override fun bind(holder: ViewHolder?, e: Any?, position: Int) {
        super.bind(holder, e, position)
        // e must be a non-null HuangLiItem, otherwise the cast throws.
        almanacData = (e as HuangLiItem).data

        if(itemKeys.isEmpty()){
            itemKeys.add(hourseKey);
            itemKeys.add(tempKey);
            itemKeys.add(chongKey);
            itemKeys.add(numKey);
            itemKeys.add(threeProKey);
            itemKeys.add(sixProKey);
            itemKeys.add(goodPositionKey);
            itemKeys.add(wealthPositionKey);
            itemKeys.add(peoplePositionKey);
        }

        var rv = holder?.getView<RecyclerView>(R.id.vRvHourseList);

        // setList appends rather than replaces, so this branch must run only once or the grid
        // would show duplicate cells.
        if(layoutManager == null){
            layoutManager = GridLayoutManager(context, 3);
            adapter.setList(itemKeys);
            rv?.layoutManager = layoutManager;
            rv?.adapter = adapter;
        }else{
            // Redraws the existing cells so they read the almanacData just stored.
            adapter.notifyDataSetChanged();
        }

        holder?.getView<TextView>(R.id.vTvDetail)?.setOnClickListener {
            listener?.showAninasisDialog();
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    inner class HourseRvAdapter : RecyclerView.Adapter<HourseRvAdapter.Hra>(){
        private val mlist = mutableListOf<String>()

        /**
         * Adds to whatever is already held, so a second call doubles the list.
         */
        fun setList(list: List<String>) {
            mlist.addAll(list);
            notifyDataSetChanged();
        }

        override fun getItemCount(): Int {
            return mlist.size;
        }

        override fun onBindViewHolder(holder: Hra, position: Int) {


            val key = mlist[position];
            if(key == hourseKey){
                try {
                    holder.title.text = context.getString(R.string.alc_hourse_good_bad)
                    holder.content.setTextColor(Color.parseColor("#E04F4C"));
                    val calendar =  Calendar.getInstance();
                    // Sets year, month and day from almanacData, falling back to today's values;
                    // the hour stays the current one.
                    calendar[almanacData?.solarYear ?: calendar.get(Calendar.YEAR), almanacData?.solarMonth ?: calendar.get(Calendar.MONTH)] = almanacData?.solarDay ?: calendar.get(Calendar.DAY_OF_MONTH)

                    val shichen = almanacData!!.shichenxiongji
                    // Maps the hour onto a two-hour slot: 13:00 gives (13+1)/2 = 7, 0:00 gives 0
                    // and 23:00 gives 12. The size check skips the write when the index is past
                    // the array, leaving the text unchanged.
                    val index = (calendar.get(Calendar.HOUR_OF_DAY) + 1) / 2

                    if(index < shichen.size){
                        // A value of 1 shows the ji string; any other value shows xiong.
                        if (shichen[index] == 1) {
                            holder.content.text = context.getString(R.string.alc_ji)
                        } else {
                            holder.content.text = context.getString(R.string.alc_xiong)
                        }
                    }

                } catch (e: Exception) {
                    "错误：${e.localizedMessage}"
                }
            } else if(key == tempKey){
                holder.title.text = context.getString(R.string.alc_hourse_current_hourse);
                holder.content.setTextColor(Color.parseColor("#F9B145"));
                if(!weatherLoading){
                    weatherLoading = true;

                    //weather
                    if(AppServices.getInstance().weatherService.getCachedLocation() != null){
                        var city = AppServices.getInstance().weatherService.getCachedLocation().city
                        if(!city.isNullOrEmpty()){
                            var cityInfoList = AppServices.getInstance().weatherService.getCityList(context);
                            if(cityInfoList.isNotEmpty()){
                                // Asks for weather for the first entry of the city list, and the
                                // callback writes into the captured holder.
                                AppServices.getInstance().weatherService.requestWeatherData(cityInfoList[0].city, "天气详情", object : WeatherCallback2{
                                    override fun onSuccess(results: WeatherNowData.Results?) {
                                        holder.content.text = results?.now?.temperature ?: "";
                                        weatherLoading = false;
                                    }

                                    override fun onError(error: WeatherError?) {
                                        weatherLoading = false;
                                    }
                                })
                            }else{
                                holder.content.text = "?"
                            }
                        }else{
                            holder.content.text = " "
                        }
                    }else{
                        holder.content.text = " "
                    }
                }
            } else if(key == chongKey) {
                try {
                    holder.title.text = context.getString(R.string.alc_hourse_chong);
                    holder.content.setTextColor(Color.parseColor("#439B5F"));
                    val calendar = Calendar.getInstance()
                    val index = (calendar.get(Calendar.HOUR_OF_DAY) + 1) / 2
                    // Finds the opposite zodiac six slots away: index 7 gives (7+6)%12 = 1, and
                    // index 12 at 23:00 gives 6.
                    val chongName =  (index + 6) % 12

                    val animals = context.resources.getStringArray(R.array.oms_mmc_animals)
                    holder.content.text = context.getString(R.string.alc_hl_home_shichen_shengxiao_chong, animals[chongName])

                } catch (e: Exception) {
                    "错误：${e.localizedMessage}"
                }
            } else if(key == numKey) {
                holder.title.text = context.getString(R.string.alc_hourse_luck_num);
                holder.content.setTextColor(Color.parseColor("#557BD4"));
                var user = UserSession.getDefaultUser();
                // The birthday must match yyyyMMddHHmm. This parse runs before the luckyLoaded
                // check, so it happens on every bind of this cell.
                var birth =  SimpleDateFormat("yyyyMMddHHmm").parse(user.birthday);
                // luckyLoaded gates the request; YunshiCallback sets it back to false on error.
                if(luckyLoaded){
                    return;
                }

                yunshiLoading = true;
                var token = user.username
                // Asks for the range from the birth moment to the end of today, e.g. birthday
                // 199001021530 gives start 1990-01-02 15:30:00.
                var start = DateFormatUtil.format("yyyy-MM-dd HH:mm:ss", birth)
                var end = DateFormatUtil.formatNow("yyyy-MM-dd 23:59:59");
                // A null gender is sent as 0.
                var gender = user.gender ?: 0;
                WelleTor.fetchYunshi(token, start, end, gender, false, YunshiCallback(holder, this@CardHourseViewView))
            } else if(key == threeProKey) {
                try {
                    holder.title.text = context.getString(R.string.alc_hl_param_sanhe);
                    holder.content.setTextColor(Color.parseColor("#439B5F"));
                    val animals = context.resources.getStringArray(R.array.oms_mmc_animals)
                    // luckyzodiac entries index into the animals array: this cell uses entries 1
                    // and 2, and the next cell uses entry 0. A shorter array or a null almanacData
                    // throws, and the exception is caught after the title is set.
                    val pro = almanacData!!.luckyzodiac
                    holder.content.text = animals[pro[1]] + animals[pro[2]]
                } catch (e: Exception) {
                    "错误：${e.localizedMessage}"
                }
            } else if(key == sixProKey) {
                try {
                    holder.title.text = context.getString(R.string.alc_hl_param_liuhe);
                    holder.content.setTextColor(Color.parseColor("#439B5F"));
                    val animals = context.resources.getStringArray(R.array.oms_mmc_animals)
                    val pro = almanacData!!.luckyzodiac
                    holder.content.text = "" + animals[pro[0]]
                } catch (e: Exception) {
                    "错误：${e.localizedMessage}"
                }
            } else if(key == goodPositionKey) {
                // The three direction cells show almanacData strings directly; a null string
                // leaves the TextView empty.
                holder.content.setTextColor(Color.parseColor("#D55232"));
                holder.title.text = context.getString(R.string.alc_hourse_good_position);
                holder.content.text = almanacData?.xishenfwStr;
            } else if(key == wealthPositionKey) {
                holder.content.setTextColor(Color.parseColor("#E9B12D"));
                holder.title.text = context.getString(R.string.alc_hourse_wealth_position);
                holder.content.text = almanacData?.caishenfwStr;
            } else if(key == peoplePositionKey) {
                holder.content.setTextColor(Color.parseColor("#F77C2F"));
                holder.title.text = context.getString(R.string.alc_hourse_people_position);
                holder.content.text = almanacData?.guishenfwStr;
            }

            // Position 3 is the lucky-number cell and position 1 is the temperature cell; every
            // other cell asks the listener for the analysis dialog, which does nothing if the
            // listener is null.
            holder.itemView.setOnClickListener {
                when(position){
                    3 ->{
                        AppServices.getInstance().yunShiProvider.openYunShi(context)
                    }
                    1 ->{
                        WeatherRouter.openDetail(context);
                    }
                    else ->{
                        listener?.showAninasisDialog();
                    }
                }
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): Hra {
            // Inflated with attachToRoot false because the RecyclerView attaches item views
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.alc_item_hourse, parent, false)
            return Hra(view);
        }

        /**
         * Looks up the title and content views once per holder so binding does not search the
         * layout again.
         */
        inner class Hra(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title = itemView.findViewById<TextView>(R.id.vTvTitle)
            val content = itemView.findViewById<TextView>(R.id.vTvContent)
        }

    }

    /**
     * Is a nested class, not an inner one, so it keeps explicit references to the card and the
     * cell holder it must update.
     */
    class YunshiCallback: ResponseCallback {
        private var view: CardHourseViewView;
        private var holder :  HourseRvAdapter.Hra;
        constructor(holder: HourseRvAdapter.Hra, cardView: CardHourseViewView) {
            this.holder = holder;
            view = cardView;
        }
        override fun onSuccess(response: HttpResponse<String>?) {
            try {
                // The body is JSON whose "data" field is an encrypted string. It is decrypted with
                // AesDecryptor and parsed into NewYunshiBean. Any failure, such as a null
                // response, a missing field or a bad decrypt, sets yunshiText to "？" and leaves
                // the cell text as it was.
                var body = response!!.getData();
                var json = JSONObject(body);
                var data = json.getString("data");
                var depConfig = AesDecryptor.decrypt(data, "abcdefghijklmnop", "abcdefghijklmnop");
                var yunshi = Gson().fromJson(depConfig, NewYunshiBean::class.java);
                var size = (yunshi?.data?.today?.tips?.size ?: 0);
                // Needs at least three tips and shows the third one.
                if(size >= 3){
                    holder.content.text = yunshi?.data?.today?.tips?.get(2)?.value.toString();
                    view.yunshiText = yunshi?.data?.today?.tips?.get(2)?.value.toString();
                }
            } catch (e: Exception) {
                view.yunshiText = "？";
            }
        }

        override fun onCacheSuccess(response: HttpResponse<String>?) {
            super.onCacheSuccess(response)
            // Cached replies are handled exactly like fresh ones.
            this.onSuccess(response);
        }

        override fun onError(response: HttpResponse<String>?) {
            super.onError(response)
            // Clearing the flag lets the next bind of the cell request again.
            view.luckyLoaded = false
        }

    }

    /**
     * Implemented by the host. It is called from the detail text and from the grid cells other
     * than positions 1 and 3.
     */
    interface AnalysisDialogListener {
        fun showAninasisDialog()
    }
}
