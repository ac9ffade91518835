package oms.mmc.app.eightcharacters.utils;

import java.util.Map;

public class HttpUtils {
	
	/**
	 * Returns null for every input, so callers must handle a null result.
	 */
	public static String sendGet(String url, Map<String, String> params, String encoding) {
		return null;
	}
}
