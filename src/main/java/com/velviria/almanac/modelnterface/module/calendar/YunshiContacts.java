/*
 * Keeps a contact's name, sex flag, birth value and lunar flag, and converts them to and from a
 * flat JSON object with matching keys.
 */
package com.velviria.almanac.modelnterface.module.calendar;

import android.text.TextUtils;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.JsonUtils;

import org.json.JSONObject;

public class YunshiContacts extends AbsJsonable<YunshiContacts> {
	public String name;
	public boolean sex;
	public long birth;
	public boolean islunar;

	@Override
	public String toJson() {
		JSONObject obj = new JSONObject();
		JsonUtils.put(obj, "name", name);
		JsonUtils.put(obj, "sex", sex);
		JsonUtils.put(obj, "birth", birth);
		JsonUtils.put(obj, "islunar", islunar);
		return obj.toString();
	}

	@Override
	public String toString() {
		return "YunshiContacts{" +
				"name='" + name + '\'' +
				", sex=" + sex +
				", birth=" + birth +
				", islunar=" + islunar +
				'}';
	}

	@Override
	public YunshiContacts toBean(String jsonStr) {
		// Null or empty input returns null and leaves the fields untouched, so callers must
		// null-check the result; otherwise missing keys give "" for name, false for both flags and
		// 0 for birth.
		if (!TextUtils.isEmpty(jsonStr)) {
			JSONObject obj = str2Json(jsonStr);
			name = obj.optString("name");
			sex = obj.optBoolean("sex");
			birth = obj.optLong("birth");
			islunar = obj.optBoolean("islunar");
			return this;
		}
		return null;
	}
}
