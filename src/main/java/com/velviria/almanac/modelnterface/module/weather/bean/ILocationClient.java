/*
 * Declares a location client that is configured with a Context and reports results to registered
 * listeners. It can also return the last cached location or the last known one.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import android.content.Context;

import callback.LocationListener;

/**
 * 定位客户端：定位结果交给登记的 LocationListener，最近一次定位留有缓存。
 */
public interface ILocationClient {

    /**
     * 定位结果；序号即 Message.what
     */
    enum RESULT {
        SUCCESS, FAIL, TIMEOUT;

        public static RESULT valueOf(int ordinal) {
            // An ordinal outside 0..2 throws instead of defaulting.
            return values()[ordinal];
        }
    }

    void onConfigClient(Context context);

    void addLocationListener(LocationListener listener);

    void removeLocationListener(LocationListener listener);

    void requestLocationUpdate(Context context);

    ILocation getCachedLocation();

    boolean isCached();

    ILocation getLastKnownLocation(Context context);
}
