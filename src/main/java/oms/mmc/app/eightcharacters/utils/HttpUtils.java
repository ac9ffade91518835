package oms.mmc.app.eightcharacters.utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

	private static final OkHttpClient client = new OkHttpClient();
	
	/**
	 * Sends a GET with the params added to the url's query; the body read in the given encoding,
	 * or null when the request fails or is not answered with success.
	 */
	public static String sendGet(String url, Map<String, String> params, String encoding) {
		HttpUrl parsed = HttpUrl.parse(url);
		if (parsed == null) {
			return null;
		}
		HttpUrl.Builder builder = parsed.newBuilder();
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				builder.addQueryParameter(param.getKey(), param.getValue());
			}
		}
		try (Response response = client.newCall(new Request.Builder().url(builder.build()).build()).execute()) {
			return response.isSuccessful() ? new String(response.body().bytes(), encoding) : null;
		} catch (IOException e) {
			return null;
		}
	}
}
