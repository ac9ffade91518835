/*
 * Holds two separately typed lists of tool entries. Each entry has an action string, a data
 * string, an icon image reference, a display name and a visibility flag. The two entry classes
 * have the same fields and accessors but are distinct types. An entry therefore cannot move from
 * one list to the other without copying its fields into a new object.
 */
package com.velviria.almanac.weather.bean;

import java.util.List;

public class WeatherToolBean {

    /**
     * Both lists stay null until a setter assigns them, and each getter returns the stored list
     * itself, not a copy.
     */
    private List<HuaweiBean> huawei;
    private List<NotHuaweiBean> notHuawei;

    public List<HuaweiBean> getHuawei() {
        return huawei;
    }

    public List<NotHuaweiBean> getNotHuawei() {
        return notHuawei;
    }

    public void setHuawei(List<HuaweiBean> huawei) {
        this.huawei = huawei;
    }

    public void setNotHuawei(List<NotHuaweiBean> notHuawei) {
        this.notHuawei = notHuawei;
    }

    public static class HuaweiBean {

        private String action;
        private String data;
        private String iconImg;
        private String name;
        /**
         * This is a primitive, so it is false until setIsShow is called; its getter is named
         * isIsShow.
         */
        private boolean isShow;

        public String getAction() {
            return action;
        }

        public String getData() {
            return data;
        }

        public String getIconImg() {
            return iconImg;
        }

        public String getName() {
            return name;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }
    }

    /**
     * Repeats the first entry class field for field, so a change to one class has to be made by
     * hand in the other.
     */
    public static class NotHuaweiBean {

        private String action;
        private String data;
        private String iconImg;
        private String name;
        private boolean isShow;

        public String getAction() {
            return action;
        }

        public String getData() {
            return data;
        }

        public String getIconImg() {
            return iconImg;
        }

        public String getName() {
            return name;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }
    }
}
