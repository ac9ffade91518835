/*
 * Backs a compass screen with observable state: the almanac for a chosen date, the selected
 * direction, the list of compass styles, the style shown with its bitmap, and ad blocks. A caller
 * runs init first, which loads the almanac and picks a direction, then loadCompassData, which
 * fetches the styles, restores the last saved choice and hands it to onCompassClick.
 * onCompassClick is where compassData is set, saved under COMPASS_THEME and its image loaded. The
 * date picker feeds back into onCalendarPicker, which replaces the almanacData that
 * formatDirectionDesc and showFeiXingUI read. Angle helpers turn a heading into sector names and a
 * day into five direction angles.
 */
package com.velviria.almanac.almanac.luopan.vm

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.velviria.alg.huangli.core.HuangLi
import com.velviria.alg.huangli.core.HuangLiFactory
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.luopan.LuoPanBuyActivity
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.AudioSource
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.base.bean.DirectionType
import com.velviria.almanac.base.bean.getDefaultDialogConfig
import com.velviria.almanac.base.view.dailog.DatePickerDialog
import oms.mmc.widget.DatePickerView
import com.velviria.almanac.base.view.dailog.LunarDateConverter
import com.velviria.almanac.coroutine.other.onResult
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.expansion.toJson
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import com.umeng.analytics.MobclickAgent
import com.lzy.okgo.OkGo
import converter.JsonConverter
import oms.mmc.seltetor.manager.SelteTorManager
import oms.mmc.repository.dto.model.AdBlockModel
import vip.VipManager
import app.push.VipHelper
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

class CompassViewModel : LoadingViewModel() {

    val almanacData = MutableLiveData<AlmanacData>()

    val audiosLiveData = MutableLiveData<List<AudioSource>>()

    val compassListData = MutableLiveData<List<Compass>>()
    val pageListData = MutableLiveData<List<AdBlockModel>>()
    val floatingData = MutableLiveData<AdBlockModel>()

    val compassData = MutableLiveData<Compass>()
    val compassBitmap = MutableLiveData<Bitmap>()

    val directionData = MutableLiveData<DirectionType>()

    /**
     * getFangWei(Float) indexes this with 0..23, so the array must hold at least 24 names.
     */
    private val directionArray: Array<String> by lazy {
        ResourceUtils.getStringArray4(R.array.alc_luopan_fangwei)
    }

    /**
     * getDirection indexes this with 0..7, so the array must hold at least 8 names.
     */
    private val fangxiangArray: Array<String> by lazy {
        ResourceUtils.getStringArray4(R.array.alc_luopan_fangxiang)
    }

    /**
     * 页面数据
     */
    private fun loadPageData() {
        // A null result leaves both LiveData values untouched. Items flagged compass_floating go
        // to floatingData, and if several carry that flag the last one wins. All other items keep
        // their order in pageListData.
        ApiClient.loadAd("281") {
            if (it == null) {
                return@loadAd
            }

            val data = mutableListOf<AdBlockModel>()
            it.data.forEach { item ->

                if (item.flag == "compass_floating") {
                    floatingData.value = item

                } else {
                    data += item
                }

            }
            pageListData.value = data
        }
    }

    // 方向描述
    fun formatDirectionDesc(type: DirectionType?): String? {
        // Returns null when no type is selected or no almanac has been loaded yet. Each known type
        // passes the same direction string twice to its format resource. Any other type gives an
        // empty string.
        if (type == null) {
            return null
        }

        val almData = almanacData.value ?: return null
        return when (type) {
            DirectionType.Cai -> almData.caishenfwStr.let {
                ResourceUtils.getFormattedString(R.string.almanac_cai_desc, it, it)
            }

            DirectionType.Xi -> almData.xishenfwStr.let {
                ResourceUtils.getFormattedString(R.string.almanac_xi_desc, it, it)
            }

            DirectionType.Yang -> almData.guishenfwStr.let {
                ResourceUtils.getFormattedString(R.string.almanac_yang_desc, it, it)
            }

            DirectionType.Yin -> almData.yinguishenfwStr.let {
                ResourceUtils.getFormattedString(R.string.almanac_yin_desc, it, it)
            }

            DirectionType.Sheng -> almData.shengmenfwStr.let {
                ResourceUtils.getFormattedString(R.string.almanac_sheng_desc, it, it)
            }

            else -> ""
        }
    }

    /**
     * Shifts each sector index 0..7 by four places, wrapping around, so 1 becomes 5 and 6 becomes
     * 2. Values outside 0..7 fall back to 4. Once the caller multiplies by 45, a shift of four is
     * 180 degrees.
     */
    private fun getFangWei(degree: Int): Int {
        return when (degree) {
            0 -> 4
            1 -> 5
            2 -> 6
            3 -> 7
            4 -> 0
            5 -> 1
            6 -> 2
            7 -> 3
            else -> 4
        }
    }

    /**
     * The stem table row is chosen by cyclicalDay % 10, while dayDirections is indexed by the full
     * cyclicalDay. The result holds five angles in degrees, in the order of stem entries 4, 3, 0,
     * then the day entry, then stem entry 2. For example, a stem entry of 0 maps to sector 4 and
     * so to 180.
     */
    fun getFangWei(huangli: HuangLi): IntArray {
        // 按日干取方位表
        val fwArr = HuangLiFactory.stemDirections[huangli.cyclicalDay % 10]
        val stemFw4 = getFangWei(fwArr[4])
        val stemFw3 = getFangWei(fwArr[3])
        val stemFw0 = getFangWei(fwArr[0])
        val dayFw = getFangWei(HuangLiFactory.dayDirections[huangli.cyclicalDay])
        val stemFw2 = getFangWei(fwArr[2])
        return intArrayOf(
            stemFw4 * 45,
            stemFw3 * 45,
            stemFw0 * 45,
            dayFw * 45,
            stemFw2 * 45
        )
    }

    /**
     * Splits the circle into 24 sectors of 15 degrees, offset by half a sector. For 20 degrees,
     * (20 - 7.5) / 15 truncates to 0, and the remainder 12.5 is above 0, so the index is 1. For
     * 355 the index would be 24, which is out of range and gives 0.
     */
    fun getFangWei(degree: Float): String {
        val step = 15.0
        val indexRound = ((degree - step / 2) / step).toInt()
        val m = if (((degree - step / 2) % step).toInt() > 0) {
            indexRound + 1
        } else {
            indexRound
        }
        val index = if (m > 23 || m < 0) {
            0
        } else {
            m
        }
        return directionArray[index]
    }


    /**
     * Uses the same half-sector offset as getFangWei(Float), but with 8 sectors of 45 degrees. For
     * 90 degrees, 67.5 / 45 truncates to 1, and the remainder 22 is above 0, so the index is 2.
     */
    fun getDirection(orientation: Float): String {
        val step = 360f / 8
        val indexRound = ((orientation - step / 2) / step).toInt()
        val mod = ((orientation - step / 2) % step).toInt()
        val m = if (mod > 0) {
            indexRound + 1
        } else {
            indexRound
        }
        // As in getFangWei(Float), overflow wraps: 350 degrees gives 8, which wraps to 0.
        val index = if (m > 7) 0 else m.coerceAtLeast(0)
        // The heading is shown with at most two decimals, rounded half up, so 12.345 prints as
        // 12.35. The resulting label follows the sector name after a space.
        val str =
            Utils.getApp().getString(
                R.string.alc_luopan_fangwei_jiaodu,
                DecimalFormat("0.##").apply { roundingMode = RoundingMode.HALF_UP }.format(orientation)
            )
        return "${fangxiangArray[index]} $str"
    }

    fun init(timeInMillis: Long, index: Int, compassName: String?) {
        // compassName is stored first because loadCompassData uses it as the tag to match when no
        // compass is shown yet.
        this.compassName = compassName

        onCalendarPicker(timeInMillis)
        // An index that matches no listed ordinal, including Cai's own, gives Cai.
        directionData.value = when (index) {
            DirectionType.Yang.ordinal -> DirectionType.Yang
            DirectionType.Yin.ordinal -> DirectionType.Yin
            DirectionType.Sheng.ordinal -> DirectionType.Sheng
            DirectionType.Xi.ordinal -> DirectionType.Xi
            else -> DirectionType.Cai
        }
    }

    fun loadCompassData() {
        // loadPageData at the end runs straight away and does not wait for this request.
        doUILaunch {
            loading()
            // 加载罗盘列表
            onResult(doIOResult {
                // This is a blocking GET inside the IO block, with a cached response reused for
                // the rest of the day. A failed or null response throws, and the throw goes to
                // pullErrorConsumer.
                val type = object : TypeToken<BaseBean<List<Compass>>>() {}.type
                val url = "${ApiClient.getFslpHost()}/luopan/pic"
                val params = HttpParams().apply {
                    put("channel", "12")
                    put("type", "1")
                }
                OkGo.get<BaseBean<List<Compass>>>(url).converter(JsonConverter<BaseBean<List<Compass>>>(type))
                    .params(params)
                    .cacheMode(CacheMode.VALID_FOR_TODAY)
                    .cacheTime(2)
                    .adapt()
                    .execute()
                    .let { response ->
                        if (response != null && response.isSuccessful) {
                            return@let response.data
                        }
                        throw response?.error ?: UnknownError()
                    }
            },
                dataConsumer {
                    compassListData.value = it
                    loadingSuccess()

                    // 与缓存查找
                    if (it.isEmpty()) {
                        return@dataConsumer
                    }

                    // 用于记录最终需要显示的罗盘
                    var finalCompass: Compass? = null

                    // 读缓存中的罗盘样式
                    PreferenceStore.getString("COMPASS_THEME")
                        ?.takeIf { its -> its.isNotEmpty() }
                        ?.let { json ->
                            try {
                                Gson().fromJson<Compass>(
                                    json,
                                    object : TypeToken<Compass>() {}.type
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }
                        ?.run { finalCompass = this }

                    // A tag match with the style on screen, or with compassName, wins and ends the
                    // loop. An id match with the saved style only swaps in the fresh list item,
                    // and a later tag match can still override it. With no match, the saved object
                    // itself is kept.
                    val curCompassTag = compassData.value?.tag ?: compassName
                    // 查找与上次显示的时候有共同的tag或id,表示是同一个罗盘
                    for (c in it) {
                        if (curCompassTag == c.tag) {
                            finalCompass = c
                            break
                        }
                        if (finalCompass?.id == c.id) {
                            finalCompass = c
                        }
                    }

                    // 找不到或不满足条件时，使用获取到的列表中的第一个
                    val compass = finalCompass?.takeIf { c ->
                        VipManager.isUnlocked(c.tag)
                    } ?: it[0]

                    // Passing true applies the style directly, without routing to the purchase
                    // screen.
                    onCompassClick(Utils.getApp(), compass, true)
                },
                pullErrorConsumer())
        }

        loadPageData()
    }

    /**
     * 罗盘指针于方向翻译
     */
    fun mappingDirectionForCompassIndex(type: DirectionType) =
        when (type) {
            // Yin and any other type map to 0.
            DirectionType.Yang -> 1
            DirectionType.Xi -> 2
            DirectionType.Sheng -> 3
            DirectionType.Cai -> 4
            else -> 0
        }

    private var mDatePickerDialog: DatePickerDialog? = null

    fun onCalendarPicker(timeInMillis: Long) {
        val gocalendar = Calendar.getInstance()
        gocalendar.setTimeInMillis(timeInMillis)
        // Replaces the almanac synchronously with setValue, so this must run on the main thread.
        // Direction descriptions then read the new day.
        almanacData.value = AlmanacDataManager
            .getAlmanacData(Utils.getApp(), gocalendar)
    }

    /**
     * 设置方向
     */
    fun onChangeDirection(type: DirectionType) {
        // Choosing the type that is already selected clears the selection to null, so the same
        // call both selects and deselects.
        this.directionData.value = if (type === directionData.value) {
            null
        } else {
            type
        }
    }

    /**
     * 罗盘切换
     */
    fun onCompassClick(context: Context, compass: Compass, isVip: Boolean) {
        // A compass equal to the one shown is ignored, so neither the save nor the image reload
        // happens.
        if (compassData.value == compass) {
            return
        }
        if (isVip) {
            // The style is saved before the image loads, so a failed image load still leaves this
            // style restored next time.
            PreferenceStore.setString("COMPASS_THEME", toJson(compass))
            compassData.value = compass

            doUILaunch {
                doIOResult {
                    // submit().get() blocks until the bitmap is decoded, which is why it runs in
                    // the IO block. A missing img is passed as an empty string, and compassBitmap
                    // changes only on success.
                    Glide.with(Utils.getApp()).asBitmap()
                        .load(compass.img ?: "")
                        .submit()
                        .get()
                }.onCheckSuccess {
                    compassBitmap.value = it
                }
            }
        } else {
            // Without the unlock, compassData is left unchanged and the purchase screen opens
            // instead.
            MobclickAgent.onEvent(context, "v586_hl_luopan_detail_buy")
            context.startActivity(Intent(context, LuoPanBuyActivity::class.java))
        }
    }

    fun showDatePickerDialog(context: Context) {
        // The dialog is created with the context given on each call and not kept once shown.
        if (mDatePickerDialog == null) {
            mDatePickerDialog = DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    datePickerView: DatePickerView?,
                    year: Int,
                    month: Int,
                    day: Int,
                    hour: Int,
                    minute: Int,
                    second: Int,
                    remark: String?
                ) {
                    // A date that LunarDateConverter cannot turn into a calendar is ignored, and
                    // the current almanac stays.
                    val gocalendar =
                        LunarDateConverter.createCalendar(year, month, day, hour, minute, second, remark)
                    if (gocalendar != null) {
                        onCalendarPicker(gocalendar.timeInMillis)
                    }
                }
            })
        }
        val almanacData = this.almanacData.value
        // The picker opens on the loaded almanac's solar date, or on the current time if none is
        // loaded.
        val calendar = almanacData?.solar ?: Calendar.getInstance()
        mDatePickerDialog!!.showWithCalendar(calendar)
        mDatePickerDialog = null
    }

    fun showDialog(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        // Does nothing without an activity, and uses the dialog config keyed huangli_luopan.
        val config = getDefaultDialogConfig(activity, "huangli_luopan")
        SelteTorManager.showDialog(activity, config)
    }

    fun showFeiXingUI(context: Context) {
        // Requires almanacData to be loaded, for example by init or onCalendarPicker. Otherwise
        // the !! throws.
        VipHelper.openFeiXing(context, almanacData.value!!.solar)
    }

    /**
     * Set by init and read only as a fallback tag in loadCompassData.
     */
    var compassName: String? = null
}
