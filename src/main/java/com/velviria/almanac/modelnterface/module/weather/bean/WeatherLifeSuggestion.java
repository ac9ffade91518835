/*
 * Groups the life-index advice that comes with the weather: eleven categories, each a small nested
 * class whose brief and details strings Gson fills from the matching key. The nested classes share
 * the same two fields but are separate types, so code must reach each category through its own
 * field rather than loop over a common type. A category absent from the JSON leaves its field
 * null.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 生活指数
 *
 */
public class WeatherLifeSuggestion {

    /**
     * Each category field stays null until Gson finds its key, so check it before reading brief or
     * details.
     */
    @SerializedName("car_washing")
    @Expose
    public CarWashing car_washing;
    @SerializedName("dressing")
    @Expose
    public Dressing dressing;
    @SerializedName("flu")
    @Expose
    public Flu flu;
    @SerializedName("sport")
    @Expose
    public Sport sport;
    @SerializedName("travel")
    @Expose
    public Travel travel;
    @SerializedName("uv")
    @Expose
    public Uv uv;
    @SerializedName("mood")
    @Expose
    public Mood mood;
    @SerializedName("airing")
    @Expose
    public Airing airing;
    @SerializedName("umbrella")
    @Expose
    public Umbrella umbrella;
    @SerializedName("fishing")
    @Expose
    public Fishing fishing;
    @SerializedName("makeup")
    @Expose
    public Makeup makeup;


    /**
     * Brief holds the short text and details the longer one; every category class below repeats
     * exactly this pair of keys.
     */
    public static class CarWashing {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Dressing {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Flu {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Sport {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Travel {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Uv {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Mood {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Airing {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Umbrella {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Fishing {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }

    public static class Makeup {
        @SerializedName("brief")
        @Expose
        public String brief;
        @SerializedName("details")
        @Expose
        public String details;
    }


}
