/*
 * Holds advertising placement settings as four lists of PlatformBean: banner, default setting,
 * feed and full screen. Each PlatformBean carries a type string, a percent value and an int ad
 * type. All parts are plain Serializable getter/setter beans with no defaults or checks, so a list
 * is null until its setter runs.
 */
package oms.mmc.gmad.bean;

import java.io.Serializable;
import java.util.List;

/**
 * banner全屏等配置信息
 */
public class AdConfig implements Serializable {

    /**
     * banner类型
     */
    private List<PlatformBean> banner;
    /**
     * 默认配置
     */
    private List<PlatformBean> defaultSetting;
    /**
     * feed
     */
    private List<PlatformBean> feed;
    /**
     * 全屏
     */
    private List<PlatformBean> fullScreen;

    /**
     * Getters hand back the stored list reference itself, and setters store the caller's list as
     * given, so changes made through either side show in this object.
     */
    public List<PlatformBean> getBanner() {
        return banner;
    }

    public List<PlatformBean> getDefaultSetting() {
        return defaultSetting;
    }

    public List<PlatformBean> getFeed() {
        return feed;
    }

    public List<PlatformBean> getFullScreen() {
        return fullScreen;
    }

    public void setBanner(List<PlatformBean> banner) {
        this.banner = banner;
    }

    public void setDefaultSetting(List<PlatformBean> defaultSetting) {
        this.defaultSetting = defaultSetting;
    }

    public void setFeed(List<PlatformBean> feed) {
        this.feed = feed;
    }

    public void setFullScreen(List<PlatformBean> fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 平台数据
     */
    public static class PlatformBean implements Serializable {
        /**
         * Both type and percent stay null or 0 until set.
         */
        private String type;

        private int percent;
        /**
         * 广告类型
         */
        private int adTypeInt;

        public int getAdTypeInt() {
            return adTypeInt;
        }

        public int getPercent() {
            return percent;
        }

        public String getType() {
            return type;
        }

        public void setAdTypeInt(int adTypeInt) {
            this.adTypeInt = adTypeInt;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
