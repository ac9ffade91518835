/*
 * Wraps a single EventType constant in an object that can be passed around as an event.
 */
package com.velviria.almanac.thirdlibrary.busevent;

public class BusEventType {

    public EventType eventType;

    public BusEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public enum  EventType{
        SHOW_HOME_DIALOG_INFO,
        UPDATE_BAIDU_AD,
        UPDATE_HUANGLIITEM
    }
}
