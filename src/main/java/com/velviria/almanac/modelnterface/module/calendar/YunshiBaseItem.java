/*
 * Stores two strings, index and haul, and converts them to and from a flat JSON object with the
 * same two keys; toBean overwrites both fields on this instance and returns it, and a missing key
 * becomes "" because optString defaults to an empty string.
 */
package com.velviria.almanac.modelnterface.module.calendar;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.JsonUtils;

import org.json.JSONObject;

public class YunshiBaseItem extends AbsJsonable<YunshiBaseItem> {
	public String index;
	public String haul;

	@Override
	public String toJson() {
		JSONObject obj = new JSONObject();
		JsonUtils.put(obj, "index", index);
		JsonUtils.put(obj, "haul", haul);
		return obj.toString();
	}

	@Override
	public String toString() {
		return "YunshiBaseItem{" +
				"index='" + index + '\'' +
				", haul='" + haul + '\'' +
				'}';
	}

	@Override
	public YunshiBaseItem toBean(String jsonStr) {
		JSONObject obj = str2Json(jsonStr);
		index = obj.optString("index");
		haul = obj.optString("haul");
		return this;
	}
}
