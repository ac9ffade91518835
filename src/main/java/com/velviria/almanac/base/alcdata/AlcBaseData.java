/*
 * Serializable holder of the app and device details for one upload. The fields are
 * package-private, so the uploader in the same package fills them directly. platform is final and
 * fixed at 2 for every instance. toString lists every field, and the uploader logs that text
 * before sending.
 */
package com.velviria.almanac.base.alcdata;

import java.io.Serializable;

public class AlcBaseData implements Serializable{

    final int platform = 2;
    String pluginid;
    String udid;
    String deviceid;
    String umid;
    String devicetoken;
    String version;
    String module;
    String language;
    String area;
    String system;
    String channel;
    String timezone;
    String netstatus;
    String extra;

    public AlcBaseData(){
    }

    @Override
    public String toString() {
        return "AlcBaseData{" +
                "pluginid='" + pluginid + '\'' +
                ", udid='" + udid + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", umid='" + umid + '\'' +
                ", devicetoken='" + devicetoken + '\'' +
                ", version='" + version + '\'' +
                ", module='" + module + '\'' +
                ", language='" + language + '\'' +
                ", area='" + area + '\'' +
                ", system='" + system + '\'' +
                ", platform=" + platform +
                ", channel='" + channel + '\'' +
                ", timezone='" + timezone + '\'' +
                ", netstatus='" + netstatus + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
