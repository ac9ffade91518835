/*
 * Gathers, in one companion object, the app's host lookup, shared headers and the requests the
 * modules make. Typed requests go through OkGo with a JSON converter built from a reified type and
 * run synchronously in execute or recordsRequest, which return the parsed data or throw. String
 * requests go through loadString onto DownloadManager's queue with a listener, and a few calls
 * pass straight to other helpers. Most URLs start from toHttpsUrl, so sandbox mode or a host that
 * HostResolver maps elsewhere switches the scheme for all of them.
 */
package com.velviria.almanac.base.api

import ad.AdDataApi
import android.content.Context
import app.appcontext.AppGlobals
import callback.NetworkCallback
import callback.ResponseCallback
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.base.Request
import com.talvavan.pay.http.PayHttpApi
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.velviria.almanac.almanac.zeri.bean.ZeriResult
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.CompassData
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.base.bean.WidgetRule
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.modelnterface.comment.CommentListResult
import com.velviria.almanac.modelnterface.comment.ReplyListResult
import com.velviria.almanac.modelnterface.constant.FestivalUrls
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.base.http.HttpRequest
import config.SandboxSwitch
import config.ServerConfig
import converter.JsonConverter
import net.jalvovia.DownloadManager
import net.jalvovia.HttpListener
import oms.mmc.repository.dto.model.AdDataModel
import support.HostResolver
import talvavan.login.flow.ParamsEncryptor
import java.util.Calendar

/**
 * 应用接口：各服务的域名与地址，以及各模块共用的请求
 */
class ApiClient private constructor() {

    companion object {

        /**
         * instance and baseApi both return the companion itself, so older call styles reach the
         * same members.
         */
        @JvmStatic
        val instance get() = this

        val baseApi get() = this

        /**
         * Read once when the companion is initialised, unlike getApiHost, which asks ServerConfig
         * on every call.
         */
        val FEES_HOST = ServerConfig.host

        /** 天气接口地址 */
        val weatherHost get() = toHttpsUrl("weather.example") + "/v3"

        /**
         * The getters from getHost to getFxzHost all return this same host.
         */
        @JvmStatic
        fun getApiHost(): String = ServerConfig.host

        @JvmStatic
        fun getHost() = getApiHost()

        @JvmStatic
        fun getBaseHost() = getApiHost()

        @JvmStatic
        fun getServerHost() = getApiHost()

        @JvmStatic
        fun getFeeHost() = getApiHost()

        @JvmStatic
        fun getFxzHost() = getApiHost()

        /**
         * 域名的请求地址；沙盒和被指向本机的域名走 http
         */
        @JvmStatic
        fun toHttpsUrl(host: String): String {
            val address = HostResolver.getInstance().resolve(host)
            return (if (SandboxSwitch.isSandbox || address != host) "http://" else "https://") + address
        }

        /**
         * Defaults to the API host, so getBaseUrl() followed by a path forms most request URLs
         * below.
         */
        @JvmStatic
        fun getBaseUrl(host: String = getApiHost()) = toHttpsUrl(host)

        /**
         * getApi, getUrl, getApiPlainUrl and resolveHost are further names for toHttpsUrl.
         */
        @JvmStatic
        fun getApi(host: String) = toHttpsUrl(host)

        @JvmStatic
        fun getUrl(host: String) = toHttpsUrl(host)

        @JvmStatic
        fun getApiPlainUrl(host: String) = toHttpsUrl(host)

        @JvmStatic
        fun resolveHost(host: String) = toHttpsUrl(host)

        /**
         * getAppV3Host and getFslpHost both give the API host's base URL, scheme included.
         */
        fun getAppV3Host() = getBaseUrl()

        @JvmStatic
        fun getFslpHost() = getBaseUrl()

        /**
         * A null userId2 becomes an empty string, which is then what every user_center_id and
         * user_id param carries.
         */
        @JvmStatic
        fun getUserCenterId(): String = login.UserSession.getInstance().userId2 ?: ""

        @JvmStatic
        fun getUserId() = getUserCenterId()

        /** 各接口共用的请求头 */
        @JvmStatic
        fun getCommonHeaders(): HttpHeaders = WelleTor.getHeaders()

        @JvmStatic
        fun buildHeaders() = getCommonHeaders()

        /**
         * Passes straight to WelleTor; loadNewYunshi is the same call under another name.
         */
        @JvmStatic
        fun requestYunshi(name: String?, birthday: String?, processTime: String?, gender: Int, optionalList: Boolean, callback: ResponseCallback) =
            WelleTor.fetchYunshi(name, birthday, processTime, gender, optionalList, callback)

        @JvmStatic
        fun loadNewYunshi(name: String?, birthday: String?, processTime: String?, gender: Int, optionalList: Boolean, callback: ResponseCallback) =
            requestYunshi(name, birthday, processTime, gender, optionalList, callback)

        /** 加密请求参数，服务端返回的数据同样加密 */
        @JvmStatic
        fun encryptParams(params: HttpParams): HttpParams? = ParamsEncryptor.encryptParams(params, true)

        /**
         * 按页面 id 取广告位数据，失败时回调 null
         */
        @JvmStatic
        fun loadAd(pageId: String, callback: (AdDataModel?) -> Unit) {
            // The access token is read at call time, so a token change applies to the next
            // request.
            AdDataApi.fetchAd(SandboxSwitch.isSandbox, pageId, login.UserSession.getInstance().accessToken2, callback = callback)
        }

        /**
         * 带签名的同步请求，在 IO 线程调用；失败时抛出请求的异常
         */
        inline fun <reified T> execute(request: Request<T, *>, path: String): T {
            // The signature is built from the API host, the method and the path; callers pass the
            // same path that ends the URL, and the common headers are added after it.
            request.headers(PayHttpApi.buildSignedHeaders(getApiHost(), request.method.toString(), path))
            request.headers(getCommonHeaders())
            // Because T is reified, the anonymous TypeToken keeps the full generic type, so a
            // nested type such as BaseBean<List<WidgetRule>> reaches the converter intact.
            request.converter(JsonConverter<T>(object : TypeToken<T>() {}.type))
            // adapt().execute() blocks the calling thread until the response arrives.
            val response = request.adapt().execute()
            if (response != null && response.isSuccessful && response.data != null) {
                return response.data
            }
            // A null response, an unsuccessful one or one without data all end here, throwing the
            // request's own error when there is one and UnknownError otherwise.
            throw response?.error ?: UnknownError()
        }

        /**
         * Used for paths without parameters, such as the reply list.
         */
        inline fun <reified T> get(path: String): T = execute(OkGo.get<T>(getBaseUrl() + path), path)

        /**
         * sign is sent as a query parameter, and the path string is passed a second time for
         * signing.
         */
        fun loadWidgetRules(sign: String): BaseBean<List<WidgetRule>> =
            execute(OkGo.get<BaseBean<List<WidgetRule>>>(getBaseUrl() + "/app_component/widget/rule").params("sign", sign), "/app_component/widget/rule")

        /** 资讯服务的评论列表（按渠道）与回复列表 */
        @JvmStatic
        fun loadCommentList(channel: String?): BaseBean<CommentListResult> =
            execute(OkGo.get<BaseBean<CommentListResult>>(getBaseUrl() + "/app/information/comment").params("channel", channel), "/app/information/comment")

        @JvmStatic
        fun loadReplyList(): BaseBean<ReplyListResult> = get("/app/information/reply")

        /**
         * The path comes from FestivalUrls for both the URL and the signature, and the user is
         * sent as user_center_id.
         */
        fun getSubscribedFestivalList(): BaseBean<List<SubscribedFestivalBean>> =
            execute(OkGo.get<BaseBean<List<SubscribedFestivalBean>>>(getBaseUrl() + FestivalUrls.dayListPath)
                .params("user_center_id", getUserCenterId()), FestivalUrls.dayListPath)

        /**
         * 订阅或取消订阅一个节日
         */
        fun festivalSubscribe(enable: Boolean, type: FestivalType, festival: String, day: String, mapId: String): BaseBean<SubscribedFestivalBean> {
            // Subscribing and unsubscribing post the same five params; only the path picks the
            // action.
            val path = if (enable) FestivalUrls.addDayPath else FestivalUrls.cancelDayPath
            return execute(OkGo.post<BaseBean<SubscribedFestivalBean>>(getBaseUrl() + path)
                .params("user_center_id", getUserCenterId())
                .params("type", type.status)
                .params("festival", festival)
                .params("day", day)
                .params("map_id", mapId), path)
        }

        /**
         * 按两人的八字时间查询日期区间内的吉日
         */
        fun findLuckDayList(name: String, type: Int, start: Calendar, end: Calendar, male: Calendar, female: Calendar, page: Int = 1): ZeriResult =
            execute(OkGo.get<ZeriResult>(getBaseUrl() + "/algorithm/v1/zeri")
                .params(choiceParams(name, type, start.timeInMillis, end.timeInMillis, male.timeInMillis, female.timeInMillis, page)), "/algorithm/v1/zeri")

        /**
         * Every value goes out as a string, and findLuckDayList, whose page defaults to 1, shares
         * this map with loadChoice, so the typed and the string zeri requests send the same seven
         * params.
         */
        private fun choiceParams(name: String, type: Int, start: Long, end: Long, male: Long, female: Long, page: Int) =
            mapOf("name" to name, "type" to "$type", "start_time" to "$start", "end_time" to "$end",
                "male_time" to "$male", "female_time" to "$female", "page" to "$page")

        /** 罗盘皮肤列表的请求，由调用方设置解析并执行 */
        fun getCompassPic(isNeedAll: String): GetRequest<CompassData> =
            OkGo.get<CompassData>(getFslpHost() + "/luopan/pic").params("channel", "12").params("is_need_all", isNeedAll)

        /**
         * The record is sent as Gson JSON in one form field and signed against the pay host rather
         * than the API host.
         */
        fun addUserProfile(record: RecordModel): RecordModel =
            recordsRequest(OkGo.post<RecordModel>(PayHttpApi.buildApiUrl("/order_app/records"))
                .params("user_id", getUserId())
                .params("record", GsonUtils.toJson(record)), "/order_app/records")

        /**
         * Returns only the HTTP success flag and reads no body.
         */
        fun deleteUserProfile(id: String): Boolean {
            val path = "/order_app/records/$id"
            val request = OkGo.delete<String>(PayHttpApi.buildApiUrl(path))
            // Signed like recordsRequest, but sent through rawCall without a converter, as only
            // the status is read.
            request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost(), request.method.toString(), path))
            request.headers(PayHttpApi.buildCommonHeaders(AppGlobals.getApplication()))
            // use closes the response whether the call succeeded or not.
            return request.rawCall.execute().use { it.isSuccessful }
        }

        /**
         * Lists the user's records one page at a time, through the same signed pay-host path as
         * addUserProfile.
         */
        fun getRecordModelList(page: Int, perPage: Int): ResultModel<RecordModel> =
            recordsRequest(OkGo.get<ResultModel<RecordModel>>(PayHttpApi.buildApiUrl("/order_app/records"))
                .params("user_id", getUserId()).params("page", page).params("per_page", perPage), "/order_app/records")

        /**
         * Same flow as execute, but signed with the pay host and the pay common headers, and
         * likewise throws when data is missing.
         */
        private inline fun <reified T> recordsRequest(request: Request<T, *>, path: String): T {
            request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost(), request.method.toString(), path))
            request.headers(PayHttpApi.buildCommonHeaders(AppGlobals.getApplication()))
            request.converter(JsonConverter<T>(object : TypeToken<T>() {}.type))
            val response = request.adapt().execute()
            if (response != null && response.isSuccessful && response.data != null) {
                return response.data
            }
            throw response?.error ?: UnknownError()
        }

        @JvmStatic
        fun <T> loadEssays(page: Int, perPage: Int, callback: NetworkCallback<T>) {
            // Runs asynchronously through OkGo's execute(callback), without the signed headers and
            // converter that execute adds.
            OkGo.get<T>(getBaseUrl() + "/app/information/essay").params("page", page).params("per_page", perPage).execute(callback)
        }

        // 以下为字符串结果的接口，经 DownloadManager 的请求队列发出，以 context 为标记
        private fun loadString(context: Context, path: String, params: Map<String, Any?>, callback: HttpListener<String>, method: Int = 0) {
            // Only sendAnalytics passes a method other than the default 0.
            val request = HttpRequest.Builder(getBaseUrl() + path).setMethod(method).addParams(params).build()
            DownloadManager.getInstance(context).executeString(request, callback, context)
        }

        /**
         * Notices are filtered by the current user_center_id, which is read when the call is made.
         */
        @JvmStatic
        fun loadNotice(context: Context, callback: HttpListener<String>) =
            loadString(context, "/app/notice/list", mapOf("user_center_id" to getUserCenterId()), callback)

        @JvmStatic
        fun loadAssistant(context: Context, callback: HttpListener<String>) = loadString(context, "/app/assistant", emptyMap(), callback)

        @JvmStatic
        fun loadHuangliDetail(context: Context, callback: HttpListener<String>) = loadString(context, "/app/huangli/detail", emptyMap(), callback)

        @JvmStatic
        fun loadOldAlmanac(context: Context, callback: HttpListener<String>) = loadString(context, "/app/information/hot", emptyMap(), callback)

        @JvmStatic
        fun loadNews(context: Context, callback: HttpListener<String>) = loadString(context, "/app/information/news", emptyMap(), callback)

        @JvmStatic
        fun loadLottery(context: Context, callback: HttpListener<String>) = loadString(context, "/app/lottery", emptyMap(), callback)

        @JvmStatic
        fun loadFootball(context: Context, callback: HttpListener<String>) = loadString(context, "/app/football", emptyMap(), callback)

        /**
         * date is passed through as given; no format is checked here.
         */
        @JvmStatic
        fun loadFootballSchedule(context: Context, date: String, callback: HttpListener<String>) =
            loadString(context, "/app/football/schedule", mapOf("date" to date), callback)

        @JvmStatic
        fun loadGuide(context: Context, callback: HttpListener<String>) = loadString(context, "/app/guide", emptyMap(), callback)

        @JvmStatic
        fun loadPlatformConfig(context: Context, callback: HttpListener<String>) = loadString(context, "/app/platform/config", emptyMap(), callback)

        /** 联系人某天的运势 */
        @JvmStatic
        fun loadContactYunshi(context: Context, contacts: com.velviria.almanac.modelnterface.module.calendar.YunshiContacts, solar: Long, callback: HttpListener<String>) =
            loadString(context, "/algorithm/v1/newyunshi", mapOf("name" to contacts.name, "gender" to if (contacts.sex) 1 else 0,
                "birthday" to contacts.birth, "is_lunar" to if (contacts.islunar) 1 else 0, "processTime" to solar), callback)

        /**
         * Sends the same params as findLuckDayList, but as raw milliseconds and through the string
         * queue, so the listener receives unparsed text.
         */
        @JvmStatic
        fun loadChoice(context: Context, name: String, type: Int, start: Long, end: Long, male: Long, female: Long, page: Int, callback: HttpListener<String>) =
            loadString(context, "/algorithm/v1/zeri", choiceParams(name, type, start, end, male, female, page), callback)

        /** 上报设备基础数据（POST） */
        @JvmStatic
        fun sendAnalytics(context: Context, params: Map<String, Any?>, callback: HttpListener<String>) =
            loadString(context, "/app/statistics/base", params, callback, 1)
    }
}
