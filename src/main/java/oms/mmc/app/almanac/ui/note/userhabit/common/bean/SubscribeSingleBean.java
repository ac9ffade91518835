/*
 * Wraps a single-column response. Gson fills data from "data" or "list" and status from "status",
 * leaving data null and status 0 when those keys are absent.
 */
package oms.mmc.app.almanac.ui.note.userhabit.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 用户习惯---我的订阅单条数据JSON对象
 */

public class SubscribeSingleBean implements Serializable{
    private static final long serialVersionUID = -8998439500729121420L;
    /**
     * The primary key here is "data", the reverse of SubscribeListBean, so serializing writes
     * "data".
     */
    @Expose
    @SerializedName(value = "data",alternate ="list")
    private SubscribeColumnBean data;
    @Expose
    @SerializedName(value = "status")
    private int status;

    public SubscribeColumnBean getData() {
        return data;
    }

    public void setData(SubscribeColumnBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
