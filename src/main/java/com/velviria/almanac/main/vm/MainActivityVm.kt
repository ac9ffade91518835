/*
 * Main-screen view model that holds LiveData for ad slots, the selected tab, the date, an
 * alert-dialog flag, the almanac and calendar display modes, and the mission list. The two modes
 * are read from a key-value store, checked against VIP status, and then passed through
 * onAlmanacModePicker or onCalendarModePicker, which post and save them. Missions load in two
 * steps: the full list first, then, if that succeeds and the user is logged in, the completed
 * list, whose entries are marked finished in MissionManager. Each request runs an OkGo call
 * synchronously inside doIOResult and hands the outcome back through handleResult or
 * onCheckSuccess/onCheckError.
 */
package com.velviria.almanac.main.vm

import login.UserSession
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.resolveMode
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.TaskBean
import com.velviria.almanac.base.bean.TaskFinishBean
import com.velviria.almanac.base.bean.TaskListBean
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.calendar.modeOrDefault as findCalendarMode
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.MissionManager
import com.velviria.almanac.utils.Utils
import services.AppServices
import converter.JsonConverter
import com.lzy.okgo.OkGo
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.repository.dto.model.BCData
import vip.VipManager
import app.util4.AppConfig
import app.push.VipHelper
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MainActivityVm : LoadingViewModel() {

    // 遍历广告位
    val bottomCenterIcon = MutableLiveData<AdBlockModel>()

    // 浮层广告位
    val floatCenterAd = MutableLiveData<BCData>()

    // 顶部icon
    val homeTitleIcon = MutableLiveData<AdContentModel>()

    // 选择Tab标记
    val selectChildTab = MutableLiveData("huangli")

    // 日期绑定
    val dateObserver = MutableLiveData(Calendar.getInstance())

    // 控制显示 AlertDialog
    val showAlertDialog = MutableLiveData<Boolean>()

    // 老黄历模式 [AlmanacMode]
    val almanacMode = MutableLiveData<AlmanacMode>()

    // 日历模式 [CalendarMode]
    val calendarMode = MutableLiveData<CalendarMode>()

    // 缓存任务
    val taskList = MutableLiveData<List<TaskBean>?>()

    /**
     * Cached modes go through the picker handlers so the LiveData starts filled and the store is
     * rewritten; getCache* has already replaced a VIP mode the user can't keep.
     */
    init {
        onAlmanacModePicker(getCacheAlmanacMode())
        onCalendarModePicker(getCacheCalendarMode())
    }

    private fun loadFinishTaskList() {
        // The request is keyed by user_id, so nothing is fetched without a logged-in session.
        if (!UserSession.getInstance().isLoggedIn) return
        doUILaunch {
            doIOResult {
                    val userId = UserSession.getInstance().userId2
                    // The headers are signed for GET on the same path as the URL below; if signing
                    // yields null, the request goes out unsigned.
                    val headers = PayHttpApi.buildSignedHeaders(
                        ApiClient.getServerHost(),
                        HttpMethod.GET.toString(),
                        "/app_component/common/mission/complete"
                    )
                    val params = HttpParams()
                    params.put("user_id", userId)
                    val request = OkGo.get<BaseBean<TaskFinishBean>>(
                        ApiClient.getBaseUrl(ApiClient.getServerHost()) + "/app_component/common/mission/complete"
                    )
                    // 同步执行请求，成功返回数据，失败抛出异常
                    suspendCancellableCoroutine<BaseBean<TaskFinishBean>> { continuation ->
                        val type = object : TypeToken<BaseBean<TaskFinishBean>>() {}.type
                        request.params(params)
                        if (headers != null) {
                            request.headers(headers)
                        }
                        request.converter(JsonConverter<BaseBean<TaskFinishBean>>(type))
                        // execute() blocks the calling thread, so this must stay inside
                        // doIOResult; the continuation is resumed before the block returns.
                        val response = request.adapt().execute()
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.getData())
                        } else {
                            // A null response or an unsuccessful one fails the coroutine, with
                            // UnknownError used when OkGo gives no error.
                            continuation.resumeWithException(response?.error ?: UnknownError())
                        }
                    }
                }.handleResult(
                dataConsumer<TaskFinishBean> {
                    // Every mission_sign in both the task and welfare lists is looked up and
                    // marked finished; a null list is skipped.
                    it.task?.forEach { item ->
                        MissionManager.finishMission(MissionManager.findMission(item.mission_sign))
                    }
                    it.welfare?.forEach { item ->
                        MissionManager.finishMission(MissionManager.findMission(item.mission_sign))
                    }
                },
                pullErrorConsumer()
            )
        }
    }

    /**
     * Example: if the stored string resolves to a mode with isVip set and the user isn't VIP,
     * TraditionalMode is returned and the stored value is left untouched.
     */
    fun getCacheAlmanacMode(): AlmanacMode {
        val mode = resolveMode(PreferenceStore.getString("ALMANAC_MODE"))
        return if (mode.isVip && !VipManager.isVipUser()) {
            // vip的东西，但不是vip
            AlmanacMode.TraditionalMode
        } else {
            mode
        }
    }

    fun getCacheCalendarMode(): CalendarMode {
        val mode = findCalendarMode(PreferenceStore.getString("CALENDAR_MODE"))
        // For a VIP mode without VIP, the fallback is HorseMode when cachedLanguage is 3 or 4,
        // otherwise TraditionalMode.
        return if (mode.isVip && !VipManager.isVipUser()) {
            // vip的东西，但不是vip
            if (AppConfig.cachedLanguage == 3 || AppConfig.cachedLanguage == 4) CalendarMode.HorseMode else CalendarMode.TraditionalMode
        } else {
            // HorseMode is also language-gated for VIP users: a cached HorseMode with
            // cachedLanguage 1 comes back as TraditionalMode.
            if (mode == CalendarMode.HorseMode) {
                if (AppConfig.cachedLanguage == 3 || AppConfig.cachedLanguage == 4) CalendarMode.HorseMode else CalendarMode.TraditionalMode
            } else {
                mode
            }
        }
    }

    fun isAlmanacModePicker(mode: AlmanacMode): Boolean {
        // Returns false while the LiveData has no value yet.
        return almanacMode.value == mode
    }

    fun isCalendarModePicker(mode: CalendarMode): Boolean {
        return calendarMode.value == mode
    }

    // 设置
    fun showModePickerSetting(view: View) {
        // Does nothing if no account provider is registered; only the tag differs from
        // showModePicker.
        AppServices.getInstance().accountProvider?.openLogin(view.context, "setting")
    }

    // 选择老黄历和日历模式
    fun showModePicker(view: View) {
        AppServices.getInstance().accountProvider?.openLogin(view.context, "theme")
    }

    // 选择 老黄历模式
    fun showAlmanacModePickerDialog(
        manager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        observer: LifecycleEventObserver? = null
    ) {
        // Note that this takes the manager before the lifecycle owner, the reverse of the calendar
        // version.
        AppServices.getInstance().actionDispatcher?.showModePicker(
            lifecycleOwner,
            manager,
            almanacMode.value,
            {
                // The picked value is cast to AlmanacMode, so a callback with any other type
                // throws.
                onAlmanacModePicker(it as AlmanacMode)
            },
            observer
        )
    }

    // 选择 日历模式
    fun showCalendarModePickerDialog(
        lifecycleOwner: LifecycleOwner,
        manager: FragmentManager,
        observer: LifecycleEventObserver? = null
    ) {
        // The calendar picker goes through activityRouter, not actionDispatcher, and does nothing
        // if it is null.
        AppServices.getInstance().activityRouter?.showWithLifecycle(
            lifecycleOwner,
            manager,
            calendarMode.value,
            {
                onCalendarModePicker(it as CalendarMode)
            },
            observer
        )
    }

    fun onAlmanacModePicker(mode: AlmanacMode) {
        // A non-VIP user choosing a VIP mode gets the VIP intro, and neither the LiveData nor the
        // store changes.
        if (!VipManager.isVipUser() && mode.isVip) {
            VipHelper.openVipIntro(Utils.getApp())
        } else {
            almanacMode.value = mode
            // cacheValue is the string getCacheAlmanacMode later passes to resolveMode.
            PreferenceStore.putString("ALMANAC_MODE", mode.cacheValue)
        }
    }

    fun onCalendarModePicker(mode: CalendarMode) {
        if (!VipManager.isVipUser() && mode.isVip) {
            VipHelper.openVipIntro(Utils.getApp())
        } else {
            calendarMode.value = mode
            // cacheValue is the string getCacheCalendarMode later passes to findCalendarMode.
            PreferenceStore.putString("CALENDAR_MODE", mode.cacheValue)
        }
    }

    // 调整
    fun updateModePicker() {
        // Re-runs the cache checks, so a saved VIP mode is replaced once the user is no longer VIP
        // and HorseMode follows the current language.
        onAlmanacModePicker(getCacheAlmanacMode())
        onCalendarModePicker(getCacheCalendarMode())
    }

    fun postShowAlertDialog() {
        // Posts true once; further calls while it is still true emit nothing. It uses the value
        // setter, so call it on the main thread.
        if (showAlertDialog.value == true) return
        showAlertDialog.value = true
    }

    // 加载遍历广告了
    fun loadBottomData() {
        // A null result is ignored; each block flagged btn_shunligong is posted, so if several
        // match, the last one stays.
        ApiClient.loadAd("461") {
            it ?: return@loadAd
            it.data.forEach { item: AdBlockModel ->
                if (item.flag == "btn_shunligong") {
                    bottomCenterIcon.value = item
                }
            }
        }
    }

    fun loadTaskList() {
        doUILaunch {
            doIOResult {
                    val headers = PayHttpApi.buildSignedHeaders(
                        ApiClient.getServerHost(),
                        HttpMethod.GET.toString(),
                        "/app_component/common/mission/all"
                    )
                    val params = HttpParams()
                    // Unlike the completed list, this request carries no parameters and does not
                    // depend on login.
                    val request = OkGo.get<BaseBean<TaskListBean>>(
                        ApiClient.getBaseUrl(ApiClient.getServerHost()) + "/app_component/common/mission/all"
                    )
                    // 同步执行请求，成功返回数据，失败抛出异常
                    suspendCancellableCoroutine<BaseBean<TaskListBean>> { continuation ->
                        val type = object : TypeToken<BaseBean<TaskListBean>>() {}.type
                        request.params(params)
                        if (headers != null) {
                            request.headers(headers)
                        }
                        request.converter(JsonConverter<BaseBean<TaskListBean>>(type))
                        val response = request.adapt().execute()
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.getData())
                        } else {
                            continuation.resumeWithException(response?.error ?: UnknownError())
                        }
                    }
                }.onCheckSuccess { result: BaseBean<TaskListBean> ->
                taskList.value = result.data?.task
                loadFinishTaskList()
                loadingSuccess()
            }?.run {
                onCheckError(pullErrorConsumer())
            }
        }
    }
}
