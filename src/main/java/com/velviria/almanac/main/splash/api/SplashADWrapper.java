/*
 * Converts a SplashAdBean to and from a JSON string. The root holds "status" and a "body" object
 * with the ad's timing, image URL, link, close flag, id, title, request bookkeeping and local
 * image path. toJson and toBean use the same key names, so a string written by toJson reads back
 * into the same fields. SplashADService saves and reloads the wrapper through AdCacheUtils in this
 * form.
 */
package com.velviria.almanac.main.splash.api;

import android.text.TextUtils;

import com.velviria.almanac.modelnterface.comment.IJsonable;

import app.splash.model.SplashAdBean;

import oms.mmc.util.JsonUtils;

import oms.mmc.util.LogUtil;

import org.json.JSONObject;

public class SplashADWrapper implements IJsonable<SplashADWrapper> {
    /**
     * Created with the wrapper, so isValid only turns false if this public field is set to null
     * elsewhere.
     */
    public SplashAdBean mAdBean = new SplashAdBean();

    public boolean isValid() {
        return mAdBean != null;
    }

    @Override
    public String toJson() {
        if (isValid()) {
            try {
                JSONObject body = new JSONObject();

                JsonUtils.put(body, "show_time", mAdBean.showTime);
                JsonUtils.put(body, "begin_time", mAdBean.beginTime);
                JsonUtils.put(body, "expires_time", mAdBean.expiresTime);
                JsonUtils.put(body, "img", mAdBean.img);
                JsonUtils.put(body, "link", mAdBean.link);
                JsonUtils.put(body, "is_close", mAdBean.isClose);
                JsonUtils.put(body, "id", mAdBean.id);
                JsonUtils.put(body, "title", mAdBean.title);
                JsonUtils.put(body, "req_time", mAdBean.reqTime);
                JsonUtils.put(body, "path", mAdBean.path);
                JsonUtils.put(body, "req_count", mAdBean.reqCount);

                JSONObject root = new JSONObject();
                JsonUtils.put(root, "status", mAdBean.status);
                JsonUtils.put(root, "body", body);

                return root.toString();

            } catch (Exception exception) {
                LogUtil.error("[SplashADWrapper] toJson is error = " + exception.toString());
            }
        }
        // Reached when the bean is null or building the JSON threw; callers then get null instead
        // of a string.
        return null;
    }

    @Override
    public SplashADWrapper toBean(String json) {
        // A null or empty string leaves the bean unchanged and still returns this.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject root = JsonUtils.parse(json);
                // Missing keys read as 0, false or "" through the opt getters. Fields are assigned
                // in order, so a failure partway through is caught and logged, leaving earlier
                // fields updated and later ones unchanged. For example, with no "body" object,
                // status is updated and then body is null.
                JSONObject body = root.optJSONObject("body");
                mAdBean.status = root.optInt("status");
                mAdBean.showTime = body.optInt("show_time");
                mAdBean.beginTime = body.optLong("begin_time");
                mAdBean.expiresTime = body.optLong("expires_time");
                mAdBean.img = body.optString("img");
                mAdBean.link = body.optString("link");
                mAdBean.isClose = body.optBoolean("is_close");
                mAdBean.id = body.optInt("id");
                mAdBean.title = body.optString("title");
                mAdBean.reqTime = body.optLong("req_time");
                mAdBean.path = body.optString("path");
                mAdBean.reqCount = body.optInt("req_count");
            } catch (Exception exception) {
                LogUtil.error("[SplashADWrapper] toBean is error = " + exception.toString());
            }
        }
        // Returns this so a caller can chain, as in new SplashADWrapper().toBean(json).mAdBean.
        return this;
    }
}
