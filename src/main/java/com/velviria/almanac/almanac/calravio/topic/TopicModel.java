/*
 * Gson data model for a topic list. TopicModel holds the JSON array under the key "list" as
 * TopicItem objects. Each TopicItem carries the date, f_id, name and url strings of one entry.
 * Both classes implement Serializable, so a parsed result can be stored or passed on as one object
 * graph.
 */
package com.velviria.almanac.almanac.calravio.topic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 专题model
 */
public class TopicModel implements Serializable{
    private static final long serialVersionUID = 479332524809331178L;

    @Expose
    @SerializedName("list")
    private List<TopicItem> topicList;

    public List<TopicItem> getList() {
        return topicList;
    }

    public void setList(List<TopicItem> topicList) {
        this.topicList = topicList;
    }


    public static class TopicItem implements Serializable {
        private static final long serialVersionUID = 3231597364614643200L;
        @Expose
        @SerializedName("date")
        private String date;

        /**
         * The JSON key is f_id, but callers read and write this field through getFid and setFid.
         */
        @Expose
        @SerializedName("f_id")
        private String festivalID;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("url")
        private String url;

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
