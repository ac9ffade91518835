/*
 * Parses a JSON string into a module name and its raw data string.
 */
package app.update;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleInfo {
	//模块名称
	public String moduleName;
	
	//json数据
	public String data;
	
	/**
	 * Returns null when the text is not JSON or has no "modulename". A missing "data" becomes an
	 * empty string.
	 */
	public static ModuleInfo parse(String json){
		ModuleInfo info = null;
		try {
			JSONObject object = new JSONObject(json);
			info = new ModuleInfo();
			info.moduleName = object.getString("modulename");
			info.data = object.optString("data");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return info;
	}
}
