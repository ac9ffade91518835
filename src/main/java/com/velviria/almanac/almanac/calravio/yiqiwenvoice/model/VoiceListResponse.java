/*
 * Maps one page of a voice list from JSON: the total and page counts plus the VoiceBean entries
 * under "list". There are no setters, so values come from deserialization, and list stays null if
 * the key is absent.
 */
package com.velviria.almanac.almanac.calravio.yiqiwenvoice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceListResponse {

    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("list")
    private List<DailyVoiceModel.VoiceBean> list;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<DailyVoiceModel.VoiceBean> getList() {
        return list;
    }
}
