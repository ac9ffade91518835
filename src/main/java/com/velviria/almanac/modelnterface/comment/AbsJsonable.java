/*
 * Base for IJsonable types: subclasses supply toJson and toBean and use these two org.json
 * helpers, which absorb errors instead of throwing.
 */
package com.velviria.almanac.modelnterface.comment;

import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsJsonable<T> implements IJsonable<T> {
    /**
     * putOpt skips a null key or value, and a rejected value is dropped silently; the same object
     * is returned so calls can chain.
     */
    protected JSONObject optPut(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * Any parse failure is logged and gives an empty object, so callers never get null back.
     */
    protected JSONObject str2Json(String string) {
        try {
            return new JSONObject(string);
        } catch (Exception e) {
            LogUtil.error("[json] String to JsonObject err =>>" + e.getMessage());
            return new JSONObject();
        }
    }


}
