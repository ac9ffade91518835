/*
 * Base for REST replies shaped as status, message and body. toBean reads the status and message
 * into fields and hands the body text to the subclass's parseJson.
 */
package com.velviria.almanac.modelnterface.module.http;

import com.velviria.almanac.modelnterface.comment.IJsonable;

import org.json.JSONObject;

public abstract class BaseRestData<BODY> implements IJsonable<BODY> {

    public int status;
    public String message;
    public BODY body;

    @Override
    public BODY toBean(String json) {
        try {
            JSONObject object = new JSONObject(json);
            status = object.optInt("status");
            message = object.optString("message");
            String bodyJson = object.optString("body");
            // The parsed body is returned to the caller, not stored in the body field. Any
            // exception while parsing, including one thrown by parseJson, is printed and makes the
            // result null.
            return parseJson(bodyJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toJson() {
        return null;
    }

    @Override
    public String toString() {
        return "BaseRestData{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", body=" + body +
                '}';
    }

    protected abstract BODY parseJson(String json);
}
