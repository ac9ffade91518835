/*
 * Holds one splash ad's status, timing window, image, title, link and close flag, plus request
 * time, path and count, all as public fields with no checks.
 */
package app.splash.model;

/**
 * Splash实体
 */

public class SplashAdBean {
    public int status;
    public int showTime;
    public long beginTime;
    public long expiresTime;
    public int id;
    public String img;
    public String title;
    public String link;
    public boolean isClose;

    public long reqTime;
    public String path;
    public int reqCount;

    @Override
    public String toString() {
        // Prints snake_case keys and puts id after is_close rather than in field order, with
        // string fields in single quotes.
        return "SplashADBean{" +
                "status=" + status +
                ", show_time=" + showTime +
                ", begin_time=" + beginTime +
                ", expires_time=" + expiresTime +
                ", img='" + img + '\'' +
                ", title='" + title + '\'' +
                ", link='" + link + '\'' +
                ", is_close=" + isClose +
                ", id=" + id +
                ", req_time=" + reqTime +
                ", path='" + path + '\'' +
                ", req_count=" + reqCount +
                '}';
    }
}
