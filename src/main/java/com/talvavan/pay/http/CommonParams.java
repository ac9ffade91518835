/*
 * Adds shared fields to a pay request's params in place and returns the same object. lang is the
 * default Locale's toString: the language and country joined by an underscore.
 */
package com.talvavan.pay.http;

import com.lzy.okgo.model.HttpParams;

import java.util.Locale;

/**
 * The parameters that every pay request carries besides its own.
 */
class CommonParams {

    /**
     * Adds the language of the device ("zh_TW", "en_US") as lang, when withLang is true.
     */
    static HttpParams addCommonParams(HttpParams params, boolean withLang) {
        if (withLang) {
            params.put("lang", Locale.getDefault().toString());
        }
        return params;
    }
}
