/*
 * Builds the list shown on one almanac detail tab: a HuangLiDetailsData card for the day, followed
 * by the ad blocks that apply to that tab. init must set the tab type first, because onDataChange
 * reads the lateinit type and picks one builder for it. Each builder turns the day's AlmanacData
 * and string resources into title/description rows and attaches the matching explanation from
 * explainData. Day data, explanation data and ad blocks arrive through separate callbacks; each
 * stores its part and calls updateItemList, which publishes the card and the shown blocks through
 * itemListData.
 */
package com.velviria.almanac.almanac.vm

import androidx.lifecycle.MutableLiveData
import app.calendar.CalendarUtils
import com.google.gson.Gson
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.Explain
import com.velviria.almanac.almanac.bean.HuangLiDetails
import com.velviria.almanac.almanac.bean.HuangLiDetailsData
import com.velviria.almanac.almanac.bean.HuangLiExplain
import com.velviria.almanac.almanac.bean.HuangLiTypeBlockFilter
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.clone
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.containsItem
import com.velviria.almanac.expansion.getCurrentTerm
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.util.ChineseConverter
import java.util.ArrayList
import java.util.Calendar

class HuangLiDetailsVm : LoadingViewModel() {

    /**
     * Set by init and read by every builder and by the block filters, so reading it before init
     * has run throws.
     */
    private lateinit var type: AlmanacType
    /**
     * Holds the day's card first, once one has been built, then the ad blocks left after
     * filtering; it mixes HuangLiDetailsData and AdBlockModel, hence Any.
     */
    val itemListData = MutableLiveData<List<Any>>()

    /**
     * Names from R.array.oms_mmc_di_zhi, loaded on first use and indexed by flag0 in getWuHou.
     */
    private val dizhiArray by lazy { ResourceUtils.getStringArray4(R.array.oms_mmc_di_zhi) }
    /**
     * Indexed by month offset / 3 in getWuHou, so each entry covers three consecutive offsets.
     */
    private val seasonsArray by lazy { listOf("春", "夏", "秋", "冬") }
    /**
     * Indexed by month offset % 3 in getWuHou.
     */
    private val monthSortArray by lazy { listOf("孟", "仲", "季") }
    /**
     * Picked by days into the term / 5, capped at the last entry, and also used as the three phase
     * labels in the term listing.
     */
    private val houSortArray by lazy { listOf("初", "中", "末") }

    /**
     * Lunar data source passed to every Lunar string helper; it is created on first use with the
     * application context.
     */
    private val mLunarDataFactory by lazy { AlmanacAlgorithm(Utils.getApp()) }

    /**
     * Stays null until onExplainDataChange runs; while it is null, getExplain returns null for
     * every tab.
     */
    private var explainData: HuangLiExplain? = null
    /**
     * Kept so that onExplainDataChange can rebuild the card and isNeedShowContent can read the yi
     * text.
     */
    private var data: AlmanacData? = null
    private var itemData: HuangLiDetailsData? = null
    /**
     * Ad blocks already filtered by tab; they are filtered again per content each time the list is
     * published.
     */
    private var pageListData: List<AdBlockModel>? = null

    /**
     * Must be called before any other method; it only records the tab type.
     */
    fun init(type: AlmanacType) {
        this.type = type
    }

    /**
     * Replaces the stored day data and rebuilds the card with the builder for type; any type not
     * listed here, YiJi included, uses getYiJiData.
     */
    fun onDataChange(data: AlmanacData) {
        this.data = data
        this.itemData = when (this.type) {
            AlmanacType.ChongSha -> getChongSha(data)
            AlmanacType.JiShen -> getJiShen(data)
            AlmanacType.XiongSha -> getXiongSha(data)
            AlmanacType.HuangDao -> getHuangHeiDao(data)
            AlmanacType.SiZhu -> getSiZhu(data)
            AlmanacType.XingYunShengXiao -> getLuckZodiac(data)
            AlmanacType.WuXing -> getWuXing(data)
            AlmanacType.ErShiBaXiu -> getErShiBaXiu(data)
            AlmanacType.TaiShen -> getTaiShen(data)
            AlmanacType.PengZuBaiJi -> getPengZuBaiJi(data)
            AlmanacType.ShiErShen -> getShiErShen(data)
            AlmanacType.RiLu -> getRiLu(data)
            AlmanacType.LiuYao -> getLiuYao(data)
            AlmanacType.WuHou -> getWuHou(data)
            AlmanacType.JinFuJing -> getJinFuJing(data)
            else -> getYiJiData(data)
        }

        // Republishes so the new card appears alongside the ad blocks already stored.
        updateItemList()
    }

    /**
     * Stores the explanation, which may be null, and rebuilds the card through onDataChange when
     * day data is already present; otherwise the next onDataChange picks it up.
     */
    fun onExplainDataChange(explainData: HuangLiExplain?) {
        this.explainData = explainData

        data?.let { onDataChange(it) }
    }

    fun onPageListDataChange(data: List<AdBlockModel>) {
        // Keep blocks without a show_type filter, or whose filter lists this tab's action
        this.pageListData = data.filter { blockModel ->
            val filter: HuangLiTypeBlockFilter? = if (blockModel.extend.isNullOrEmpty()) null else runCatching {
                // A malformed extend makes runCatching return null, which the check below treats
                // as no filter, so the block is kept.
                Gson().fromJson<HuangLiTypeBlockFilter>(
                    blockModel.extend, FilterTypeToken().type
                )
            }.getOrNull()
            if (filter?.show_type.isNullOrEmpty()) {
                true
            } else {
                // For example, show_type [a, b] keeps the block only on tabs whose action is a or
                // b.
                filter?.show_type?.any { it == type.action } ?: false
            }
        }

        // Blocks are stored before per-content filtering, so updateItemList can filter them again
        // against newer day data.
        updateItemList()
    }

    /**
     * Uses the first analysis entry that contains xingshenStr as the description; when no entry
     * matches, the card has no rows.
     */
    private fun getHuangHeiDao(data: AlmanacData): HuangLiDetailsData {
        val xingshenAnalysisStringArray = ToastUtils.getStringArray(R.array.almanac_zhirixingshen_analysis)
        val details = mutableListOf<HuangLiDetails>()
        for (xingshenString in xingshenAnalysisStringArray) {
            if (xingshenString.contains(data.xingshenStr)) {
                details.add(HuangLiDetails(data.xingshenStr, xingshenString))
                break
            }
        }

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * Builds one row: both animal codes become animal and branch text, animalfw indexes
     * almanac_chongsha_fanwei, and the title also takes animalns. An animalfw outside that array
     * throws.
     */
    private fun getChongSha(data: AlmanacData): HuangLiDetailsData {
        val animal = Lunar.getAnimal(data.animal, this.mLunarDataFactory)
        val animalDizhi = Lunar.getDiZhiString(data.animal, this.mLunarDataFactory)
        val animalZc = Lunar.getAnimal(data.animalzc, this.mLunarDataFactory)
        val animalDizhiZc = Lunar.getDiZhiString(data.animalzc, this.mLunarDataFactory)
        val chongshaWeizhi = ResourceUtils.getStringArray4(R.array.almanac_chongsha_fanwei)[data.animalfw]

        val title = ResourceUtils.getFormattedString(
            R.string.almanac_zhengchong_analysis_title,
            animal,
            animalZc,
            animalDizhi,
            animalDizhiZc,
            chongshaWeizhi,
            data.animalns
        )
        val content = ResourceUtils.getFormattedString(
            R.string.almanac_zhengchong_analysis,
            animal,
            animalZc,
            animalDizhi,
            animalDizhiZc
        )

        val details = mutableListOf<HuangLiDetails>()
        details.add(HuangLiDetails(title, content))

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    private fun getSiZhu(data: AlmanacData): HuangLiDetailsData {
        // In the year and month texts each # becomes a space; the day text has its spaces removed.
        val year = AlmanacTextUtils.replaceHashWithSpace(data.cyclicalYearStr)
        val month = AlmanacTextUtils.replaceHashWithSpace(data.cyclicalMonthStr)
        val day = AlmanacTextUtils.removeSpaces(data.cyclicalDayStr)

        val baziTitleArray = ToastUtils.getStringArray(R.array.almanac_bazi_analysis_title)
        // getInstance starts from the current time and set(y, m, d) leaves the time of day
        // unchanged, so the fourth row's cyclicalTime comes from the current hour on that date.
        val calendar = Calendar.getInstance()
        calendar.set(
            data.solarYear, data.solarMonth, data.solarDay
        )
        val lunar = LunarCalendarUtils.getLunar(calendar)
        val shiNianAnalysis = Lunar.getCyclicalString(lunar.cyclicalTime, this.mLunarDataFactory)

        val details = mutableListOf<HuangLiDetails>()
        details.add(HuangLiDetails(baziTitleArray[0], year, true))
        details.add(HuangLiDetails(baziTitleArray[1], month, true))
        details.add(HuangLiDetails(baziTitleArray[2], day, true))
        details.add(HuangLiDetails(baziTitleArray[3], shiNianAnalysis, true))

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * Works like getHuangHeiDao but keeps only the text after the first #. For example, an entry
     * 'K#text' gives 'text', and an entry without # is used whole.
     */
    private fun getErShiBaXiu(data: AlmanacData): HuangLiDetailsData {
        val xingxiuAnalysisStringArray = ToastUtils.getStringArray(R.array.almanac_xingxiu_analysis)
        val details = mutableListOf<HuangLiDetails>()
        for (xingxiuString in xingxiuAnalysisStringArray) {
            if (xingxiuString.contains(data.xingXiuStr)) {
                val dataString: String = if (xingxiuString.contains("#")) xingxiuString.substring(
                    xingxiuString.indexOf("#") + 1
                )
                else xingxiuString
                details.add(HuangLiDetails(data.xingXiuStr, dataString))
                break
            }
        }
        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * Builds separate yi and ji row lists and passes null for the plain details list.
     */
    private fun getYiJiData(data: AlmanacData): HuangLiDetailsData {
        val yiData = data.yidata.toString()
        val jiData = data.jidata.toString()

        val yijiStringArray = ToastUtils.getStringArray(R.array.almanac_yiji_list)
        val yijiStringArray2 = ToastUtils.getStringArray(R.array.almanac_yiji_list2)

        // Keys and analyses from the two resource pairs are concatenated in the same order, so a
        // key's index in yijiString is its analysis index in yijiAnalysisString.
        val yijiString = ArrayList<String>()
        yijiString.addAll(yijiStringArray)
        yijiString.addAll(yijiStringArray2)

        val yijiAnalysisStringArray = ToastUtils.getStringArray(R.array.almanac_yiji_analysis)
        val yijiAnalysisStringArray2 = ToastUtils.getStringArray(R.array.almanac_yiji_analysis2)

        val yijiAnalysisString = ArrayList<String>()
        yijiAnalysisString.addAll(yijiAnalysisStringArray)
        yijiAnalysisString.addAll(yijiAnalysisStringArray2)

        val detailsYi = mutableListOf<HuangLiDetails>()
        if (yiData.isNotEmpty()) {
            // Items are split on # when one is present and on spaces otherwise; both 'a#b' and 'a
            // b' give [a, b].
            val yiItems = if (yiData.contains("#")) yiData.split("#") else yiData.split(" ")

            yiItems.forEach {
                val index = yijiString.indexOf(it)
                // For an unknown item indexOf returns -1, the list lookup throws, and runCatching
                // falls back to an empty description, so every item still gets a row.
                runCatching { HuangLiDetails(it, yijiAnalysisString[index]) }.getOrElse { _ ->
                    HuangLiDetails(
                        it, ""
                    )
                }.let { l -> detailsYi.add(l) }
            }
        }

        val detailsJi = mutableListOf<HuangLiDetails>()
        if (jiData.isNotEmpty()) {
            // Ji items use the same splitting and the same shared key list as the yi items.
            val jiItems = if (jiData.contains("#")) jiData.split("#") else jiData.split(" ")

            jiItems.forEach {
                val index = yijiString.indexOf(it)
                runCatching { HuangLiDetails(it, yijiAnalysisString[index]) }.getOrElse { _ ->
                    HuangLiDetails(
                        it, ""
                    )
                }.let { l -> detailsJi.add(l) }
            }
        }

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, null, detailsYi, detailsJi
        )
    }

    /**
     * Each #-separated name becomes a row, and a name missing from the key array gets an empty
     * description; the key and value arrays must stay index-aligned.
     */
    private fun getJiShen(data: AlmanacData): HuangLiDetailsData {
        val jishenStringArray = ToastUtils.getStringArray(R.array.almanac_jishen_yichu_key)
        val jishenAnalysisStringArray = ToastUtils.getStringArray(R.array.almanac_jishen_yichu_value)

        val details = mutableListOf<HuangLiDetails>()
        if (!data.jishen.isNullOrEmpty()) {
            val jishenItems = AlmanacTextUtils.splitByHash(data.jishen)

            jishenItems.forEach {
                val index = jishenStringArray.indexOf(it)
                if (index == -1) details.add(HuangLiDetails(it, ""))
                else details.add(HuangLiDetails(it, jishenAnalysisStringArray[index]))
            }
        }

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * Same lookup as getJiShen, using the xiongshen key/value arrays; getExplain gives both tabs
     * the jsxs explanation.
     */
    private fun getXiongSha(data: AlmanacData): HuangLiDetailsData {
        val xiongshenStringArray = ToastUtils.getStringArray(R.array.almanac_xiongshen_yiji_key)
        val xiongshenAnalysisStringArray = ToastUtils.getStringArray(R.array.almanac_xiongshen_yiji_value)

        val details = mutableListOf<HuangLiDetails>()
        if (!data.xiongshen.isNullOrEmpty()) {
            val xiongshenItems = AlmanacTextUtils.splitByHash(data.xiongshen)

            xiongshenItems.forEach {
                val index = xiongshenStringArray.indexOf(it)
                if (index == -1) details.add(HuangLiDetails(it, ""))
                else details.add(HuangLiDetails(it, xiongshenAnalysisStringArray[index]))
            }
        }

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    private fun getWuXing(data: AlmanacData): HuangLiDetailsData {

        // The remainders by 10 and by 12 are the stem and branch indexes passed to the Lunar
        // helpers; for example, cyclicalDay 25 gives 5 and 1.
        val nianliang = data.cyclicalDay % 10
        val lianghuo = data.cyclicalDay % 12
        val ganLiang = Lunar.getTianGanString(nianliang, this.mLunarDataFactory)
        val zhiHuo = Lunar.getDiZhiString(lianghuo, this.mLunarDataFactory)
        var naYinWuXing = data.nayinwuxingStr

        // Keeps only the text before the first #, so 'A#B' becomes 'A'.
        if (naYinWuXing.contains("#")) naYinWuXing = naYinWuXing.substring(0, naYinWuXing.indexOf("#"))
        val wuxingAnalysisStringArray = ToastUtils.getStringArray(R.array.almanac_wuxing_analysis_title)
        val belong = ToastUtils.getString(R.string.alc_hl_home_wuxing_analysis_belong)

        val details = mutableListOf<HuangLiDetails>()
        details.add(HuangLiDetails("${wuxingAnalysisStringArray[0]}：", "$ganLiang$belong${data.tianGanWuXingStr}", true))
        details.add(HuangLiDetails("${wuxingAnalysisStringArray[1]}：", "$zhiHuo$belong${data.diZhiWuXingStr}", true))
        details.add(
            HuangLiDetails(
                "${wuxingAnalysisStringArray[2]}：", naYinWuXing, true
            )
        )

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * luckyzodiac needs at least three entries: index 0 feeds the six title and the lh text, and
     * indexes 1 and 2 feed the three title and the sh text. Each value indexes both the animal
     * array and the branch array, which must stay aligned.
     */
    private fun getLuckZodiac(data: AlmanacData): HuangLiDetailsData {
        val luckyzodiac = data.luckyzodiac
        val zodiacArray = ToastUtils.getStringArray(R.array.oms_mmc_animals)
        val dizhiArray = ToastUtils.getStringArray(R.array.oms_mmc_di_zhi)

        val luckySix = zodiacArray[luckyzodiac[0]]
        val title1 = ToastUtils.getString(R.string.almanac_luck_shengxiao_six) + luckySix
        val desc1: String = ResourceUtils.getFormattedString(
            R.string.almanac_lucky_zodiac_lh, luckySix, dizhiArray[luckyzodiac[0]]
        )

        val luckThree = zodiacArray[luckyzodiac[1]] + "、" + zodiacArray[luckyzodiac[2]]

        //sh是三合贵人
        val desc2: String = ResourceUtils.getFormattedString(
            R.string.almanac_lucky_zodiac_sh,
            zodiacArray[luckyzodiac[1]],
            dizhiArray[luckyzodiac[1]],
            zodiacArray[luckyzodiac[2]],
            dizhiArray[luckyzodiac[2]]
        )

        val title2 = ToastUtils.getString(R.string.almanac_luck_shengxiao_three) + luckThree

        val details = mutableListOf<HuangLiDetails>()
        details.add(HuangLiDetails(title1, desc1))
        details.add(HuangLiDetails(title2, desc2))

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    private fun getShiErShen(data: AlmanacData): HuangLiDetailsData {
        val jianchuAnalysisStringArray = ToastUtils.getStringArray(R.array.almanac_jianchu_analysis)
        val details = mutableListOf<HuangLiDetails>()

        for (jianchuString in jianchuAnalysisStringArray) {
            if (jianchuString.contains(data.jianChuStr)) {
                val dataString: String = if (jianchuString.contains("#")) jianchuString.substring(
                    jianchuString.indexOf("#") + 1
                )
                else jianchuString
                details.add(HuangLiDetails(data.jianChuStr, dataString))
                break
            }
        }
        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    private fun getTaiShen(data: AlmanacData): HuangLiDetailsData {
        val taishenStringArray = ToastUtils.getStringArray(R.array.almanac_taishen_key)
        val taishenAnalysisStringArray = ToastUtils.getStringArray(R.array.almanac_taishen_value)

        var nianTaiShen = ""
        var yueTaiShen = ""
        val taiShen = data.taishen
        // A string of fewer than four characters throws here or below. Characters 0–1 form one
        // position, character 2 another, and everything from index 4 is the day position; for
        // example, 'ABCDEF' gives 'AB', 'C' and 'EF', and character 3 is skipped.
        val nianTaiShenWeiZhi = taiShen.substring(0, 2)
        val yueTaiShenWeiZhi = taiShen[2].toString()
        val riTaiShenWeiZhi = taiShen.substring(4)

        // The first ten keys describe the two-character position, the rest the single-character one
        for (position in 0..9) {
            if (taishenStringArray[position].contains(nianTaiShenWeiZhi)) {
                yueTaiShen = taishenAnalysisStringArray[position]
                break
            }
        }
        // Starts at key 10, so a second match needs a key array with more than ten entries.
        for (position in 10..taishenStringArray.size - 1) {
            if (taishenStringArray[position].contains(yueTaiShenWeiZhi)) {
                nianTaiShen = taishenAnalysisStringArray[position]
                break
            }
        }

        val details = mutableListOf<HuangLiDetails>()
        // The text for the two-character match comes first, then 和 only if that match was found,
        // then the text for the single-character match; when neither matches, the first format
        // argument is empty.
        details.add(
            HuangLiDetails(
                "${ResourceUtils.getStringById(R.string.almanac_taishen_today_position)}${taiShen}",
                ResourceUtils.getFormattedString(
                    R.string.almanac_taishen_analysis,
                    "$yueTaiShen${if (yueTaiShen.isEmpty()) "" else "和"}$nianTaiShen",
                    riTaiShenWeiZhi
                )
            )
        )

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * A value of -1 in luHu or luJin means that entry is absent and its row is skipped; otherwise
     * luHu indexes the branch array and luJin the stem array.
     */
    private fun getRiLu(data: AlmanacData): HuangLiDetailsData {
        val details = mutableListOf<HuangLiDetails>()

        if (-1 != data.luHu) {
            val di = ToastUtils.getStringArray(R.array.oms_mmc_di_zhi)[data.luHu]
            details.add(HuangLiDetails(ResourceUtils.getFormattedString(R.string.alc_card_feixing_hulu, di), ""))
        }

        if (-1 != data.luJin) {
            val tian = ToastUtils.getStringArray(R.array.oms_mmc_tian_gan)[data.luJin]
            details.add(
                HuangLiDetails(
                    ResourceUtils.getFormattedString(R.string.alc_card_feixing_jinlu, tian),
                    ResourceUtils.getFormattedString(R.string.alc_card_feixing_jinlu_desc, tian)
                )
            )
        }
        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * liuyao indexes both the name array and the description array, so the two must stay aligned.
     */
    private fun getLiuYao(data: AlmanacData): HuangLiDetailsData {
        val ly = data.liuyao

        val name = ToastUtils.getStringArray(R.array.alc_data_liuyao)[ly]
        val desc = ToastUtils.getStringArray(R.array.alc_data_liuyao_desc)[ly]

        val details = mutableListOf<HuangLiDetails>()
        details.add(HuangLiDetails(name, desc))

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * Three label/description pairs copied straight from the day data.
     */
    private fun getPengZuBaiJi(data: AlmanacData): HuangLiDetailsData {
        val details = mutableListOf<HuangLiDetails>()

        details.add(HuangLiDetails(data.pzGanLabel, data.pzGanDesc))
        details.add(HuangLiDetails(data.pzZhiLabel, data.pzZhiDesc))
        details.add(HuangLiDetails(data.pzJianchuLabel, data.pzJianchuDesc))

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * Builds one row for today's phase and replaces the explanation with a listing of the term's
     * three phases, followed by the explain text.
     */
    private fun getWuHou(data: AlmanacData): HuangLiDetailsData {

        val wuhouNameArray = ToastUtils.getStringArray(R.array.alc_data_wuhou)
        val wuhouDescArray = ToastUtils.getStringArray(R.array.alc_data_wuhou_desc)

        val builder = StringBuilder()

        // A zero-based month offset, with 12 taken off first for values above 12. For example,
        // lunarMonth 5 gives flag 4, flag0 6, monthSortArray[1] and seasonsArray[1], while
        // lunarMonth 1 gives 0, 2, [0] and [0].
        val flag = data.lunarMonth.let { if (it > 12) it - 12 else it } - 1

        // Shifts the offset by two, wrapping at 12, so offset 0 maps to branch index 2.
        val flag0 = (flag + 2) % 12
        builder.append("农历${data.lunarMonthStr}亦称${dizhiArray[flag0]}月").append("，").append("属${monthSortArray[flag % 3]}${seasonsArray[flag / 3]}。")

        // Days without their own solar term take the data of the term they fall in
        val termData: AlmanacData = if (data.jieqi != -1) data
        else AlmanacDataManager.getAlmanacData(
            Utils.getApp(), data.getCurrentTerm()
        )

        // Counts days from the term's own date to today; 0 means the term falls on today.
        val dayDiff = CalendarUtils.getDayDiff(termData.solar, data.solar)

        builder.append("今天是${termData.jieQiName}节气中的第${dayDiff + 1}天")
        // Each phase is five days and the last phase takes the rest: dayDiff 0–4 gives 初, 5–9
        // gives 中, and 10 or more gives 末 (12 / 5 = 2).
        val selectIndex = (dayDiff / 5).coerceAtMost(houSortArray.size - 1)
        val houString = houSortArray[selectIndex]

        // data.wuhou indexes both arrays, and the same name is also used as the row title.
        builder.append("，物候为${termData.jieQiName}${houString}候${wuhouNameArray[data.wuhou]}。")
            .append(wuhouDescArray[data.wuhou])

        val details = mutableListOf<HuangLiDetails>(
            HuangLiDetails(wuhouNameArray[data.wuhou], builder.toString())
        )

        with(StringBuilder()) {
            this.append("今天是${termData.jieQiName}节气物候\n\n")

            // The three phases of a term are 24 entries apart in the arrays
            var index = termData.jieqi
            this.append("${houSortArray[0]}候: ${wuhouNameArray[index]}\n")
            this.append("${wuhouDescArray[index]}\n\n")

            index += 24
            this.append("${houSortArray[1]}候: ${wuhouNameArray[index]}\n")
            this.append("${wuhouDescArray[index]}\n\n")

            index += 24
            this.append("${houSortArray[2]}候: ${wuhouNameArray[index]}\n")
            this.append("${wuhouDescArray[index]}")

            // Appended only when non-empty; the builder already holds the three phases, so the
            // returned explain text is this listing rather than the raw explanation.
            this@HuangLiDetailsVm.getExplain(this@HuangLiDetailsVm.type)?.content?.let {
                if (it.isNotEmpty() && this.isNotEmpty()) {
                    this.append("\n\n").append(it)
                }
            }

            return HuangLiDetailsData(
                this@HuangLiDetailsVm.type,
                this@HuangLiDetailsVm.type.tabText,
                this.toString(),
                details
            )
        }
    }

    private fun getJinFuJing(data: AlmanacData): HuangLiDetailsData {
        val jinfujing = data.jinfujing

        val name = ToastUtils.getStringArray(R.array.alc_data_jinfujing)[jinfujing]
        val desc = ToastUtils.getStringArray(R.array.alc_data_jinfujing_desc)[jinfujing]

        val details = mutableListOf<HuangLiDetails>()
        details.add(HuangLiDetails(name, desc))

        return HuangLiDetailsData(
            this.type, this.type.tabText, this.getExplain(this.type)?.content, details
        )
    }

    /**
     * Builds a new list each time and assigns it through value, so it must run on the main thread.
     * The card is left out until onDataChange has run, and the blocks until onPageListDataChange
     * has.
     */
    private fun updateItemList() {
        itemListData.value = mutableListOf<Any>().apply {
            this@HuangLiDetailsVm.itemData?.let { add(it) }

            this@HuangLiDetailsVm.pageListData?.let {
                addAll(it.mapNotNull { item -> isNeedShowBlock(item) })
            }
        }
    }

    /**
     * Other tabs keep the block as it is. On YiJi only the contents that pass isNeedShowContent
     * remain, set on the object returned by clone(), and a block left with none returns null so
     * that mapNotNull drops it.
     */
    private fun isNeedShowBlock(model: AdBlockModel): AdBlockModel? {
        if (this.type != AlmanacType.YiJi) return model

        val showList = mutableListOf<AdContentModel>()
        model.adList?.toList()?.forEach {
            if (isNeedShowContent(it)) showList.add(it)
        }

        return if (showList.isNotEmpty()) model.clone().also { it.adList = showList }
        else null
    }

    // extend holds a list of items; the content is shown when it has none or today's yi data contains one of them
    private fun isNeedShowContent(model: AdContentModel): Boolean {
        // runCatching is inline, so the returns below leave this function directly; any exception,
        // including one from null day data, makes the content shown.
        return runCatching {
            val typeList = if (model.extend.isNullOrEmpty()) {
                null
            } else {
                runCatching { Gson().fromJson<List<String>>(model.extend, StringListToken().type) }.getOrNull()
            }

            // A missing, empty or unparsable extend list means the content is shown.
            if (typeList.isNullOrEmpty()) return true

            val yiData = this.data!!.yidata.toString()
            // Blank yi text hides every content that carries a list.
            if (yiData.trim().isEmpty()) return false

            // The yi text goes through ChineseConverter.convert before each item is matched with
            // containsItem, and a single match is enough.
            val cnYiData = ChineseConverter.convert(yiData)

            typeList?.forEach { if (cnYiData.containsItem(it)) return true }
            false
        }.getOrElse { true }
    }

    /**
     * XiongSha and JiShen share jsxs, and ChongSha and XingYunShengXiao share csxh; other types,
     * or no explanation data, give null.
     */
    private fun getExplain(type: AlmanacType): Explain? {
        return this.explainData?.let {
            when (type) {
                AlmanacType.TaiShen -> it.ts
                AlmanacType.WuXing -> it.nywx
                AlmanacType.ShiErShen -> it.jcses
                AlmanacType.ErShiBaXiu -> it.ebxx
                AlmanacType.XiongSha -> it.jsxs
                AlmanacType.JiShen -> it.jsxs
                AlmanacType.PengZuBaiJi -> it.pzbj
                AlmanacType.YiJi -> it.yj
                AlmanacType.ChongSha -> it.csxh
                AlmanacType.XingYunShengXiao -> it.csxh
                AlmanacType.HuangDao -> it.hdhd
                AlmanacType.SiZhu -> it.sz
                AlmanacType.RiLu -> it.rl
                AlmanacType.LiuYao -> it.ly
                AlmanacType.WuHou -> it.wh
                AlmanacType.JinFuJing -> it.jfj
                else -> null
            }
        }
    }
}
