/*
 * Turns a JSON news response into simple items that each carry a title, a link and two thumbnail
 * addresses.
 */
package com.velviria.almanac.almanac.calravio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotZixunNews implements Serializable{
	public String titile;
	public String url;
	public String smallimg;
	public String middleimg;
	
	/**
	 * Returns an empty list unless "stat" is "1"; missing item keys become empty strings through
	 * optString. If a null result, bad JSON or a non-object element makes a call throw, the stack
	 * trace is printed and the items already built are returned, e.g. two items when the third
	 * element fails.
	 */
	public static List<HotZixunNews> getHotNewsList(String result){
		List<HotZixunNews> list = new ArrayList<HotZixunNews>();
		try {
			JSONObject obj = new JSONObject(result);
			String stat = obj.optString("stat");
			if("1".equals(stat)){
				 String data = obj.optString("data");
				 // optString yields the array's text, which is then parsed again into a JSONArray.
				 JSONArray array = new JSONArray(data);
				 for (int i = 0; i < array.length(); i++) {
					JSONObject jobj = array.getJSONObject(i);
					HotZixunNews news = new HotZixunNews();
					news.titile = jobj.optString("title");
					news.url = jobj.optString("url");
					news.smallimg = jobj.optString("thumbnail_pic_s");
					news.middleimg = jobj.optString("thumbnail_pic_s03");
					list.add(news);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}
}
