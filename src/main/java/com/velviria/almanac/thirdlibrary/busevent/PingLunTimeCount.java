/*
 * Declares only a nested enum with one constant, GOMARK_TIME.
 */
package com.velviria.almanac.thirdlibrary.busevent;

public class PingLunTimeCount {

    public enum PingLunEventType{
                GOMARK_TIME
    }
}
