/*
 * Builds and sends the daily-voice HTTP requests. Each request method appends a path to base_url,
 * adds its own fields to the map from getCommonParams, and hands the request to the
 * DownloadManager singleton. DownloadManager parses the reply with the shared Gson into the given
 * model class and reports to the HttpCallback. The requestTag passed with each call is the handle
 * cancel uses, so requests started under one tag can be dropped together.
 */
package almanac.voice;

import android.content.Context;

import com.velviria.almanac.almanac.calravio.yiqiwenvoice.model.DailyVoiceModel;
import com.velviria.almanac.almanac.calravio.yiqiwenvoice.model.VoiceListResponse;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.base.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import app.util4.AppConfig;

import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;

import oms.mmc.util.StringUtils;

/**
 * 每日一语音请求接口
 */
public class VoiceApi {

	/**
	 * Computed once when the class loads, so every request path below shares the host and the
	 * "/v3/voices" prefix from getBaseUrl.
	 */
	public static final String base_url = getBaseUrl();

	public static String getTeacherListUrl( ) {
		String channel ="YOUR_CHANNEL_ID";
		return "https://ask-h5.example/teacher/list.html?channel=" + channel;
	}

	public static String getQuestionUrl(String classId ) {
		String channel ="YOUR_CHANNEL_ID";
		return "https://ask-h5.example/answer/post-question.html?id=" + classId + "&channel=" + channel;
	}

	public static Map<String, Object> getCommonParams(Context context) {
		// A new HashMap is built on every call, so callers can add their own keys without
		// affecting other requests.
		Map<String, Object> params = new HashMap<>();
		params.put("u_dt", StringUtils.getAppChannel(context));
		params.put("lang", AppConfig.getLocaleString(context));
		params.put("platform", AppConfig.getRegionCode(context));
		return params;
	}

	public static String getBaseUrl() {
		return com.velviria.almanac.base.api.ApiClient.toHttpsUrl("voice-api.example") + "/v3/voices";
	}

	/**
	 * 请求语音的播放信息
	 */
	public static void requestPlay(Context context, String vid, Object requestTag,
			HttpCallback<DailyVoiceModel.VoiceBean> httpCallback) {
		String url = base_url + "/play";
		HttpRequest.Builder requestBuilder = new HttpRequest.Builder(url).setMethod(1)
				.setRetryPolicy(6000, 0, 1.0f);
		Map<String, Object> params = getCommonParams(context);
		params.put("v_id", vid);
		// Only the play report adds this fixed channel field; the praise, daily and list requests
		// do not send it.
		params.put("channel", "shunli_android");
		requestBuilder.addParams(params);
		DownloadManager.getInstance(context).executeGson(GsonUtils.getGson(), DailyVoiceModel.VoiceBean.class,
				requestBuilder.build(), httpCallback, requestTag);
	}

	/**
	 * 点赞接口
	 */
	public static void requestPraise(Context context, String vId, Object requestTag,
			HttpCallback<DailyVoiceModel.VoiceBean> httpCallback) {
		String url = base_url + "/praise";
		HttpRequest.Builder requestBuilder = new HttpRequest.Builder(url).setMethod(1)
				.setRetryPolicy(6000, 0, 1.0f);
		Map<String, Object> params = getCommonParams(context);
		params.put("v_id", vId);
		requestBuilder.addParams(params);
		DownloadManager.getInstance(context).executeGson(GsonUtils.getGson(), DailyVoiceModel.VoiceBean.class,
				requestBuilder.build(), httpCallback, requestTag);
	}

	/**
	 * 每日语音列表
	 */
	public static void requestDaily(Context context, String fromDate, Object requestTag,
			HttpCallback<DailyVoiceModel> httpCallback) {
		String url = base_url + "/day.json";
		HttpRequest.Builder requestBuilder = new HttpRequest.Builder(url).setMethod(0)
				.setRetryPolicy(6000, 0, 1.0f);
		Map<String, Object> params = getCommonParams(context);
		// The caller's fromDate string is sent unchanged as "date"; its format is not checked
		// here.
		params.put("date",fromDate);
		requestBuilder.addParams(params);
		DownloadManager.getInstance(context).executeGson(GsonUtils.getGson(), DailyVoiceModel.class,
				requestBuilder.build(), httpCallback, requestTag);

	}

	/**
	 * 取消某个tag的网络请求
	 */
	public static void cancel(Context context, Object requestTag) {
		DownloadManager.getInstance(context).cancel(requestTag);
	}

	/**
	 * 语音-历史
	 */
	public static void requestVoiceList(Context context,Object requestTag,
			 HttpCallback<VoiceListResponse> httpCallback){
		String url = base_url + "/list";
		HttpRequest.Builder requestBuilder = new HttpRequest.Builder(url).setMethod(0)
				.setRetryPolicy(6000, 0, 1.0f);
		// The history list sends only the common parameters, with no paging or date field.
		Map<String, Object> params = getCommonParams(context);
		requestBuilder.addParams(params);
		DownloadManager.getInstance(context).executeGson(GsonUtils.getGson(), VoiceListResponse.class,
				requestBuilder.build(), httpCallback, requestTag);

	}

}
