/*
 * Holds one piece of goods the user owns, together with the wish written on it. It is Serializable
 * because ShengPinBaseInfo keeps a list of these and is itself passed between screens as a
 * Serializable Intent extra, so every element must serialize too. WishEditPresenter reads
 * user_goods_id for its request and, after a successful save, writes the wish name, birthday text
 * and content back onto this same object.
 */
package com.velviria.callerel.model.bean;

import java.io.Serializable;

/**
 * 用户的圣品：所请圣品、到期时间（秒）、状态及心愿信息。
 */
public class ShengPin implements Serializable {
    /**
     * The key of the user's holding, sent as the "user_goods_id" parameter when a wish is added or
     * updated.
     */
    private int user_goods_id;
    private int goods_id;
    private int expire_time;
    private String user_goods_status;
    private int user_wish_id;
    private String goods_wish_type;
    /**
     * Public as well as behind a getter and setter, so it can be read or set either way;
     * WishEditPresenter uses the setter after a save.
     */
    public String wish_name;
    public String wish_birthday_str;
    /**
     * Set from the view's wish content only once the server has accepted the wish.
     */
    private String wish_content;
    private String wish_ext_name;
    private String wish_ext_birthday_str;
    private String wish_ext_birthday;
    private String wish_family_name;
    private String wish_status;

    public int getUser_goods_id() {
        return user_goods_id;
    }

    public void setUser_goods_id(int user_goods_id) {
        this.user_goods_id = user_goods_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public String getUser_goods_status() {
        return user_goods_status;
    }

    public void setUser_goods_status(String user_goods_status) {
        this.user_goods_status = user_goods_status;
    }

    /**
     * The wish id, wish type and the wish_ext and family fields have setters only here, so they
     * can be filled but not read through this class.
     */
    public void setUser_wish_id(int user_wish_id) {
        this.user_wish_id = user_wish_id;
    }

    public void setGoods_wish_type(String goods_wish_type) {
        this.goods_wish_type = goods_wish_type;
    }

    public String getWish_name() {
        return wish_name;
    }

    public void setWish_name(String wish_name) {
        this.wish_name = wish_name;
    }

    public String getWish_birthday_str() {
        return wish_birthday_str;
    }

    public void setWish_birthday_str(String wish_birthday_str) {
        this.wish_birthday_str = wish_birthday_str;
    }

    public String getWish_content() {
        return wish_content;
    }

    public void setWish_content(String wish_content) {
        this.wish_content = wish_content;
    }

    public void setWish_ext_name(String wish_ext_name) {
        this.wish_ext_name = wish_ext_name;
    }

    public void setWish_ext_birthday_str(String wish_ext_birthday_str) {
        this.wish_ext_birthday_str = wish_ext_birthday_str;
    }

    public void setWish_ext_birthday(String wish_ext_birthday) {
        this.wish_ext_birthday = wish_ext_birthday;
    }

    public void setWish_family_name(String wish_family_name) {
        this.wish_family_name = wish_family_name;
    }

    public String getWish_status() {
        return wish_status;
    }

    public void setWish_status(String wish_status) {
        this.wish_status = wish_status;
    }
}
