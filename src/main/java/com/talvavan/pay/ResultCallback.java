/*
 * Generic callback that hands one result of type T to the caller.
 */
package com.talvavan.pay;

public interface ResultCallback<T> {

    void onResult(T result);
}
