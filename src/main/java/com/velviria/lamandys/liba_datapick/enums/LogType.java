/*
 * Each constant carries the log_type string sent to the server, e.g. INFOLINK gives "info_link";
 * the is* methods test identity, so exactly one of them is true for any constant.
 */
package com.velviria.lamandys.liba_datapick.enums;

/**
 * The kinds of log the tracking SDK sends; the name is the log_type the server reads.
 */
public enum LogType {
    TRACK("track"),
    INFO("info"),
    INFOLINK("info_link"),
    INFOUPDATE("info_update");

    private final String logType;

    LogType(String logType) {
        this.logType = logType;
    }

    public String getLogType() {
        return logType;
    }

    public boolean isTrack() {
        return this == TRACK;
    }

    public boolean isInfo() {
        return this == INFO;
    }

    public boolean isInfo_link() {
        return this == INFOLINK;
    }

    public boolean isInfo_update() {
        return this == INFOUPDATE;
    }
}
