/*
 * Plain Serializable holder for a card's title, description, image, link, position, two integer
 * type codes and three timestamps. Each field has a getter and a setter that carry its underscored
 * name. There is no logic: an unset int or long reads as 0 and an unset string as null.
 */
package com.velviria.almanac.perpetualcalendar.bean.card;

import java.io.Serializable;

public class AdCradBean implements Serializable {

    private String title;
    private String describe;
    private String img;
    private String link;
    private int position;
    /**
     * Numeric codes whose meanings are not defined in this class; a bean that never had them set
     * reports 0.
     */
    private int action_type;
    /**
     * Three times stored as long with no unit fixed here; each reads 0 until set.
     */
    private long update_time;
    private long begin_time;
    private long expires_time;
    private int show_type;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public int getPosition() {
        return position;
    }

    public int getAction_type() {
        return action_type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public long getExpires_time() {
        return expires_time;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setExpires_time(long expires_time) {
        this.expires_time = expires_time;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }
}
