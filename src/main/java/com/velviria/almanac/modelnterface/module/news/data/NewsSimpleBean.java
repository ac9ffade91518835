/*
 * Serializable bean for a news item, holding its title, action URL and a list of image URLs, with
 * plain getters and setters.
 */
package com.velviria.almanac.modelnterface.module.news.data;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯的基本数据Bean
 *
 */
public class NewsSimpleBean implements Serializable {

    private String title;
    private String actionUrl;
    /**
     * The constructor does not set this, so it is null until setImageUrl is called.
     */
    private List<String> imageUrl;

    public NewsSimpleBean(String title, String actionUrl) {
        this.title = title;
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
