/*
 * Groups five YunshiBaseItem entries with an analysis text, a string array and a long date, and
 * round-trips them through JSON. toJson stores each item as its own JSON string under its key, and
 * toBean reads those strings back with optString and passes each to YunshiBaseItem.toBean, so the
 * two methods agree on that nested form. toBean fills this instance in place and returns it.
 */
package com.velviria.almanac.modelnterface.module.calendar;

import android.text.TextUtils;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import java.util.Arrays;

import oms.mmc.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YunshiBean extends AbsJsonable<YunshiBean> {
	public YunshiBaseItem love;
    public YunshiBaseItem work;
    public YunshiBaseItem money;
    public YunshiBaseItem body;
    public YunshiBaseItem complex;
    public String analysis;
    public String[] number;
    public long date;

    @Override
    public String toJson() {
    	JSONObject obj = new JSONObject();
		try {
			if (love != null) {
				JsonUtils.put(obj, "love", love.toJson());
			}
			if (work != null) {
				JsonUtils.put(obj, "work", work.toJson());
			}
			if (money != null) {
				JsonUtils.put(obj, "money", money.toJson());
			}
			if (body != null) {
				JsonUtils.put(obj, "body", body.toJson());
			}
			if (complex != null) {
				JsonUtils.put(obj, "complex", complex.toJson());
			}
			JsonUtils.put(obj, "analysis", analysis);
			JsonUtils.put(obj, "date", date);
			JSONArray arr = new JSONArray();
			// number has to be set before toJson is called: its length is read directly, and only
			// JSONException is caught around this block.
			for (int i=0; i<number.length; i++) {
				arr.put(number[i]);
			}
			obj.putOpt("number", arr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return obj.toString();
    }

	@Override
	public String toString() {
		return "YunshiBean{" +
				"love=" + love +
				", work=" + work +
				", money=" + money +
				", body=" + body +
				", complex=" + complex +
				", analysis='" + analysis + '\'' +
				", number=" + Arrays.toString(number) +
				", date=" + date +
				'}';
	}

	@Override
	public YunshiBean toBean(String jsonStr) {
		JSONObject obj = str2Json(jsonStr);
		String loveStr = obj.optString("love");
		// An item is created only when its key holds a non-empty string; otherwise the field keeps
		// whatever value it already had, so reusing a bean can carry old items over.
		if (!TextUtils.isEmpty(loveStr)) {
			love = new YunshiBaseItem();
			love.toBean(loveStr);
		}

		String workStr = obj.optString("work");
		if (!TextUtils.isEmpty(workStr)) {
			work = new YunshiBaseItem();
			work.toBean(workStr);
		}

		String moneyStr = obj.optString("money");
		if (!TextUtils.isEmpty(moneyStr)) {
			money = new YunshiBaseItem();
			money.toBean(moneyStr);
		}

		String bodyStr = obj.optString("body");
		if (!TextUtils.isEmpty(bodyStr)) {
			body = new YunshiBaseItem();
			body.toBean(bodyStr);
		}

		String complexStr = obj.optString("complex");
		if (!TextUtils.isEmpty(complexStr)) {
			complex = new YunshiBaseItem();
			complex.toBean(complexStr);
		}

		analysis = obj.optString("analysis");
		date = obj.optLong("date");
		// The input must contain a number array, since optJSONArray returns null otherwise and
		// arr.length() would then throw.
		JSONArray arr = obj.optJSONArray("number");
		number = new String[arr.length()];
		for (int i=0; i<arr.length(); i++) {
			try {
				// If reading one element throws, that slot stays null and the remaining elements
				// are still read.
				number[i] = arr.getString(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return this;
	}
}
