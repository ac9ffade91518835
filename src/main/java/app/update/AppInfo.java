/*
 * Describes a downloadable app parsed from a JSON string, with a readable toString for logging.
 */
package app.update;

import android.text.TextUtils;

import org.json.JSONObject;

public class AppInfo {
	//应用的title
	public String title;
	
	//应用的描述
	public String desc;
	
	//应用的下载url
	public String url;
	
	//应用的包名
	public String packName;
	
	//应用的版本号
	public int version;
	
	//应用的icon
	public String iconUrl;
	
	/**
	 * Returns null when the text is not JSON or when title, desc, url, packname or version is
	 * missing. iconurl is optional and becomes an empty string when absent.
	 */
	public static AppInfo parse(String appstr){
		AppInfo info = null;
		
		try {
			JSONObject json = new JSONObject(appstr);
			info = new AppInfo();
			info.title = json.getString("title");
			info.desc = json.getString("desc");
			info.url = json.getString("url");
			info.packName = json.getString("packname");
			String versionStr = json.getString("version");
			// Dotted versions are turned into an integer by joining the pieces. For example,
			// "1.2.3" becomes 123, and "." alone gives null. Any part that is not a digit ends in
			// the catch and returns null.
			if(versionStr.contains(".")){
				String[] versionStrs = versionStr.split("[.]");
				StringBuilder sb = new StringBuilder();
				for(String str : versionStrs){
					sb.append(str);
				}
				if(TextUtils.isEmpty(sb.toString())) return null;
				info.version = Integer.parseInt(sb.toString());
			}else{
				info.version = Integer.parseInt(versionStr);
			}
			info.iconUrl = json.optString("iconurl");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return info;
	}

	@Override
	public String toString() {
		return "AppInfo{title='" + title + "', desc='" + desc + "', url='" + url
				+ "', packname='" + packName + "', version=" + version + ", img='"
				+ iconUrl + "'}";
	}
	
	
}
