/*
 * Gson response wrapper for the daily list request, holding a status code, a message and the list
 * of HuangLiDailyBean entries. The Java field is named datas and its accessors are getData and
 * setData, but the JSON key it binds to is "list".
 */
package com.velviria.almanac.daily.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;

public class HuangLiDailyList implements Serializable {

    private static final long serialVersionUID = -5143347791814567831L;

    @Expose
    @SerializedName("code")
    private int code;

    /**
     * Gson reads this from the "list" key, so renaming the field does not change the payload it
     * binds to.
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

    /**
     * This returns the stored list reference, which stays null when the response has no "list"
     * key.
     */
    public List<HuangLiDailyBean> getData() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<HuangLiDailyBean> datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so every entry's text appears in the
        // output.
        return "HuangLiDailyList{" +
                "code=" + code +
                ", datas=" + datas +
                ", msg='" + msg + '\'' +
                '}';
    }

}
