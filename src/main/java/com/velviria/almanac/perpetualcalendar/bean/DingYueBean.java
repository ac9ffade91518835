/*
 * Describes one list entry read from JSON. Six string fields map from the keys named in
 * SerializedName, and Expose marks them for Gson instances that skip unannotated fields. state and
 * viewType have no annotations and default to normal, so ordinary, top and loading rows can share
 * one list, or an empty result can be marked. equals and hashCode cover all eight fields.
 */
package com.velviria.almanac.perpetualcalendar.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DingYueBean implements Serializable {

    @Expose
    @SerializedName("sid")
    public String sid;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("desc")
    public String desc;
    @Expose
    @SerializedName("img")
    public String img;
    @Expose
    @SerializedName("num")
    public String num;
    @Expose
    @SerializedName("created_at")
    public String created_at;
    /**
     * Values for state; only these two are defined, and a new bean starts at STATE_NOMARL.
     */
    public static final int STATE_NOMARL = 0;
    public static final int STATE_NO_DATA = 1;


    public int state = STATE_NOMARL;
    /**
     * Values for viewType; beans default to VIEW_TYPE_NORMAL, so top or loading rows must set it
     * explicitly.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_TOP = 1;
    public static final int VIEW_TYPE_LOADING = 2;


    public int viewType = VIEW_TYPE_NORMAL;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DingYueBean that = (DingYueBean) o;

        if (state != that.state) return false;
        if (viewType != that.viewType) return false;
        if (sid != null ? !sid.equals(that.sid) : that.sid != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null)
            return false;
        if (img != null ? !img.equals(that.img) : that.img != null)
            return false;
        if (num != null ? !num.equals(that.num) : that.num != null)
            return false;
        return created_at != null ? created_at.equals(that.created_at) : that.created_at == null;
    }

    /**
     * Mixes the same eight fields as equals in a multiply-by-31 chain, with a null string counting
     * as 0, so equal beans hash alike.
     */
    @Override
    public int hashCode() {
        int result = state;
        result = 31 * result + viewType;
        result = 31 * result + (sid != null ? sid.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (img != null ? img.hashCode() : 0);
        result = 31 * result + (num != null ? num.hashCode() : 0);
        result = 31 * result + (created_at != null ? created_at.hashCode() : 0);
        return result;
    }

    /**
     * Leaves out state and viewType, so two beans that differ only there print the same yet are
     * not equal.
     */
    @Override
    public String toString() {
        return "DingYueBean{" +
                "sid='" + sid + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", img='" + img + '\'' +
                ", num='" + num + '\'' +
                ", created_at='" + created_at + '\'' +
                '}';
    }
}
