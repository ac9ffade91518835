/*
 * Holds the type field parsed from that parameter, read through getType.
 */
package com.velviria.almanac.action.appgm;

/**
 * 在线参数 ad_random_key 的内容，例如 {"type":0}
 */
public class OnlineDataBean {

    private int type;

    public int getType() {
        return type;
    }
}
