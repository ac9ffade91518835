/*
 * Builds the per-tab analysis list for one day of an almanac details screen. init turns a
 * timestamp into an AlmanacData, then updateItemList walks tabs in order and hands each
 * AlmanacType to a builder that pairs the day's values with string-array resources. Each builder
 * returns an AlmanacAnalyzeData, and the full list is published through itemsList. loadPageData
 * fetches ad blocks, moves the title-right block into titleRightData, keeps the rest in
 * pageListData, and rebuilds the list so getAdBlock can attach a block to each entry. almanacData
 * is lateinit, so init must run before loadPageData's callback fires, before onIntroClick, and
 * before any ad filtering.
 */
package com.velviria.almanac.feature.almanac.vm

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.getDefaultDialogConfig
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.base.enum_.fromAction
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.feature.R
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import almanac.model.AlmanacAnalyzeData
import almanac.model.AnalyzeData
import services.AppServices
import oms.mmc.seltetor.manager.SelteTorManager
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import java.util.ArrayList
import java.util.Calendar

class AlmanacDetailsVm : LoadingViewModel() {


    /**
     * The order of this list sets the order of entries in itemsList and the index that
     * getSelectTabIndex returns.
     */
    val tabs = MutableLiveData<List<AlmanacType>>(
        mutableListOf(
            AlmanacType.YiJi,
            AlmanacType.ChongSha,
            AlmanacType.JiShen,
            AlmanacType.XiongSha,
            AlmanacType.HuangDao,
            AlmanacType.SiZhu,
            AlmanacType.XingYunShengXiao,
            AlmanacType.WuXing,
            AlmanacType.ErShiBaXiu,
            AlmanacType.TaiShen,
            AlmanacType.PengZuBaiJi,
            AlmanacType.ShiErShen,
            AlmanacType.WuHou,
            AlmanacType.RiLu,
            AlmanacType.LiuYao,
            AlmanacType.JinFuJing
        )
    )


    /** 当前展示的列表  */
    val itemsList = MutableLiveData<List<*>?>()
    /**
     * Holds the ad block whose flag is "title_right_icon". It is set only from loadPageData and
     * stays null until an ad response arrives; if the response has several such blocks, the last
     * one wins.
     */
    val titleRightData = MutableLiveData<AdBlockModel?>()


    /**
     * Ad blocks other than the title-right block. The list is cleared and refilled on each
     * non-null ad response, and getAdBlock searches it to find the block for each tab.
     */
    private val pageListData: MutableList<AdBlockModel> = ArrayList()
    /**
     * Accessing this before init throws UninitializedPropertyAccessException. updateItemList,
     * onIntroClick and isNeedShowContent all read it.
     */
    private lateinit var almanacData: AlmanacData

    /**
     * Joined with an AlmanacType.action to build the flag that links an ad block to a tab. For
     * example, a type whose action is "x" matches a block flagged "bottom_banner_x".
     */
    private val flagKey = "bottom_banner_"

    /**
     * indexOf returns -1 when the parsed type is not in tabs, and Math.max turns that into 0, so
     * an unknown string selects the first tab. The !! throws if tabs.value has been set to null.
     */
    fun getSelectTabIndex(type: String) = Math.max(0, tabs.value!!.indexOf(type.fromAction()))

    /**
     * Builds the day's data synchronously and rebuilds the list right away. Calling it again
     * replaces the day and regenerates every entry.
     */
    fun init(timeInMillis: Long) {
        val c = Calendar.getInstance()
        c.timeInMillis = timeInMillis
        almanacData = AlmanacDataManager.getAlmanacData(Utils.getApp(), c)
        updateItemList()

    }


    /**
     * A null response leaves titleRightData and pageListData as they were. Otherwise pageListData
     * is cleared before the new blocks are sorted into it, so blocks do not pile up across
     * reloads. LiveData's value setter must run on the main thread, so this callback is expected
     * to arrive there.
     */
    fun loadPageData() {
        ApiClient.loadAd("162"){
            if (it == null){
                return@loadAd
            }
            pageListData.clear()
            it.data.forEach {
                if ("title_right_icon" == it.flag){
                    titleRightData.value = it
                }else{
                    pageListData.add(it)
                }
            }
            // Rebuilding is what attaches the fresh ad blocks to the entries. It reads
            // almanacData, so it fails if the callback runs before init.
            updateItemList()
        }
    }

    /**
     * Does nothing when no actionDispatcher is registered. Otherwise it passes the type's action
     * together with the day's solar time in milliseconds.
     */
    fun onIntroClick(context: Context, type: AlmanacType) {
        AppServices.getInstance().actionDispatcher?.let {
            it.openDetailsMain(context, type.action, almanacData.solar.timeInMillis)
        }
    }

    /**
     * A null activity is ignored silently; otherwise the dialog config is built under the
     * "huangli_details" key.
     */
    fun showDialog(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        SelteTorManager.showDialog(
            activity,
            getDefaultDialogConfig(activity, "huangli_details")
        )
    }

    fun showAdvert(activity: Activity) {

    }

    /**
     * 宜忌标签数组
     */
    private val yijiLabels: Array<String> by lazy {
        // Loaded on first use from isNeedShowContent. The integers in an ad content's extend field
        // are indexes into this array.
        ResourceUtils.getStringArray4(R.array.almanac_yiji_list)
    }

    /**
     * 算法工厂类
     */
    private val mLunarDataFactory: AlmanacAlgorithm by lazy {
        // Created on first use. The Lunar helpers use it to turn numeric codes into text.
        AlmanacAlgorithm(Utils.getApp())
    }

    /**
     * 冲煞数据解析
     */
    private fun getChongSha(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val animal: String = Lunar.getAnimal(data.animal, mLunarDataFactory)
        val animalDiZhi: String = Lunar.getDiZhiString(data.animal, mLunarDataFactory)
        val animalZc: String = Lunar.getAnimal(data.animalzc, mLunarDataFactory)
        val animalDiZhiZc: String = Lunar.getDiZhiString(data.animalzc, mLunarDataFactory)
        val fanweiArray = ResourceUtils.getStringArray4(R.array.almanac_chongsha_fanwei)
        val animalFw = fanweiArray[data.animalfw]
        val nengliang = data.animalns
        val title = ResourceUtils.getFormattedString(
            R.string.almanac_zhengchong_analysis_title,
            animal,
            animalZc,
            animalDiZhi,
            animalDiZhiZc,
            animalFw,
            nengliang
        )
        val desc = ResourceUtils.getFormattedString(
            R.string.almanac_zhengchong_analysis,
            animal,
            animalZc,
            animalDiZhi,
            animalDiZhiZc
        )
        val list = mutableListOf(AnalyzeData(title, desc))
        return AlmanacAnalyzeData(type, type.tabText, list, adBlock = getAdBlock(type))
    }


    /*
* 获取星宿解析
* **/
    private fun getErShiBaXiu(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val analyzeDate: MutableList<AnalyzeData> = mutableListOf()
        val strings = ToastUtils.getStringArray(R.array.almanac_xingxiu_analysis)
        for (string in strings) {
            if (!string.contains(data.xingXiuStr)) {
                continue
            }
            var str: String = string
            if (string.contains("#")) {
                str = string.substring(string.indexOf("#") + 1, string.length)
            }
            val dataList = AnalyzeData(data.xingXiuStr, str)
            analyzeDate.add(dataList)
            break
        }
        return AlmanacAnalyzeData(type, type.tabText, analyzeDate, adBlock = getAdBlock(type))
    }

    /**
     * Like the other lookups, this keeps only the first entry that contains xingshenStr, but it
     * uses the whole entry as the description and does not strip at '#'. No match gives an empty
     * list.
     */
    private fun getHuangHeiDao(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val xingShenStrings = ToastUtils.getStringArray(R.array.almanac_zhirixingshen_analysis)
        val list: MutableList<AnalyzeData> = mutableListOf()
        for (xingShenString in xingShenStrings) {
            if (xingShenString.contains(data.xingshenStr)) {
                val zhirixsData = AnalyzeData(data.xingshenStr, xingShenString)
                list.add(zhirixsData)
                break
            }
        }
        return AlmanacAnalyzeData(type, type.tabText, list, adBlock = getAdBlock(type))
    }

    /**
     * keys and values are parallel arrays, so a match at index i takes its description from
     * values[i]. For example, a piece equal to keys[3] gets values[3], and a piece not found in
     * keys gets "". Pieces keep their order, and duplicates are kept. A null or empty jishen gives
     * an empty list that still carries the title.
     */
    private fun getJiShen(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val jishenKeys = ToastUtils.getStringArray(R.array.almanac_jishen_yichu_key)
        val jishenValues = ToastUtils.getStringArray(R.array.almanac_jishen_yichu_value)
        val mutableList = mutableListOf<AnalyzeData>()
        if (!data.jishen.isNullOrEmpty()) {
            val jishenArray = AlmanacTextUtils.splitByHash(data.jishen)
            jishenArray.forEach {
                val found = jishenKeys.indexOf(it)
                if (found == -1) {
                    val jishen = AnalyzeData(it, "")
                    mutableList.add(jishen)
                } else {
                    val jishen = AnalyzeData(it, jishenValues[found])
                    mutableList.add(jishen)
                }
            }
        }
        val jishenTitle = ToastUtils.getString(R.string.almanac_jishen_yichu_analysis)
        return AlmanacAnalyzeData(type, type.tabText, mutableList, jishenTitle, adBlock = getAdBlock(type))
    }


    /** 凶煞 */
    private fun getXiongSha(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val keys = ToastUtils.getStringArray(R.array.almanac_xiongshen_yiji_key)
        val values = ToastUtils.getStringArray(R.array.almanac_xiongshen_yiji_value)
        val mutableList = mutableListOf<AnalyzeData>()
        if (!data.xiongshen.isNullOrEmpty()) {
            val xiongshens = AlmanacTextUtils.splitByHash(data.xiongshen)
            xiongshens.forEach {
                val found = keys.indexOf(it)
                if (found == -1) {
                    val xiongshen = AnalyzeData(it, "")
                    mutableList.add(xiongshen)
                } else {
                    val xiongshen = AnalyzeData(it, values[found])
                    mutableList.add(xiongshen)
                }
            }
        }
        val title = ToastUtils.getString(R.string.almanac_xiongshen_yiji_analysis)
        return AlmanacAnalyzeData(type, type.tabText, mutableList, title, adBlock = getAdBlock(type))
    }

    /** 日禄 */
    private fun getRiLu(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val rilu: MutableList<AnalyzeData> = mutableListOf()
        if (-1 != data.luHu) {
            val ziStr = ToastUtils.getStringArray(R.array.oms_mmc_di_zhi)[data.luHu]
            val title = ResourceUtils.getFormattedString(R.string.alc_card_feixing_hulu, ziStr)
            val fxhlData = AnalyzeData(title, "")
            rilu.add(fxhlData)
        }
        if (-1 != data.luJin) {
            val ganStr = ToastUtils.getStringArray(R.array.oms_mmc_tian_gan)[data.luJin]
            val title = ResourceUtils.getFormattedString(R.string.alc_card_feixing_jinlu, ganStr)
            val desc = ResourceUtils.getFormattedString(R.string.alc_card_feixing_jinlu_desc, ganStr)
            val fxjlData = AnalyzeData(title, desc)
            rilu.add(fxjlData)
        }
        return AlmanacAnalyzeData(type, type.tabText, rilu, adBlock = getAdBlock(type))
    }

    /** 十二神（建除） */
    private fun getShiErShen(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val mutableList = mutableListOf<AnalyzeData>()
        val arrays = ToastUtils.getStringArray(R.array.almanac_jianchu_analysis)
        for (analysisStr in arrays) {
            if (!analysisStr.contains(data.jianChuStr)) {
                continue
            }
            var desc = analysisStr
            if (analysisStr.contains("#")) {
                desc = analysisStr.substring(analysisStr.indexOf("#") + 1, analysisStr.length)
            }
            // The local val shadows the parameter only after this declaration, so the initializer
            // still reads the parameter's jianChuStr.
            val data = AnalyzeData(data.jianChuStr, desc)
            mutableList.add(data)
            break
        }
        return AlmanacAnalyzeData(type, type.tabText, mutableList, adBlock = getAdBlock(type))
    }

    /**
     * The year and month pillars have '#' replaced by spaces, the day pillar has its spaces
     * removed, and the hour pillar is computed afresh. titles must hold at least four entries,
     * read in the order year, month, day, hour.
     */
    private fun getSiZhu(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val cyclicalYear = AlmanacTextUtils.replaceHashWithSpace(data.cyclicalYearStr)
        val cyclicalMonth = AlmanacTextUtils.replaceHashWithSpace(data.cyclicalMonthStr)
        val cyclicalDay = AlmanacTextUtils.removeSpaces(data.cyclicalDayStr)
        val titles = ToastUtils.getStringArray(R.array.almanac_bazi_analysis_title)
        val cal = Calendar.getInstance()
        // Calendar.getInstance starts at the current moment, and set(year, month, day) keeps its
        // hour and minute. So cyclicalTime, and therefore the hour pillar, follows the current
        // time of day on that date.
        cal.set(data.solarYear, data.solarMonth, data.solarDay)
        val lunarCalendar = LunarCalendarUtils.getLunarCalendar(cal)
        var cyclicalHour = Lunar.getCyclicalString(lunarCalendar.cyclicalTime, mLunarDataFactory)
        val guizi = AnalyzeData(titles[0], cyclicalYear)
        val yanshi = AnalyzeData(titles[1], cyclicalMonth)
        val rigan = AnalyzeData(titles[2], cyclicalDay)
        val shizhu = AnalyzeData(titles[3], cyclicalHour)
        val mutableList = mutableListOf(guizi, yanshi, rigan, shizhu)
        val title = ToastUtils.getString(R.string.almanac_bazi_jiexi)
        return AlmanacAnalyzeData(type, type.tabText, mutableList, title, adBlock = getAdBlock(type))

    }


    /**
     * Splits taishen by position: characters 0–1 are the head, character 2 is the body, and
     * character 4 onward is the foot, so character 3 is skipped. For example, "ABCDEF" gives head
     * "AB", body "C" and foot "EF". The string must be at least four characters long.
     */
    private fun getTaiShen(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val taishenPositions = ToastUtils.getStringArray(R.array.almanac_taishen_key)
        val taishenResults = ToastUtils.getStringArray(R.array.almanac_taishen_value)
        val taishens = data.taishen
        val head = taishens.substring(0, 2)
        val body = taishens[2].toString()
        val foot = taishens.substring(4, taishens.length)
        var headResult = ""
        var bodyResult = ""
        // The first ten position entries are searched only for the head, and the remaining entries
        // only for the body. The positions array therefore needs at least ten entries, and results
        // must line up with it index by index.
        for (i in 0..9) {
            if (taishenPositions[i].contains(head)) {
                headResult = taishenResults[i]
                break
            }
        }
        for (j in 10 until taishenPositions.size) {
            if (taishenPositions[j].contains(body)) {
                bodyResult = taishenResults[j]
                break
            }
        }
        // The heading is the resource prefix followed by the whole unsplit taishen string.
        val todayByTs =
            ResourceUtils.getStringById(R.string.almanac_taishen_today_position) + taishens
        // When no head match is found, only the body result is named. bodyResult stays "" if nothing
        // matched.
        val name = if (headResult.isNotEmpty()) {
            "${headResult}和$bodyResult"
        } else {
            bodyResult
        }
        val desc = ResourceUtils.getFormattedString(R.string.almanac_taishen_analysis, name, foot)
        val list = mutableListOf(AnalyzeData(todayByTs, desc))
        return AlmanacAnalyzeData(type, type.tabText, list, adBlock = getAdBlock(type))
    }

    /**
     * For a non-negative cyclicalDay, the remainder by 10 gives the stem index and the remainder
     * by 12 gives the branch index. For example, 25 gives stem 5 and branch 1.
     */
    private fun getWuXing(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val mutableList = mutableListOf<AnalyzeData>()
        val tianGan = Lunar.getTianGanString(data.cyclicalDay % 10, mLunarDataFactory)
        val diZhi = Lunar.getDiZhiString(data.cyclicalDay % 12, mLunarDataFactory)
        // Only the text before the first '#' is shown; a value with no '#' is used whole.
        var nayinwuxing = data.nayinwuxingStr
        if (nayinwuxing.contains("#")) {
            nayinwuxing = nayinwuxing.substring(0, nayinwuxing.indexOf("#"))
        }
        val wuXingTitles = ToastUtils.getStringArray(R.array.almanac_wuxing_analysis_title)
        val belong = ToastUtils.getString(R.string.alc_hl_home_wuxing_analysis_belong)
        mutableList.add(AnalyzeData(wuXingTitles[0], tianGan + belong + data.tianGanWuXingStr))
        mutableList.add(AnalyzeData(wuXingTitles[1], diZhi + belong + data.diZhiWuXingStr))
        mutableList.add(AnalyzeData(wuXingTitles[2], nayinwuxing))
        return AlmanacAnalyzeData(type, type.tabText, mutableList, adBlock = getAdBlock(type))
    }


    /** 幸运生肖 */
    private fun getLuckZodiac(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val luckyzodiac = data.luckyzodiac
        val animals = ToastUtils.getStringArray(R.array.oms_mmc_animals)
        val diZhis = ToastUtils.getStringArray(R.array.oms_mmc_di_zhi)
        val luckZodiac = animals[luckyzodiac[0]]
        val shenxiao =
            ToastUtils.getString(R.string.almanac_luck_shengxiao_six) + luckZodiac
        val lhDesc = ResourceUtils.getFormattedString(
            R.string.almanac_lucky_zodiac_lh,
            luckZodiac,
            diZhis[luckyzodiac[0]]
        )
        val lhData = AnalyzeData(shenxiao, lhDesc)
        // The two animal names are joined with "、" to form the second row's heading suffix.
        val names = animals[luckyzodiac[1]] + "、" + animals[luckyzodiac[2]]
        val get =
            ToastUtils.getString(R.string.almanac_luck_shengxiao_three) + names
        val shDesc = ResourceUtils.getFormattedString(
            R.string.almanac_lucky_zodiac_sh,
            animals[luckyzodiac[1]],
            diZhis[luckyzodiac[1]],
            animals[luckyzodiac[2]],
            diZhis[luckyzodiac[2]]
        )
        val shData = AnalyzeData(get, shDesc)

        val datas = ArrayList<AnalyzeData>()
        datas.add(lhData)
        datas.add(shData)
        return AlmanacAnalyzeData(type, type.tabText, datas, adBlock = getAdBlock(type))
    }

    /** 彭祖百忌 */
    private fun getPengZuBaiJi(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val datas = mutableListOf(
            AnalyzeData(data.pzGanLabel, data.pzGanDesc),
            AnalyzeData(data.pzZhiLabel, data.pzZhiDesc),
            AnalyzeData(data.pzJianchuLabel, data.pzJianchuDesc)
        )
        return AlmanacAnalyzeData(type, type.tabText, datas, adBlock = getAdBlock(type))
    }


    /**
     * Uses one index into two parallel arrays for the name and the description. An out-of-range
     * liuyao throws ArrayIndexOutOfBoundsException, which is not caught here.
     */
    private fun getLiuYao(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val name: String = ToastUtils.getStringArray(R.array.alc_data_liuyao)[data.liuyao]
        val desc: String = ToastUtils.getStringArray(R.array.alc_data_liuyao_desc)[data.liuyao]
        val analyzeDate: MutableList<AnalyzeData> = mutableListOf(AnalyzeData(name, desc))
        return AlmanacAnalyzeData(type, type.tabText, analyzeDate, adBlock = getAdBlock(type))
    }

    /**
     * Same parallel-array lookup as getLiuYao, indexed by wuhou.
     */
    private fun getWuHou(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val name: String = ToastUtils.getStringArray(R.array.alc_data_wuhou)[data.wuhou]
        val desc: String = ToastUtils.getStringArray(R.array.alc_data_wuhou_desc)[data.wuhou]
        val analyzeDate: MutableList<AnalyzeData> = mutableListOf(AnalyzeData(name, desc))
        return AlmanacAnalyzeData(type, type.tabText, analyzeDate, adBlock = getAdBlock(type))
    }

    /**
     * Same parallel-array lookup as getLiuYao, indexed by jinfujing.
     */
    private fun getJinFuJing(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val name: String = ToastUtils.getStringArray(R.array.alc_data_jinfujing)[data.jinfujing]
        val desc: String = ToastUtils.getStringArray(R.array.alc_data_jinfujing_desc)[data.jinfujing]
        val analyzeDate: MutableList<AnalyzeData> = mutableListOf(AnalyzeData(name, desc))
        return AlmanacAnalyzeData(type, type.tabText, analyzeDate, adBlock = getAdBlock(type))
    }

    /**
     * 查找广告块
     */
    private fun getAdBlock(type: AlmanacType): AdBlockModel? {
        val blocks = ArrayList<AdBlockModel>()
        blocks.addAll(pageListData)
        // The return inside this inline forEach exits getAdBlock itself, so the search stops at
        // the first match.
        blocks.forEach { block ->
            if (block.flag == flagKey + AlmanacType.YiJi.action) {
                // 宜忌广告块：移除与当日宜事不匹配的内容
                block.adList!!.toList().forEach {
                    if (!isNeedShowContent(it)) {
                        (block.adList!! as MutableList<AdContentModel>).remove(it)
                    }
                }
                if (type == AlmanacType.YiJi) {
                    return block
                }
            } else if (block.flag == flagKey + type.action) {
                return block
            }
        }
        return null
    }

    /**
     * Item names are split on '#' when present and otherwise on spaces. Each name is then looked
     * up in the combined title list.
     */
    private fun getYiJiData(type: AlmanacType, data: AlmanacData): AlmanacAnalyzeData {
        val yidata = data.yidata.toString()
        val jidata = data.jidata.toString()

        val yiTitles = ToastUtils.getStringArray(R.array.almanac_yiji_list)
        val yiTitles2 = ToastUtils.getStringArray(R.array.almanac_yiji_list2)
        // The title and analysis arrays are joined in the same order, first and then second, so a
        // title's index in yiTitlesList is also its description's index in yiDatasList.
        val yiTitlesList = ArrayList<String>()
        yiTitlesList.addAll(yiTitles)
        yiTitlesList.addAll(yiTitles2)

        val yiDatas = ToastUtils.getStringArray(R.array.almanac_yiji_analysis)
        val yiDatas2 = ToastUtils.getStringArray(R.array.almanac_yiji_analysis2)
        val yiDatasList = ArrayList<String>()
        yiDatasList.addAll(yiDatas)
        yiDatasList.addAll(yiDatas2)

        val yiData = ArrayList<AnalyzeData>()
        if (yidata.isNotEmpty()) {
            val split: List<String> = if (yidata.contains("#")) {
                yidata.split("#")
            } else {
                yidata.split(" ")
            }
            split.forEach {
                val index = yiTitlesList.indexOf(it)
                // A name not found gives index -1, so yiDatasList[-1] throws and the catch adds
                // the name with an empty description. Empty pieces from consecutive separators end
                // up the same way.
                try {
                    val analyzeData = AnalyzeData(it, yiDatasList[index]);
                    yiData.add(analyzeData)
                } catch (e: Throwable) {
                    val analyzeData = AnalyzeData(it, "");
                    yiData.add(analyzeData)
                }
            }
        }

        val jiData = ArrayList<AnalyzeData>()
        if (jidata.isNotEmpty()) {
            val split: List<String> = if (jidata.contains("#")) {
                jidata.split("#")
            } else {
                jidata.split(" ")
            }
            split.forEach {
                // Ji names are looked up in the same yi title and analysis tables as the yi names.
                val index = yiTitlesList.indexOf(it)
                try {
                    val analyzeData = AnalyzeData(it, yiDatasList[index]);
                    jiData.add(analyzeData)
                } catch (e: Throwable) {
                    val analyzeData = AnalyzeData(it, "");
                    jiData.add(analyzeData)
                }
            }
        }
        return AlmanacAnalyzeData(type, type.tabText, yiData = yiData, jiData = jiData, adBlock = getAdBlock(type))
    }

    /**
     * Decides whether an ad content item stays in the YiJi block. A missing or empty extend keeps
     * it. Otherwise extend is parsed as a JSON integer list of indexes into yijiLabels, and the
     * item is kept if any indexed label is one of the day's yi items. For example, "[2,5]" keeps
     * the item when yijiLabels[2] or yijiLabels[5] appears in the split.
     */
    private fun isNeedShowContent(content: AdContentModel): Boolean {
        if (content.extend.isNullOrEmpty()) {
            return true
        }
        try {
            val intList: List<Int>? = if (content.extend.isNullOrEmpty()) {
                null
            } else {
                try {
                    val type = object : TypeToken<List<Int>>() {}.type
                    // If the JSON does not parse, this yields null, and the item is kept by the
                    // check below.
                    Gson().fromJson<List<Int>>(content.extend, type)
                } catch (e: Exception) {
                    null
                }
            }

            if (intList.isNullOrEmpty()) {
                return true
            }
            // Reads the lateinit almanacData, so this depends on init having run. The split rule
            // matches the one in getYiJiData.
            val yidata = almanacData.yidata.toString()
            val split: List<String> = if (yidata.contains("#")) {
                yidata.split("#")
            } else {
                yidata.split(" ")
            }
            if (split.isEmpty()) {
                return false
            }

            intList.forEach {
                val index = split.indexOf(yijiLabels[it])
                if (index != -1) {
                    return true
                }
            }
            // Any Throwable, such as an index outside yijiLabels, lands here, and the method falls
            // through to keeping the item.
            return false
        } catch (ignored: Throwable) {
        }

        return true
    }


    /**
     * Produces exactly one entry per tab, in tab order. Tabs not listed in the when, YiJi
     * included, go to getYiJiData. Each builder calls getAdBlock, so the YiJi block's filtering
     * runs once per tab.
     */
    private fun updateItemList() {
        val list: MutableList<AlmanacAnalyzeData> = mutableListOf()
        tabs.value?.forEach {
            val element = when (it) {
                AlmanacType.ChongSha -> getChongSha(it, almanacData)
                AlmanacType.JiShen -> getJiShen(it, almanacData)
                AlmanacType.XiongSha -> getXiongSha(it, almanacData)
                AlmanacType.HuangDao -> getHuangHeiDao(it, almanacData)
                AlmanacType.SiZhu -> getSiZhu(it, almanacData)
                AlmanacType.XingYunShengXiao -> getLuckZodiac(it, almanacData)
                AlmanacType.WuXing -> getWuXing(it, almanacData)
                AlmanacType.ErShiBaXiu -> getErShiBaXiu(it, almanacData)
                AlmanacType.TaiShen -> getTaiShen(it, almanacData)
                AlmanacType.PengZuBaiJi -> getPengZuBaiJi(it, almanacData)
                AlmanacType.ShiErShen -> getShiErShen(it, almanacData)
                AlmanacType.RiLu -> getRiLu(it, almanacData)
                AlmanacType.LiuYao -> getLiuYao(it, almanacData)
                AlmanacType.WuHou -> getWuHou(it, almanacData)
                AlmanacType.JinFuJing -> getJinFuJing(it, almanacData)
                else -> getYiJiData(it, almanacData)
            }
            list.add(element)
        }
        itemsList.value = list;
    }
}
