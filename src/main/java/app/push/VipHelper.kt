/*
 * Turns module names and small JSON parameters into calls that open pages, and adds default times
 * and calendars to a few of those calls. Most helpers fetch a provider from AppServices at call
 * time and pass it the context plus either the given time or the current time. dispatchModule is
 * the central switch: it compares a module string with each Module's moduleName, reads fields out
 * of param through extractJsonField, and runs notMatchModule for unknown names. The record picker
 * helpers launch an intent through a StartActivityLauncher and decode the returned "Data" extra as
 * JSON once a result arrives. The object has no fields, so nothing is kept between calls; all
 * state lives in the providers and UserSession.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.base.bean.ActionContent
import com.velviria.almanac.base.bean.DirectionType
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.dialog.PagerDialog
import com.velviria.almanac.base.dialog.PagerDialogData
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.base.enum_.Module
import app.tracking2.DeviceInfo as VersionManager
import com.velviria.almanac.system.StartActivityLauncher
import com.velviria.almanac.utils.Utils
import health.route.HealthRouter
import services.AppServices
import almanac.navigation.AlmanacJumper
import app.note.NoteNavigator
import app.navigation.AppNavigator
import app.notification.NotificationHelper
import app.router.WeatherRouter
import app.vip.ArchivesRepository
import home.HomeLauncher
import login.UserSession
import mingdeng.MingDengLauncher
import com.velviria.almanac.util.res.GsonUtils as NumeralJson
import oms.mmc.util.BrowserUtil
import org.json.JSONObject
import java.util.Calendar

object VipHelper {

    /**
     * Calls featureProvider with no checks; the VIP and VIP_Intro branches of dispatchModule both
     * end here.
     */
    fun openVipIntro(context: Context) {
        AppServices.getInstance().featureProvider.openVipIntroUI(context)
    }

    /**
     * The default of -1 selects fuBiProvider target 0, and any other id selects target 8; the
     * bundle carries "godid" in both cases, so target 0 receives -1. Example: openQiFuTai(ctx, 5)
     * calls navigateTo(ctx, 8, bundle with godid=5).
     */
    fun openQiFuTai(context: Context, godId: Int = -1) {
        val bundle = Bundle()
        bundle.putInt("godid", godId)
        if (godId != -1) {
            AppServices.getInstance().fuBiProvider.navigateTo(context, 8, bundle)
        } else {
            AppServices.getInstance().fuBiProvider.navigateTo(context, 0, bundle)
        }
    }

    /**
     * Builds a query string from user and device fields and opens it as a web page; fields that
     * need a logged-in user fall back to empty strings or a fixed label.
     */
    private fun openCustomerService() {

        // mutableMapOf keeps insertion order, so the query pairs appear in the order they are
        // added below.
        val map: MutableMap<String, String> = mutableMapOf()

        // The real_name field carries the user's phone, or an empty string when there is no user.
        val userAccount = UserSession.getInstance().userInfo?.phone ?: ""

        map["real_name"] = userAccount

        // Gender 1 and any other value map to two different labels, and a missing user gets a
        // third label.
        val userGender = UserSession.getInstance().userInfo?.let {
            if (it.gender == 1) "男" else "女"
        } ?: "未选"

        map["sex"] = userGender

        val userId = UserSession.getInstance().userInfo?.userId

        map["user_id"] = userId ?: ""

        map["device_id"] = VersionManager.getDeviceId()

        val osVersion = VersionManager.getOsVersion()

        val packageName = VersionManager.getAppVersion(Utils.getApp())

        // Joins the OS version and the app version, e.g. OS "13" and app "2.1.0" give
        // "Android_13_v2.1.0".
        map["origin_page"] = "Android_" + osVersion + "_v" + packageName

        val deviceMode = VersionManager.getDeviceModel()

        val deviceBrand = VersionManager.getOsVersion()

        map["origin_terminal"] = "安卓_" + deviceBrand + "_" + deviceMode

        map["appmarket_channel"] = VersionManager.getMarketChannel(Utils.getApp())

        map["qtype"] = "2890701"

        // Each pair is written as "&key=value" after a leading "?", so the raw text starts with
        // "?&"; values are appended exactly as they are.
        val sb = StringBuffer()

        sb.append("?")

        for ((key, value) in map) {
            sb.append("&")

            sb.append(key)

            sb.append("=")

            sb.append(value)
        }

        // Eight keys are always added above, so the map is never empty here and the branch always
        // runs; "?&real_name=a&sex=b" becomes "?real_name=a&sex=b".
        var formatUrl = ""
        if (map.isNotEmpty()) {
            // Drop the separator written in front of the first pair
            formatUrl = sb.toString().replaceFirst("&", "")
        }

        // formatUrl already begins with "?", so it attaches directly after the page path.
        val url = "https://hd.kefu.example/appkefu/index$formatUrl"

        AppNavigator.openWebUrl(url)
    }

    /**
     * The id is passed on unchanged and may be null.
     */
    fun openBook(context: Context, id: String?) {
        AppServices.getInstance().featureProvider?.openBookChapterList(context, id)
    }

    /**
     * Defaults to the current time and the ordinal of DirectionType.Cai; the ?. calls below mean
     * nothing opens when the service instance or its actionDispatcher is null.
     */
    fun openLuoPan(
        context: Context,
        time: Long = Calendar.getInstance().timeInMillis,
        direction: Int = DirectionType.Cai.ordinal,
        action: String? = null,
    ) {

        AppServices.getInstance()?.actionDispatcher?.openCompass(
            context,
            time,
            direction,
            action
        )
    }

    /**
     * A null calendar means now; only the time is passed on, so direction and action take
     * openLuoPan's defaults.
     */
    fun openLuoPanAt(context: Context, cal: Calendar? = null) {
        openLuoPan(context, (cal ?: Calendar.getInstance()).timeInMillis)
    }

    /**
     * openDailyFortune and openFeiXing both end in actionDispatcher.openFeiXing; this one takes
     * raw milliseconds.
     */
    fun openDailyFortune(context: Context, time: Long) {
        AppServices.getInstance()?.actionDispatcher?.openFeiXing(context, time)
    }

    fun openFeiXing(
        context: Context,
        cal: Calendar?
    ) {
        // A null calendar falls back to the current time before delegating.
        val timeInMillis = cal?.timeInMillis ?: Calendar.getInstance().timeInMillis

        openDailyFortune(context, timeInMillis)
    }

    fun openFestival(context: Context, festivalType: FestivalType? = null) {
        // The festival's status is converted to Int; a null festivalType sends null instead.
        AppServices.getInstance().actionDispatcher.openFestivalHelper(context, festivalType?.status?.toInt())
    }

    fun openHolidayStrategy(context: Context) {
        AppServices.getInstance().actionDispatcher.openHoliday(context)
    }

    /**
     * Sends the type's action, which may be null, and the calendar's millis, or now when cal is
     * null.
     */
    fun openAlmanacDetailsByType(context: Context, cal: Calendar?, type: AlmanacType?) {
        AppServices.getInstance().actionDispatcher?.openDetailsMain(
            context,
            type?.action,
            cal?.timeInMillis ?: Calendar.getInstance().timeInMillis
        )
    }

    // The given calendar is not used; the page opens for the current time
    fun openAlmanacToday(
        context: Context,
        cal: Calendar? = null,
    ) {
        // Goes through openLuoPanAt with no calendar, so the compass opens with DirectionType.Cai
        // as its direction.
        openLuoPanAt(context)
    }

    fun openAlmanacDate(
        context: Context,
        cal: Calendar?,
    ) {
        // Uses the same openShiChen call as the AuspiciousTime branch, with the calendar's time or
        // now.
        AppServices.getInstance().actionDispatcher.openShiChen(
            context,
            cal?.timeInMillis ?: Calendar.getInstance().timeInMillis
        )
    }

    fun openSolarTermDetails(
        context: Context,
        mapId: String,
        time: Long?,
        link: String?,
    ) {
        // A null time is replaced by now; mapId and link are passed on unchanged.
        AppServices.getInstance().actionDispatcher?.openSolarTerms(context, mapId, time ?: Calendar.getInstance().timeInMillis, link)
    }

    fun openTongSheng(context: Context) {
        // activityRouter may be null, in which case nothing opens; no extra data is passed.
        AppServices.getInstance().activityRouter?.startPage(context)
    }

    fun openZeriPage(context: Context) {
        // Same call that the ZeRi branch of dispatchModule makes.
        AlmanacJumper.openZeriMain(context)
    }

    fun openAlmanacType(
        context: Context,
        cal: Calendar?,
        type: AlmanacType?
    ) {
        // Unlike openAlmanacDetailsByType, this passes the Calendar object itself, possibly null,
        // instead of milliseconds.
        val almanacService = AppServices.getInstance().featureProvider
        almanacService?.openAlmanacDetails(context, cal, type?.action)
    }

    /**
     * Picker for several records; when the provider is absent or builds no intent, nothing
     * launches and onResult is never called.
     */
    fun launchRecordList(
        launcher: StartActivityLauncher,
        modelList: ArrayList<RecordModel>?,
        shouldSelect: Boolean,
        type: Int,
        onResult: (ArrayList<RecordModel>?) -> Unit
    ) {
        val almanacService = AppServices.getInstance().featureProvider
        val intent = almanacService?.buildArchivesPickerIntentList(modelList, shouldSelect, type)
        if (intent == null) return
        launcher.launch(
            intent
        ) { result -> onRecordListResult(onResult, result) }
    }

    private fun onRecordListResult(
        callback: (ArrayList<RecordModel>?) -> Unit,
        result: ActivityResult,
    ) {
        // Only RESULT_OK reaches the callback; a cancelled picker returns without calling it at
        // all.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // The "Data" extra holds a JSON array; when it is absent, empty or fails to parse, the
        // callback receives null.
        val jsonStr = result.data?.getStringExtra("Data")
        var models: ArrayList<RecordModel>? = null
        if (!jsonStr.isNullOrEmpty()) {
            try {
                // The TypeToken keeps the generic element type, so Gson builds RecordModel items
                // instead of generic maps.
                val type = object : TypeToken<ArrayList<RecordModel>>() {}.type
                models = Gson().fromJson<ArrayList<RecordModel>>(jsonStr, type)
            } catch (ignored: Exception) {
            }
        }
        callback(models)
    }

    /**
     * The default model is read from ArchivesRepository's live record at call time, and selection
     * is on by default.
     */
    fun launchRecord(
        launcher: StartActivityLauncher,
        model: RecordModel? = ArchivesRepository.getLiveRecord().value,
        shouldSelect: Boolean = true,
        callback: ((RecordModel) -> Unit)? = null
    ) {
        val almanacService = AppServices.getInstance().featureProvider
        val intent = almanacService?.buildArchivesPickerIntent(model, shouldSelect)
        if (intent == null) return
        launcher.launch(
            intent
        ) { result -> onRecordResult(callback, result) }
    }

    /**
     * Uses the same RESULT_OK gate and "Data" extra as onRecordListResult, but for a single
     * record.
     */
    private fun onRecordResult(callback: ((RecordModel) -> Unit)?, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val jsonStr = result.data?.getStringExtra("Data")
        var model: RecordModel? = null
        if (!jsonStr.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<RecordModel?>() {}.type
                model = Gson().fromJson<RecordModel>(jsonStr, type)
            } catch (ignored: Exception) {
            }
        }
        // With a callback the decoded model goes only to it; without one the model is saved to
        // ArchivesRepository; a null model does nothing either way.
        if (callback != null) {
            if (model != null) callback(model)
        } else if (model != null) {
            ArchivesRepository.saveRecord(model)
        }
    }

    // Opens the page matching moduleValue; notMatchModule runs when no module matches
    fun dispatchModule(
        context: Context,
        moduleValue: String?,
        param: String?,
        shouldSelect: Boolean,
        notMatchModule: () -> Unit
    ) {
        // Branches are chosen by string equality against each moduleName, first match wins; most
        // read the "data" field of param and fall back to 0, -1 or null when param is null, not
        // JSON, or lacks the field.
        when (moduleValue) {

            Module.LuoPan.moduleName -> {
                // Same as openLuoPanAt for the current moment.
                openLuoPanAt(context, Calendar.getInstance())
            }

            Module.GarraTix.moduleName -> {
                AppServices.getInstance().featureProvider?.openGarraTixMain(context)
            }

            Module.Dream.moduleName -> {
                AppServices.getInstance().featureProvider?.openDreamMain(context)
            }

            Module.MingDeng.moduleName -> {

                var data: String? = null
                if (param != null) {
                    // data stays null when param is null or has no usable "data" field, and is
                    // passed on as is.
                    data = extractJsonField(param, "data")
                }

                MingDengLauncher.open(context, data)
            }

            Module.Schedule.moduleName -> {
                // The Schedule, BianQian and HabitOfDay branches differ only in the integer given
                // to openNoteMain.
                NoteNavigator.openNoteMain(context, 2)
            }

            Module.BianQian.moduleName -> {
                NoteNavigator.openNoteMain(context, 1)
            }

            Module.BirthdayEdit.moduleName -> {
                NoteNavigator.openAddScheduleWithMode(context, true)
            }

            Module.HabitOfDay.moduleName -> {
                NoteNavigator.openNoteMain(context, 4)
            }

            Module.ZeRi.moduleName -> {
                AlmanacJumper.openZeriMain(context)
            }

            Module.AuspiciousTime.moduleName -> {
                AppServices.getInstance().actionDispatcher.openShiChen(context, Calendar.getInstance().timeInMillis)
            }

            Module.Pictures.moduleName -> {

                var data = 0
                if (param != null) {
                    // {"data":"3"} and {"data":3} both give 3, since asString returns a number's
                    // text; {"data":"x"} gives 0.
                    data = extractJsonField(param, "data")?.toIntOrNull() ?: 0
                }

                AppServices.getInstance().actionDispatcher.openPicture(context, data)

            }

            Module.Festival.moduleName -> {
                var data = 0
                if (param != null) {
                    data = extractJsonField(param, "data")?.toIntOrNull() ?: 0
                }
                AppServices.getInstance().actionDispatcher.openFestivalHelper(context, data)
            }

            Module.XingYao.moduleName -> {
                AlmanacJumper.openXingyao(context, Calendar.getInstance().timeInMillis)
            }

            Module.XiongSha.moduleName -> {
                // The tab id is clamped to 0..1, so data 5 becomes 1 and -2 becomes 0.
                val showTabId = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                AlmanacJumper.openTabCardDetail(context, false, Calendar.getInstance().timeInMillis, showTabId.coerceAtMost(1).coerceAtLeast(0))
            }

            Module.WALLPAPER.moduleName -> {
                var data: String? = null
                if (param != null) {
                    data = extractJsonField(param, "data")
                }
                AppServices.getInstance().featureProvider?.openWallpaperPreview(context, data)
            }

            Module.BOOK.moduleName -> {

                var data: String? = null
                if (param != null) {
                    data = extractJsonField(param, "data")
                }

                // An empty or absent id opens the shared book and course list, which the COURSE
                // branch also falls back to.
                if (data.isNullOrEmpty()) {
                    AppServices.getInstance().featureProvider?.openBookCourseMain(context)
                } else {
                    AppServices.getInstance().featureProvider?.openBookChapterList(context, data)
                }
            }

            Module.COURSE.moduleName -> {
                var data: String? = null
                if (param != null) {
                    data = extractJsonField(param, "data")
                }

                // Same fallback as BOOK; only a non-empty id opens course details.
                if (data.isNullOrEmpty()) {
                    AppServices.getInstance().featureProvider?.openBookCourseMain(context)
                } else {
                    AppServices.getInstance().featureProvider?.openCourseDetails(context, data)
                }
            }

            Module.ALMANAC_DETAILS.moduleName -> {

                var data: String? = null
                val calendar = Calendar.getInstance()

                try {
                    // A null param parses as an empty object, which leaves data empty and the
                    // calendar at now.
                    val jsonObj = JSONObject(param ?: "{}")
                    data = jsonObj.optString("data", "")
                    val timeInMillis = jsonObj.optString("timeInMillis", "0")
                    // A non-numeric timeInMillis makes toLong throw; the catch keeps the calendar
                    // at now while data keeps the value already read. Example: "1700000000" sets
                    // 1700000000000 ms.
                    if (timeInMillis.toLong() != 0L) {
                        // timeInMillis is given in seconds
                        calendar.setTimeInMillis(jsonObj.optString("timeInMillis", "0").toLong() * 1000)
                    }
                } catch (e: Throwable) {}

                // Receives an empty string for data when the field is absent.
                AppServices.getInstance().featureProvider?.openAlmanacDetails(context, calendar, data)
            }

            Module.TOOLS_MORE.moduleName -> {
                AppServices.getInstance().featureProvider?.openToolsList(context)
            }

            Module.FeiXing.moduleName -> {
                // Passing null makes openFeiXing use the current time.
                openFeiXing(context, null)
            }

            Module.CALRAVIO_MORE.moduleName -> {
                AppServices.getInstance().featureProvider?.openCalravioList(context)
            }

            Module.YUNSHI.moduleName -> {
                AppServices.getInstance().yunShiProvider?.openYunShi(context)
            }

            Module.WEATHERS.moduleName -> {
                WeatherRouter.openDetail(context)
            }

            Module.ServiceConsultation.moduleName -> {
                // Ignores both context and param; the page is built only from session and device
                // data.
                openCustomerService()
            }

            Module.QIFU.moduleName -> {
                // No id is given, so openQiFuTai uses -1 and target 0.
                openQiFuTai(context)
            }

            Module.FATE.moduleName -> {
                var data: String? = null
                if (param != null) {
                    data = extractJsonField(param, "data")
                }
                if (data.isNullOrEmpty()) {
                    AppNavigator.openFateService()
                } else {
                    AppServices.getInstance().navigationProvider?.launchWithParam(context, data)
                }
            }

            Module.VIP.moduleName -> {
                openVipIntro(context)
            }

            Module.VIP_PAY.moduleName -> {
                // Requires context to be an Activity; any other Context makes this cast throw
                // ClassCastException.
                AppServices.getInstance().vipProvider.openVipPay(context as Activity)
            }

            Module.VIP_Intro.moduleName -> {
                openVipIntro(context)
            }

            Module.ALMANAC_COMPARE.moduleName -> {
                AppServices.getInstance().actionDispatcher?.openAlmanacCompare(context)
            }

            Module.PAGER_DIALOG.moduleName -> {

                // The whole param is decoded as PagerDialogData, not just its "data" field; a null
                // result shows nothing.
                val data = NumeralJson.fromJson(param, PagerDialogData::class.java)

                if (data != null) {

                    // Prefers the given context, then the top activity; with no FragmentActivity
                    // from either, the branch returns without showing anything.
                    var activity: FragmentActivity? = null

                    if (context is FragmentActivity) {
                        activity = context
                    }

                    if (activity == null) {

                        val activityCon = Utils.getTopActivity()

                        if (activityCon is FragmentActivity) {
                            activity = activityCon
                        }
                    }

                    if (activity == null) {
                        return
                    }

                    val dialog = PagerDialog()
                    dialog.setData(data)
                    dialog.showNow(activity.supportFragmentManager)

                }
            }

            Module.QIFUTAI.moduleName -> {

                var godId = -1
                if (param != null) {
                    // A missing or non-numeric id gives -1, which openQiFuTai routes to target 0.
                    godId = extractJsonField(param, "data")?.toIntOrNull() ?: -1
                }
                openQiFuTai(context, godId)
            }

            Module.TOUZHUXIANG.moduleName -> {
                // No bundle is passed to this target.
                AppServices.getInstance().fuBiProvider.navigateTo(context, 3, null)
            }

            Module.SolarTermsDetails.moduleName -> {
                try {
                    // A null or malformed param throws inside this try, so the error is only
                    // printed and nothing opens.
                    val jsonObj = JSONObject(param)
                    val type = jsonObj.optString("data")
                    // Here timeInMillis is read as milliseconds, defaulting to now; a non-numeric
                    // value throws and nothing opens.
                    val time = jsonObj.optString("timeInMillis", Calendar.getInstance().timeInMillis.toString()).toLong()
                    // optString returns an empty string when "childPage" is absent.
                    val link = jsonObj.optString("childPage")
                    openSolarTermDetails(context, type, time, link)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }

            Module.HEALTH.moduleName -> {
                // Decodes param as ActionContent and takes the time from its data; an empty param,
                // a failed decode or a null data all give the current time.
                var data: Any? = null
                val time = try {
                    if (!param.isNullOrEmpty()) {
                        try {
                            val type = object : TypeToken<ActionContent>() {}.type
                            data = Gson().fromJson<ActionContent>(param, type)
                        } catch (ignored: Exception) {
                        }
                    }
                    (data as ActionContent?)?.let {
                        // Any exception from converting data falls to the outer catch, which also
                        // uses the current time.
                        it.data?.toLong() ?: Calendar.getInstance().timeInMillis
                    } ?: Calendar.getInstance().timeInMillis
                } catch (e: Throwable) {
                    Calendar.getInstance().timeInMillis

                }
                // Opens with the application context from Utils.getApp(), not the given context.
                HealthRouter.openMain(Utils.getApp(), time)
            }

            Module.TongSheng.moduleName -> {
                openTongSheng(context)
            }

            Module.ShengXiao.moduleName -> {

                // Defaults are 0 for data and tab and -1 for year and month; each extractJsonField
                // call parses param again.
                val chineseZodiac = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                val type = param?.let { extractJsonField(it, "tab") }?.toIntOrNull() ?: 0
                val year = param?.let { extractJsonField(it, "year") }?.toIntOrNull() ?: -1
                val month = param?.let { extractJsonField(it, "month") }?.toIntOrNull() ?: -1
                AppServices.getInstance().xingGeProvider.openXingGeUIWithRect(context, chineseZodiac, type, year, month)
            }

            Module.ShengXiaoXingGe.moduleName -> {

                val chineseZodiac = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                AppServices.getInstance().xingGeProvider.openXingGeUI(context, chineseZodiac)
            }

            Module.ShengXiaoPeiDui.moduleName -> {

                val chineseZodiac = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                // A missing itsAnimal field gives 0, like the zodiac value.
                val itsAnimal = param?.let { extractJsonField(it, "itsAnimal") }?.toIntOrNull() ?: 0
                AppServices.getInstance().xingGeProvider.openMainUI(context, chineseZodiac, itsAnimal)
            }

            Module.ShengXiaoRank.moduleName -> {

                val chineseZodiac = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                AppServices.getInstance().xingGeProvider.openDetailUI(context, chineseZodiac)
            }

            Module.ShengXiaoBlood.moduleName -> {

                val chineseZodiac = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                // A missing blood field gives 0.
                val blood = param?.let { extractJsonField(it, "blood") }?.toIntOrNull() ?: 0
                AppServices.getInstance().xingGeProvider.openFortuneUI(context, chineseZodiac, blood)
            }

            Module.ShengXiaoStar.moduleName -> {

                val chineseZodiac = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                // A missing star field gives 0.
                val star = param?.let { extractJsonField(it, "star") }?.toIntOrNull() ?: 0
                AppServices.getInstance().xingGeProvider.openPaiPanUI(context, chineseZodiac, star)
            }

            Module.HolidayStrategy.moduleName -> {
                openHolidayStrategy(context)
            }

            Module.Widget.moduleName -> {

                // A missing or non-numeric code gives 0; widgetProvider may be null, in which case
                // nothing opens.
                val code = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                AppServices.getInstance().widgetProvider?.startWidgetActivity(context, code)
            }

            Module.CalleRel.moduleName -> {
                // Unlike most branches, a missing value stays null here instead of becoming 0.
                var data: Int? = null
                if (param != null) {
                    data = extractJsonField(param, "data")?.toIntOrNull()
                }
                AppServices.getInstance().fuBiProvider.openCalleRel(context, data)
            }

            Module.MyCoupons.moduleName -> {
                // Only asks userService to refresh; no page is named in this branch.
                AppServices.getInstance().userService.refresh(context)
            }

            Module.MyFuBi.moduleName -> {
                AppServices.getInstance().fuBiProvider.openMyFuBi(context)
            }

            Module.FuBiRecord.moduleName -> {
                AppServices.getInstance().fuBiProvider.openFuBiRecord(context)
            }

            Module.FuDeRecord.moduleName -> {
                AppServices.getInstance().fuBiProvider.openFuDeRecord(context)
            }

            Module.DaDeDalroZa.moduleName -> {
                var data = 0
                if (param != null) {
                    data = extractJsonField(param, "data")?.toIntOrNull() ?: 0
                }

                AppServices.getInstance().fuBiProvider.openDaDeDalroZa(context, data)
            }

            Module.Setting.moduleName -> {
                var data: String? = null
                if (param != null) {
                    data = extractJsonField(param, "data")
                }

                // The "data" string, possibly null, goes straight to openLogin.
                AppServices.getInstance().accountProvider?.openLogin(context, data)
            }

            Module.YingCaiShen.moduleName -> {
                AppServices.getInstance().fortuneProvider.openYingCaiShen(context)
            }

            Module.DaPaiWei.moduleName -> {
                var data = 0
                if (param != null) {
                    data = extractJsonField(param, "data")?.toIntOrNull() ?: 0
                }

                AppServices.getInstance().fortuneProvider.openDaPaiWei(context, data)
            }

            Module.ZhuangZhong.moduleName -> {
                AppServices.getInstance().fortuneProvider.openZhuangZhong(context)
            }

            Module.FangSheng.moduleName -> {
                AppServices.getInstance().fortuneProvider.openFangSheng(context)
            }

            Module.ShunLiGong.moduleName -> {
                AppServices.getInstance().fortuneProvider.openShunLiGong(context)
            }

            Module.ResourceImg.moduleName -> {
                // The image value may be null, while the title falls back to an empty string.
                var img: String? = null
                if (param != null) {
                    img = extractJsonField(param, "data")
                }

                var title: String = ""
                if (param != null) {
                    title = extractJsonField(param, "title") ?: ""
                }

                AppServices.getInstance().mainService.openResourceImg(context, img, title)
            }

            Module.ShengXiaoActivity.moduleName -> {

                var value = 0
                if (param != null) {
                    value = extractJsonField(param, "data")?.toIntOrNull() ?: 0
                }

                // The year stays null when absent, unlike the ShengXiao branch, which uses -1.
                var yearValue: Int? = null
                if (param != null) {
                    yearValue = extractJsonField(param, "year")?.toIntOrNull()
                }

                AppServices.getInstance().xingGeProvider.openAlmanacUI(context, value, yearValue)
            }

            Module.ShengXiaoMonthActivity.moduleName -> {

                val animal = param?.let { extractJsonField(it, "data") }?.toIntOrNull() ?: 0
                // Year and month stay null when absent, while the animal defaults to 0.
                val year = param?.let { extractJsonField(it, "year") }?.toIntOrNull()

                var month: Int? = null
                if (param != null) {
                    month = extractJsonField(param, "month")?.toIntOrNull()
                }

                AppServices.getInstance().xingGeProvider.openSettingsUI(context, animal, year, month)
            }

            Module.AiGarraTix.moduleName -> {
                AppServices.getInstance().garraTixProvider.openAiGarraTix(context)
            }

            Module.JieFu.moduleName -> {

                var value = 0
                if (param != null) {
                    value = extractJsonField(param, "data")?.toIntOrNull() ?: 0
                }

                // A missing or non-numeric value gives 0.
                AppServices.getInstance().fortuneProvider.openJieFu(context, value)
            }

            Module.NotifySetting.moduleName -> {
                NotificationHelper.openNotificationSettings(context)
            }

            Module.UserInfo.moduleName -> {
                // Nothing opens when no user is logged in.
                if (UserSession.getInstance().isLoggedIn()) {
                    UserSession.getInstance().getLoginApi().openProfile(context, true)
                }
            }

            Module.Comment.moduleName -> {
                BrowserUtil.openAppComment(context)
            }

            Module.RemindSetting.moduleName -> {
                var value = 0
                if (param != null) {
                    value = extractJsonField(param, "data")?.toIntOrNull() ?: 0
                }

                // A missing or non-numeric value gives 0.
                AppServices.getInstance().mainService.openNotifySetting(context, value)
            }

            Module.Remind.moduleName -> {
                var value = 0
                if (param != null) {
                    value = extractJsonField(param, "data")?.toIntOrNull() ?: 0
                }
                // Same default of 0 as RemindSetting, passed to remindProvider.
                AppServices.getInstance().remindProvider.openRemind(context, value)
            }

            else -> {
                // Also reached when moduleValue is null or matches no listed name.
                notMatchModule()
            }
        }
    }

    /**
     * Parses the whole string on each call and returns the field as text. {"data":7} gives "7";
     * invalid JSON, a non-object root, a missing field, a JSON null or a nested object all throw
     * inside the try and give null.
     */
    private fun extractJsonField(json: String, fieldName: String): String? {
        return try {
            val jsonObject = JsonParser.parseString(json).asJsonObject
            jsonObject.get(fieldName).asString
        } catch (e: Throwable) {
            null
        }
    }
}
