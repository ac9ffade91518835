/*
 * Backs the compass screen. It turns a heading in degrees into a label from 24 sectors, and into a
 * label from 8 directions followed by the formatted angle. It loads the compass list from the API
 * and picks the compass to show, loads page blocks, and turns a day's almanac data into five
 * angles. Results reach the UI only through the MutableLiveData fields, which loadLuoPan and
 * loadPageData fill from their callbacks. The angle helpers keep no state beyond two lazily loaded
 * string arrays.
 */
package com.velviria.almanac.base.bean

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.alg.huangli.core.HuangLi
import com.velviria.alg.huangli.core.HuangLiFactory
import com.velviria.almanac.base.R
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.coroutine.other.checkSuccess
import com.velviria.almanac.coroutine.other.handleError
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.res.ResourceUtils as ResUtil
import com.velviria.almanac.utils.Utils
import converter.JsonConverter
import oms.mmc.seltetor.manager.SelteTorManager
import oms.mmc.repository.dto.model.AdBlockModel
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

class LuoPanViewModel : LoadingViewModel() {

    /**
     * Indexed 0..23 by getFangWei(Float), so the resource needs at least 24 entries.
     */
    private val fangweiArray: Array<String> by lazy { ResUtil.getStringArray4(R.array.alc_luopan_fangwei) }
    /**
     * Indexed 0..7 by getDirection.
     */
    private val fangxiangArray: Array<String> by lazy { ResUtil.getStringArray4(R.array.alc_luopan_fangxiang) }

    /**
     * Maps a code from the almanac tables to a sector number, which getFangWeiArray multiplies by
     * 45 to get degrees: 4 gives 0 (0°) and 1 gives 5 (225°). Any value outside 1..7 gives 4
     * (180°).
     */
    private fun getFangWei(fw: Int): Int {
        when (fw) {
            1 -> return 5
            2 -> return 6
            3 -> return 7
            4 -> return 0
            5 -> return 1
            6 -> return 2
            7 -> return 3
            else -> return 4
        }
    }

    // 获取方位角
    fun getFangWei(fangwei: Float): String {
        // Rounds (angle − 7.5) / 15 up to a whole sector, so sector k covers (15k − 7.5, 15k +
        // 7.5]. For 20°, 12.5 / 15 = 0.83 truncates to 0, then rises to 1 because the remainder
        // 12.5 is positive. For 5° the quotient truncates to 0 and the negative remainder leaves
        // it at 0.
        var fw = ((fangwei - 7.5) / 15).toInt()
        if ((fangwei - 7.5) % 15 > 0) {
            fw += 1
        }
        // 355° gives 24, and angles of −7.5 or less give a negative index; both fall back to 0, so
        // index 0 also covers the wrap past 352.5°.
        if (fw > 23 || fw < 0) {
            fw = 0
        }
        return fangweiArray[fw]
    }

    // 获取方向
    fun getDirection(fangwei: Float): String {
        // Same upward rounding, with 45° sectors offset by 22.5°: for 100°, 77.5 / 45 = 1.72
        // truncates to 1 and rises to 2.
        var fw = ((fangwei - 22.5f) / 45).toInt()
        if ((fangwei - 22.5f) % 45 > 0) {
            fw += 1
        }
        // Prints the raw angle with at most two decimals, rounding half up and dropping trailing
        // zeros, so 90.0 shows as 90 and 90.5 as 90.5.
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        val originalStr = Utils.getApp().getString(
            R.string.alc_luopan_fangwei_jiaodu, df.format(fangwei.toDouble())
        )
        // Angles above 337.5 give index 8 and wrap to index 0. The index is then kept within 0..7.
        if (fw > 7) {
            fw = 0
        }
        // The clamp catches negative angles: −30° gives (−52.5) / 45, which truncates to −1, and
        // max turns that into 0.
        return fangxiangArray[max(0, min(fw, 7))] + " " + originalStr
    }

    fun loadLuoPan() {
        // The saved compass is stored as JSON under COMPASS_THEME; an empty value or any parse
        // failure leaves damo null instead of failing the load.
        val props = PreferenceStore.getString("COMPASS_THEME")
        val damo: Compass? = if (props.isNullOrEmpty()) {
            null
        } else {
            try {
                val type = object : TypeToken<Compass>() {}.type
                Gson().fromJson(props, type)
            } catch (e: Exception) {
                null
            }
        }
        doUILaunch {
            val result = doIOResult {
                val call = ApiClient.instance.getCompassPic("1")
                call.converter(JsonConverter<CompassData>(object : TypeToken<CompassData>() {}.type))
                val result = call.adapt().execute()
                if (result != null && result.isSuccessful) {
                    return@doIOResult result.getData()
                } else {
                    // An unsuccessful or missing response throws its own error, or UnknownError
                    // when it has none.
                    throw result?.error ?: UnknownError()
                }
            }
            val throwable = result.checkSuccess(
                Consumer {
                    // The whole list is published before a compass is chosen, even when the list
                    // is empty.
                    luoPanLiveData.value = it.data
                    var compass: Compass? = null
                    try {
                        // Prefers the fetched entry whose id matches the saved one, so the fetched
                        // copy replaces the stored object; otherwise it falls back to the saved
                        // compass, then to the first fetched entry.
                        var contains = false
                        if (!it.data.isNullOrEmpty()) {
                            for (ca in it.data!!) {
                                if (ca.id == damo?.id) {
                                    contains = true
                                    compass = ca
                                    break
                                }
                            }
                        }
                        if (!contains) {
                            // With no saved compass and an empty list, get(0) throws; the catch
                            // swallows it, so compass stays null and pickerCompass keeps its old
                            // value.
                            compass = damo ?: it.data?.get(0)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    compass?.let { pickerCompass.value = it }
                    // Runs even when no compass could be chosen.
                    loadingSuccess()
                }
            )
            throwable?.let {
                handleError(it, pullErrorConsumer())
            }
        }
        // Called right after doUILaunch, so page blocks load whatever the compass request's
        // outcome.
        loadPageData()
    }

    // 罗盘列表
    val luoPanLiveData = MutableLiveData<List<Compass>>()

    val audiosLiveData = MutableLiveData<List<AudioSource>>()

    /**
     * Holds the block flagged block_button_daoliu; if several have that flag the last one wins,
     * and with none it keeps its old value.
     */
    val buttonPageData = MutableLiveData<AdBlockModel>()

    val pageListData = MutableLiveData<List<AdBlockModel>>()

    private fun loadPageData() {
        // A null response returns early and leaves both fields unchanged; otherwise every other
        // block goes into pageListData in response order.
        ApiClient.instance.loadAd("222") {
            it ?: return@loadAd
            val list = ArrayList<AdBlockModel>()
            for (adBlockModel in it.data) {
                if (adBlockModel.flag == "block_button_daoliu") {
                    buttonPageData.value = adBlockModel
                } else {
                    list.add(adBlockModel)
                }
            }
            pageListData.value = list
        }
    }

    /**
     * Returns five angles in degrees, each a multiple of 45 from 0 to 315. Four come from the
     * FANGWEI_BY_STEM row chosen by cyclicalDay % 10 (its entries 4, 3, 0 and 2, in that order).
     * Slot 3 comes from FANGWEI_BY_DAY indexed by cyclicalDay itself. For example, a table code of
     * 1 becomes 5 × 45 = 225.
     */
    fun getFangWeiArray(context: Context, calendar: Calendar): IntArray {
        // 根据方位获取数组位置
        val xiShenArr = IntArray(5)
        val almanacData: HuangLi = AlmanacDataManager.getAlmanacData(context, calendar)
        val fwsArr: Array<IntArray> = HuangLiFactory.FANGWEI_BY_STEM
        val fws: IntArray = fwsArr[almanacData.cyclicalDay % 10]
        xiShenArr[0] = getFangWei(fws[4]) * 45
        xiShenArr[1] = getFangWei(fws[3]) * 45
        xiShenArr[2] = getFangWei(fws[0]) * 45
        xiShenArr[3] = getFangWei(HuangLiFactory.FANGWEI_BY_DAY[almanacData.cyclicalDay]) * 45
        xiShenArr[4] = getFangWei(fws[2]) * 45

        return xiShenArr
    }

    // 当前正在使用的指南针
    val pickerCompass = MutableLiveData<Compass>()

    /**
     * A null activity is ignored; otherwise the dialog opens with the config built for
     * huangli_luopan.
     */
    fun showDialog(activity: FragmentActivity?) {
        activity ?: return
        SelteTorManager.showDialog(activity, getDefaultDialogConfig(activity, "huangli_luopan"))
    }
}
