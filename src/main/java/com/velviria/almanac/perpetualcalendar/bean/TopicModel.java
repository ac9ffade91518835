/*
 * Maps a JSON object whose list key holds an array into TopicItem entries, each with name, date,
 * url and f_id as plain strings. Both classes are Serializable with fixed serialVersionUID values,
 * so the UID stays the same across recompilation.
 */
package com.velviria.almanac.perpetualcalendar.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicModel implements Serializable {

    private static final long serialVersionUID = 3467003897237083925L;

    @Expose
    @SerializedName("list")
    private List<TopicItem> topicList;
    /**
     * Returns null rather than an empty list when the JSON had no list key, because Gson leaves an
     * absent field unset.
     */
    public List<TopicItem> getList() {
        return topicList;
    }

    public void setList(List<TopicItem> topicList) {
        this.topicList = topicList;
    }

    public static class TopicItem implements Serializable {

        private static final long serialVersionUID = 235978800881815323L;

        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("url")
        private String url;
        /**
         * The f_id key is stored as festivalID and is reached only through getFid and setFid.
         */
        @Expose
        @SerializedName("f_id")
        private String festivalID;

        public String getDate() {
            return date;
        }

        public String getFid() {
            return festivalID;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFid(String festivalID) {
            this.festivalID = festivalID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
