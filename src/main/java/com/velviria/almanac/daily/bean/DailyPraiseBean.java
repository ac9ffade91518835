/*
 * Serializable pair of an item id and its praise state, mapped by Gson to the JSON keys "id" and
 * "is_praised".
 */
package com.velviria.almanac.daily.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyPraiseBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1027811343683671557L;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The JSON key "is_praised" maps onto an int field, so the payload must carry a number here
     * rather than a boolean.
     */
    @Expose
    @SerializedName("is_praised")
    private int praiseState;

    public DailyPraiseBean(String id, int praiseState) {
        this.id = id;
        this.praiseState = praiseState;
    }

    public String getId() {
        return id;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }
}
