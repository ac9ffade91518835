/*
 * Turns a JSON response string into a status code and message, falling back field by field. The
 * status comes from "status", then "code", else -10000; the message from "msg", then "success",
 * else a fixed network-error text. Text that is not a JSON object gets the same -10000 code and
 * text through setNetworkError.
 */
package net.sydalor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一般错误类
 */
public class WeatherError {

    public  int status;
    public  String msg;

    public WeatherError() {
    }

    public WeatherError(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public static WeatherError parse(String result) {
        JSONObject json = null;
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
            return setNetworkError(new WeatherError());
        }
        int status = 0;
        try {
            status = json.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                status = json.getInt("code");
            } catch (JSONException e1) {
                e1.printStackTrace();
                status = -10000;
            }
        }
        String msg = null;
        try {
            msg = json.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // A value under "success" is used as the message when "msg" is absent.
                msg = json.getString("success");
            } catch (JSONException e1) {
                e1.printStackTrace();
                msg = "網絡異常,請稍後重試!";
            }
        }
        return new WeatherError(status, msg);
    }

    /**
     * Mutates and returns the object it is given, which lets parse wrap a new instance inline.
     */
    public static WeatherError setNetworkError(WeatherError error) {
        error.status = -10000;
        error.msg = "網絡異常,請稍後重試!";
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
