/*
 * Holds a list of reminder beans and converts it to and from JSON shaped as an object with a
 * "list" array, each element carrying time, id, l_time and r_type. toJson walks the list and wraps
 * the array in that object. toBean parses such a string, appends one bean per element to this same
 * list, then returns this so calls can be chained.
 */
package com.velviria.almanac.modelnterface.module.comment.remind;

import android.text.TextUtils;

import com.velviria.almanac.modelnterface.comment.IJsonable;
import com.velviria.almanac.modelnterface.constant.CommonData;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.FragmentHost;
import oms.mmc.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 备注的提醒列表
 *
 */
public class RemindWrapper implements IJsonable<RemindWrapper>, FragmentHost{

    /**
     * Starts empty, and toBean adds to it without clearing it, so parsing into a wrapper that
     * already has entries keeps the old entries as well.
     */
    public List<RemindBean> list = new ArrayList<>();

    public boolean isValid(){
        return list != null && list.size() != 0;
    }

    @Override
    public String toJson() {
        // An empty list gives an empty string rather than an object with an empty array; toBean
        // treats an empty string as nothing to parse, so the round trip still ends with an empty
        // list.
        if (list.size() != 0) {
            JSONArray array = new JSONArray();
            for (RemindBean data : list) {
                JSONObject object = new JSONObject();
                JsonUtils.put(object, "time", data.time);
                JsonUtils.put(object, "id", data.id);
                JsonUtils.put(object, "l_time", data.lastRemindTime);
                // The repeat type is stored as its ordinal; for example, the first enum constant
                // becomes 0.
                JsonUtils.put(object, "r_type", data.repeatType.ordinal());
                array.put(object);
            }
            JSONObject costs = new JSONObject();
            JsonUtils.put(costs, "list", array);
            return costs.toString();
        } else {
            return "";
        }
    }

    @Override
    public String toString() {
        return "RemindWrapper{" +
                "list=" + list +
                '}';
    }

    @Override
    public RemindWrapper toBean(String json) {
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = JsonUtils.parse(json);
            JSONArray array = object.optJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = array.optJSONObject(i);
                RemindBean data = new RemindBean();
                data.time = jo.optLong("time", 0);
                data.id = jo.optString("id");
                data.lastRemindTime = jo.optLong("l_time");
                // valueOf here takes the int ordinal that toJson wrote, and a missing r_type is
                // read as 0.
                data.repeatType = CommonData.YueLiEnum.RepeatType.valueOf(jo.optInt("r_type", 0));
                list.add(data);
            }
        }
        return this;
    }
}
