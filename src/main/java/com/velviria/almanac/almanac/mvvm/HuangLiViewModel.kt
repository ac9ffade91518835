/*
 * Builds and maintains the item list shown by the almanac (huang li) screen and the data behind
 * its cards. initList and loadPageData fill the day's base cards and the page ads, updateItem adds
 * or refreshes single cards, and notifyUpdateView merges these sources into one ordered list for
 * the shared adapter. Two background requests feed pictureData and the hour card through
 * doUILaunch/doIOResult, reading the cached picture list first so a lookup has data before the
 * network answers. The date picker shares selectCalendar with onUpdateCalendar, so it reopens at
 * the last picked date.
 */
package com.velviria.almanac.almanac.mvvm

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.card.holder.AlmanacParamsCardDelegate
import com.velviria.almanac.almanac.card.holder.FeixingCardHolder
import com.velviria.almanac.almanac.card.holder.HourseBinder
import com.velviria.almanac.almanac.card.holder.GarratixCardHolder
import com.velviria.almanac.almanac.card.holder.QiFuTaiBinder
import com.velviria.almanac.almanac.card.holder.QifuCardHolder
import com.velviria.almanac.almanac.card.holder.ShiChenBinder
import com.velviria.almanac.almanac.card.holder.ShiChenViewBinder
import com.velviria.almanac.almanac.card.holder.ZeRiBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.HuangLiPicture
import com.velviria.almanac.base.bean.folklore.FolkloreData
import com.velviria.almanac.base.view.dailog.DatePickerDialog
import oms.mmc.widget.DatePickerView
import com.velviria.almanac.base.view.dailog.LunarDateConverter
import com.velviria.almanac.coroutine.other.onResult
import com.velviria.almanac.coroutine.other.onSuccess
import com.velviria.almanac.modelnterface.constant.FestivalUrls
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.BuddhaLastOfferCache
import com.velviria.almanac.util.DateFormatUtil
import com.velviria.almanac.utils.Utils
import model.ratio.Ratio as SortableItem
import com.lzy.okgo.OkGo
import converter.JsonConverter
import java.util.Calendar
import java.util.Date
import login.UserSession
import app.json.JsonHolder
import oms.mmc.repository.dto.model.AdBlockModel
import org.json.JSONObject
import app.vip.ArchivesRepository
import app.util4.AppConfig
import app.calendar.CalendarUtils
import com.velviria.almanac.util.res.AlmanacPreferences as SpUtil

class HuangLiViewModel : LoadingViewModel() {

    /**
     * The dialog is cached together with the context it was built for, so a different context
     * forces a new dialog.
     */
    private var mDatePickerDialog: DatePickerDialog? = null
    private var mDatePickerContext: Context? = null

    /**
     * Holds the picture list from the preference cache and then from the network; it is null when
     * neither gave data, and picture lookups then find nothing.
     */
    var pictureData = MutableLiveData<List<HuangLiPicture>>()
    /**
     * Starts at the current moment; only onUpdateCalendar changes it, and the date picker opens at
     * this value.
     */
    private var selectCalendar: Calendar = Calendar.getInstance()
    private var almanacMode: AlmanacMode? = null

    val adapter by lazy {
        BaseMultiTypeAdapter()
    }

    /**
     * These card items are created once and reused, so updateItem can find them again by identity;
     * each gets a float from 1.0 to 8.0, rising in declaration order.
     */
    private val huangliItem by lazy {
        AlmanacParamsCardDelegate.ParamsCardItem(v = 1.0f)
    }

    private val qifuTaiItem by lazy {
        QiFuTaiBinder.QiFuTaiCardItem(ranking = 2.0f)
    }

    private val hourseItem by lazy {
        HourseBinder.HourseItem(itemSort = 3.0f)
    }

    private val maZuQianItem by lazy {
        GarratixCardHolder.GarratixItem(4.0f)
    }

    private val feixingItem by lazy {
        FeixingCardHolder.FeixingItem(ratio = 5.0f)
    }

    private val zeRiItem by lazy {
        ZeRiBinder.ZeriItem(6.0f)
    }

    private val shichenItem by lazy {
        ShiChenBinder.Item(itemSort = 7.0f)
    }

    private val shichenViewItem by lazy {
        ShiChenViewBinder.ShiChenCard(priority = 8.0f)
    }

    /**
     * A named TypeToken subclass keeps the List element type at runtime so Gson can parse into
     * HuangLiPicture objects.
     */
    class HuangLiPictureListType : TypeToken<List<HuangLiPicture>>()

    /**
     * Shows cached pictures at once, then starts the network load, whose result replaces
     * pictureData.value when it succeeds.
     */
    private fun initCacheHuangLiPicture() {
        val data = SpUtil.getString(Utils.getApp(), "KEY_HUANGLI_PICTURE")
        var items: List<HuangLiPicture>? = null
        /**
         * An empty or unparseable cache leaves items null; the parse error is swallowed so a bad
         * cache cannot stop loading.
         */
        if (!data.isNullOrEmpty()) {
            try {
                val token = HuangLiPictureListType().type
                items = Gson().fromJson(data, token)
            } catch (e: Exception) {
            }
        }
        pictureData.value = items
        loadHuangLiPicture()
    }

    private val mQFModel: QiFuTaiBinder.QiFuTaiItem by lazy { QiFuTaiBinder.QiFuTaiItem() }

    private val pageSourceList by lazy {
        ArrayList<AdBlockModel>()
    }

    /**
     * dataItems is rebuilt by initList, addedItems grows through updateItem and keeps its cards
     * across rebuilds, and advertList is merged in as well.
     */
    private val dataItems = ArrayList<Any>();
    private val advertList = ArrayList<Any>();
    private val addedItems = ArrayList<SortableItem>()

    private var qifuItem: QifuCardHolder.QifuItem? = null

    /**
     * Fills mQFModel from the last cached offering, using zero counts and default strings when
     * there is no cached offering or its fields are blank.
     */
    private fun initQifuTaiData() {
        UserSession.getInstance().refresh()
        //供奉次数
        var continueDay: Int
        var allOfferDay: Int
        val lastOffer = BuddhaLastOfferCache.getLastOffer()
        if (lastOffer != null) {
            continueDay = lastOffer.continueDay ?: 0
            allOfferDay = lastOffer.allOfferDay ?: 0
        } else {
            continueDay = 0
            allOfferDay = 0
        }
        //供奉内容
        var godType = lastOffer?.godType
        if (godType.isNullOrBlank()) {
            godType = Utils.getApp()
                .getString(R.string.lingji_qifu_daxian_work) + Utils.getApp()
                .getString(R.string.qifu_daxian_work_02)
        } else {
            godType = Utils.getApp().getString(R.string.lingji_qifu_daxian_work) + godType
        }
        //图片链接
        val godImgUrl = lastOffer?.godImgUrl ?: ""
        "imgUrl $godImgUrl"
        //神仙名字
        val godName = (if (lastOffer?.godName.isNullOrBlank()) {
            Utils.getApp().getString(R.string.qifu_daxian_name_02)
        } else {
            lastOffer?.godName
        }) ?: ""
        //供奉状态 今日已供更新时间
        val updateTime = lastOffer?.updateTime ?: 0L
        // updateTime is in seconds, so it is scaled to milliseconds; a missing value becomes 0,
        // the epoch, which does not match today's date.
        val lastDate = Date(updateTime * 1000)
        // The status text is chosen by comparing formatted day strings, so any time on the current
        // day counts as today.
        val status = if ((DateFormatUtil.getNowDayStr() == DateFormatUtil.formatDay(lastDate))) {
            Utils.getApp().getString(R.string.lingji_yuncheng_item_text3)
        } else {
            Utils.getApp().getString(R.string.lingji_yuncheng_item_text2)
        }
        //神仙
        val godContent = "【${godName}】"
        //今日已供
        val todayContent = Utils.getApp()
            .getString(R.string.lingji_qifu_consecrate_prompt, allOfferDay, continueDay)
        //内容
        val work = godType
        //图片
        val img = godImgUrl
        //今日已供
        val isToday = status
        mQFModel.name = godContent
        mQFModel.day = todayContent
        mQFModel.content = work
        mQFModel.img = img
        mQFModel.status = isToday
    }

    /**
     * Reports whether the day's festival list holds the given id; a null list gives false.
     */
    private fun isLevel1Festival(data: AlmanacData, festivalId: Int): Boolean {
        data.festivalList?.forEach {
            if (it.id == festivalId) {
                return true
            }
        }
        return false
    }

    /**
     * With mapId other than -1 the first picture whose map_id string equals the id wins; with -1
     * the first picture whose time, in seconds, falls on the same day as data.solar wins. An empty
     * time is read as the epoch.
     */
    private fun getHuangLiPicture(mapId: Int, data: AlmanacData): HuangLiPicture? {
        pictureData.value?.forEach {
            if (mapId != -1) {
                if (mapId.toString() == it.map_id) {
                    return it
                }
            } else {
                val cal = Calendar.getInstance()
                cal.timeInMillis = if (it.time.isNullOrEmpty()) {
                    0L
                } else {
                    it.time!!.toLong() * 1000
                }
                if (CalendarUtils.isSameDay(data.solar, cal)) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Chooses one picture for the day by priority: festival ids 320, 301 and 302 first, in that
     * order, and once one of them is present its lookup result is returned even if null.
     */
    fun getHuangLiPicture(data: AlmanacData): HuangLiPicture? {
        if (isLevel1Festival(data, 320)) {
            return getHuangLiPicture(320, data)
        }
        if (isLevel1Festival(data, 301)) {
            return getHuangLiPicture(301, data)
        }
        if (isLevel1Festival(data, 302)) {
            return getHuangLiPicture(302, data)
        }
        // Without a jieqi the day's festivals are tried in list order, and the date-based match is
        // the last fallback.
        if (data.jieqi == -1) {
            data.festivalList?.forEach {
                val picture = getHuangLiPicture(it.id, data)
                if (picture != null) {
                    return picture
                }
            }
            return getHuangLiPicture(-1, data)
        }

        // Shifts the jieqi index back by two, wrapping at 24, then offsets by 330: jieqi 0 gives
        // -2, then 22, then 352; jieqi 5 gives 3, then 333.
        var jieQiId = data.jieqi
        jieQiId -= 2
        if (jieQiId < 0) {
            jieQiId += 24
        }
        jieQiId += 330
        return getHuangLiPicture(jieQiId, data)
    }

    private fun loadYunShiData(model: RecordModel) {
    }

    /**
     * Fetches the hour data and, on success, stores it on shichenItem and refreshes that card
     * through updateItem.
     */
    private fun loadFolkloreShiChen() {
        doUILaunch {
            val result = doIOResult {
                class FolkloreBaseBeanType : com.google.gson.reflect.TypeToken<BaseBean<FolkloreData>>()

                val params = HttpParams().apply {
                    put("encryption", "no")
                }
                val type = FolkloreBaseBeanType().type
                // The response is cached with VALID_FOR_TODAY, so repeated calls on one day can be
                // served from the cache.
                val request = OkGo.get<BaseBean<FolkloreData>>("${ApiClient.toHttpsUrl(ApiClient.getApiHost())}/algorithm/omen/hour")
                    .params(params)
                    .cacheMode(CacheMode.VALID_FOR_TODAY)
                    .cacheTime(2)
                    .converter(JsonConverter<BaseBean<FolkloreData>>(type))
                val bean = request.adapt().execute()
                // A failed response throws its own error, or UnknownError when it carries none, so
                // the failure reaches the coroutine result rather than returning null data.
                if (bean?.isSuccessful() == true) {
                    bean.getData()
                } else {
                    throw bean?.error ?: UnknownError()
                }
            }
            onSuccess(result, dataConsumer {
                shichenItem.folkloreData = it
                updateItem(shichenItem)
            })
        }
    }

    /**
     * Requests the picture list from FestivalUrls.allDayPath and publishes it to pictureData;
     * failures are handled without a toast and leave the cached value in place.
     */
    private fun loadHuangLiPicture() {
        doUILaunch {
            val result = doIOResult {
                class HuangLiPictureBaseBeanType : com.google.gson.reflect.TypeToken<BaseBean<List<HuangLiPicture>>>()
                val api = ApiClient
                val uId = AppConfig.getRegionName(AppConfig.cachedLanguage)
                val url = FestivalUrls.allDayPath
                val params = HttpParams()
                // The region parameter is sent only when the configured language maps to a
                // non-blank region name.
                if (!uId.isNullOrBlank()) {
                    params.put("region", uId)
                }
                // Signed headers are built for this host, method and path, then the general API
                // headers are merged into them.
                val headers = com.talvavan.pay.http.PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(), HttpMethod.GET.toString(), url)
                headers.put(api.buildHeaders())
                val request = OkGo.get<BaseBean<List<HuangLiPicture>>>("${api.toHttpsUrl(ApiClient.getApiHost())}${url}")
                val type = HuangLiPictureBaseBeanType().type
                request.apply {
                    params(params)
                    headers(headers)
                    converter(JsonConverter<BaseBean<List<HuangLiPicture>>>(type))
                }
                val bean = request.adapt().execute()
                if (bean?.isSuccessful() == true) {
                    bean.getData()
                } else {
                    throw bean?.error ?: UnknownError()
                }
            }

            onResult(result,
                dataConsumer {
                    pictureData.value = it
                },
                errorConsumer(
                    showToast = false
                )
            )
        }
    }

    /**
     * Orders mixed items by a float key: sortable items use getSort(), ads use their sort minus
     * 0.1 so an ad with sort 3 (2.9) comes just before a card keyed 3.0, and any other type gets
     * Int.MAX_VALUE and goes last.
     */
    private class AdvertSortComparator : Comparator<Any> {
        override fun compare(sd1: Any?, sd2: Any?): Int {
            val t1 = when (sd1) {
                is SortableItem -> sd1.getSort()
                is AdBlockModel -> sd1.sort - 0.1f
                else -> Int.MAX_VALUE.toFloat()
            }
            val t2 = when (sd2) {
                is SortableItem -> sd2.getSort()
                is AdBlockModel -> sd2.sort - 0.1f
                else -> Int.MAX_VALUE.toFloat()
            }
            return t1.compareTo(t2)
        }
    }

    /**
     * Rebuilds the whole adapter list: base, added and advert items are sorted together, the
     * enabled page ads go in front of them in their own order, and the picker mode, when set, goes
     * in front of all.
     */
    private fun notifyUpdateView() {
        val list = ArrayList<Any>()
        list.addAll(dataItems)
        list.addAll(addedItems)
        list.addAll(advertList)
        if (list.size > 1) {
            list.sortWith(AdvertSortComparator())
        }
        //把广告插入最前面
        val temp = ArrayList<AdBlockModel>()
        // A page ad is kept unless its extend JSON sets qifu_enable to false; the JSON is parsed
        // once and cached on the ad, and a parse error keeps the ad.
        pageSourceList.forEach {
            if (it.json == null) {
                it.json = JsonHolder()
            }
            var value = true
            if (it.json != null && !TextUtils.isEmpty(it.extend)) {
                try {
                    if (it.json?.json == null) {
                        it.json!!.json = JSONObject(it.extend)
                    }
                    value = it.json?.json?.optBoolean("qifu_enable", true) ?: true
                } catch (e: java.lang.Exception) {
                    e.message
                }
            }
            if (value) {
                temp.add(it)
            }
        }
        list.addAll(0, temp)

        //把顶部日期选择添加
        almanacMode?.let {
            list.add(0, it)
        }
        // The adapter gets the full list, replacing everything it showed before.
        adapter.resetNotify(list)
    }

    /**
     * Adds the card to addedItems only once, compared by identity, so later rebuilds keep it, and
     * updates the adapter right away without a full rebuild.
     */
    internal fun updateItem(item: SortableItem) {
        if (addedItems.none { it === item }) {
            addedItems.add(item)
        }
        adapter.addOrUpdate(item)
    }


    fun onArchivesChange(archives: RecordModel) {
    }

    /**
     * Stores the picker mode and rebuilds so the mode is placed at the top of the list.
     */
    fun onPickerMode(mode: AlmanacMode) {
        almanacMode = mode
        notifyUpdateView()
    }

    fun onUpdateCalendar(calendar: Calendar) {
        this.selectCalendar = calendar
    }

    /**
     * Recomputes the offering model from the cache before refreshing the card, so the card
     * reflects the latest cached offering.
     */
    fun onUpdateQiFu() {
        initQifuTaiData()
        updateItem(qifuTaiItem)
    }

    /**
     * Builds the base cards from almanac data for the current moment, not for selectCalendar;
     * clearing dataItems first stops repeated calls from duplicating cards.
     */
    fun initList() {
        val huangLi = AlmanacDataManager.getAlmanacData(Utils.getApp(), Calendar.getInstance())
        dataItems.clear()
        dataItems.add(huangliItem.setAlmanacData(huangLi))
        dataItems.add(shichenViewItem.bindData(huangLi, null))
        notifyUpdateView()
    }

    fun loadData(context: AppCompatActivity) {
        // The cached pictures are read before anything else, and reading them also starts the
        // picture request.
        initCacheHuangLiPicture()
        val archives = ArchivesRepository.getLiveRecord().value!!
        loadYunShiData(archives)

        loadFolkloreShiChen()
    }

    /**
     * Loads the page's ad blocks; an empty or null result returns early and leaves the current
     * page ads unchanged.
     */
    fun loadPageData(onTitleIconChange: (icon: AdBlockModel) -> Unit) {
        ApiClient.loadAd("231") { ctla ->
            val data = ctla?.data
            if (data.isNullOrEmpty()) {
                return@loadAd
            }
            val list = ArrayList<AdBlockModel>()
            // A new qifuItem is made on each non-empty load, and the kaiyun flags fill its two
            // block models; the title icon block goes back through the callback, and all other
            // blocks become page ads.
            qifuItem = QifuCardHolder.QifuItem(10.0f)
            data.forEach {
                when (it.flag) {
                    "title_left_icon" -> {
                        //向上传递 更新toolbar icon
                        onTitleIconChange(it)
                    }

                    "kaiyun_banner" -> {
                        //qifu 开运item
                        qifuItem?.blockModel = it
                    }

                    "kaiyun_image" -> {
                        //qifu 开运 背景图
                        qifuItem?.secondBlockModel = it
                    }

                    else -> {
                        list.add(it)
                    }
                }
            }
            // The page ads are replaced, not added to, before initList rebuilds the list with
            // them.
            pageSourceList.clear()
            pageSourceList.addAll(list)
            initList()
        }
    }

    fun showDatePickerDialog(context: Context, onDatePicker: (Calendar) -> Unit) {
        // The dialog is created for the context passed in and reused while that context stays the same.
        if (mDatePickerDialog == null || mDatePickerContext !== context) {
            // A dialog is created only when none exists or the context differs by identity.
            mDatePickerContext = context
            mDatePickerDialog =
                DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                        view: DatePickerView?,
                        year: Int,
                        month: Int,
                        day: Int,
                        hour: Int,
                        minute: Int,
                        second: Int,
                        lunarStr: String?
                    ) {
                        val calendar = LunarDateConverter.createCalendar(
                            year,
                            month,
                            day,
                            hour,
                            minute,
                            second,
                            lunarStr
                        )
                        // A null calendar from the converter is ignored; otherwise the stored date
                        // is updated before the caller's callback, so the next opening starts at
                        // the picked date.
                        if (calendar != null) {
                            onUpdateCalendar(calendar)
                            onDatePicker.invoke(calendar)
                        }
                    }
                })
        }
        // The dialog always opens at selectCalendar, whether it was just created or reused.
        mDatePickerDialog!!.showWithCalendar(selectCalendar)
    }
}
