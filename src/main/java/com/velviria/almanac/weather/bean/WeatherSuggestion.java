/*
 * Holds one suggestion row. The constructor fills only brief and details, and with no setters
 * here, imageUrl, targetUrl and type stay null and 0 unless they are filled some other way.
 */
package com.velviria.almanac.weather.bean;

/**
 * One life suggestion of the weather page: its short word and its details. Type 1 rows carry their
 * own icon and page addresses; the others take the page's icon for their position.
 */
public class WeatherSuggestion {

    private String brief;
    private String details;
    private String imageUrl;
    private String targetUrl;
    private int type;

    public WeatherSuggestion(String brief, String details) {
        this.brief = brief;
        this.details = details;
    }

    public String getBrief() {
        return brief;
    }

    public String getDetails() {
        return details;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getType() {
        return type;
    }
}
