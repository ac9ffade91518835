/*
 * Serializable response wrapper that Gson fills from a JSON object holding a code, a msg and a
 * list of daily entries under the key list.
 */
package com.velviria.almanac.modelnterface.module.daily.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HuangLiDailyList implements Serializable{
	
	private static final long serialVersionUID = -5143347791814567831L;
	@Expose
	@SerializedName("code")
	private int code;
	/**
	 * Held as datas but exposed through getData and setData. The JSON key is list, and the field
	 * stays null when that key is absent.
	 */
	@Expose
	@SerializedName("list")
	private List<HuangLiDailyBean> datas;
	@Expose
	@SerializedName("msg")
	private String msg;
	
	public int getCode() {
		return code;
	}
	public List<HuangLiDailyBean> getData() {
		return datas;
	}
	public String getMsg() {
		return msg;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setData(List<HuangLiDailyBean> data) {
		this.datas = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	@Override
	public String toString() {
		return "HuangLiDailyList{" +
				"code=" + code +
				", datas=" + datas +
				", msg='" + msg + '\'' +
				'}';
	}
}
