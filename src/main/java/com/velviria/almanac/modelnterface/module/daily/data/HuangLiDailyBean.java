/*
 * Serializable data bean for one daily entry, filled by Gson from JSON keys such as id, time,
 * title, body, style_new and img, plus a few fields that live only on the device. The @Expose
 * fields are the ones a Gson built to require that annotation reads and writes; _id, isPraise and
 * isFakeData have no annotation and stay local. The getters and setters box and unbox the
 * primitive fields, and the full constructor copies every field except isFakeData.
 */
package com.velviria.almanac.modelnterface.module.daily.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HuangLiDailyBean implements Serializable,Cloneable {
	
	/**
	 * Fixed so that serialized instances stay readable while the fields remain compatible.
	 */
	private static final long serialVersionUID = 7128901818431316006L;

	private Long _id;
	@Expose
	@SerializedName("id")
	private String dailyId;
	@Expose
	@SerializedName("time")
	private long time;
	@Expose
	@SerializedName("title")
	private String title;
	@Expose
	@SerializedName("body")
	private String body;
	/**
	 * Read from the style_new key, not from style.
	 */
	@Expose
	@SerializedName("style_new")
	private int style;
	@Expose
	@SerializedName("type")
	private int type;
	@Expose
	@SerializedName("author")
	private String author;
	@Expose
	@SerializedName("praise_num")
	private int praiseNum;
	/**
	 * Held as an int but offered as Integer by getIsPraise and setIsPraise, so the setter needs a
	 * non-null value because it unboxes.
	 */
	private int isPraise;//本地的
	@Expose
	@SerializedName("is_today")
	private Integer isToday;
	/**
	 * Local flag only; it defaults to false, and neither constructor that takes fields sets it.
	 */
	private boolean isFakeData = false;
	@Expose
	@SerializedName("img")
	private String img;
	@Expose
	@SerializedName("img_new")
	private String newImg;
	

	public HuangLiDailyBean() {
		super();
	}

	public String getAuthor() {
		return author;
	}

	public String getBody() {
		return body;
	}

	public String getDailyId() {
		return dailyId;
	}

	public String getImg() {
		return img;
	}

	public Integer getIsPraise() {
		return isPraise;
	}

	public Integer getIsToday() {
		return isToday;
	}

	public String getNewImg() {
		return newImg;
	}

	public Integer getPraiseNum() {
		return praiseNum;
	}

	public Integer getStyle() {
		return style;
	}

	public Long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public Integer getType() {
		return type;
	}



	public Long get_id() {
		return _id;
	}


	public boolean isFakeData() {
		return isFakeData;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setDailyId(String dailyId) {
		this.dailyId = dailyId;
	}

	public void setFakeData(boolean isFakeData) {
		this.isFakeData = isFakeData;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIsPraise(Integer isPraise) {
		this.isPraise = isPraise;
	}

	public void setIsToday(Integer isToday) {
		this.isToday = isToday;
	}

	public void setNewImg(String newImg) {
		this.newImg = newImg;
	}

	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setStyle(Integer style) {
		this.style = style;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	

	@Override
	public String toString() {
		return "HuangLiDailyBean{" +
				"_id=" + _id +
				", dailyId='" + dailyId + '\'' +
				", time=" + time +
				", title='" + title + '\'' +
				", body='" + body + '\'' +
				", style=" + style +
				", type=" + type +
				", author='" + author + '\'' +
				", newImg='" + newImg + '\'' +
				", img='" + img + '\'' +
				", praiseNum=" + praiseNum +
				", isToday=" + isToday +
				", isPraise=" + isPraise +
				'}';
	}

	public HuangLiDailyBean(Long _id) {
		super();
		this._id = _id;
	}

	/**
	 * Copies every field except isFakeData; time, style, type, praiseNum and isPraise are unboxed
	 * into primitives, so none of those arguments may be null.
	 */
	public HuangLiDailyBean(Long _id, String dailyId, Long time, String title,
			String body, Integer style, Integer type, String author,
			Integer praiseNum, Integer isPraise, Integer isToday,String img,String newImg) {
		super();
		this._id = _id;
		this.dailyId = dailyId;
		this.time = time;
		this.title = title;
		this.body = body;
		this.style = style;
		this.type = type;
		this.author = author;
		this.praiseNum = praiseNum;
		this.isPraise = isPraise;
		this.isToday = isToday;
		this.img = img;
		this.newImg = newImg;
	}
	
}
