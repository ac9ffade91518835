/*
 * A serializable holder for one home advertisement record, filled field by field from JSON by
 * HomeAdData.getAdBean, with getters and setters only. Its key and its time window drive whether
 * the ad is shown, where its shown flag lives and where its image is saved.
 */
package com.velviria.almanac.main.data;

import java.io.Serializable;

public class HomeAdBean implements Serializable {
    /**
     * getAdBean builds this as begin_time + "_" + expires_time + "_". It serves both as the
     * preference name of the ad's shown flag and as the base name of its saved image, so ads with
     * the same window share both.
     */
    private String key;
    private int action_type;
    /**
     * isShowTime compares this and expires_time with the current time in whole seconds, and both
     * ends are inclusive.
     */
    private long begin_time;
    private long expires_time;
    private long show_time;
    private String img;
    private String link;
    private String title;
    private long update_time;

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getExpires_time() {
        return expires_time;
    }

    public void setExpires_time(long expires_time) {
        this.expires_time = expires_time;
    }

    public long getShow_time() {
        return show_time;
    }

    public void setShow_time(long show_time) {
        this.show_time = show_time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
